/*
 * Drives the launcher activity turanyu under Robolectric, publishing remote settings just before
 * each start, then counts ad shows through the log lines that shows() matches. Each ad line is six
 * numbers, a network taken from a setting key and a unit label, in the field order SessionTest
 * checks. In the countdown case control goes out to operates and back through the activity result,
 * and the show happens only once that result arrives.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends Screens {
    /**
     * Config must be published before start() so the launch picks it up as a new remote version.
     */
    private static turanyu startWithLaunchAd(String line) {
        shania config = config();
        config.dust21 = line;
        publish(config);
        return start().get();
    }

    @Test
    public void admobLaunchAdCountsOpensTheCountdownAndShowsOnItsResult() {
        // The fourth number, 1000, becomes the countdown's "aired" extra, and no show is logged
        // until operates returns.
        turanyu activity = startWithLaunchAd(line("5,5,0,1000,1,101", "nine", "admob-launch"));
        assertEquals(1, ballet.monmouth(activity, setting("framed")));
        assertEquals(1, ballet.monmouth(activity, setting("tiava")));
        assertEquals(0, shows("admob-launch"));

        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000L, countdown.intent.getLongExtra("aired", 0));
        operates screen = Robolectric.buildActivity(operates.class, countdown.intent).setup().get();
        // Idling the main looper for 1000 ms lets the countdown reach its aired time and finish
        // with RESULT_OK; its result intent is then handed back to the launcher by hand.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        assertEquals(1, shows("admob-launch"));
        assertEquals(setting("protector"), prefs().getString("mckinney", ""));
    }

    @Test
    public void admobLaunchAdWithoutCountdownShowsAtOnce() {
        startWithLaunchAd(line("5,5,0,0,1,101", "nine", "admob-now"));
        assertEquals(1, shows("admob-now"));
    }

    @Test
    public void facebookLaunchAdShowsWhenLoaded() {
        startWithLaunchAd(line("5,5,0,0,1,101", "relocating", "facebook-launch"));
        assertEquals(1, shows("facebook-launch"));
    }

    @Test
    public void unityLaunchAdInitialisesAndShowsItsPlacement() {
        // Only the text after '#' is logged as the shown unit.
        turanyu activity = startWithLaunchAd(line("5,5,0,0,1,101", "repeats", "game#unity-launch"));
        assertEquals(1, shows("unity-launch"));
        assertEquals(1, ballet.angelina(activity, setting("framed")));
    }

    @Test
    public void galleryThemeAdShowsOnceEnoughThumbnailsWereDrawn() {
        shania config = config();
        config.divided = 0;
        config.dust22 = line("5,5,0,0,1,101", "nine", "admob-theme");
        publish(config);
        turanyu activity = start().get();
        Gallery gallery = activity.findViewById(R.id.swansea);
        // The index wraps at the gallery's count, so six views are drawn even if it holds fewer
        // items.
        for (int i = 0; i < 6; i++) {
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
        }
        assertEquals(1, shows("admob-theme"));
        assertEquals(1, ballet.monmouth(activity, setting("angelo")));
    }

    @Test
    public void concludedIsDueAfterAbsorbCallsThenEveryMarioWhileTheDrawIsUnderAdmiral() {
        turanyu activity = start().get();
        prefs().edit().putLong("sitanshurule", 50).commit();
        List<Boolean> due = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            due.add(ballet.concluded(activity, "rule", 2L, 3L, 51L));
        }
        // With the number arguments 2 and 3, the third call is due and then every third: calls 3,
        // 6 and 9.
        assertEquals(Arrays.asList(false, false, true, false, false, true, false, false, true), due);
        ballet.concluded(activity, "rule", 2L, 3L, 51L);
        ballet.concluded(activity, "rule", 2L, 3L, 51L);
        // Calls ten and eleven keep the pattern in step so call twelve would be due; it is false
        // because its last argument, 50, does not exceed the stored "sitanshurule" 50, where 51
        // did.
        assertFalse(ballet.concluded(activity, "rule", 2L, 3L, 50L));
    }

    @Test
    public void capsDebtAndEcardsStopTheLaunchAd() {
        String capped = line("1,5,0,0,1,101", "nine", "admob-capped");
        // A first number of 1 allows this unit one show over two starts.
        startWithLaunchAd(capped);
        startWithLaunchAd(capped);
        assertEquals(1, shows("admob-capped"));

        // A second number of 0 keeps the ad from showing at all.
        startWithLaunchAd(line("5,0,0,0,1,101", "nine", "admob-no-clicks"));
        assertEquals(0, shows("admob-no-clicks"));

        shania config = config();
        // A claw of 0 turns the "debt" flag off, as RemoteSettingsTest checks, and the launch ad
        // goes with it.
        config.claw = 0;
        config.dust21 = line("5,5,0,0,1,101", "nine", "admob-no-debt");
        publish(config);
        start();
        assertEquals(0, shows("admob-no-debt"));

        // An "ecards" of 1 stops the ad even though "debt" stays on.
        prefs().edit().putLong("ecards", 1).commit();
        startWithLaunchAd(line("5,5,0,0,1,101", "nine", "admob-ecards"));
        assertEquals(0, shows("admob-ecards"));
        assertTrue(prefs().getBoolean("debt", false));
    }
}
