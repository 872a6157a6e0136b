/*
 * Shows a gallery of bundled wallpapers, decodes the selected one in the background into a
 * preview, and lets the user set it as wallpaper, save it under Downloads, or share it through a
 * FileProvider. Before anything else, onCreate decodes a bundled raw resource into the "viewed"
 * preferences and copies many of those strings into fields used as keys, path pieces and
 * comparison values. It then builds the gallery and reconciles a locally stored JSON config (key
 * "ulster", version "spaces") with a version held in a Firebase Realtime Database. applyConfig()
 * reads that config to drive the ballet helper. The same config, the preferences and the counters
 * million, oliver and folds gate further ballet calls from getView, showGalleryAd() and onResume.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the gallery's selection listener and as the click listener for the three buttons wired
 * in showGallery().
 */
public class turanyu extends Activity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * Position-parallel lists filled by loadResourceIds(): unresolved names are skipped, so
     * positions line up only while every name in both arrays resolves.
     */
    private Gallery gallery;
    private ImageView preview;
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    /**
     * Read from preferences. It is the upper bound of every random draw in onCreate and the
     * compression quality in shareWallpaper().
     */
    int terminate;
    /**
     * Which action waits on the permission prompt: 1 for save, 2 for share. onClick sets it and
     * onRequestPermissionsResult reads it.
     */
    int insist;
    /**
     * Request code passed to requestPermissions. The shown code never assigns it, so it keeps its
     * default of 0.
     */
    int keen;
    /**
     * Counts getView calls since the last trigger of showGalleryAd().
     */
    int million = 0;
    /**
     * When true, onItemSelected starts no new decode.
     */
    boolean aware;
    boolean manth;
    /**
     * Bitmap now shown in the preview. It is recycled when a newer decode replaces it.
     */
    private Bitmap shownBitmap;
    /**
     * Last config parsed from the "ulster" JSON. getView, applyConfig and showGalleryAd re-parse
     * it, while onResume uses whatever value was parsed last.
     */
    shania juniper;
    shania mLocalConfig;
    /**
     * Version of the stored config, read from "spaces". A value of 0 means no config is stored
     * yet.
     */
    Long storedVersion;
    long defaultVersion;
    long genre;
    shania faction;
    /**
     * Drawn once per onCreate in 1..terminate. applyConfig compares it with the config's claw to
     * decide whether "debt" is cleared.
     */
    long nerve;
    palette gender;
    palette nedumaran;
    palette dispatch;
    /**
     * Counts showGalleryAd() triggers from the gallery. It is 0 until the first one.
     */
    long oliver;
    /**
     * Counts onResume calls since this instance was created. The first call, which follows
     * onCreate, is skipped by the check in onResume.
     */
    long folds;
    /**
     * Version read from the remote "believed" child, or defaultVersion once a default has been
     * published.
     */
    Long remoteVersion ;
    /**
     * Set to true once the single-value listener has answered, whether with data or with an error.
     */
    boolean refill;
    /**
     * Re-fetched after each apply(). getSharedPreferences returns the same object for a given
     * name, so every reassignment still points at one store.
     */
    SharedPreferences farewell;
    SharedPreferences.Editor wheat;
    DatabaseReference rakesh;




    /**
     * Asks for the storage permissions. The answer arrives in onRequestPermissionsResult, which
     * uses insist to resume the action that was waiting.
     */
    private void requestStoragePermissions() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, keen);
    }


    /**
     * Adapts thumbnailIds to the Gallery, using the position itself as both item and id. getView
     * also counts its calls and can trigger showGalleryAd().
     */
    private class ImageAdapter extends BaseAdapter {
        turanyu activity;
        private LayoutInflater inflater;

        ImageAdapter(turanyu host) {
            activity = host;
            inflater = host.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The gallery size comes from thumbnailIds, while decodes index wallpaperIds at the same
            // position.
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Increments the outer activity's counter. activity is that same instance, because
            // showGallery passes this.
            million++;

            ImageView imageView;
            // The config is read back from preferences on every getView call, so changes written
            // by downloadConfig() take effect without rebuilding the adapter.
            juniper = new Gson().fromJson(farewell.getString("ulster", gajanand), shania.class);
            // Gson returns null for an empty string, so until a config is stored the counter keeps
            // rising but nothing triggers.
            if (juniper != null) {

                // The first trigger needs million-5 > divided, and later ones need million >
                // somendra. With divided=10 the 16th call fires (16-5=11>10). With somendra=20
                // each later trigger fires on the 21st call after the reset.
                if (oliver == 0) {
                    if (activity.million - 5 > juniper.divided) {
                        activity.showGalleryAd();
                        activity.million = 0;
                        oliver = oliver + 1;
                    }
                } else if (activity.million > juniper.somendra) {

                    activity.showGalleryAd();
                    activity.million = 0;
                    oliver = oliver + 1;
                }

            }

            // Reuses a recycled view when the Gallery supplies one, and inflates a new ImageView
            // only otherwise.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(
                        R.layout.bend, container, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int id = thumbnailIds.get(position);
            imageView.setImageResource(id);
            Drawable d = imageView.getDrawable();
            // Dithering is turned on for the thumbnail drawable. A resource that yields no
            // drawable is only logged.
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("flushing", String.format("gifs", id, position));
            }
            return imageView;
        }
    }

    /**
     * Static setters through which DecodeTask writes the host's fields.
     */
    static void setShownBitmap(turanyu host,Bitmap b)
    {host.shownBitmap=b;}
    static void setDecodeTask(turanyu host,DecodeTask z)
    {host.decodeTask=z;}
    /**
     * Decodes the full-size wallpaper at the given position off the main thread and puts it into
     * the preview. Only the latest task is meant to finish, because onItemSelected cancels any
     * task still running.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        turanyu activity;
        BitmapFactory.Options options;

        DecodeTask(turanyu host) {
            activity=host;
            options = new BitmapFactory.Options();
            // Decodes at full 32-bit colour without decode-time dithering. Dithering is applied
            // later on the drawable.
            options.inDither = false;
            options.inPreferredConfig= Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode in progress, and cancel(true)
         * also interrupts the worker thread.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... integers) {
            try {
                // Skips the decode when cancellation came before the task started.
                if (isCancelled()) {
                    return null;
                }
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(integers[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // Either cancel signal means a newer selection superseded this one, so the finished
            // bitmap is freed instead of shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            ImageView view = activity.preview;

            // The previous bitmap is no longer displayed once it is replaced, so its pixel memory
            // is released here.
            if (activity.shownBitmap != null) {
                activity.shownBitmap.recycle();
            }

            view.setImageBitmap(bitmap);
            setShownBitmap(activity,bitmap);

            // Filtering and dithering smooth the bitmap when the ImageView scales it.
            // postInvalidate schedules the redraw.
            Drawable currentDrawable = view.getDrawable();
            currentDrawable.setFilterBitmap(true);
            currentDrawable.setDither(true);
            view.postInvalidate();

            // Clearing the host's reference tells onItemSelected and onDestroy that no task is
            // pending.
            setDecodeTask(activity,null);

        }
    }



    /**
     * Decodes the wallpaper, writes it as PNG into a directory under the cache, then sends the
     * file through a FileProvider URI in an ACTION_SEND chooser titled with rocky. For PNG,
     * Bitmap.compress ignores the quality argument terminate.
     */
    private void shareWallpaper(int position) {
        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bm = BitmapFactory.decodeStream(raw);
     try {
            raw.close();
            File sharefile = new File(getCacheDir(), biggest);
            sharefile.mkdirs();
            // The output path joins the directory with robbie, plaintiffs, mulkraj and modify. The
            // URI built further down must resolve to this same file, from plaintiffs, mulkraj and
            // modify inside the same directory.
            FileOutputStream out = new FileOutputStream(sharefile+robbie+plaintiffs+mulkraj+modify);

            bm.compress(Bitmap.CompressFormat.PNG, terminate, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        File imagePath = new File(getCacheDir(), biggest);
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri fileUri = FileProvider.getUriForFile(turanyu.this, "com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper", new File(imagePath, plaintiffs + mulkraj + modify));
        if (fileUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open a file that is private to this app's
            // cache.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(shareIntent, rocky));
        }

    }
    // Returns false when the copy failed, so nothing is counted or reported as saved.
    private boolean saveWallpaper(int position) {
        InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
        BitmapFactory.decodeStream(raw);

       // The name comes from the same array that fills wallpaperIds, so it names the selected
       // wallpaper while every name resolves. onWallpaperSaved reads brace to record the saved
       // path.
       brace = getResources().getStringArray(R.array.square)[position];
     // The target directory is the public Downloads directory plus robbie and the "condemned"
     // preference.
     String root=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+robbie+farewell.getString("condemned",gajanand);
       String fileurl=root+bunk+brace+mulkraj+handful;
        InputStream in;
        File newImage = new File(fileurl);
        in = getResources().openRawResource(getResources().getIdentifier(brace,otis,getPackageName()));
        try {
            raw.close();
            // copyFile closes the input stream itself and registers the new file with MediaStore.
            copyFile(in,newImage);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void addToMediaStore(File m) {
        ContentValues values = new ContentValues();
        values.put(bunk+boise, m.getAbsolutePath());
        values.put(clocks, plaintiffs + "/*");
        values.put(bahumanya, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Creates any missing parent directories and then copies in 1 KB chunks. Both streams are
     * closed before the MediaStore insert. dst must have a parent directory, since getParentFile
     * is dereferenced.
     */
    public void copyFile(InputStream in, File dst)
            throws IOException {
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();
        dst.createNewFile();

        // Overwrite mode: if the file already exists, its old content is replaced.
        FileOutputStream out=new FileOutputStream(dst);
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, and the loop also stops on a zero-length read.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        addToMediaStore(dst);

    }

    /**
     * Assigned only on the online path with Play services available. publishDefaultConfig and
     * downloadConfig are reached only from that path's listener, so it is set when they run.
     */
    FirebaseDatabase punta;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        folds = 0;
        oliver = 0;
        // Mode 0 is MODE_PRIVATE. Every later access uses this same "viewed" file.
        farewell = getSharedPreferences("viewed",0);
        wheat=farewell.edit();
        // Must run before the string reads below, because it writes the keys they read.
        loadBundledSettings();

        // The shared default for every getString in this class, assigned before any of them runs.
        gajanand = "";
        // bites serves as the fallback for the numeric keys parsed below.
        bites=farewell.getString("adway",gajanand);
        hanoi=farewell.getString("abdominal",gajanand);
        gprs=farewell.getString("tack",gajanand);
        middleton=farewell.getString("realms",gajanand);
        acta=farewell.getString("context",gajanand);
        pentium=farewell.getString("laptops",gajanand);
        creators=farewell.getString("framed",gajanand);
        dexter=farewell.getString("angelo",gajanand);
        ascension=farewell.getString("diagnostic",gajanand);
        glorious=farewell.getString("abhrakasin",gajanand);
        integral=farewell.getString("retailers",gajanand);
        booth=farewell.getString("firdaus",gajanand);
        gene=farewell.getString("greenhouse",gajanand);
        sweet=farewell.getString("provincial",gajanand);
        macdonald=farewell.getString("resize",gajanand);
        marc=farewell.getString("protector",gajanand);
        lawrence=farewell.getString("regime",gajanand);
        faire=farewell.getString("surge",gajanand);
        tweak=farewell.getString("hungarian",gajanand);
        realm=farewell.getString("trustee",gajanand);
        plaintiffs=farewell.getString("creativity",gajanand);
        biggest=farewell.getString("lilac",gajanand);
        mulkraj=farewell.getString("struts",gajanand);
        bunk=farewell.getString("marquette",gajanand);
        furniture=farewell.getString("comprises",gajanand);
        robbie=farewell.getString("picked",gajanand);
        modify=farewell.getString("reminds",gajanand);
        handful=farewell.getString("decatur",gajanand);
        boise=farewell.getString("sarwar",gajanand);
        bahumanya=farewell.getString("radiant",gajanand);
        clocks=farewell.getString("grad",gajanand);
        nederland=farewell.getString("vests",gajanand);
        otis=farewell.getString("gigs",gajanand);
        rocky=farewell.getString("subgroup",gajanand);

        // Throws NumberFormatException unless the stored value is a whole number.
        // loadBundledSettings() fills these keys from the bundled resource, so it must run before
        // this point.
        defaultVersion=(Long.parseLong(farewell.getString("succeeded",bites)));
        genre=(Long.parseLong(farewell.getString("guideline",bites)));
        // Reads the same key as defaultVersion, so terminate equals it whenever the value fits in
        // an int. It must be positive, because nextInt(terminate) throws IllegalArgumentException
        // otherwise.
        terminate=(Integer.parseInt(farewell.getString("succeeded",bites)));

        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
            million = 0;
            // Initialises the helper before applyConfig, getView or onResume call into it.
            ballet.init(this);
            Random t = new Random();
            // With terminate=100, nextInt gives 0..99, so nerve falls in 1..100.
            nerve = (t.nextInt(terminate) + 1);
            wheat = farewell.edit();
            wheat.putString("mckinney", pentium);
            // conserve is never reset in the shown code, so it counts launches across runs.
            // compensate, bundled and exempt restart at 0 on every launch.
            wheat.putLong("conserve", farewell.getLong("conserve", 0)+1);
            wheat.putLong("compensate", 0);
            wheat.putLong("bundled", 0);
            wheat.putLong("exempt", 0);
            Random mu = new Random();
            long muhsinn = (mu.nextInt(terminate) + 1);
            // Each of the eight keys, "sitanshu" plus a preference string, gets a fresh draw in
            // 1..terminate on every launch.
            wheat.putLong("sitanshu"+middleton, muhsinn);
            Random wi = new Random();
            long wingdings = (wi.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+acta, wingdings);
            Random nc = new Random();
            long ncr = (nc.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+creators, ncr);
            Random ofc = new Random();
            long ofctd = (ofc.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+dexter, ofctd);
            Random wh = new Random();
            long wdrms = (wh.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+glorious, wdrms);
            Random av = new Random();
            long awr = (av.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+integral, awr);
            Random mc = new Random();
            long min = (mc.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+gene, min);
            Random cp = new Random();
            long cprs = (cp.nextInt(terminate) + 1);
            wheat.putLong("sitanshu"+sweet, cprs);
            // debt starts true on every launch, and applyConfig() may clear it. pharma starts false
            // until a config turns it on.
            wheat.putBoolean("debt", true);
            wheat.putBoolean("pharma", false);
            wheat.putString("parks", farewell.getString("gonna",gajanand));
            wheat.apply();
            // apply() updates the in-memory map at once, so later reads in this method see these
            // values even before the disk write ends.
            farewell = getSharedPreferences("viewed",0);

            // The gallery is built before any config exists. getView tolerates this through its
            // null check.
            showGallery();

            Gson gson = new Gson();
            String json = farewell.getString("ulster",gajanand);
            gender = new palette();

            storedVersion = 0L;

            // An empty JSON string means no config has been stored, so storedVersion stays 0.
            if (!json.equals(gajanand)) {
                gender.selvan = gson.fromJson(json, shania.class);

                storedVersion = farewell.getLong("spaces",0);
                gender.believed=storedVersion;
            }

            // A version of 0 means no config is stored yet. Defaults are written locally, and they
            // count as defaultVersion from here on.
            if (storedVersion==0) {
                storeDefaultConfig();
                storedVersion = defaultVersion;
            }


            // Offline, or on any failure below, the stored config is applied only when its version
            // is at least defaultVersion.
            boolean verifiedi= isOnline();

            if(verifiedi) {
                try {


                    // The Firebase path runs only when Play services report SUCCESS. Otherwise the
                    // else branch uses the same offline fallback.
                    if ((isPlayServicesAvailable(this))) {
                        remoteVersion = null;

                        punta = FirebaseDatabase.getInstance();

                        // The remote node sits at macdonald plus the "porto" preference. Its
                        // "believed" child holds the version and the whole node holds a palette.
                        rakesh = punta.getReference(macdonald + farewell.getString("porto", gajanand)).child("believed");

                        refill=false;
                        // A single-value listener fires once with the current value and then
                        // detaches.
                        punta.getReference(macdonald + farewell.getString("porto", gajanand)).child("believed").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                refill=true;
                                remoteVersion = dataSnapshot.getValue(Long.class);
                                // A missing remote value makes publishDefaultConfig() write the
                                // default config there, and the check then treats the remote
                                // version as defaultVersion.
                                if(remoteVersion == null){
                                    publishDefaultConfig();
                                    remoteVersion = defaultVersion;
                                }
                                 // Equal versions mean the stored config matches the remote one
                                 // and is used as it is. A remote value of 999 accepts any stored
                                 // version not older than defaultVersion. Any other mismatch downloads
                                 // the remote config first.
                                 if (remoteVersion.equals(storedVersion)) {
                                    applyConfig();

                                } else if (remoteVersion == 999 && storedVersion >= defaultVersion) {
                                    applyConfig();
                                } else   {
                                    downloadConfig();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                refill=true;
                                // When "pharma" is set, the error text is shown to the user.
                                boolean vari = farewell.getBoolean("pharma",false);
                                if (vari == true) {
                                    Toast.makeText(turanyu.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Without a remote answer, the stored config is used only when its
                                // version is at least defaultVersion.
                                if (storedVersion >= defaultVersion) {
                                    applyConfig();

                                }
                            }
                        });
                    } else {
                        boolean vari = farewell.getBoolean("pharma",false);
                        if (vari == true) {
                            Toast.makeText(turanyu.this, "migrants", Toast.LENGTH_LONG).show();
                        }
                        if (storedVersion >= defaultVersion) {
                            applyConfig();

                        }
                    }
                } catch (Exception e) {
                    boolean vari = farewell.getBoolean("pharma",false);
                    if (vari == true) {
                        Toast.makeText(turanyu.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (storedVersion >= defaultVersion) {
                        applyConfig();

                    }
                }
            }else {
                if (storedVersion >= defaultVersion) {
                    applyConfig();

                }
            }

    }

    /**
     * Builds the default config from preference keys and writes it with defaultVersion to the
     * remote node. setValue replaces everything at the path, the "believed" child included. It
     * must build the same fields as storeDefaultConfig.
     */
    private void publishDefaultConfig() {


           faction = new shania();
         // Long.parseLong throws NumberFormatException when the key is missing or not a whole
         // number.
         faction.claw = (Long.parseLong(farewell.getString("literacy",gajanand)));
         faction.padded=0;

        faction.divided=(Long.parseLong(farewell.getString("branch",gajanand)));
         faction.somendra=(Long.parseLong(farewell.getString("ryder",gajanand)));
         faction.bullshit=(Long.parseLong(farewell.getString("sarfaraz",gajanand)));

         faction.roth = farewell.getString("responded",gajanand);
         faction.table = farewell.getString("spies",gajanand);
         faction.devnarayan = farewell.getString("kenny",gajanand);



      faction.hewitt = tweak;

      // All dust fields start empty, so applyConfig's session objects are built from empty text
      // until a remote config supplies values.
      faction.dust11 = gajanand;
      faction.dust12 = gajanand;
        faction.dust21 =gajanand;
      faction.dust22 = gajanand;
      faction.dust31 = gajanand;
      faction.dust32 = gajanand;
      faction.dust41 = gajanand;
      faction.dust42 = gajanand;
        palette ec = new palette();
            ec.believed=defaultVersion;
            ec.selvan=faction;
            // The default config goes to the remote path with defaultVersion, which matches the
            // local defaults written by storeDefaultConfig().
            punta.getReference(macdonald + farewell.getString("porto", gajanand)).setValue(ec);

    }


    /**
     * Serializes the default config into "ulster" and records defaultVersion under "spaces", so
     * the next launch finds a stored config.
     */
    private void storeDefaultConfig() {
        Gson gson = new Gson();

        faction = new shania();
        faction.claw = (Long.parseLong(farewell.getString("literacy",gajanand)));
        faction.padded=0;
        faction.divided=(Long.parseLong(farewell.getString("branch",gajanand)));
        faction.somendra=(Long.parseLong(farewell.getString("ryder",gajanand)));
        faction.bullshit = (Long.parseLong(farewell.getString("sarfaraz",gajanand)));
        faction.roth = farewell.getString("responded",gajanand);
        faction.table = farewell.getString("spies",gajanand);
        faction.devnarayan = farewell.getString("kenny",gajanand);
        faction.hewitt = tweak;
        faction.dust11 = gajanand;
        faction.dust12 = gajanand;
        faction.dust21 =gajanand;
        faction.dust22 = gajanand;
        faction.dust31 = gajanand;
        faction.dust32 = gajanand;
        faction.dust41 = gajanand;
        faction.dust42 = gajanand;

        String json = gson.toJson(faction);

        // The editor was applied earlier, so it carries no pending changes and can be reused for
        // these writes.
        wheat.putLong("spaces",defaultVersion);
        wheat.putString("ulster", json);
        wheat.apply();
        farewell = getSharedPreferences("viewed",0);
    }


    /**
     * Reads the whole remote node as a palette, stores its config as JSON with its version, and
     * then applies it. The next launch compares remote against this stored version.
     */
    private void downloadConfig(){

        punta.getReference(macdonald + farewell.getString("porto", gajanand)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null snapshot leaves the stored config unchanged and skips applyConfig().
                nedumaran = null;
                nedumaran =  dataSnapshot.getValue(palette.class);
                if (nedumaran != null) {
                    wheat = farewell.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(nedumaran.selvan);
                    wheat.putString("ulster", json);
                    wheat.putLong("spaces", nedumaran.believed);
                    wheat.apply();
                    farewell = getSharedPreferences("viewed", 0);
                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a cancelled read only a toast appears, and the stored config is not applied.
                Toast.makeText(turanyu.this, "autumn", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Clears "debt" when nerve exceeds claw, then either sets "pharma" or runs two ballet blocks.
     * The first block uses dust21 with creators, the second dust22 with dexter. Each block needs
     * monmouth below dance, angelina below spanking, "ecards" below 1 and "debt" true.
     */
    private void applyConfig() {

        String json = farewell.getString("ulster",gajanand);
        // Every caller runs after a config was stored in "ulster", so the parse here does not see
        // an empty string.
        juniper = new Gson().fromJson(json, shania.class);

        // With claw=30 and terminate=100, draws 31..100 clear "debt", which is 70 of the 100
        // values. onCreate sets it true again on the next launch.
        if (nerve > juniper.claw) {
            wheat.putBoolean("debt", false);
            wheat.apply();
            farewell = getSharedPreferences("viewed",0);
        }

        // Default configs take hewitt from tweak, so this branch runs when tweak equals faire or
        // when a downloaded config sets hewitt to faire. It skips both blocks.
        if (juniper.hewitt.equals(faire)) {
            wheat.putBoolean("pharma", true);
            wheat.apply();
            farewell = getSharedPreferences("viewed",0);
        } else {

            // A missing field is replaced before parsing, so session always receives a string.
            if(juniper.dust21 ==null){
                juniper.dust21= gajanand;
            }
            session session1 = new session(juniper.dust21);
            if (ballet.monmouth(this, creators) < session1.dance) {
                if (ballet.angelina(this, creators) < session1.spanking) {
                    if (farewell.getLong("ecards", 0) < 1) {
                        if (farewell.getBoolean("debt", false)==true) {
                            // Only this first block also requires concluded() to be true before
                            // genomics and kick run.
                            if (ballet.concluded(this, creators, session1.absorb, session1.mario, session1.admiral) == true) {
                                ballet.genomics(session1.winter);
                                ballet.kick(session1.balanath, this, session1.warehouse, creators);
                            }
                        }
                    }
                }
            }


            if(juniper.dust22 ==null){
                juniper.dust22= gajanand;
            }

            session session2 = new session(juniper.dust22);
            if (ballet.monmouth(this, dexter) < session2.dance) {
                if (ballet.angelina(this, dexter) < session2.spanking) {
                    if (farewell.getLong("ecards", 0) < 1) {
                        if (farewell.getBoolean("debt", false)==true) {
                            ballet.genomics(session2.winter);
                            ballet.themes(session2.balanath, this, dexter);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same gates as applyConfig's second block, plus concluded() and daughter(), and then
     * calls barn().
     */
    private void showGalleryAd() {
        juniper = new Gson().fromJson(farewell.getString("ulster",gajanand), shania.class);


            // This is the same gate as the second block of applyConfig(). Here barn() is called only
            // when daughter() reports true.
            if(juniper.dust22 ==null){
                juniper.dust22= gajanand;
            }
            session session1 = new session(juniper.dust22);
            if (ballet.monmouth(this, dexter) < session1.dance) {
                if (ballet.angelina(this, dexter) < session1.spanking) {
                    if (farewell.getLong("ecards", 0) < 1) {
                        if (farewell.getBoolean("debt", false)==true) {
                            if (ballet.concluded(this, dexter, session1.absorb, session1.mario, session1.admiral) == true) {
                                if (ballet.daughter(this) == true) {
                                    ballet.barn(this, session1.warehouse, dexter);
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Checks only the write permission. The read permission requested alongside it is not tested
     * here.
     */
    public boolean hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Converts each name to a resource id of type otis. The first array fills wallpaperIds and the
     * second fills thumbnailIds, and an id of 0 means the name did not resolve.
     */
    private void loadResourceIds(Resources res, String packageName, int arrayId,
                         int arrayId2) {
        String[] ids = res.getStringArray(arrayId);
        for (String name : ids) {
            int id = res.getIdentifier(name, otis, packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }

        ids = res.getStringArray(arrayId2);
        for (String name : ids) {
            int id = res.getIdentifier(name, otis, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadWallpaperLists() {
        // 24 is only the initial capacity, and the lists grow beyond it as needed.
        int size = 24;
        thumbnailIds = new ArrayList<Integer>(size);
        wallpaperIds = new ArrayList<Integer>(size);
        loadResourceIds(getResources(), getApplication().getPackageName(),
                R.array.square, R.array.amritamrik);
    }

    /**
     * Streams the raw resource into Context.setWallpaper. On IOException it only logs, so
     * onWallpaperSet and its navigation are skipped.
     */
    private void setAsWallpaper(int position) {

        try {
            InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
            setWallpaper(raw);
            raw.close();
            setResult(RESULT_OK);

            onWallpaperSet();

        } catch (IOException e) {
            Log.e("bauer", e .getMessage());
        }
    }

    /**
     * Records "beijing" from "rail" and bumps two counters. compensate restarts at 0 on each
     * launch while estonian does not. It then opens groove.
     */
    public void onWallpaperSet() {
        wheat = farewell.edit();
        wheat.putString("beijing", farewell.getString("rail",gajanand));
        wheat.putLong("compensate", farewell.getLong("compensate",0) + 1);
        wheat.putLong("estonian", farewell.getLong("estonian",0) + 1);
        wheat.apply();
        farewell = getSharedPreferences("viewed",0);
        Intent newActivity = new Intent(this , groove.class);
        startActivity(newActivity);
    }

    public void onWallpaperSaved() {
        wheat = farewell.edit();
        // The recorded path ends with the same "condemned", bunk, brace, mulkraj and handful
        // pieces used to build fileurl in saveWallpaper, but starts from "composite".
        wheat.putString("beijing", farewell.getString("composite",gajanand)+farewell.getString("condemned",gajanand)+bunk+brace+mulkraj+handful);
        // bundled is reset on launch and reducing is not, like the counters in onWallpaperSet().
        wheat.putLong("bundled", farewell.getLong("bundled",0) + 1);
        wheat.putLong("reducing", farewell.getLong("reducing",0) + 1);
        wheat.apply();
        farewell = getSharedPreferences("viewed",0);
        Intent newActivity = new Intent(this, groove.class);
        startActivity(newActivity);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ravishu:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.talaketu:
              // From API 23 storage access needs a runtime grant. Earlier versions grant it at
              // install, so the action runs directly.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveWallpaper(gallery.getSelectedItemPosition())) {
                            onWallpaperSaved();
                        }
                    }else{
                        // Remembers the pending action so onRequestPermissionsResult can resume it
                        // after the grant.
                        insist = 1;
                        requestStoragePermissions();
                    }
                }else {
                    if (saveWallpaper(gallery.getSelectedItemPosition())) {
                        onWallpaperSaved();
                    }
                }
              break;
            case R.id.head:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    }else {
                        insist = 2;
                        requestStoragePermissions();
                    }
                }else{
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
               break;
        }
    }

    @Override
    protected void onDestroy() {
        ballet.destroyAds(this);
        super.onDestroy();
        // cancel(true) interrupts a running decode, and AsyncTask then skips onPostExecute, so no
        // bitmap reaches the destroyed preview.
        if ((decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED )) {
            decodeTask.cancel(true);
            decodeTask = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
       // Cancels the previous decode first so that only the latest selection reaches the preview.
       if ((decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED)) {
            decodeTask.cancelDecode();

        }
        if (!aware) {
            // The position travels as integers[0] to doInBackground.
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    private DecodeTask decodeTask;

    @Override
    protected void onResume() {
        super.onResume();

        farewell = getSharedPreferences("viewed",0);
        // The gate below runs only from the second resume onward, when the user comes back to this
        // screen.
        folds += 1;
        if (folds > 1) {
            boolean equals = false;
            if (folds == 2) {
                equals = true;
            }
            if (folds > 2) {
                equals = true;
            }


            if (equals) {
            if(juniper.dust22 ==null){
                juniper.dust22= gajanand;
            }
            session session1 = new session(juniper.dust22);
            if (ballet.monmouth(this, dexter) < session1.dance) {
                if (ballet.angelina(this, dexter) < session1.spanking) {
                    if (farewell.getLong("ecards", 0) < 1) {
                        if (farewell.getBoolean("debt", false)==true) {
                            // When daughter() is true, the helper is rebuilt only if
                            // ballet.matched differs from dexter. Otherwise it is loaded directly.
                            if (ballet.daughter(this) == true) {
                                if (!ballet.matched.equals(dexter)) {
                                    ballet.destroyAds(this);
                                    ballet.genomics(session1.winter);
                                    ballet.themes(session1.balanath, this, dexter);
                                }
                            } else {
                                ballet.genomics(session1.winter);
                                ballet.themes(session1.balanath, this, dexter);
                            }
                        }
                    }
                }
            }
            }
             if (equals == false)
                 finish();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first result is checked, which is the write permission, listed first in the
        // request.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (insist == 1) {
                if (saveWallpaper(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }
            }
            if(insist==2){
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
      // Passes every result to the helper, whatever the request code.
      ballet.guernsey(requestCode, resultCode, intent);
    }

    /**
     * Returns true when the directory already exists or mkdirs succeeds. On failure it logs and
     * returns false.
     */
    public static boolean makeDirs(String installPath){
        File destDir = new File(installPath);
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                Log.e("pollutant :: ","shockwave");
                return false;
            }
        }
        return true;
    }



    public boolean isPlayServicesAvailable(Context context) {
        // Only SUCCESS counts. A missing, outdated or disabled Play services install returns
        // false.
        int status=GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if ( status== ConnectionResult.SUCCESS) {
            return true;
        }

        return false;
    }


    // Decodes the bundled raw resource and stores its key/value pairs in the preferences.
    private String loadBundledSettings(){

        BufferedReader in= null;
        String store="";
        try {

            // The hex text is ASCII, so each byte becomes one char and the byte count from
            // available() sizes the buffer.
            InputStream inputStream = getResources().openRawResource(R.raw.voyuer);
            in = new BufferedReader(new InputStreamReader(inputStream));
            char[] readBuffer = new char[inputStream.available()];
            in.read(readBuffer);

            in.close();
            String str=new String(readBuffer);
            // The repeating XOR key is itself derived at runtime by XORing two fixed strings and
            // hex-encoding the result.
            String keyi=xorToHex("com.vellalia.dimond.wallpaper.dimonddulalaliwallpapergoogle","repapllawilalaluddnomid.repapllaw.dnomid.etuc.moc");
            str=xorFromHex(str,keyi);
            wheat=farewell.edit();
            String[] keyPairs=str.split("\n");
            for(int i=0;i<keyPairs.length;i++){
                // A line of the form "k": "v" splits on quotes into four pieces, so piece 1
                // becomes the key and piece 3 the value. Lines with fewer pieces are ignored.
                String[] piece=keyPairs[i].split("\"");
                if(piece.length>3) {
                    String key = piece[1];
                    String value = piece[3];
                    wheat.putString(key, value);

                }


            }
            wheat.apply();
            farewell = getSharedPreferences("viewed",0);


        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());

        }finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // store is never changed, so this always returns an empty string, and onCreate ignores the
        // return.
        return store;


    }

    private void showGallery() {
        million = 0;
        setContentView(R.layout.gatwick);

        // Must run before the adapter is set, because getCount reads thumbnailIds.
        loadWallpaperLists();

        setContentView(R.layout.gatwick);

        gallery = findViewById(R.id.swansea);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only once the gallery settles,
        // so decodes start for the final item rather than each one passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.ravishu).setOnClickListener(this);
        findViewById(R.id.talaketu).setOnClickListener(this);
        findViewById(R.id.head).setOnClickListener(this);

        preview = findViewById(R.id.phpbb);



    }


    // XORs hex-encoded text with the repeated key.
    private static String xorFromHex(String what, String how){
        StringBuilder sb=new StringBuilder();
        int foo;
        char baz;
        // The key is doubled until it covers one char per hex pair, so it must be non-empty or
        // this loop never ends. Input must be even-length hex, or parseInt or substring throws.
        while(how.length()<(what.length()/2))
            how += how;
        for(int i=0; i<what.length();i+=2){
            baz = how.charAt(i/2);
            foo = Integer.parseInt(what.substring(i,i+2),16);
            // The hex pair 4a is 74, and XOR with key char 'b' (98) gives 40, which is '('.
            sb.append(Character.toString((char)(foo ^ baz)));
        }
        return sb.toString();
    }

    // XORs text with the repeated key and returns it hex-encoded.
    private static String xorToHex(String what,String how){
        String addme="";
        // Each output byte is the input char XORed with the key char at the same index, written as
        // two zero-padded hex digits. 'a' (97) XOR 'c' (99) gives 2, written as "02". A result
        // above 0xFF would give more digits and break the two-digit pairing xorFromHex reads.
        while(how.length()<what.length())
            how += how;
        for(int i=0; i<what.length(); i++){
            int foo = Integer.valueOf(what.charAt(i));
            int bar = Integer.valueOf(how.charAt(i));
            String result=Integer.toHexString(foo^bar);
            if (result.length()<2)
                result="0"+result;
            if(i==0)
                addme=result;
            else
                addme+=result;
        }
        return addme;
    }
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, and that case counts
        // as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }
    String gajanand;
    String bites;
    String hanoi;
    String gprs;
    String middleton;
    String acta;
    String pentium;
    /**
     * creators and dexter are the names passed to ballet for the first and second config blocks in
     * applyConfig.
     */
    String creators;
    String dexter;
    String ascension;
    String nederland;
    /**
     * Compared with the config's hewitt in applyConfig to choose the "pharma" branch.
     */
    String  faire;
    /**
     * Becomes the hewitt of every default config built by publishDefaultConfig and
     * storeDefaultConfig.
     */
    String tweak;
    String rocky;
    String glorious;
    String realm;
    String bahumanya;
    String clocks;
    /**
     * Resource type name passed to getIdentifier whenever wallpaper names are resolved.
     */
    String otis;
    String plaintiffs;
    String furniture;
    String booth;
    String sweet;
    String lawrence;
    String integral;
    String robbie;
    String biggest;
    String mulkraj;
    String handful;
    String boise;
    String gene;
    /**
     * Set by saveWallpaper and read by onWallpaperSaved, so a save must come before the path is
     * recorded.
     */
    String brace;
    String bunk;
    /**
     * Prefix of the Firebase path for the remote config and its version.
     */
    String macdonald;
    String modify;
    String marc;
    String vrajakishore;


    }
