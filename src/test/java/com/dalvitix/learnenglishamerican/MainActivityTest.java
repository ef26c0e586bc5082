/*
 * Drives the main letters screen through PageScreen: it clicks button 2, swipes forward to page 3,
 * picks the about menu item, which must show a toast, and then closes. After the screen ends on
 * page 3, the stored "currentpage" preference is expected to read "2".
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void lettersPlayHighlightShowAboutAndStoreThePage() {
        PageScreen screen = new PageScreen(MainActivity.class, R.raw.b01);

        screen.clickThenSwipe(2, R.raw.a02, 1, R.raw.a03);

        shadowOf(screen.activity).clickMenuItem(R.id.aboutus);
        assertEquals("Developed by : Alex Sample", ShadowToast.getTextOfLatestToast());

        screen.close();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(screen.activity).getString("currentpage", null));
    }
}
