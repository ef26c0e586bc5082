/*
 * Opens the consonants screen and checks that it starts on clip b01 with page 1 showing "B" and
 * "Ball". It then clicks button 21 and swipes back to page 20, checking the clip and the highlight
 * each time, and finally checks that closing releases the clip.
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsonantsActivityTest {

    @Test
    public void consonantsShowPlayAndHighlight() {
        PageScreen screen = new PageScreen(ConsonantsActivity.class, R.raw.b01);

        // The tag suffix ":0" selects the fragment of the first page.
        View first = screen.activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
        assertEquals("B", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Ball", ((TextView) first.findViewById(R.id.txtDesc)).getText().toString());

        screen.clickThenSwipe(21, R.raw.b21, -1, R.raw.b20);
        screen.close();
    }
}
