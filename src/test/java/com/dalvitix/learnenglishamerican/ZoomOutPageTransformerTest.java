/*
 * Pins down ZoomOutPageTransformer's arithmetic on a bare view. Pages more than one width away get
 * alpha 0. Nearer pages scale down toward a floor of 0.85, shift sideways to offset the shrink,
 * and fade toward 0.5.
 */
package com.dalvitix.learnenglishamerican;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomOutPageTransformerTest {
    private final NumbersActivity.ZoomOutPageTransformer transformer = new NumbersActivity.ZoomOutPageTransformer();
    private final View page = new View(RuntimeEnvironment.getApplication());

    @Test
    public void pagesBeyondOneWidthAreHidden() {
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
        // Alpha is reset between cases, so the second check cannot pass on the value left by the
        // first call.
        page.setAlpha(1f);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    @Test
    public void nearPagesShrinkAndFadeTowardTheCentre() {
        // Layout gives the view a width of 200 and a height of 100; the expected translations
        // depend on both.
        page.layout(0, 0, 200, 100);

        // At −0.05 the expected scale is 0.95 and the shift is 5 − 1.25 = 3.75. Alpha is 0.5 +
        // 0.1/0.15 × 0.5 ≈ 0.833, so the fade runs linearly from 0.5 at scale 0.85 up to 1 at full
        // size.
        transformer.transformPage(page, -0.05f);
        assertEquals(0.95f, page.getScaleX(), 1e-4f);
        assertEquals(0.95f, page.getScaleY(), 1e-4f);
        assertEquals(5f - 1.25f, page.getTranslationX(), 1e-3f);
        assertEquals(0.5f + 0.1f / 0.15f * 0.5f, page.getAlpha(), 1e-3f);

        // At 0.5 the scale stops at its 0.85 floor, alpha is 0.5, and the shift is negative on
        // this side: −15 + 3.75 = −11.25.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.85f, page.getScaleX(), 1e-4f);
        assertEquals(-15f + 3.75f, page.getTranslationX(), 1e-3f);
        assertEquals(0.5f, page.getAlpha(), 1e-3f);
    }
}
