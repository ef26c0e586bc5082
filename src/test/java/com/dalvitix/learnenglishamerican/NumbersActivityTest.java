/*
 * Checks the numbers screen. It opens on clip c01, and button 4 and then a forward swipe land on
 * pages 4 and 5 with clips c04 and c05. Share starts a chooser that wraps a plain-text send
 * intent, and back finishes the activity before the screen is torn down.
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumbersActivityTest {

    @Test
    public void numbersPlayHighlightShareAndClose() {
        PageScreen screen = new PageScreen(NumbersActivity.class, R.raw.c01);

        screen.clickThenSwipe(4, R.raw.c04, 1, R.raw.c05);

        screen.activity.findViewById(R.id.imgbtnShare).performClick();
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Learn English"));

        screen.activity.findViewById(R.id.imgbtnBack).performClick();
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(screen.activity.isFinishing());
        screen.close();
    }
}
