/*
 * Tests the launcher screen. The activity is found from the manifest's launch intent, not named by
 * class. Its four buttons are checked for visibility, text and font, and each navigation button is
 * checked for the activity it starts. The About Us intent is then started to confirm that its
 * layout holds the developer credit.
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private Activity menu;

    /** Starts the app as a launcher does: the activity that the manifest names for its launch intent. */
    @Before
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's class name is resolved by reflection; asSubclass throws if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation to a resumed, visible state, so its views
        // are laid out before any test runs.
        menu = Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void menuShowsItsButtonsInTheAppsFont() {
        // ids and words are parallel arrays, so entry i of one belongs to entry i of the other;
        // btnVowels is expected to read "Consonants".
        int[] ids = {R.id.btnTitle, R.id.btnVowels, R.id.btnNumbers, R.id.btnAboutUs};
        String[] words = {"Learn English Alphabet and Numbers", "Consonants", "Numbers", "About Us"};
        Typeface font = Typeface.createFromAsset(menu.getAssets(), "fonts/SolaimanLipi.ttf");
        for (int i = 0; i < ids.length; i++) {
            Button button = menu.findViewById(ids[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(words[i], button.getText().toString());
            assertEquals(font, button.getTypeface());
        }
        assertNotNull(menu.findViewById(R.id.adView));
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // The button with id btnVowels opens the consonants screen, not a vowels screen.
        assertEquals(ConsonantsActivity.class.getName(), clickAndGetStarted(R.id.btnVowels).getComponent().getClassName());
        assertEquals(NumbersActivity.class.getName(), clickAndGetStarted(R.id.btnNumbers).getComponent().getClassName());
        Intent about = clickAndGetStarted(R.id.btnAboutUs);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        // The captured intent is fed back, so the about screen starts just as the menu would start
        // it.
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        ArrayList<View> found = new ArrayList<>();
        aboutUs.getWindow().getDecorView().findViewsWithText(found, "Developed by : Alex Sample", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    /**
     * Robolectric records started activities instead of launching them. getNextStartedActivity
     * takes the oldest recorded intent, so each call returns the intent of its own click, or null
     * if the click started nothing.
     */
    private Intent clickAndGetStarted(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }
}
