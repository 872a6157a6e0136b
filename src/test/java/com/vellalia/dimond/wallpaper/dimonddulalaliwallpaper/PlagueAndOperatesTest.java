/*
 * Tests plague, the more-apps screen, and operates, the countdown screen, reaching plague the way
 * a user would: set the wallpaper, follow groove, press its primary button. moreApps stores
 * "ecards" 1 so that groove's primary button leads to plague rather than to this app's store page.
 * The parallel arrays hold view ids and setting keys in matching order. ICONS, STORE_IDS and
 * LABELS have eight entries, and NAMES and NAME_KEYS have seven, so each set must change together.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlagueAndOperatesTest extends Screens {
    private static final int[] ICONS = {R.id.crises, R.id.earned, R.id.downward, R.id.magellan, R.id.longest,
            R.id.sarah, R.id.sachin, R.id.ekanpreet};
    private static final String[] STORE_IDS = {"dept", "discipline", "shoe", "bars", "bingo", "petition",
            "polyester", "critical"};
    private static final int[] NAMES = {R.id.kerry, R.id.shriyans, R.id.hitachi, R.id.resorts, R.id.novel,
            R.id.unmesh, R.id.manning};
    private static final String[] NAME_KEYS = {"chairs", "behold", "alprazolam", "raider", "tracey", "neal", "mainland"};
    private static final int[] LABELS = {R.id.afraid, R.id.nishanath, R.id.tips, R.id.kicked, R.id.secrets,
            R.id.beer, R.id.hebrews, R.id.watertown};

    /** Opens plague as groove's primary button does once this app's store page was shown. */
    private static plague moreApps(shania config) {
        publish(config);
        turanyu home = start().get();
        prefs().edit().putLong("ecards", 1).commit();
        return moreAppsFrom(home);
    }

    private static plague moreAppsFrom(turanyu home) {
        home.findViewById(R.id.ravishu).performClick();
        // follow also checks that the started intent targets the expected class.
        groove after = follow(home, groove.class).get();
        after.findViewById(R.id.defendants).performClick();
        return follow(after, plague.class).get();
    }

    @Test
    public void moreAppsShowsItsEntriesAndOpensTheirStorePages() {
        plague screen = moreApps(config());
        assertEquals(setting("ellis"), text(screen, R.id.saint));
        assertEquals(setting("defending"), text(screen, R.id.proving));
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(setting(NAME_KEYS[i]), text(screen, NAMES[i]));
        }
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals(setting("luggage"), text(screen, LABELS[i]));
            screen.findViewById(ICONS[i]).performClick();
            // Without a store app, each icon starts a plain link: the "father" setting followed by
            // that entry's store id.
            assertEquals(setting("father") + setting(STORE_IDS[i]), shadowOf(screen).getNextStartedActivity().getDataString());
        }

        // Once the first id resolves to a store activity, its icon starts that activity instead.
        GrooveTest.installStoreApp(setting("dept"));
        screen.findViewById(R.id.crises).performClick();
        assertEquals(new ComponentName(setting("offshore"), "Store"), shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void shareMenuSendsTheStoreLinkAndCloseCloses() {
        plague screen = moreApps(config());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("economists"), share.getType());
        // The shared text is this app's own store link, not one of the listed apps.
        assertEquals(setting("father") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.prevalent).performClick();
        assertTrue(screen.isFinishing());
    }

    /** With no remote settings stored yet the screen still opens, and shows no ad. */
    @Test
    public void moreAppsOpensWithoutStoredRemoteSettings() {
        start();
        // Removing "ulster" after start leaves no stored remote settings for plague to read.
        prefs().edit().remove("ulster").commit();
        plague screen = Robolectric.buildActivity(plague.class).setup().get();
        assertEquals(setting("ellis"), text(screen, R.id.saint));
    }

    /** After an ad today the store page is not offered, so groove leads here while "ecards" is 0. */
    @Test
    public void moreAppsAdGateShowsItsAd() {
        shania config = config();
        config.dust21 = line("5,5,0,0,1,101", "nine", "admob-launch");
        config.dust41 = line("5,5,0,0,1,101", "nine", "admob-more-apps");
        publish(config);
        // No "ecards" is stored here, so it stays 0 while the launch ad and the more-apps ad each
        // show once.
        moreAppsFrom(start().get());
        assertEquals(1, shows("admob-launch"));
        assertEquals(1, shows("admob-more-apps"));
    }

    @Test
    public void countdownShowsItsMessageAndReturnsOkAfterAiredOnly() {
        start();
        // The "parks" extra is copied from what the launch stored in prefs, and "aired" is the
        // wait, 500 ms.
        Intent intent = new Intent().putExtra("parks", prefs().getString("parks", "")).putExtra("aired", 500L);
        ActivityController<operates> timed = Robolectric.buildActivity(operates.class, intent).setup();
        // A countdown without extras is kept alongside to show that it never finishes on its own.
        ActivityController<operates> untimed = Robolectric.buildActivity(operates.class, new Intent()).setup();
        ViewGroup content = timed.get().findViewById(android.R.id.content);
        // The message is the first child of the content view's first child, so a layout change
        // there must update this lookup.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(setting("gonna"), message.getText().toString());

        assertFalse(timed.get().isFinishing());
        // Idling exactly 500 ms is enough for the timed screen to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(timed.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timed.get()).getResultCode());
        // The result carries an extra keyed by the "lucent" setting.
        assertTrue(shadowOf(timed.get()).getResultIntent().hasExtra(setting("lucent")));
        // The untimed one is still open after the same 500 ms.
        assertFalse(untimed.get().isFinishing());
    }
}
