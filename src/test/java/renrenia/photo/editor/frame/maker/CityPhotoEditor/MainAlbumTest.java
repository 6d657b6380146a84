/*
 * Checks the start screen and the album screen under Robolectric. The start-screen tests click the
 * gallery, camera and album buttons and feed results back with receiveResult, checking that the
 * eraser opens on the right file path. album builds a folder of PNGs with set modification times,
 * so the album's order is known, then opens the laid-out album. tapCell and answerRemove assert
 * the preview state and the dialog's outcome themselves, so tests chain them as steps.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;
import unnamed.NativeAdLoadedListener;
import unnamed.PathConstants;

@RunWith(RobolectricTestRunner.class)
public class MainAlbumTest {

    /**
     * Writes an 8x8 PNG, creating the folder if needed, and sets its modification time so the
     * album's sorting can be predicted.
     */
    private static File png(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next one and
     * null when none is left.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Under test the native ad request fails, and the screen reports it in a toast with the error
     * code; feeding a mocked ad to the listener then fills the slot with one view showing its
     * headline and action text.
     */
    @Test
    public void mainScreenShowsButtonsAndNativeAdSlot() {
        MainActivity activity = main();
        for (int id : new int[]{R.id.btn_gallery, R.id.btn_camera, R.id.btn_album}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("Failed to load native ad: " + AdRequest.ERROR_CODE_INVALID_REQUEST, ShadowToast.getTextOfLatestToast());

        UnifiedNativeAd nativeAd = mock(UnifiedNativeAd.class);
        when(nativeAd.getHeadline()).thenReturn("Headline");
        when(nativeAd.getCallToAction()).thenReturn("Install");
        new NativeAdLoadedListener(activity).onUnifiedNativeAdLoaded(nativeAd);
        FrameLayout slot = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
    }

    @Test
    public void galleryPickOpensEraserOnThatFile() throws Exception {
        MainActivity activity = main();
        // Creates a media store entry and writes an 8x8 PNG into it, so the picked URI can be
        // resolved to a readable file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.btn_gallery).performClick();
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick starts nothing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted(activity));

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent eraser = nextStarted(activity);
        assertEquals(Activity_ImageEraser.class.getName(), eraser.getComponent().getClassName());
        // The eraser gets a file path, not the URI, in the "image" extra, and that path decodes to
        // the 8 px wide picture.
        assertEquals(8, BitmapFactory.decodeFile(eraser.getStringExtra("image")).getWidth());
    }

    @Test
    public void cameraResultOpensEraserOnCameraFile() throws Exception {
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's storage folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // Reflection on a private static field; the map is emptied before the activity asks for a
        // URI.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        MainActivity activity = main();
        activity.findViewById(R.id.btn_camera).performClick();
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a URI from the app's file provider, and the same URI is also kept
        // in the shared PathConstants field.
        assertEquals(activity.getPackageName() + ".my.package.name.provider", output.getAuthority());
        assertEquals(activity.imageUri, PathConstants.imageUri);
        File photo = new File(activity.imageUri.getPath());
        // The photo file sits at the root of external storage.
        assertEquals(Environment.getExternalStorageDirectory(), photo.getParentFile());

        // The camera returns no data; the eraser path comes from the stored URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent eraser = nextStarted(activity);
        assertEquals(Activity_ImageEraser.class.getName(), eraser.getComponent().getClassName());
        assertEquals(photo.getPath(), eraser.getStringExtra("image"));
    }

    /**
     * With the ad marked loaded, the album button first shows a loading dialog and starts nothing;
     * after three seconds the dialog is gone, the ad is used up and the album opens.
     */
    @Test
    public void loadedInterstitialShowsLoadingDialogThenAdThenSameScreen() {
        MainActivity activity = main();
        ShadowInterstitialAd.markLoaded(activity.adManager);
        activity.findViewById(R.id.btn_album).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertNull(nextStarted(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.adManager.isLoaded());
        assertEquals(Activity_MyAlbum.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** Two saved PNGs (b.png the newer) and a file that is no PNG, then the album, laid out. */
    private static Activity_MyAlbum album() throws Exception {
        // The album reads a folder named after the app under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Times in milliseconds: b.png gets the later one and must come first.
        File older = png(dir, "a.png", 1000000);
        File newer = png(dir, "b.png", 2000000);
        // Not a PNG, so the count stays 2.
        new File(dir, "notes.txt").createNewFile();
        Activity_MyAlbum album = Robolectric.buildActivity(Activity_MyAlbum.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, album.albumAdapter.getItemCount());
        assertEquals(newer.getAbsolutePath(), Activity_MyAlbum.getImagePaths(album).get(0));
        assertEquals(older.getAbsolutePath(), Activity_MyAlbum.getImagePaths(album).get(1));
        return album;
    }

    /**
     * Tapping a cell swaps the grid for the preview, records the index and loads the image.
     */
    private static void tapCell(Activity_MyAlbum album, int index) {
        album.gridLayout.getChildAt(index).performClick();
        assertEquals(View.VISIBLE, album.previewLayout.getVisibility());
        assertEquals(View.GONE, album.gridLayout.getVisibility());
        assertEquals(index, album.selectedPosition);
        assertNotNull(album.previewImage.getDrawable());
    }

    /**
     * Opens the remove dialog, answers with the given button and runs queued work, after which the
     * dialog must be closed.
     */
    private static void answerRemove(Activity_MyAlbum album, int button) {
        album.findViewById(R.id.album_remove).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Declining keeps the file and both cells; confirming deletes the file, leaves one cell and
     * returns to the grid. Back then closes an open preview first and only finishes the screen on
     * a second press.
     */
    @Test
    public void albumListsPreviewsRemovesAndGoesBack() throws Exception {
        Activity_MyAlbum album = album();
        File older = new File(Activity_MyAlbum.getImagePaths(album).get(1));

        tapCell(album, 1);
        answerRemove(album, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        assertEquals(2, album.albumAdapter.getItemCount());

        answerRemove(album, AlertDialog.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals(1, album.albumAdapter.getItemCount());
        assertEquals(View.VISIBLE, album.gridLayout.getVisibility());

        // Lets the list settle after the removal before the remaining cell is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tapCell(album, 0);
        album.findViewById(R.id.album_back).performClick();
        assertEquals(View.VISIBLE, album.gridLayout.getVisibility());
        assertEquals(View.GONE, album.previewLayout.getVisibility());
        assertFalse(album.isFinishing());
        album.findViewById(R.id.album_back).performClick();
        assertTrue(album.isFinishing());
    }

    /**
     * On the previewed file, edit opens the eraser with its absolute path, check sends it as a PNG
     * stream and add closes the album.
     */
    @Test
    public void albumEditSharesAndAddActOnPreviewed() throws Exception {
        Activity_MyAlbum album = album();
        File older = new File(Activity_MyAlbum.getImagePaths(album).get(1));
        tapCell(album, 1);

        album.findViewById(R.id.album_edit).performClick();
        Intent edit = nextStarted(album);
        assertEquals(Activity_ImageEraser.class.getName(), edit.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), edit.getStringExtra("image"));

        album.findViewById(R.id.album_check).performClick();
        // The started intent is a chooser; the send intent is wrapped inside its EXTRA_INTENT.
        Intent share = nextStarted(album).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(Uri.fromFile(older), share.getParcelableExtra(Intent.EXTRA_STREAM));

        album.findViewById(R.id.album_add).performClick();
        assertTrue(album.isFinishing());
    }
}
