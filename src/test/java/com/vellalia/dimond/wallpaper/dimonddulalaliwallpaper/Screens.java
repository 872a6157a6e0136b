package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the screen tests share. The bundled settings are learnt by one start of the launcher
 * activity, so no test names their values.
 */
abstract class Screens {
    private static Map<String, ?> settings;
    private static long published;

    @Before
    public void learnSettings() {
        setting("succeeded");
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("viewed", 0);
    }

    static String setting(String key) {
        if (settings == null) {
            Robolectric.buildActivity(turanyu.class).create();
            settings = new HashMap<>(prefs().getAll());
            prefs().edit().clear().commit();
        }
        return (String) settings.get(key);
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(setting("resize") + setting("porto"));
    }

    /** Remote settings that let every gate through, as far as their ad lines allow. */
    static shania config() {
        shania config = new shania();
        config.claw = Long.parseLong(setting("succeeded"));
        config.divided = 10;
        config.somendra = 20;
        config.bullshit = 3;
        config.roth = "";
        config.table = "";
        config.devnarayan = setting("kenny");
        config.hewitt = setting("hungarian");
        return config;
    }

    /** Publishes config remotely under a new version, which differs from the bundled one. */
    static void publish(shania config) {
        palette remote = new palette();
        remote.believed = Long.parseLong(setting("succeeded")) + ++published;
        remote.selvan = config;
        remote().setValue(remote);
    }

    /** A settings line for the network named by the setting networkKey. */
    static String line(String numbers, String networkKey, String unit) {
        return numbers + "," + setting(networkKey) + "," + unit;
    }

    static ActivityController<turanyu> start() {
        return Robolectric.buildActivity(turanyu.class).setup();
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many times the ad with this unit id was shown. */
    static long shows(String unit) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals("show " + unit)).count();
    }
}
