/*
 * Starts the launcher activity under Robolectric, then checks that its setup wrote a positive
 * "succeeded" number and non-empty "rail" and "framed" strings to Screens.prefs(), and that the
 * gallery holds one item per amritamrik entry, shows a drawable in its first child and labels
 * ravishu "Set".
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReadsTheBundledSettingsAndShowsTheGallery() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to turanyu, so the test drives the activity a user would
        // start.
        assertEquals(turanyu.class.getName(), launch.getComponent().getClassName());
        turanyu activity = Robolectric.buildActivity(turanyu.class, launch).setup().get();

        // A missing "succeeded" gives "", which makes parseLong throw and fails the test before
        // the comparison.
        assertTrue(Long.parseLong(Screens.prefs().getString("succeeded", "")) > 0);
        assertFalse(Screens.prefs().getString("rail", "").isEmpty());
        assertFalse(Screens.prefs().getString("framed", "").isEmpty());

        Gallery gallery = activity.findViewById(R.id.swansea);
        assertEquals(activity.getResources().getStringArray(R.array.amritamrik).length, gallery.getCount());
        assertNotNull(((ImageView) gallery.getChildAt(0)).getDrawable());
        assertEquals("Set", Screens.text(activity, R.id.ravishu));
    }
}
