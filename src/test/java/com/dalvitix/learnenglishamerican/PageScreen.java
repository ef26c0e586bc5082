package com.dalvitix.learnenglishamerican;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Opens a screen of pages, drives it as a person would, and records the clips that it plays. */
final class PageScreen {
    /**
     * This list is in creation order: the last entry is the clip now playing, the one before it
     * the clip it replaced.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    final ActivityController<? extends AppCompatActivity> controller;
    final AppCompatActivity activity;
    final ViewPager pager;

    /** Opens the screen, checking that it plays {@code openingClip} with page button 1 highlighted. */
    PageScreen(Class<? extends AppCompatActivity> type, int openingClip) {
        // A clip long enough not to end, and so be released, while the test runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(type).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.view_pager);
        assertEquals(openingClip, lastClip());
        assertEquals(List.of(1), highlighted());
    }

    int lastClip() {
        // At least one player must exist, or this throws.
        return players.get(players.size() - 1).getSourceResId();
    }

    /** Clicks page button {@code button}, then swipes one page on by {@code step} (1 or -1), checking each settled page. */
    void clickThenSwipe(int button, int buttonClip, int step, int swipedClip) {
        activity.findViewById(buttonId(button)).performClick();
        settle();
        assertOn(button, buttonClip);

        pager.beginFakeDrag();
        // A negative offset moves the content left, toward the next page. Seven tenths of a width
        // carries the pager on to the neighbour rather than back.
        pager.fakeDragBy(-step * pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        settle();
        assertOn(button + step, swipedClip);
    }

    private void assertOn(int page, int clip) {
        // Page numbers are 1-based and pager items 0-based.
        assertEquals(page - 1, pager.getCurrentItem());
        assertEquals(clip, lastClip());
        // The clip before the current one must be released; this needs at least two players.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
        assertEquals(List.of(page), highlighted());
    }

    /** Closes the screen, checking that its clip is released. */
    void close() {
        // The lifecycle is driven in order so that onDestroy runs.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    List<Integer> highlighted() {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 1; i <= pager.getAdapter().getCount(); i++) {
            View button = activity.findViewById(buttonId(i));
            // Buttons must have a plain colour background, as setBackgroundColor gives, or this
            // cast throws.
            if (((ColorDrawable) button.getBackground()).getColor() == Color.RED) {
                numbers.add(i);
            }
        }
        return numbers;
    }

    /** Lets the pager's scroll run to its end, frame by frame. */
    private void settle() {
        // 100 frames of 16 ms is 1.6 s of simulated time; the scroll must finish within it.
        for (int frame = 0; frame < 100; frame++) {
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
            // Nothing draws in the test, so the scroller is advanced by hand each frame.
            pager.computeScroll();
        }
    }

    private int buttonId(int number) {
        return activity.getResources().getIdentifier("btn" + number, "id", activity.getPackageName());
    }
}
