/*
 * Checks how the launcher activity reconciles three things: the bundled settings version, the
 * remote palette, and what prefs already hold under "spaces" and "ulster". applied() only creates
 * turanyu and reads its juniper field, so null means nothing was applied. Settings are compared as
 * Gson JSON, so the stored text must match a field-for-field serialisation.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest extends Screens {
    private final Gson gson = new Gson();

    private static long bundledVersion() {
        return Long.parseLong(setting("succeeded"));
    }

    /** Creates the launcher activity and returns the settings it applied (null: none). */
    private static shania applied() {
        // create() alone, without the rest of setup(), is enough for the settings to be applied.
        return Robolectric.buildActivity(turanyu.class).create().get().juniper;
    }

    private static palette remoteValue() {
        // The one-element array lets the anonymous listener hand back a value; the method returns
        // whatever the listener has set by the time the listener is added, else null.
        palette[] value = new palette[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(palette.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    @Test
    public void firstStartStoresAndPublishesTheDefaultsAndAppliesThem() {
        remote().setValue(null);
        shania applied = applied();

        assertEquals(bundledVersion(), prefs().getLong("spaces", 0));
        palette published = remoteValue();
        // With the remote empty, the bundled version and settings are written both to prefs and to
        // the remote.
        assertEquals(bundledVersion(), published.believed);
        assertEquals(prefs().getString("ulster", ""), gson.toJson(published.selvan));
        assertEquals(prefs().getString("ulster", ""), gson.toJson(applied));
    }

    @Test
    public void aDifferentRemoteVersionIsDownloadedAndApplied() {
        shania config = config();
        config.claw = 0;
        config.hewitt = setting("surge");
        publish(config);
        start();

        assertEquals(remoteValue().believed, prefs().getLong("spaces", 0));
        assertEquals(gson.toJson(config), prefs().getString("ulster", ""));
        // A claw of 0 turns "debt" off, and the "surge" value in hewitt turns "pharma" on.
        assertFalse(prefs().getBoolean("debt", true));
        assertTrue(prefs().getBoolean("pharma", false));
    }

    @Test
    public void remote999KeepsStoredSettingsNotOlderThanTheBundledVersion() {
        remote().setValue(null);
        start();
        String stored = prefs().getString("ulster", "");
        palette remote = new palette();
        // Version 999 is not applied: the stored settings and the bundled version in "spaces" stay
        // as they were.
        remote.believed = 999;
        remote.selvan = config();
        remote().setValue(remote);

        assertEquals(stored, gson.toJson(applied()));
        assertEquals(stored, prefs().getString("ulster", ""));
        assertEquals(bundledVersion(), prefs().getLong("spaces", 0));
    }

    @Test
    public void withoutANetworkStoredSettingsApplyOnlyFromTheBundledVersion() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the start with prefs alone.
        shadowOf(network).setActiveNetworkInfo(null);
        shania stored = config();
        stored.claw = 0;
        // With the stored version one below the bundled one, the settings are not applied and
        // "debt" stays on; at the bundled version they are applied.
        prefs().edit().putString("ulster", gson.toJson(stored)).putLong("spaces", bundledVersion() - 1).commit();
        assertNull(applied());
        assertTrue(prefs().getBoolean("debt", false));

        prefs().edit().putLong("spaces", bundledVersion()).commit();
        assertEquals(0, applied().claw);
        assertFalse(prefs().getBoolean("debt", true));
    }
}
