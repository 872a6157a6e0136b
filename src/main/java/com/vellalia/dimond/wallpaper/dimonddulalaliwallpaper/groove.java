/*
 * Shows a prompt screen whose texts, URI prefixes, package names and counters all come from the
 * "viewed" preferences, plus a Gson-parsed shania config stored under "ulster". onCreate checks
 * ballet counters against session limits built from config.dust31 or config.dust32 to decide
 * whether to call ballet.kick for primaryPackage or ballet.themes for retailersPackage. When a
 * store prompt applies, it shows the rating bar and may hide the second button. The "mckinney"
 * preference is written on create, on resume and on destroy. From the second resume on, onResume
 * reads it back to decide whether to stay open or finish.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class groove
        extends Activity {
    /**
     * Copied from the "bundled" preference; its sum with compensateCount feeds the threshold test
     * in onCreate and the parity test in PrimaryClickListener.
     */
    long bundledCount;
    long compensateCount;
    private InterstitialAd interstitialAd;
    Button defendButton;
    Button luxuriousButton;
    SharedPreferences prefs;
    /**
     * Counts onResume calls on this instance, so onResume can skip the first resume, which
     * directly follows onCreate.
     */
    long resumeCount;
    String tiavaPackage;
    String creativityValue;
    shania profile;
    String ownerPackage;
    long estonianCount;
    long reducingCount;
    long conserveCount;
    long exemptCount;
    long ecardsCount;
    String emptyString;
    String strutsValue;
    String primaryPackage;
    String retailersPackage;
    String handfulValue;
    String goodnessValue;
    String regimeValue;
    /**
     * Read from "satyajit"; airways appends a suffix to it to build the URI it tries first.
     */
    String marketUriPrefix;
    String abdominalValue;
    String viewedKey;
    String honoredUriPrefix;
    String comprisesValue;
    String remindsValue;
    String protectorValue;
    String unsecuredValue;
    String diagnostic;
    String pickedValue;
    /**
     * Read from "father"; airways opens this prefix plus the suffix when no matching store
     * activity is found.
     */
    String fallbackUriPrefix;
    String predictedValue;
    String trusteeValue;
    String vestsValue;
    /**
     * Intent flags parsed from "spell", added to the intent that PrimaryClickListener opens from
     * honoredUriPrefix.
     */
    int clickFlags;
    SharedPreferences.Editor editor;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0L;
        profile = new shania();
        prefs = getSharedPreferences("viewed", 0);
        diagnostic = prefs.getString("diagnostic", "");
        primaryPackage = prefs.getString("abhrakasin", "");
        retailersPackage = prefs.getString("retailers", "");
        regimeValue = prefs.getString("regime", "");
        protectorValue = prefs.getString("protector", "");
        viewedKey = prefs.getString("domination", "");
        tiavaPackage = prefs.getString("tiava", "");
        goodnessValue = prefs.getString("publ", "");
        unsecuredValue = prefs.getString("unsecured", "");
        ownerPackage = prefs.getString("offshore", "");
        emptyString = "";
        trusteeValue = prefs.getString("trustee", "");
        creativityValue = prefs.getString("creativity", "");
        strutsValue = prefs.getString("struts", "");
        comprisesValue = prefs.getString("comprises", "");
        pickedValue = prefs.getString("picked", "");
        remindsValue = prefs.getString("reminds", "");
        handfulValue = prefs.getString("decatur", "");
        marketUriPrefix = prefs.getString("satyajit", "");
        fallbackUriPrefix = prefs.getString("father", "");
        honoredUriPrefix = prefs.getString("honored", "");
        predictedValue = prefs.getString("predicted", "");
        abdominalValue = prefs.getString("abdominal", "");
        vestsValue = prefs.getString("vests", "");
        // The stored text must be a decimal int. If neither "spell" nor "abdominal" is set, the
        // fallback is empty and parseInt throws NumberFormatException, which ends onCreate.
        clickFlags =
                Integer.parseInt(prefs.getString("spell", abdominalValue));

        // Sets "mckinney" to diagnostic. onResume treats that value as a reason to stay open,
        // unless another screen overwrites it first: operates writes "regime", plague writes
        // "firdaus", and the primary click writes viewedKey.
        getSharedPreferences("viewed", 0).edit()
                .putString("mckinney", diagnostic)
                .apply();
        Gson gson = new Gson();
        String json = prefs.getString("ulster", "");
        // Assumes "ulster" holds a JSON object, because config's fields are read below without
        // checking config itself for null.
        shania config = gson.fromJson(json, shania.class);
        compensateCount = prefs.getLong("compensate", 0L);
        bundledCount = prefs.getLong("bundled", 0L);
        estonianCount = prefs.getLong("estonian", 0L);
        reducingCount = prefs.getLong("reducing", 0L);
        conserveCount = prefs.getLong("conserve", 0L);
        ecardsCount = prefs.getLong("ecards", 0L);
        exemptCount = prefs.getLong("exempt", 0L);

        setContentView(R.layout.duct);

        defendButton = ((Button) findViewById(R.id.defendants));
        defendButton.setText(prefs.getString("jdbc", ""));

        luxuriousButton = ((Button) findViewById(R.id.luxurious));
        luxuriousButton.setText(prefs.getString("shocked", ""));

        defendButton.setOnClickListener(new groove.PrimaryClickListener(this));

        luxuriousButton.setOnClickListener(new groove.ConfirmListener(this));

        Button closeButton = (Button) findViewById(R.id.lords);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.guts);
        // Hidden by default and made visible only in the houseConditions branch.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new groove.FinishListener(this));

        // Replaces a null dust31 with an empty string so session always receives a string.
        if (config.dust31 == null) {
            config.dust31 = "";
        }
        ballet.init(this);

        boolean interstitialAllowed = false;
        session limits = new session(config.dust31);

        // Sets interstitialAllowed only when all of these pass in order: both ballet counters for
        // primaryPackage are under their limits, no "ecards" are recorded, "debt" is true, and
        // ballet.concluded passes with three limit values.
        if ((ballet.monmouth(this, primaryPackage) < limits.dance) && (ballet
                .angelina(this, primaryPackage) < limits.spanking)) {

            boolean noEcards = prefs.getLong("ecards", 0L) < 1L;

            if ((noEcards) && (prefs.getBoolean("debt", false))) {

                if (ballet
                        .concluded(this, primaryPackage, limits.absorb, limits.mario, limits.admiral)) {

                    interstitialAllowed = true;
                }
            }
        }
        // The store prompt applies only when the tiava counter is zero, no interstitial was
        // chosen, no "ecards" are recorded, and exemptCount is below 5. For example, exempt=4
        // shows the prompt; once the hide branch below raises it to 5, later creates skip the
        // prompt.
        boolean houseConditions = false;
        if ((ballet.monmouth(this, tiavaPackage) == 0L) && (!interstitialAllowed) && (this.ecardsCount < 1L) && (exemptCount < 5L)) {
            houseConditions = true;
        }

        if (houseConditions) {
            ((TextView) findViewById(R.id.brussels)).setText(prefs.getString("pixels", ""));
            ratingBar.setVisibility(View.VISIBLE);
            gson = new Gson();
            json = prefs.getString("ulster", "");
            // Re-parses the config so that limits can be rebuilt from dust32 for this branch.
            config = gson.fromJson(json, shania.class);

            if (config.dust32 == null) {
                config.dust32 = "";
            }
            limits = new session(config.dust32);
            boolean condition = ((!(prefs.getBoolean("debt", false))) || (ballet
                    .monmouth(this, tiavaPackage) == 0L));

            // Hides the second button when either side holds. The left side needs condition,
            // compensate+bundled above config.bullshit, and config.roth equal to vestsValue. The
            // right side ignores the config: for example, estonian 10 + reducing 6 = 16 > 15
            // together with compensate+bundled = 2 > 1 hides it.
            if (((condition) &&
                    (((compensateCount + bundledCount) > config.bullshit)) &&
                            (config.roth.equals(vestsValue))) ||
                    ((((estonianCount + reducingCount) > 15L)) && ((compensateCount + bundledCount) > 1L))) {
                ((Button) findViewById(R.id.luxurious)).setVisibility(View.GONE);
                Button defend = (Button) findViewById(R.id.defendants);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) defend.getLayoutParams();
                // Passing 0 removes the right alignment, so the remaining button can be centered
                // on its own.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                defend.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // Raises both the stored "exempt" and the field, so the exemptCount < 5 checks
                // here and in PrimaryClickListener see the new count.
                editor.putLong("exempt", prefs.getLong("exempt", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("viewed", 0);
                exemptCount = exemptCount + 1;
            }
        } else {
            ((TextView) findViewById(R.id.brussels)).setText(prefs.getString("dhinanta", ""));
        }
        ((TextView) findViewById(R.id.vyom)).setText(prefs.getString("megapixel", ""));
        ((TextView) findViewById(R.id.searching)).setText(prefs.getString("beijing", ""));

        // interstitialAllowed and houseConditions are never both true, so limits here still comes
        // from dust31.
        if (interstitialAllowed) {
            ballet.genomics(limits.winter);
            ballet.kick(limits.balanath, this, limits.warehouse, primaryPackage);
        }
        if (config.dust32 == null) {
            config.dust32 = "";
        }
        // Rebuilds limits from dust32 for the retailersPackage gate. Unlike the primary gate, this
        // one skips ballet.concluded.
        limits = new session(config.dust32);
        if ((ballet.monmouth(this, retailersPackage) < limits.dance) && (ballet
                .angelina(this, retailersPackage) < limits.spanking)) {

            boolean noEcards = prefs.getLong("ecards", 0L) < 1L;

            if ((noEcards) && (prefs.getBoolean("debt", false))) {

                ballet.genomics(limits.winter);
                ballet.themes(limits.balanath, this, retailersPackage);
            }
        }
    }

    protected void onDestroy() {
        // Resets "mckinney" to diagnostic when the screen goes away.
        getSharedPreferences("viewed", 0).edit()
                .putString("mckinney", diagnostic)
                .apply();

        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        this.resumeCount += 1L;

        // Only from the second resume on, when the user comes back from another screen, does the
        // activity decide whether to stay.
        if (this.resumeCount > 1L) {
            boolean houseConditions = false;
            if (this.resumeCount > 1L) {
                // Checks are tried in order and the first match wins. The regime value (written by
                // operates) stays, the protector value stays only if ballet.medley equals
                // primaryPackage, and diagnostic stays. Any other value, such as viewedKey from
                // the primary click, makes the screen finish.
                if (getSharedPreferences("viewed", 0).getString("mckinney", "").equals(regimeValue)) {
                    houseConditions = true;
                } else if (getSharedPreferences("viewed",
                        0).getString("mckinney", "").equals(protectorValue)) {
                    houseConditions = ballet.medley.equals(primaryPackage);
                } else if (getSharedPreferences("viewed", 0).getString("mckinney", "").equals(diagnostic)) {
                    houseConditions = true;
                }
            }
            if (houseConditions) {
                Gson gson = new Gson();
                String json = prefs.getString("ulster", "");
                shania config = gson.fromJson(json, shania.class);
                if (config.dust32 == null) {
                    config.dust32 = "";
                }
                session limits = new session(config.dust32);
                if ((ballet.monmouth(this, retailersPackage) < limits.dance) && (ballet
                        .angelina(this, retailersPackage) < limits.spanking)) {

                    boolean noEcards = prefs.getLong("ecards", 0L) < 1L;

                    if ((noEcards) && (prefs.getBoolean("debt", false))) {

                        // When ballet.daughter is true, the ad is rerun only if ballet.matched
                        // differs from retailersPackage, and ballet.destroyAds runs first.
                        // Otherwise it is rerun directly.
                        if (ballet.daughter(this)) {

                            if (!ballet.matched.equals(retailersPackage)) {

                                ballet.destroyAds(this);
                                ballet.genomics(limits.winter);

                                ballet.themes(limits.balanath, this, retailersPackage);
                            }
                        } else {
                            ballet.genomics(limits.winter);
                            ballet.themes(limits.balanath, this, retailersPackage);
                        }
                    }
                }
            }
            // Both branches reset "mckinney" to diagnostic, so the next resume starts from the
            // same baseline.
            if (!houseConditions) {
                getSharedPreferences("viewed", 0).edit().putString("mckinney", diagnostic).apply();
                finish();
            } else {
                getSharedPreferences("viewed", 0).edit().putString("mckinney", diagnostic).apply();
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to ballet.guernsey; super is not called.
        ballet.guernsey(requestCode, resultCode, data);
    }

    // Opens the link in the expected store app if installed, otherwise uses the fallback URI.
    public void airways(Context context, String string) {
        // Tries the market form of the URI first, built from marketUriPrefix plus the given
        // suffix.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUriPrefix + string));
        PackageManager manager = context.getPackageManager();

        boolean launched = false;
        List<ResolveInfo> resolveInfo = manager.queryIntentActivities(i, 0);
        for (ResolveInfo reInfo : resolveInfo) {
            // Only an activity from ownerPackage is used. The first match is started explicitly
            // with new-task, reset and clear-top flags.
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
            // An empty query result also lands here. If nothing handles this URI, startActivity
            // throws ActivityNotFoundException, which PrimaryClickListener catches.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + string)));
        }
    }

    /**
     * Listener for the close button; it only finishes the activity it was given.
     */
    class FinishListener
            implements View.OnClickListener {
        final groove sampler;

        FinishListener(groove ga) {
            sampler = ga;
        }

        public void onClick(View view) {
            sampler.finish();
        }
    }

    /**
     * Listener for the second button. It repeats the retailersPackage gate and adds
     * ballet.concluded, then calls ballet.barn only when ballet.daughter is true. Every other
     * outcome finishes the screen.
     */
    class ConfirmListener
            implements View.OnClickListener {
        final groove sampler;

        ConfirmListener(groove ga) {
            sampler = ga;
        }

        public void onClick(View view) {
            Gson gson = new Gson();
            String json = prefs.getString("ulster", "");
            shania config = gson.fromJson(json, shania.class);
            if (config.dust32 == null) {
                config.dust32 = "";
            }
            session limits = new session(config.dust32);
            if ((ballet.monmouth(sampler, retailersPackage) < limits.dance) && (ballet
                    .angelina(sampler, retailersPackage) < limits.spanking)) {

                boolean noEcards = prefs.getLong("ecards", 0L) < 1L;

                if ((noEcards) && (prefs.getBoolean("debt", false))) {

                    if (ballet
                            .concluded(sampler, retailersPackage, limits.absorb, limits.mario, limits.admiral)) {
                        if (ballet.daughter(sampler)) {
                            ballet.barn(sampler, limits.warehouse, retailersPackage);
                        } else {
                            sampler.finish();
                        }
                    } else {
                        sampler.finish();
                    }
                } else {
                    sampler.finish();
                }
            } else {
                sampler.finish();
            }
        }
    }

    class PrimaryClickListener
            implements View.OnClickListener {
        final groove host;
        /**
         * Parsed once when the listener is built, so later changes to "ulster" are not seen by
         * this listener.
         */
        shania profileCopy;

        PrimaryClickListener(groove ga) {
            this.profileCopy = new Gson()
                    .fromJson(groove.this.prefs
                            .getString("ulster", ""), shania.class);
            this.host = ga;
        }

        public void onClick(View view) {

            // Store path: it runs when the tiava counter is zero, no "ecards" are recorded and
            // exempt is below 5. It returns whether or not the store opens.
            if (ballet.monmouth(this.host, tiavaPackage) == 0L) {
                boolean houseConditions = (this.host.ecardsCount < 1L);

                if ((houseConditions) && (this.host.exemptCount < 5L)) {
                    try {
                        groove.this.airways(this.host, this.host.getPackageName());

                        this.host.editor = this.host.prefs.edit();
                        // Recording an "ecards" count closes every gate that requires "ecards" <
                        // 1, both here and in onCreate, onResume, ConfirmListener and plague.
                        this.host.editor.putLong("ecards", 1L + this.host.prefs.getLong("ecards", 0));
                        this.host.editor.apply();
                        groove.this.prefs = groove.this.getSharedPreferences("viewed", Context.MODE_PRIVATE);
                        this.host.ecardsCount = 1L + this.host.ecardsCount;
                    } catch (ActivityNotFoundException e) {
                        // airways threw before the increment, so no "ecards" count is recorded.
                        this.host.finish();
                    }
                    return;

                }
            }

            // For example, compensate 1 + bundled 3 = 4 is even, so a lowercased table equal to
            // goodnessValue opens the link. A match with unsecuredValue opens it regardless of
            // parity.
            if ((((groove.this.compensateCount + groove.this.bundledCount) % 2L == 0L) && (this.profileCopy.table
                    .toLowerCase().equals(groove.this.goodnessValue))) || (this.profileCopy.table
                    .toLowerCase().equals(groove.this.unsecuredValue))) {

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(groove.this.honoredUriPrefix + this.host.prefs.getString("kenny", "")));
                intent.addFlags(groove.this.clickFlags);
                try {
                    // Writes viewedKey before starting the link, so onResume sees it on return and
                    // finishes unless it equals one of the accepted values.
                    groove.this.getSharedPreferences("viewed", 0).edit().putString("mckinney", groove.this.viewedKey).apply();
                    this.host.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    this.host.finish();

                }

                return;
            } else {

                // In every other case, plague opens.
                this.host.startActivity(new Intent(this.host, plague.class));
            }


        }
    }
}
