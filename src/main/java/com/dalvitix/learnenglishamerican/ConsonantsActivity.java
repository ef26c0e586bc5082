/*
 * Shows 21 consonant pages in a swipeable pager, each with a letter, a word and a picture, and
 * keeps a row of 21 numbered buttons in step with it. Clicking button n moves the pager to page
 * n−1. When a scroll settles on a newly selected page, the matching button turns red and that
 * page's clip plays, named b01 to b21. One AudioPlayer is shared by every clip: the old clip is
 * released before the next plays, and onDestroy releases the last. Back finishes the screen, and
 * share opens a chooser for a plain-text message.
 */
package com.dalvitix.learnenglishamerican;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ConsonantsActivity extends AppCompatActivity {
    ViewPager viewPager;
    Button button1;
    ImageButton backButton, shareButton;
    TextView headerText;
    /**
     * Set by onPageSelected and cleared once the pager goes idle, so a scroll that ends back on
     * the page already shown does not replay its clip.
     */
    boolean pageChanged=false;
    /**
     * Shared by the opening clip, every page change and onDestroy, so at most one clip is held at
     * a time.
     */
    AudioPlayer audioPlayer;
    /**
     * One-based number of the page last selected, that is, the pager index plus one, so it matches
     * both the btnN ids and the bNN clip names.
     */
    int selectedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consonants);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // The font is loaded once from assets and applied to the header and to all 21 page
        // buttons.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");

        viewPager = findViewById(R.id.view_pager);
        button1 = findViewById(R.id.btn1);

        backButton = findViewById(R.id.imgbtnBack);
        shareButton = findViewById(R.id.imgbtnShare);

        headerText=findViewById(R.id.txtTitle);
        headerText.setTypeface(tf);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsonantsActivity.this.finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = "English Alphabet and Numbers for Kids";
                String body = "Learn English Alphabet and Numbers Easily with this Free App. Download from https://play.google.com/store/apps/details?id=com.dalvitix.learnenglishamerican";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        audioPlayer = new AudioPlayer();
        // The first clip is played by hand because showing page 0 at start-up fires no
        // page-selected event.
        audioPlayer.play(this, R.raw.b01);

        // Buttons are found by name, btn1 to btn21, so this count must equal the adapter's
        // getCount; a missing name gives id 0, findViewById returns null and the next call throws.
        for (int i = 1; i <= 21; i++) {
            int id = getResources().getIdentifier("btn" + i, "id", getPackageName());
            // The loop value is copied into a final local so each listener keeps the number of its
            // own button.
            final int currentI = i;
            Button button = findViewById(id);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.BLACK);
            button.setTypeface(tf);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every button is reset before the clicked one is painted, so only one stays
                    // red.
                    for (int i = 1; i <= 21; i++) {
                        int id = getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName());
                        Button b = findViewById(id);
                        b.setBackgroundColor(Color.WHITE);
                        b.setTextColor(Color.BLACK);
                    }
                    button.setBackgroundColor(Color.RED);
                    button.setTextColor(Color.WHITE);

                    // Button n shows page index n−1; for example btn5 moves to index 4, the "G"
                    // page. Clicking the button of the page already shown changes no page, so no
                    // page-selected event fires and no clip replays.
                    viewPager.setCurrentItem(currentI - 1);
                }
            });
        }

        viewPager.setAdapter(new ScreenSlideAdapter(getSupportFragmentManager()));
        // The zoom-out transformer is borrowed from NumbersActivity; true draws pages in reverse
        // order so nearer pages sit on top.
        viewPager.setPageTransformer(true, new NumbersActivity.ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);

        // Button 1 is highlighted by hand for the same reason the first clip is played by hand:
        // the first page selects no new page.
        button1.setBackgroundColor(Color.RED);
        button1.setTextColor(Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is ViewPager's idle state. Waiting for it means work runs once per
                // settled change, whether the change came from a drag or a button click.
                if (i == 0 && pageChanged) {
                    for (int j = 1; j <= 21; j++) {
                        int id = getResources().getIdentifier("btn" + j, "id", getApplicationContext().getPackageName());
                        Button b = findViewById(id);
                        b.setTextColor(Color.BLACK);
                        b.setBackgroundColor(Color.WHITE);
                    }

                    // Only the selected page's button is repainted; for example selectedPage 7
                    // turns btn7 red.
                    int id = getResources().getIdentifier("btn" + selectedPage, "id", getApplicationContext().getPackageName());
                    Button bb = findViewById(id);
                    bb.setBackgroundColor(Color.RED);
                    bb.setTextColor(Color.WHITE);

                    // Releasing first stops the previous clip before the new one starts.
                    audioPlayer.release();
                    // "%02d" pads the page number to two digits, so page 7 looks up raw/b07; a
                    // missing name resolves to 0.
                    audioPlayer.play(getApplicationContext(), getResources().getIdentifier("raw/b" + String.format("%02d", selectedPage),
                            "raw", getApplicationContext().getPackageName()));

                    pageChanged=false;
                }
            }

            @Override
            public void onPageSelected(int i) {
                // This event can arrive while the pager is still moving, so the highlight and clip
                // wait for the idle state.
                pageChanged=true;
                selectedPage=i+1;
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releasing here stops any clip still playing once the screen is closed.
        audioPlayer.release();
    }

    /**
     * FragmentPagerAdapter keeps each page's fragment once it is made and tags it
     * "android:switcher:<pager id>:<index>", which lets tests look pages up.
     */
    public class ScreenSlideAdapter extends FragmentPagerAdapter {
        public ScreenSlideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // This must match the 21 buttons and the 21 clips b01 to b21.
            return 21;
        }

        @Override
        public Fragment getItem(int i) {
            // Index i pairs a letter and a word with drawable b(i+1); for example index 0 gives
            // "B", "Ball" and b01.
            switch (i) {
                case 0:
                    return PageFragment.newInstance("B", "Ball", R.drawable.b01);
                case 1:
                    return PageFragment.newInstance("C", "Cat", R.drawable.b02);
                case 2:
                    return PageFragment.newInstance("D", "Dog", R.drawable.b03);
                case 3:
                    return PageFragment.newInstance("F", "Fish", R.drawable.b04);
                case 4:
                    return PageFragment.newInstance("G", "Goat", R.drawable.b05);
                case 5:
                    return PageFragment.newInstance("H", "Hat", R.drawable.b06);
                case 6:
                    return PageFragment.newInstance("J", "Jug", R.drawable.b07);
                case 7:
                    return PageFragment.newInstance("K", "Kite", R.drawable.b08);
                case 8:
                    return PageFragment.newInstance("L", "Lion", R.drawable.b09);
                case 9:
                    return PageFragment.newInstance("M", "Moon", R.drawable.b10);
                case 10:
                    return PageFragment.newInstance("N", "Nest", R.drawable.b11);
                case 11:
                    return PageFragment.newInstance("P", "Pen", R.drawable.b12);
                case 12:
                    return PageFragment.newInstance("Q", "Queen", R.drawable.b13);
                case 13:
                    return PageFragment.newInstance("R", "Rat", R.drawable.b14);
                case 14:
                    return PageFragment.newInstance("S", "Sun", R.drawable.b15);
                case 15:
                    return PageFragment.newInstance("T", "Tree", R.drawable.b16);
                case 16:
                    return PageFragment.newInstance("V", "Van", R.drawable.b17);
                case 17:
                    return PageFragment.newInstance("W", "Watch", R.drawable.b18);
                case 18:
                    return PageFragment.newInstance("X", "Xylophone", R.drawable.b19);
                case 19:
                    return PageFragment.newInstance("Y", "Yak", R.drawable.b20);
                case 20:
                    return PageFragment.newInstance("Z", "Zebra", R.drawable.b21);
                default:
                    // Reached only for an index outside 0 to 20, which the pager does not request
                    // while getCount returns 21.
                    return null;
            }
        }
    }
}
