/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook Audience Network or Unity Ads,
 * picking the network by comparing the lower-cased name given to genomics with type strings read
 * from the "viewed" preferences. All state is static and shared: init must run first to load
 * configuration, then kick loads an ad and shows it as soon as it is ready, while themes preloads
 * one that daughter can test and barn later shows. Showing may first launch the operates activity,
 * whose result returns through guernsey to anyways, where the fromLater flag picks the kick ad or
 * the themes ad. Per-day counters in preferences record shows under the "wont" prefix and clicks
 * or finished Unity ads under "fish", and concluded decides from a per-slot call counter whether
 * an ad is due. Failures are printed or logged and, when the "pharma" preference is true, also
 * shown as toasts.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static-only holder: every field is shared across activities, so the most recent kick or themes
 * call decides which activity and ads the later show calls use.
 */
@SuppressWarnings("unused")
public class ballet {

    /**
     * Metadata from the latest kick or themes call; it is only written in this class.
     */
    public static String informing;

    /**
     * Lower-cased network name set by genomics; any method that compares it throws
     * NullPointerException if genomics has not run, and those exceptions end up in each method's
     * catch block.
     */
    private static String adNetwork;
    /**
     * AdMob ad preloaded by themes and shown by anyways when fromLater is false.
     */
    public static InterstitialAd peel;
    /**
     * AdMob ad loaded by kick; its onAdLoaded goes through later, which sets fromLater so anyways
     * shows this one.
     */
    private static InterstitialAd admobKickAd;
    private static com.facebook.ads.InterstitialAd facebookThemeAd;
    private static com.facebook.ads.InterstitialAd facebookKickAd;
    /**
     * Unity game id and placement split from the kick slot string "gameId#placement"; anyways
     * shows the placement when fromLater is true.
     */
    public static String ruled = "", animishanimesh = "";
    /**
     * Unity game id and placement split from the themes slot; daughter checks readiness of punt,
     * and anyways shows it when fromLater is false.
     */
    public static String kathryn = "", punt = "";

    /**
     * Network names read by init and compared with adNetwork; if two are equal, the earlier branch
     * in each if-chain wins (AdMob, then Facebook, then Unity).
     */
    private static String admobType, facebookType, unityType;
    /**
     * Request code for the operates activity, compared again in guernsey so that only that
     * activity's result triggers a show.
     */
    private static int requestCode;
    /**
     * Separator stripped from java.sql.Date text; it is null until init runs, and String.replace
     * with a null target throws, so every date key needs init first.
     */
    private static String dateDash;

    /**
     * Activity passed to barn; it starts the operates activity on the themes path.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to the latest kick or themes call; ads are built with it, and daughter and
     * barn compare its class name with the caller's.
     */
    private static Activity adActivity;
    private static Context appContext;
    private static AdRequest adRequest;


    /**
     * Tells anyways which ad to show: true after later (the kick ad), false after barn (the themes
     * ad).
     */
    private static boolean fromLater =false;
    /**
     * The "viewed" preferences, re-fetched at the start of most methods; static callbacks and
     * anyways use whatever instance was fetched last.
     */
    private static SharedPreferences viewedPrefs;

    /**
     * Configuration strings from init; empty is the default passed to every getString call.
     */
    private static String empty, fairbanksDefault,errorSuffix;
    /**
     * Number of kick and themes calls since the process started; daughter reports nothing ready
     * while it is zero.
     */
    private static int loadCount;

    /**
     * Metadata of the latest themes call (matched) and kick call (vivo); click and completion
     * counters are keyed by them.
     */
    public static String matched,vivo;
    /**
     * Metadata of the latest barn or later call, that is, the last recorded show.
     */
    public static String medley;

    /**
     * Context for error toasts, set to the activity of the latest kick or themes call.
     */
    private static Context toastContext;

    /**
     * Callers must pass a non-null name, since toLowerCase is called on it directly; the result is
     * matched case-sensitively against the configured types.
     */
    public static void genomics(String adNetworkName) {
        adNetwork = adNetworkName.toLowerCase();
    }

    /**
     * Runs its body only while facebookType is null, so it loads once per process; after a run
     * facebookType is at least the empty string and later calls do nothing.
     */
    public static void init(Activity app) {

        if (facebookType == null) {
            viewedPrefs = app.getSharedPreferences("viewed", 0);

            loadCount = 0;
            empty = "";
            errorSuffix = viewedPrefs.getString("trustee", empty);
            fairbanksDefault = viewedPrefs.getString("adway", empty);
            facebookType = viewedPrefs.getString("relocating", empty);
            admobType = viewedPrefs.getString("nine", empty);
            unityType = viewedPrefs.getString("repeats", empty);
            // Parses "fairbanks", defaulting to the "adway" string; if neither holds an integer,
            // for example both are missing and the default is empty, Integer.parseInt throws and
            // init does not catch it, leaving dateDash unset.
            requestCode = Integer.parseInt(viewedPrefs.getString("fairbanks",fairbanksDefault));
            dateDash = "-";
        }
    }


    /**
     * Returns today's show count for metadata, the value barn and later increment. The key is
     * "wont" plus java.sql.Date text with dashes removed plus metadata, so a day shown as
     * yyyy-mm-dd becomes yyyymmdd, and with metadata "home" the key is "wont" + yyyymmdd + "home";
     * each new day starts again at 0.
     */
    public static long monmouth(Activity app, String metadata) {

        String keySP = "wont" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + metadata;
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        Long keyCount = viewedPrefs.getLong(keySP, 0);
        return keyCount;
    }
    /**
     * Returns today's click or completion count for metadata, using the same key layout as
     * monmouth but with the "fish" prefix that the ad callbacks increment.
     */
    public static long angelina(Activity app, String metadata) {

        String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + metadata;
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        Long keyCount = viewedPrefs.getLong(keySP, 0);
        return keyCount;
    }

    // Counts this call for the slot and tells whether an ad is due now.
    public static Boolean concluded(Activity app, String slot, Long fROM,Long PER,Long MaxDa) {
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        SharedPreferences.Editor names = viewedPrefs.edit();
        String keySP = "mailing" + slot;
        // The call counter is not keyed by date, so it keeps growing across days; apply updates
        // the in-memory preferences at once, so the read below already sees the new values.
        Long keyCount = viewedPrefs.getLong(keySP, 0);
        keyCount = keyCount + 1;
        names.putLong(keySP, keyCount);
        names.apply();
        viewedPrefs = app.getSharedPreferences("viewed", 0);

        String keySPContet = "sitanshu" + slot;
        // Cap counter compared with MaxDa; this method only reads it and never increments it.
        Long keyCountContet = viewedPrefs.getLong(keySPContet, 0);

        Long offSet = keyCount-fROM-1;
        if ((keyCount > fROM) && (offSet%PER == 0) && (keyCountContet < MaxDa)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads an interstitial for slot and shows it once loaded. warehouse is passed on to later as
     * the activity id, so a nonzero value routes the show through the operates activity. The three
     * network branches differ in how they show: AdMob goes through later, Facebook shows directly
     * in onAdLoaded, and Unity shows from onUnityAdsReady.
     */
    public static void kick(String slot, final Activity app,final Long warehouse, String metadata) {

        viewedPrefs = app.getSharedPreferences("viewed", 0);

        try {
            adActivity=app;
            toastContext = adActivity;
            vivo = metadata;
            informing = metadata;
                // Counted before any network branch runs, so daughter can treat a call as made
                // even when loading later fails.
                loadCount++;

                if (adNetwork.equals(admobType)) {
                    admobKickAd = new InterstitialAd(adActivity);
                    admobKickAd.setAdUnitId(slot);
                    adRequest = new AdRequest.Builder().build();
                    admobKickAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The field is checked rather than the local ad because destroyAds can
                            // set it to null while a load is in progress.
                            if (admobKickAd != null) {

                                // later records the show and sets fromLater, so the anyways call
                                // inside it picks admobKickAd.
                                later(ballet.adActivity,warehouse,metadata);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            System.out.println(i+errorSuffix);
                            // Error toasts appear only when the "pharma" preference is true;
                            // otherwise the code and errorSuffix are only printed.
                            if(viewedPrefs.getBoolean("pharma",false))
                            {
                                Toast.makeText(toastContext, i+errorSuffix,Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        // The user leaving the app from the ad is counted as a click: once under
                        // today's "fish" key for vivo, and once under the total key built from the
                        // "tiava" preference.
                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            SharedPreferences.Editor names = viewedPrefs.edit();
                            String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                            Long keyCount = viewedPrefs.getLong(keySP, 0);
                            names.putLong(keySP, keyCount + 1);
                            String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
                            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                            names.putLong(keySPTotal, keyCountTotal + 1);
                            names.apply();
                            // Re-fetched from adActivity so later readers get the preferences of
                            // the activity that showed the ad.
                            viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                    admobKickAd.loadAd(adRequest);
                } else if (adNetwork.equals(facebookType)) {
                    facebookKickAd = new com.facebook.ads.InterstitialAd(adActivity, slot);
                    facebookKickAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            System.out.println(adError.getErrorMessage());
                            if(viewedPrefs.getBoolean("pharma",false))
                            {
                                Toast.makeText(toastContext, adError.getErrorMessage(),Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Shows at once without going through later, so no "wont" show count
                            // and no "mckinney" value are written on this path.
                            if (facebookKickAd != null) {
                                facebookKickAd.show();
                            }
                        }

                        // Facebook clicks add to the same two "fish" counters as AdMob's leave-app
                        // event.
                        @Override
                        public void onAdClicked(Ad ad) {
                            SharedPreferences.Editor names = viewedPrefs.edit();
                            String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                            Long keyCount = viewedPrefs.getLong(keySP, 0);
                            names.putLong(keySP, keyCount + 1);
                            String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
                            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                            names.putLong(keySPTotal, keyCountTotal + 1);
                            names.apply();
                            viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    facebookKickAd.loadAd();
                } else if (adNetwork.equals(unityType)) {
                    // A Unity slot must be "gameId#placementId"; any other number of parts skips
                    // loading and, when "pharma" is set, toasts the "charger" message.
                    String[] adSlotArr = slot.split("#");
                    ruled = "";
                    animishanimesh = "";
                    if (adSlotArr.length == 2) {
                        ruled = adSlotArr[0];
                        animishanimesh = adSlotArr[1];
                        // Initializes only when the placement is not already ready, so a placement
                        // that is already ready is neither initialized nor shown by this call.
                        if (!UnityAds.isReady(animishanimesh)) {
                            UnityAds.initialize(adActivity, ruled, new IUnityAdsListener() {

                                @Override
                                public void onUnityAdsReady(String placementId) {
                                    // The ready callback can fire for other placements, so only
                                    // the kick placement is shown here.
                                    if (placementId.equals(animishanimesh)) {
                                        UnityAds.show(adActivity, animishanimesh);
                                    }
                                }

                                @Override
                                public void onUnityAdsStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                    // COMPLETED and ERROR both add to the "fish" counters, while
                                    // SKIPPED records nothing.
                                    if (finishState == UnityAds.FinishState.COMPLETED) {
                                        SharedPreferences.Editor names = viewedPrefs.edit();
                                        String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                                        Long keyCount = viewedPrefs.getLong(keySP, 0);
                                        names.putLong(keySP, keyCount + 1);
                                        String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
                                        Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                                        names.putLong(keySPTotal, keyCountTotal + 1);
                                        names.apply();
                                        viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                                    } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    } else if (finishState == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor names = viewedPrefs.edit();
                                        String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                                        Long keyCount = viewedPrefs.getLong(keySP, 0);
                                        names.putLong(keySP, keyCount + 1);
                                        String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
                                        Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                                        names.putLong(keySPTotal, keyCountTotal + 1);
                                        names.apply();
                                        viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                                    }
                                }

                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                    System.out.println(s);
                                    if(viewedPrefs.getBoolean("pharma",false))
                                    {
                                        Toast.makeText(toastContext, s,Toast.LENGTH_LONG ).show();
                                    }
                                }
                            }, viewedPrefs.getBoolean("pharma",false));
                        }
                    } else {
                        if(viewedPrefs.getBoolean("pharma",false))
                        {
                            Toast.makeText(toastContext, viewedPrefs.getString("charger",empty),Toast.LENGTH_LONG ).show();
                        }
                    }
                }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(toastContext, e.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * Preloads an interstitial for slot without showing it. The ad waits in peel, facebookThemeAd
     * or the Unity placement punt until daughter reports it ready and barn shows it through
     * anyways with fromLater false.
     */
    public static void themes(String slot, final Activity app, String metadata) {
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        try {
            adActivity=app;
            toastContext = adActivity;

                matched=metadata;
                informing = metadata;
                // Shares the counter with kick, so daughter may pass this check because of a kick
                // call even when themes never ran.
                loadCount++;
                if (adNetwork.equals(admobType)) {
                    peel = new InterstitialAd(adActivity);
                    peel.setAdUnitId(slot);
                    adRequest = new AdRequest.Builder().build();
                    peel.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e("yajnarup", i + errorSuffix);
                            if(viewedPrefs.getBoolean("pharma",false))
                            {
                                Toast.makeText(toastContext, i+errorSuffix,Toast.LENGTH_LONG ).show();
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        // Counts a leave-app as a click under today's "fish" key for matched and
                        // under the "tiava" total key.
                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            SharedPreferences.Editor names = viewedPrefs.edit();
                            String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + matched;
                            Long keyCount = viewedPrefs.getLong(keySP, 0);
                            names.putLong(keySP, keyCount + 1);
                            String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
                            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                            names.putLong(keySPTotal, keyCountTotal + 1);
                            names.apply();
                            viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                    peel.loadAd(adRequest);
                } else if (adNetwork.equals(facebookType)) {
                    facebookThemeAd = new com.facebook.ads.InterstitialAd(adActivity, slot);
                    facebookThemeAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("yajnarup", adError.getErrorMessage() + errorSuffix);
                            if(viewedPrefs.getBoolean("pharma",false))
                            {
                                Toast.makeText(toastContext, adError.getErrorMessage(),Toast.LENGTH_LONG ).show();
                            }
                        }

                        // Loaded but kept hidden; barn shows it later.
                        @Override
                        public void onAdLoaded(Ad ad) {


                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            SharedPreferences.Editor names = viewedPrefs.edit();
                            String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + matched;
                            Long keyCount = viewedPrefs.getLong(keySP, 0);
                            names.putLong(keySP, keyCount + 1);
                            String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) +  viewedPrefs.getString("tiava",empty);
                            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                            names.putLong(keySPTotal, keyCountTotal + 1);
                            names.apply();
                            viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    facebookThemeAd.loadAd();
                } else if (adNetwork.equals(unityType)) {
                    String[] adSlotArr = slot.split("#");
                    kathryn = "";
                    punt = "";
                    if (adSlotArr.length == 2) {
                        kathryn = adSlotArr[0];
                        punt = adSlotArr[1];
                        if (!UnityAds.isReady(punt)) {
                            UnityAds.initialize(adActivity, kathryn, new IUnityAdsListener() {
                                // No show on ready, unlike kick; anyways shows punt when barn asks
                                // for it.
                                @Override
                                public void onUnityAdsReady(String placementId) {
                                }

                                @Override
                                public void onUnityAdsStart(String placementId) {

                                }

                                @Override
                                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                    // Completion counters here are keyed by vivo, the metadata of
                                    // the latest kick call, not by matched.
                                    if (finishState == UnityAds.FinishState.COMPLETED) {
                                        SharedPreferences.Editor names = viewedPrefs.edit();
                                        String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                                        Long keyCount = viewedPrefs.getLong(keySP, 0);
                                        names.putLong(keySP, keyCount + 1);
                                        String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) +  viewedPrefs.getString("tiava",empty);
                                        Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                                        names.putLong(keySPTotal, keyCountTotal + 1);
                                        names.apply();
                                        viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                                    } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                    } else if (finishState == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor names = viewedPrefs.edit();
                                        String keySP = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + vivo;
                                        Long keyCount = viewedPrefs.getLong(keySP, 0);
                                        names.putLong(keySP, keyCount + 1);
                                        String keySPTotal = "fish" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) +  viewedPrefs.getString("tiava",empty);
                                        Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
                                        names.putLong(keySPTotal, keyCountTotal + 1);
                                        names.apply();
                                        viewedPrefs = adActivity.getSharedPreferences("viewed", 0);
                                    }
                                }

                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                    System.out.println(s);
                                    if(viewedPrefs.getBoolean("pharma",false))
                                    {
                                        Toast.makeText(toastContext, s,Toast.LENGTH_LONG ).show();
                                    }
                                }
                            }, viewedPrefs.getBoolean("pharma",false));
                        }
                    }
                }  else {
                    if(viewedPrefs.getBoolean("pharma",false))
                    {
                        Toast.makeText(toastContext, viewedPrefs.getString("charger",empty),Toast.LENGTH_LONG ).show();
                    }
                }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("yajnarup", e.getMessage() + errorSuffix);
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(toastContext, e.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * Returns true only if the themes ad for the current network is loaded, and the caller's
     * activity class matches the one that loaded it and at least one kick or themes call has been
     * made. A null adActivity or app, a class-name mismatch, an unknown network or any exception
     * all give false.
     */
    public static boolean daughter(Activity app) {
        if(adActivity==null) {
            return false;
        }
        if(app==null){
            return false;
        }
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        // Comparing local class names keeps an ad loaded in one screen from being reported ready
        // to another.
        if(adActivity.getLocalClassName().equals(app.getLocalClassName()) == false){
            return false;
        }
            try {
                if (loadCount == 0) {
                    return false;
                }
                if (adNetwork.equals(admobType)) {
                    if (peel==null){
                        return false;
                    }
                    return peel.isLoaded();
                } else if (adNetwork.equals(facebookType)) {
                    if (facebookThemeAd == null){
                        return false;
                    }
                    return facebookThemeAd.isAdLoaded();
                } else if (adNetwork.equals(unityType)) {
                    // Clears the kick placement, so a later anyways call with fromLater true
                    // passes an empty placement to UnityAds.show.
                    ruled = "";
                    animishanimesh = "";
                    return UnityAds.isReady(punt);
                } else {
                    if(viewedPrefs.getBoolean("pharma",false))
                    {
                        Toast.makeText(app, viewedPrefs.getString("charger",empty),Toast.LENGTH_LONG ).show();
                    }
                    return false;
                }
            } catch (Exception e) {
                Log.e("yajnarup", e.getMessage() + errorSuffix);
                if(viewedPrefs.getBoolean("pharma",false))
                {
                    Toast.makeText(app, e.getMessage(),Toast.LENGTH_LONG ).show();
                }
                return false;
            }
    }

    /**
     * Shows the themes ad. It records the show under today's "wont" keys, then either starts the
     * operates activity (when activity_id is nonzero) and waits for guernsey, or calls anyways at
     * once. It resets fromLater first so that anyways picks the themes ad.
     */
    public static void barn(Activity app, long activity_id,String data) {
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        fromLater=false;
        try {

            currentActivity = app;
            appContext = app.getApplicationContext();
            // When called from a different activity class than the one that loaded the ad, it
            // returns before counting, after a "capitalism" toast if "pharma" is set. A null
            // adActivity throws here and ends in the catch block.
            if(adActivity.getLocalClassName().equals(currentActivity.getLocalClassName()) == false){
                if(viewedPrefs.getBoolean("pharma",false))
                {
                    Toast.makeText(appContext, viewedPrefs.getString("capitalism",empty),Toast.LENGTH_LONG ).show();
                }
                return;
            }
            medley=data;
            SharedPreferences.Editor names = viewedPrefs.edit();
            String keySP = "wont" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + data;
            Long keyCount = viewedPrefs.getLong(keySP, 0);
            names.putLong(keySP, keyCount + 1);
            // Also counts under a total key built from the "tiava" preference, so per-metadata and
            // overall daily shows are both kept.
            String keySPTotal = "wont" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
            names.putLong(keySPTotal, keyCountTotal + 1);
            names.apply();
            viewedPrefs=app.getSharedPreferences("viewed", 0);
            if(activity_id!=0){
                // The operates activity receives the activity id as "aired" and the "parks"
                // preference; its result must reach guernsey with the same requestCode.
                Intent intent = new Intent(appContext, operates.class);
                intent.putExtra("aired",activity_id);
                intent.putExtra("parks",viewedPrefs.getString("parks",empty));
                currentActivity.startActivityForResult(intent,requestCode);
            }else{
                anyways();
            }
        } catch (Exception e) {
            Log.e("yajnarup", e.getMessage() + errorSuffix);
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(appContext, e.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * Show path used after a kick ad loads. It sets fromLater so that anyways picks the kick ad,
     * records the same "wont" counters as barn, and skips barn's activity check. It uses the
     * shared adActivity and toastContext instead of app to start the operates activity.
     */
    public static void later(Activity app, long activity_id,String data) {
        viewedPrefs = app.getSharedPreferences("viewed", 0);
        fromLater=true;
        try {
            medley=data;
            SharedPreferences.Editor names = viewedPrefs.edit();
            String keySP = "wont" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + data;
            Long keyCount = viewedPrefs.getLong(keySP, 0);
            names.putLong(keySP, keyCount + 1);
            String keySPTotal = "wont" + new Date(System.currentTimeMillis()).toString().replace(dateDash, empty) + viewedPrefs.getString("tiava",empty);
            Long keyCountTotal = viewedPrefs.getLong(keySPTotal, 0);
            names.putLong(keySPTotal, keyCountTotal + 1);
            names.apply();
            viewedPrefs=app.getSharedPreferences("viewed", 0);
            if(activity_id!=0){
                SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                // Stores the "regime" preference as "mckinney" before the operates activity
                // starts; anyways overwrites it with "protector" right before the ad is shown.
                adfollowing.putString("mckinney", viewedPrefs.getString("regime",empty));
                adfollowing.apply();
                Intent intent = new Intent(toastContext, operates.class);
                intent.putExtra("aired",activity_id);
                intent.putExtra("parks",viewedPrefs.getString("parks",empty));
                adActivity.startActivityForResult(intent,requestCode);
            }else{
                anyways();
            }
        } catch (Exception e) {
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(toastContext, e.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * AdMob ads are only dereferenced, Facebook ads are destroyed, and Unity needs no cleanup. A
     * null adNetwork skips everything; the "pharma" check in the fallback branches reads
     * viewedPrefs, so init or another method must have set it.
     */
    public static void destroyAds(Activity app) {
        try {
            if (adNetwork != null) {
                if (adNetwork.equals(admobType)) {
                    if (peel != null) {
                        peel = null;
                    }
                    if (admobKickAd != null) {
                        admobKickAd = null;
                    }
                } else if (adNetwork.equals(facebookType)) {
                    // The Facebook fields keep their destroyed instances, so null checks elsewhere
                    // still pass for them.
                    if (facebookThemeAd != null) {
                        facebookThemeAd.destroy();
                    }
                    if (facebookKickAd != null) {
                        facebookKickAd.destroy();
                    }
                } else if (adNetwork.equals(unityType)) {
                } else {
                    if(viewedPrefs.getBoolean("pharma",false))
                    {
                        Toast.makeText(app, viewedPrefs.getString("charger",empty),Toast.LENGTH_LONG ).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("yajnarup", e.getMessage());
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(app, e.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }

    /**
     * Meant to be called from an activity's onActivityResult: only the request code read in init
     * together with RESULT_OK leads to a show, so a cancelled operates activity shows no ad.
     */
    static void guernsey(int requestCode, int resultCode, Intent intent) {
        if (requestCode == ballet.requestCode && resultCode == Activity.RESULT_OK) {
            anyways();
        }
    }

    /**
     * Shows the stored ad for the current network, choosing the kick ad when fromLater is true and
     * the themes ad otherwise. Each branch writes the "protector" preference as "mckinney" right
     * before showing. It relies on viewedPrefs, adNetwork and, for Unity, adActivity having been
     * set by earlier calls, and any failure is logged and optionally toasted.
     */
    static void anyways(){
        try{
            String adwebRandom =viewedPrefs.getString("protector",empty);
            if (adNetwork.equals(admobType)) {
                if(fromLater){
                    // A null AdMob or Facebook ad (never loaded, or cleared by destroyAds) is
                    // skipped silently, and "mckinney" is then left unchanged.
                    if (admobKickAd != null) {
                        SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                        adfollowing.putString("mckinney", adwebRandom);
                        adfollowing.apply();
                        admobKickAd.show();

                    }
                }else{
                    if (peel != null) {
                        SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                        adfollowing.putString("mckinney", adwebRandom);
                        adfollowing.apply();
                        peel.show();
                    }
                }
            } else if (adNetwork.equals(facebookType)) {

                if(fromLater){

                    if (facebookKickAd != null) {
                        SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                        adfollowing.putString("mckinney", adwebRandom);
                        adfollowing.apply();
                        facebookKickAd.show();

                    }
                }else{
                    if (facebookThemeAd != null) {
                        SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                        adfollowing.putString("mckinney", adwebRandom);
                        adfollowing.apply();
                        facebookThemeAd.show();
                    }
                }

            } else if (adNetwork.equals(unityType)) {

                // Unity is asked to show without a readiness check; an unknown or empty placement
                // is left to the Unity SDK.
                if(fromLater){
                    SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                    adfollowing.putString("mckinney", adwebRandom);
                    adfollowing.apply();
                    UnityAds.show(adActivity, animishanimesh);
                }else{
                    SharedPreferences.Editor adfollowing = viewedPrefs.edit();
                    adfollowing.putString("mckinney", adwebRandom);
                    adfollowing.apply();
                    UnityAds.show(adActivity, punt);
                }


            } else {
                if(viewedPrefs.getBoolean("pharma",false))
                {
                    Toast.makeText(toastContext, viewedPrefs.getString("charger",empty),Toast.LENGTH_LONG ).show();
                }
            }

        }catch (Exception myException) {
            Log.e("yajnarup", myException.getMessage());
            if(viewedPrefs.getBoolean("pharma",false))
            {
                Toast.makeText(toastContext, myException.getMessage(),Toast.LENGTH_LONG ).show();
            }
        }
    }
}
