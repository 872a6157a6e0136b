/*
 * Checks what the launcher screen does with the third gallery thumbnail: it previews it, sets it
 * as the system wallpaper, saves a copy to Downloads after a storage permission grant, and shares
 * it through a content URI. Every case starts from the @Before state, with remote settings
 * cleared, background tasks running inline and the selection already delivered. Pictures are
 * compared pixel for pixel with the decoded drawable resource, and the saved file byte for byte
 * with the raw resource.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends Screens {
    private turanyu activity;

    @Before
    public void chooseTheThirdThumbnail() {
        // With inline execution the preview's AsyncTask decode finishes during the selection
        // handling, so the preview can be read at once.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // With the remote empty, the start runs on the bundled settings, which RemoteSettingsTest
        // shows it stores and publishes.
        remote().setValue(null);
        activity = start().get();
        ((Gallery) activity.findViewById(R.id.swansea)).setSelection(2);
        // Idling runs the work queued by setSelection before any test looks at the screen.
        shadowOf(getMainLooper()).idle();
    }

    private int wallpaper() {
        // Entry 2 of the "square" array names the resource and the "gigs" setting gives its type;
        // getIdentifier returns 0 if nothing matches.
        String name = activity.getResources().getStringArray(R.array.square)[2];
        return activity.getResources().getIdentifier(name, setting("gigs"), activity.getPackageName());
    }

    private byte[] wallpaperBytes() throws Exception {
        // Raw bytes rather than a decoded bitmap, so the saved copy must be the resource file
        // itself and not a re-encoding.
        try (InputStream in = activity.getResources().openRawResource(wallpaper())) {
            return in.readAllBytes();
        }
    }

    private boolean isTheWallpaper(Bitmap bitmap) {
        return bitmap.sameAs(BitmapFactory.decodeResource(activity.getResources(), wallpaper()));
    }

    @Test
    public void choosingAThumbnailShowsItsWallpaper() {
        ImageView preview = activity.findViewById(R.id.phpbb);
        assertTrue(isTheWallpaper(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void settingMakesItTheWallpaperCountsAndOpensGroove() {
        activity.findViewById(R.id.ravishu).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(isTheWallpaper(wallpaper));
        // One set adds one to both "compensate" and "estonian".
        assertEquals(1, prefs().getLong("compensate", 0));
        assertEquals(1, prefs().getLong("estonian", 0));
        assertEquals(setting("rail"), text(follow(activity, groove.class).get(), R.id.searching));
    }

    @Test
    public void savingAsksForPermissionThenCopiesRegistersCountsAndOpensGroove() throws Exception {
        activity.findViewById(R.id.talaketu).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Nothing may be inserted into MediaStore before the permission result arrives.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The results are fed back by hand, as the system would do after the dialog, and only then
        // should the activity copy the file.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        File saved = new File(values.getAsString(MediaStore.Images.Media.DATA));
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        // The MediaStore DATA column points at the file actually written, under the public
        // Downloads directory, and its name carries the resource name.
        assertTrue(saved.getPath().startsWith(downloads));
        assertTrue(saved.getName().contains(activity.getResources().getStringArray(R.array.square)[2]));
        assertArrayEquals(wallpaperBytes(), Files.readAllBytes(saved.toPath()));
        assertEquals(setting("creativity") + "/*", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertNotNull(values.getAsLong(MediaStore.Images.Media.DATE_TAKEN));
        assertEquals(1, prefs().getLong("bundled", 0));
        assertEquals(1, prefs().getLong("reducing", 0));
        // Groove's heading is the "composite" setting followed by the saved file name.
        assertEquals(setting("composite") + saved.getName(), text(follow(activity, groove.class).get(), R.id.searching));

        // A second save, now that the permission is held, leaves the same bytes in the file.
        activity.findViewById(R.id.talaketu).performClick();
        assertArrayEquals(wallpaperBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void sharingSendsThePictureThroughTheFileProvider() throws Exception {
        // Granting up front skips the permission round trip, so the click goes straight to the
        // chooser.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.head).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read-grant flag lets the receiving app open the content URI.
        assertFalse((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // An authority equal to the package name is the FileProvider's, and reading through the
        // resolver must give back the wallpaper's pixels.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertTrue(isTheWallpaper(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream))));
    }
}
