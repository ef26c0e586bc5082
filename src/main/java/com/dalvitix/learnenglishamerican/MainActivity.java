/*
 * Shows eleven letter pages (A to K) in a swiping ViewPager, with a row of eleven buttons that
 * both jump to a page and show which page is current. Button taps and swipes go through the pager.
 * The page listener records the new page in onPageSelected, then waits for the scroll to go idle
 * before it moves the red highlight and plays that page's clip. The pageChanged, selectedPage and
 * savedPage fields carry state between those two callbacks. On destroy the last selected position
 * is written to shared preferences.
 */
package com.dalvitix.learnenglishamerican;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    Button button1;
    ImageButton backButton, shareButton;
    TextView headerText;
    /**
     * Set when a new page is selected and cleared once the idle state has handled it, so
     * highlighting and audio happen once per page change.
     */
    boolean pageChanged=false;
    AudioPlayer audioPlayer;
    /**
     * One-based page number (pager position + 1), matching the btnN and aNN resource names.
     */
    int selectedPage;
    /**
     * Zero-based pager position, kept separately for persisting on destroy.
     */
    int savedPage;

    //Save current page
    private void saveCurrentPage(int pageid){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as a decimal string rather than an int, so a reader must parse it; apply() writes
        // in the background, which keeps onDestroy from blocking on disk.
        editor.putString("currentpage", String.valueOf(pageid));
        editor.apply();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // One typeface loaded from assets is shared by the header and all eleven buttons.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        viewPager = findViewById(R.id.view_pager);
        button1 = findViewById(R.id.btn1);
        backButton = findViewById(R.id.imgbtnBack);
        shareButton = findViewById(R.id.imgbtnShare);

        headerText=findViewById(R.id.txtTitle);
        headerText.setTypeface(tf);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = "Learn English Alphabet and Numbers - American Accent";
                String body = "Learn Bengali Alphabets and Numbers Easily with this Free App. Download from https://play.google.com/store/apps/details?id=com.dalvitix.learnenglishamerican";

                // ACTION_SEND with a text/plain type, wrapped in a chooser, lets the user pick any
                // app that accepts plain text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        audioPlayer = new AudioPlayer();
        // The page listener plays a clip only after a page change, so the opening page gets its
        // sound here.
        audioPlayer.play(this, R.raw.b01);

        // Buttons are found by the names btn1 to btn11 through getIdentifier; the count of 11
        // matches the adapter's getCount, and button i maps to pager position i - 1.
        for (int i = 1; i <= 11; i++) {
            int id = getResources().getIdentifier("btn" + i, "id", getPackageName());
            // The loop variable changes on every pass, so the listener captures this final copy of
            // the button number.
            final int currentI = i;
            Button button = findViewById(id);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.BLACK);
            button.setTypeface(tf);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // All buttons are reset to white first so that exactly one, the tapped one,
                    // ends up red.
                    for (int i = 1; i <= 11; i++) {
                        int id = getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName());
                        Button b = findViewById(id);
                        b.setBackgroundColor(Color.WHITE);
                        b.setTextColor(Color.BLACK);
                    }
                    button.setBackgroundColor(Color.RED);
                    button.setTextColor(Color.WHITE);

                    // For example, tapping btn3 shows position 2 (the "C" page); that page change
                    // then reaches the listener below, which highlights again and plays the clip.
                    viewPager.setCurrentItem(currentI - 1);
                }
            });
        }

        viewPager.setAdapter(new ScreenSlideAdapter(getSupportFragmentManager()));
        // Passing true makes the pager draw its pages in reverse order while the zoom-out
        // transform is applied.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);

        // The first button is highlighted by hand because showing position 0 at start raises no
        // selection callback for the listener.
        button1.setBackgroundColor(Color.RED);
        button1.setTextColor(Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

               // State 0 is ViewPager's idle state, so the work waits until a swipe or jump has
               // settled instead of running during the animation.
               if(i==0){

                    // Without this flag, a drag that snaps back to the same page would reach idle
                    // and replay the clip.
                    if(pageChanged) {
                        for (int j = 1; j <= 11; j++) {
                            int id = getResources().getIdentifier("btn" + j, "id", getApplicationContext().getPackageName());
                            Button b = findViewById(id);
                            b.setTextColor(Color.BLACK);
                            b.setBackgroundColor(Color.WHITE);
                        }

                        // selectedPage is the position plus one, at most 11 for this adapter, so
                        // it names an existing button.
                        if(selectedPage<=11) {
                            int id = getResources().getIdentifier("btn" + selectedPage, "id", getApplicationContext().getPackageName());
                            Button bb = findViewById(id);
                            bb.setBackgroundColor(Color.RED);
                            bb.setTextColor(Color.WHITE);

                            // The clip name comes from the page number padded to two digits; for
                            // example, position 4 gives selectedPage 5 and the resource "raw/a05".
                            audioPlayer.release();
                            audioPlayer.play(getApplicationContext(), getResources().getIdentifier("raw/a" + String.format("%02d", selectedPage),
                                            "raw", getApplicationContext().getPackageName()));
                        }

                        pageChanged=false;
                    }

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Only records the change; the idle branch above acts on it.
                pageChanged=true;
                selectedPage=i+1;
                savedPage=i;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.topmenu, menu);
        return true;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releasing the player stops any clip still playing once the screen is gone.
        audioPlayer.release();
        // Persists savedPage, the pager position of the last selected page, under "currentpage"
        // when the activity is destroyed.
        saveCurrentPage(savedPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.aboutus) {
            Toast.makeText(getApplicationContext(), "Developed by : Alex Sample", Toast.LENGTH_SHORT).show();
        }

        // Returning the superclass result lets items not handled here still be processed by the
        // base activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the page fragment for each position; each position i uses drawable a01 to a11 at
     * index i + 1.
     */
    public class ScreenSlideAdapter extends FragmentPagerAdapter {

        public ScreenSlideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay equal to the 11 buttons looped over in onCreate, or taps and highlights
            // would point at pages that don't exist.
            return 11;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return PageFragment.newInstance("A", "Apple", R.drawable.a01);
                case 1:
                    return PageFragment.newInstance("B", "Ball", R.drawable.a02);
                case 2:
                    return PageFragment.newInstance("C", "Cat", R.drawable.a03);
                case 3:
                    return PageFragment.newInstance("D", "Dog", R.drawable.a04);
                case 4:
                    return PageFragment.newInstance("E", "Egg", R.drawable.a05);
                case 5:
                    return PageFragment.newInstance("F", "Fish", R.drawable.a06);
                case 6:
                    return PageFragment.newInstance("G", "Goat", R.drawable.a07);
                case 7:
                    return PageFragment.newInstance("H", "Hat", R.drawable.a08);
                case 8:
                    return PageFragment.newInstance("I", "Ink", R.drawable.a09);
                case 9:
                    return PageFragment.newInstance("J", "Jug", R.drawable.a10);
                case 10:
                    return PageFragment.newInstance("K", "Kite", R.drawable.a11);
                default:
                    // Positions outside 0 to 10 are not requested while getCount returns 11.
                    return null;
            }
        }
    }

    /**
     * Shrinks and fades pages as they move away from the center of the pager.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Position is the page's offset from the center in page widths: 0 is centered, -1 and
            // 1 are one page fully off to either side.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {

                // Scale falls linearly with the distance from the center but never below 0.85; for
                // example, 0.1 gives 0.9 and 0.5 gives 0.85.
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;

                // The translation pulls the shrunken page back toward the center, and the sign
                // flips with the side it is on.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Maps scale 0.85 to 1 onto alpha 0.5 to 1; for example, scale 0.9 gives 0.5 +
                // (0.05 / 0.15) * 0.5, about 0.67.
                view.setAlpha((0.5f) + (((scaleFactor - 0.85f) / (1 - 0.85f)) * 0.5f));
            } else {
                view.setAlpha(0);
            }
        }
    }
}
