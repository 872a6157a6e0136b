/*
 * Tests groove, the screen the launcher opens after the wallpaper is set: its texts, its two
 * buttons and what it does on a later resume. afterSetting publishes the config, starts the
 * launcher and presses set the given number of times, so the counters those presses store are in
 * prefs before groove reads them. Prefs are not cleared between calls within one test, so counts
 * add up. installStoreApp registers a fake store activity for one link, which turns the primary
 * button's plain link into an explicit intent to that activity; PlagueAndOperatesTest uses it too.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrooveTest extends Screens {
    /** Starts the app with config remote, sets the wallpaper that many times and opens the last groove. */
    private static groove afterSetting(shania config, int times) {
        publish(config);
        turanyu home = start().get();
        for (int i = 0; i < times; i++) {
            // Each press sets the wallpaper again and starts another groove.
            home.findViewById(R.id.ravishu).performClick();
        }
        for (int i = 1; i < times; i++) {
            // The extra started intents are dropped, leaving one for follow to build.
            shadowOf(home).getNextStartedActivity();
        }
        return follow(home, groove.class).get();
    }

    /** Makes a store app resolve for the store link to that package. */
    static void installStoreApp(String id) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        // The component expected later is this package with the class name "Store".
        store.activityInfo.packageName = store.activityInfo.applicationInfo.packageName = setting("offshore");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(setting("satyajit") + id));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, store);
    }

    private static Intent clickPrimary(groove screen) {
        screen.findViewById(R.id.defendants).performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void wordsComeFromSettingsAndTheRatingBarShowsOnlyInTheHouseCase() {
        groove screen = afterSetting(config(), 1);
        assertEquals(setting("rail"), text(screen, R.id.searching));
        assertEquals(setting("megapixel"), text(screen, R.id.vyom));
        assertEquals(setting("jdbc"), text(screen, R.id.defendants));
        assertEquals(setting("shocked"), text(screen, R.id.luxurious));
        assertEquals(setting("pixels"), text(screen, R.id.brussels));
        // guts is visible while "ecards" is 0.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.guts).getVisibility());

        // Once "ecards" is 1, a fresh groove shows a different brussels text and hides guts.
        prefs().edit().putLong("ecards", 1).commit();
        groove rated = Robolectric.buildActivity(groove.class).setup().get();
        assertEquals(setting("dhinanta"), text(rated, R.id.brussels));
        assertEquals(View.GONE, rated.findViewById(R.id.guts).getVisibility());
    }

    @Test
    public void primaryButtonFirstOpensThisAppsStorePageThroughTheStoreAppWhenOneResolves() {
        groove screen = afterSetting(config(), 1);
        assertEquals(setting("father") + screen.getPackageName(), clickPrimary(screen).getDataString());
        // Opening the store page stores "ecards" as 1, which moves the primary button on to its
        // later behaviour.
        assertEquals(1, prefs().getLong("ecards", 0));

        // The reset makes the next groove offer the store page again, this time through the
        // registered store activity.
        prefs().edit().putLong("ecards", 0).commit();
        installStoreApp(screen.getPackageName());
        groove again = Robolectric.buildActivity(groove.class).setup().get();
        assertEquals(new ComponentName(setting("offshore"), "Store"), clickPrimary(again).getComponent());
    }

    @Test
    public void primaryButtonThenOpensTheLinkWhenTheTableMatchesOrElseTheMoreAppsScreen() {
        String link = setting("honored") + setting("kenny");
        shania config = config();
        prefs().edit().putLong("ecards", 1).commit();
        // With "ecards" at 1, a table equal to the "unsecured" setting sends the primary button
        // straight to the "honored" plus "kenny" link; config() also puts "kenny" in devnarayan.
        config.table = setting("unsecured");
        assertEquals(link, clickPrimary(afterSetting(config, 1)).getDataString());
        assertEquals(setting("domination"), prefs().getString("mckinney", ""));

        // With the table set to "publ", one set leads to plague, and a later run with two more
        // sets leads to the link; the counts from the earlier runs in this test are still in
        // prefs.
        config.table = setting("publ");
        assertEquals(plague.class.getName(), clickPrimary(afterSetting(config, 1)).getComponent().getClassName());
        assertEquals(link, clickPrimary(afterSetting(config, 2)).getDataString());
    }

    @Test
    public void secondButtonShowsTheThemeAdAfterItsCountdownWhenReadyElseClosesAndCloseCloses() {
        shania config = config();
        config.dust32 = line("5,5,0,700,1,101", "nine", "admob-groove-theme");
        groove screen = afterSetting(config, 1);
        screen.findViewById(R.id.luxurious).performClick();
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        // The countdown gets the line's fourth number, 700, and the ad waits for its result.
        assertEquals(700L, countdown.intent.getLongExtra("aired", 0));
        assertEquals(0, shows("admob-groove-theme"));
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, shows("admob-groove-theme"));
        assertEquals(false, screen.isFinishing());

        groove plain = afterSetting(config(), 1);
        plain.findViewById(R.id.luxurious).performClick();
        assertTrue(plain.isFinishing());
        groove closed = afterSetting(config(), 1);
        closed.findViewById(R.id.lords).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void enoughActionsHideTheSecondButtonAndCentreTheFirst() {
        // The stored 14 plus the two presses below bring "estonian" to 16, enough for groove to
        // drop the second button, centre the first and record 1 in "exempt".
        prefs().edit().putLong("estonian", 14).commit();
        groove screen = afterSetting(config(), 2);
        assertEquals(View.GONE, screen.findViewById(R.id.luxurious).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.defendants).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("exempt", 0));
    }

    @Test
    public void fromTheSecondResumeItStaysOnlyForItsOwnScreens() {
        afterSetting(config(), 1);
        String[][] cases = {{"regime", "framed", "stays"}, {"diagnostic", "framed", "stays"},
                {"protector", "abhrakasin", "stays"}, {"protector", "framed", "closes"}, {"firdaus", "framed", "closes"}};
        for (String[] when : cases) {
            // setup() gives the first resume, and pause().resume() gives the second, where the
            // check runs.
            ActivityController<groove> screen = Robolectric.buildActivity(groove.class).setup();
            prefs().edit().putString("mckinney", setting(when[0])).commit();
            // Each case pairs a stored "mckinney" value with ballet.medley; only "protector" or
            // "firdaus" paired with "framed" should close the screen.
            ballet.medley = setting(when[1]);
            screen.pause().resume();
            // The first column is the failure message, so a failing case names itself.
            assertEquals(when[0], when[2].equals("closes"), screen.get().isFinishing());
        }
    }
}
