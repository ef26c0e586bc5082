/*
 * Shows ten number pages (1 to 10) in a swiping ViewPager with ten matching buttons, following the
 * same flow as the letter screen. Taps and swipes both change the pager page. The page listener
 * notes the new page in onPageSelected and, once scrolling goes idle, moves the red highlight and
 * plays the cNN clip for that page. The pageChanged and selectedPage fields carry state between
 * those two callbacks. The current page is not saved here.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NumbersActivity extends AppCompatActivity {
    ViewPager viewPager;
    Button button1;
    ImageButton backButton, shareButton;
    TextView headerText;
    /**
     * Set by onPageSelected and cleared after the idle state has acted on it, so each page change
     * is handled only once.
     */
    boolean pageChanged=false;
    AudioPlayer audioPlayer;
    /**
     * One-based page number (pager position + 1), used to build the btnN and cNN resource names.
     */
    int selectedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_numbers);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // One typeface from assets is shared by the header and the ten buttons.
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
                // Closes this screen and returns to the activity that opened it.
                NumbersActivity.this.finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = "English Alphabet and Numbers for Kids";
                String body = "Learn English Alphabet and Numbers Easily with this Free App. Download from https://play.google.com/store/apps/details?id=com.dalvitix.learnenglishamerican";

                // A plain-text ACTION_SEND shown through a chooser, so any app that accepts text
                // can receive it.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);

                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        audioPlayer = new AudioPlayer();
        // The first page's clip is started here because the listener plays sound only after a page
        // change.
        audioPlayer.play(this, R.raw.c01);

        // Buttons btn1 to btn10 are found by name through getIdentifier; ten matches getCount, and
        // button i shows pager position i - 1.
        for (int i = 1; i <= 10; i++) {
            int id = getResources().getIdentifier("btn" + i, "id", getPackageName());
            // The loop variable changes on every pass, so each listener keeps its own final copy
            // of the button number.
            final int currentI = i;
            Button button = findViewById(id);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.BLACK);
            button.setTypeface(tf);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Every button is reset to white before the tapped one is painted red, so only
                    // one stays highlighted.
                    for (int i = 1; i <= 10; i++) {
                        int id = getResources().getIdentifier("btn" + i, "id", getApplicationContext().getPackageName());
                        Button b = findViewById(id);
                        b.setBackgroundColor(Color.WHITE);
                        b.setTextColor(Color.BLACK);
                    }
                    button.setBackgroundColor(Color.RED);
                    button.setTextColor(Color.WHITE);

                    // For example, tapping btn10 shows position 9 (the "10" page); that change
                    // then reaches the page listener, which plays the clip.
                    viewPager.setCurrentItem(currentI - 1);
                }
            });
        }

        viewPager.setAdapter(new ScreenSlideAdapter(getSupportFragmentManager()));
        // Passing true makes the pager draw its pages in reverse order while the zoom-out
        // transform runs.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(0);

        // Set by hand because showing position 0 at start raises no selection callback.
        button1.setBackgroundColor(Color.RED);
        button1.setTextColor(Color.WHITE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // 0 is ViewPager's idle scroll state, so the work runs only after the page has
                // settled.
                if(i==0) {

                        // Guards against replaying when a drag ends back on the same page, which
                        // reaches idle without a new selection.
                        if (pageChanged) {
                            for (int j = 1; j <= 10; j++) {
                                int id = getResources().getIdentifier("btn" + j, "id", getApplicationContext().getPackageName());
                                Button b = findViewById(id);
                                b.setTextColor(Color.BLACK);
                                b.setBackgroundColor(Color.WHITE);
                            }

                            // selectedPage is the position plus one, at most 10 for this adapter,
                            // so a matching button exists.
                            if(selectedPage<=10) {
                                int id = getResources().getIdentifier("btn" + selectedPage, "id", getApplicationContext().getPackageName());
                                Button bb = findViewById(id);
                                bb.setBackgroundColor(Color.RED);
                                bb.setTextColor(Color.WHITE);

                                audioPlayer.release();
                                // The name comes from the page number padded to two digits; for
                                // example, position 0 gives selectedPage 1 and the resource
                                // "raw/c01".
                                audioPlayer.play(getApplicationContext(), getResources().getIdentifier("raw/c" + String.format("%02d", selectedPage),
                                        "raw", getApplicationContext().getPackageName()));
                            }

                            pageChanged=false;
                        }

                    }
            }

            @Override
            public void onPageSelected(int i) {
                // Only records the change; the idle branch handles the highlight and the audio.
                pageChanged=true;
                selectedPage=i+1;
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releasing the player stops any clip still playing after the screen closes.
        audioPlayer.release();
    }

    /**
     * Creates the page fragment for each position; position i uses drawable c01 to c10 at index i
     * + 1 and shows the digits with the number word.
     */
    public class ScreenSlideAdapter extends FragmentPagerAdapter {
        public ScreenSlideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the ten buttons looped over in onCreate.
            return 10;
        }

        @Override
        public Fragment getItem(int i) {

            String title;
            String desc;
            int imageId;

            switch (i) {

                case 0:
                    title = "1";
                    desc = "One";
                    imageId = R.drawable.c01;
                    return PageFragment.newInstance(title, desc, imageId);

                case 1:
                    title = "2";
                    desc = "Two";
                    imageId = R.drawable.c02;
                    return PageFragment.newInstance(title, desc, imageId);

                case 2:
                    title = "3";
                    desc = "Three";
                    imageId = R.drawable.c03;
                    return PageFragment.newInstance(title, desc, imageId);

                case 3:
                    title = "4";
                    desc = "Four";
                    imageId = R.drawable.c04;
                    return PageFragment.newInstance(title, desc, imageId);

                case 4:
                    title = "5";
                    desc = "Five";
                    imageId = R.drawable.c05;
                    return PageFragment.newInstance(title, desc, imageId);

                case 5:
                    title = "6";
                    desc = "Six";
                    imageId = R.drawable.c06;
                    return PageFragment.newInstance(title, desc, imageId);

                case 6:
                    title = "7";
                    desc = "Seven";
                    imageId = R.drawable.c07;
                    return PageFragment.newInstance(title, desc, imageId);

                case 7:
                    title = "8";
                    desc = "Eight";
                    imageId = R.drawable.c08;
                    return PageFragment.newInstance(title, desc, imageId);

                case 8:
                    title = "9";
                    desc = "Nine";
                    imageId = R.drawable.c09;
                    return PageFragment.newInstance(title, desc, imageId);

                case 9:
                    title = "10";
                    desc = "Ten";
                    imageId = R.drawable.c10;
                    return PageFragment.newInstance(title, desc, imageId);


                default:
                    // Not reached for positions 0 to 9, which is every position while getCount
                    // returns 10.
                    return null;
            }
        }
    }

    /**
     * Same zoom-out effect as the letter screen, but declared static because it uses no state from
     * the activity.
     */
    public static class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Position is the page's offset from the center in page widths; pages more than one
            // width away are hidden.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {

                // For example, position -0.1 gives scale 0.9, and any offset of 0.15 or more is
                // held at 0.85.
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;

                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Alpha rises from 0.5 at scale 0.85 to 1 at full size; scale 0.9 gives about
                // 0.67.
                view.setAlpha((0.5f) + (((scaleFactor - 0.85f) / (1 - 0.85f)) * 0.5f));

            } else {
                view.setAlpha(0);
            }
        }
    }
}
