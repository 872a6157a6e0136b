/*
 * Fills layout jayin from "viewed" preferences and wires eight image entries to airways, each with
 * its own suffix key. On create it writes the "firdaus" value into "mckinney", which groove's
 * onResume compares on return. It may show an ad through ballet when the gate built from
 * config.dust41 passes. The options menu shares fallbackUriPrefix plus the package name.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * List screen from layout jayin with eight image entries. Each tap opens a store link whose suffix
 * is read from its own preference key.
 */
public class plague extends Activity {
    String honoredUriPrefix;
    /**
     * Read from "firdaus" and written into "mckinney" on create.
     */
    String homeKey;
    String shareMimeType;
    /**
     * Read from "greenhouse"; the ballet ad gate in onCreate is checked against this package.
     */
    String targetPackage;
    /**
     * Read from "offshore"; airways launches a store activity only if it belongs to this package.
     */
    String ownerPackage;
    SharedPreferences prefs;
    String fallbackUriPrefix;
    String marketUriPrefix;
    String marquetteValue;
    String predictedValue;
    String emptyString;
    SharedPreferences.Editor editor;

    /**
     * Takes a View, so a layout can name it as a click handler. It only finishes the screen.
     */
    public void exits(View view) {
        finish();
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jayin);

        ((Button) findViewById(R.id.prevalent)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        prefs = getSharedPreferences("viewed", 0);
        emptyString = "";
        homeKey = prefs.getString("firdaus", emptyString);
        targetPackage = prefs.getString("greenhouse", emptyString);
        marketUriPrefix = prefs.getString("satyajit", emptyString);
        fallbackUriPrefix = prefs.getString("father", emptyString);
        honoredUriPrefix = prefs.getString("honored", emptyString);
        predictedValue = prefs.getString("predicted", emptyString);
        ownerPackage = prefs.getString("offshore", emptyString);
        shareMimeType = prefs.getString("economists", emptyString);
        marquetteValue = prefs.getString("marquette", emptyString);

        // When the user returns to groove, its onResume compares this value to decide whether to
        // stay.
        getSharedPreferences("viewed", 0).edit().putString("mckinney", homeKey).apply();

        // Read once and reused as the label for the seven entries after the first. The first entry
        // reads "luggage" directly.
        String buttonLabel = (prefs.getString("luggage", emptyString));

        ((TextView) findViewById(R.id.saint)).setText(prefs.getString("ellis", emptyString));
        ((TextView) findViewById(R.id.proving)).setText(prefs.getString("defending", emptyString));
        // The same variable is reused for each entry. Each listener reads its suffix key at click
        // time, so preference changes made after create still take effect.
        ImageView storeIcon = (ImageView) findViewById(R.id.crises);
        ((TextView) findViewById(R.id.afraid)).setText(
                prefs.getString("luggage", emptyString));
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Entry one uses the "dept" suffix. The following entries use "discipline",
                // "shoe", "bars", "bingo", "petition", "polyester" and "critical".
                airways(plague.this,prefs.getString("dept", emptyString));
            }
        });

        ((TextView) findViewById(R.id.kerry)).setText(prefs.getString("chairs", emptyString));
        storeIcon = (ImageView) findViewById(R.id.earned);
        ((TextView) findViewById(R.id.nishanath)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("discipline", emptyString));
            }
        });


        ((TextView) findViewById(R.id.shriyans)).setText(prefs.getString("behold", emptyString));
        storeIcon = (ImageView) findViewById(R.id.downward);
        ((TextView) findViewById(R.id.tips)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("shoe", emptyString));
            }
        });

        ((TextView) findViewById(R.id.hitachi)).setText(prefs.getString("alprazolam", emptyString));
        storeIcon = (ImageView) findViewById(R.id.magellan);
        ((TextView) findViewById(R.id.kicked)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("bars", emptyString));
            }
        });

        ((TextView) findViewById(R.id.resorts)).setText(prefs.getString("raider", emptyString));
        storeIcon = (ImageView) findViewById(R.id.longest);
        ((TextView) findViewById(R.id.secrets)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("bingo", emptyString));
            }
        });

        ((TextView) findViewById(R.id.novel)).setText(prefs.getString("tracey", emptyString));
        storeIcon = (ImageView) findViewById(R.id.sarah);
        ((TextView) findViewById(R.id.beer)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("petition", emptyString));
            }
        });

        ((TextView) findViewById(R.id.unmesh)).setText(prefs.getString("neal", emptyString));
        storeIcon = (ImageView) findViewById(R.id.sachin);
        ((TextView) findViewById(R.id.hebrews)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("polyester", emptyString));
            }
        });

        ((TextView) findViewById(R.id.manning)).setText(prefs.getString("mainland", emptyString));
        storeIcon = (ImageView) findViewById(R.id.ekanpreet);
        ((TextView) findViewById(R.id.watertown)).setText(buttonLabel);
        storeIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                airways(plague.this,prefs.getString("critical", emptyString));
            }
        });
        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));
        Gson gson = new Gson();
        String json = prefs.getString("ulster", emptyString);
        // "ulster" holds a JSON object. A missing or empty value parses to null, which stands for
        // an empty config, so no ad gate passes.
        shania config = gson.fromJson(json, shania.class);
        if (config == null) {
            config = new shania();
        }
        // Replaces a null dust41 with an empty string so session always receives a string.
        if (config.dust41 == null) {
            config.dust41 = emptyString;
        }
        // Called before any other ballet call, in the same order as groove.
        ballet.init(this);
        session limits = new session(config.dust41);

        // The gate narrows step by step: both ballet counters for targetPackage must be under
        // their limits, then no "ecards" may be recorded, then "debt" must be true.
        // ballet.concluded is evaluated only if all of these passed.
        boolean allowed = (ballet.monmouth(this, targetPackage) < limits.dance) && (ballet
                .angelina(this, targetPackage) < limits.spanking);
        if (allowed) {
            allowed = (prefs.getLong("ecards", 0L) < 1L);

            if (allowed) {
                allowed = prefs.getBoolean("debt", false);
            }
        }
        if ((allowed) && (ballet
                .concluded(this, targetPackage, limits.absorb, limits.mario, limits.admiral))) {
            // Same order as groove: genomics with the winter limit, then kick.
            ballet.genomics(limits.winter);
            ballet.kick(limits.balanath, this, limits.warehouse, targetPackage);
        }

    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.enlarge, menu);
        return super.onCreateOptionsMenu(menu);

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Shares fallbackUriPrefix plus this app's package name as plain EXTRA_TEXT.
            shareIntent.putExtra(Intent.EXTRA_TEXT, fallbackUriPrefix + getPackageName());
            shareIntent.setType(shareMimeType);
            // Sent without a chooser, so the system resolves the handler directly.
            startActivity(shareIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    protected void onPause() {
        super.onPause();
    }


    protected void onResume() {
        super.onResume();
    }


    // Opens the link in the expected store app if installed, otherwise uses the fallback URI.
    public void airways(Context context, String string) {
        // Builds the market form of the URI first, from marketUriPrefix plus the entry's suffix.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriPrefix + string));
        PackageManager manager = context.getPackageManager();

        boolean launched = false;
        List<ResolveInfo> resolveInfo = manager.queryIntentActivities(i, 0);
        for (ResolveInfo reInfo : resolveInfo) {
            // The first resolved activity from ownerPackage is started explicitly with new-task,
            // reset and clear-top flags.
            if (reInfo.activityInfo.applicationInfo.packageName.equals(ownerPackage)) {
                ActivityInfo ai = reInfo.activityInfo;
                ComponentName componentName = new ComponentName(ai.applicationInfo.packageName, ai.name);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(componentName);
                context.startActivity(i);
                launched = true;
                break;
            }
        }

        if (!launched) {
            // Reached when no activity from ownerPackage resolves, including when the query
            // returns nothing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + string)));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to ballet.guernsey; super is not called.
        ballet.guernsey(requestCode, resultCode, data);
    }
}
