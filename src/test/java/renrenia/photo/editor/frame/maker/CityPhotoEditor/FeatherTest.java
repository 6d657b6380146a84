/*
 * Checks the feather screen that softens the alpha edge of a cut-out. open writes a PNG with a
 * transparent border round an opaque red square, passes it as the intent's data and starts the
 * activity visible. The seek bar produces the softened bitmap in the static featherBitmap, which
 * the preview shows and Done hands to the editor screen; the tests read that static directly. Ad
 * handling on Done is checked with the interstitial marked as loaded.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

/**
 * Each test opens its own activity on the same cut-out file.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatherTest {

    /** Opens the feather screen on a saved cut-out: an opaque red 40 px square on a transparent 60 px ground. */
    private Activity_ImageFeather open() throws Exception {
        // Rows and columns 10..49 are opaque red, and the 10 px band around them is fully
        // transparent.
        Bitmap cutOut = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.TRANSPARENT);
        for (int y = 10; y < 50; y++) {
            for (int x = 10; x < 50; x++) {
                cutOut.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cutout.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutOut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ImageFeather.class).setData(Uri.fromFile(file));
        // visible attaches and shows the window, so the preview and buttons are laid out before
        // the tests click them.
        return Robolectric.buildActivity(Activity_ImageFeather.class, intent).setup().visible().get();
    }

    /**
     * Samples row 30 from x 10 to 15, going inwards from the square's left edge; index 0 is the
     * outermost opaque pixel of the source.
     */
    private static int[] edgeAlphas(Bitmap bitmap) {
        int[] alphas = new int[6];
        for (int i = 0; i < alphas.length; i++) {
            alphas[i] = Color.alpha(bitmap.getPixel(10 + i, 30));
        }
        return alphas;
    }

    @Test
    public void barSoftensTheEdgeMoreAtHigherValuesAlwaysFromTheSource() throws Exception {
        Activity_ImageFeather feather = open();
        Bitmap source = feather.sourceBitmap;
        assertEquals(Color.RED, source.getPixel(30, 30));
        assertEquals(0, Color.alpha(source.getPixel(5, 30)));
        SeekBar bar = feather.findViewById(R.id.featherSeekBar);

        // setProgress alone produces the new bitmap; no stop-tracking call is made.
        bar.setProgress(2);
        int[] low = edgeAlphas(Activity_ImageFeather.featherBitmap);
        bar.setProgress(8);
        Bitmap high = Activity_ImageFeather.featherBitmap;
        int[] soft = edgeAlphas(high);
        assertTrue(((BitmapDrawable) feather.previewImage.getDrawable()).getBitmap().sameAs(high));
        // At 2 only a thin band softens: the edge pixel drops below 255 while the pixel three in
        // is still opaque.
        assertTrue(low[0] < 255 && low[3] == 255);
        for (int i = 0; i < 5; i++) {
            // At 8, alpha rises strictly across all six pixels, and the edge is softer than at 2.
            assertTrue(soft[i] < soft[i + 1]);
        }
        assertTrue(soft[0] < low[0] && soft[3] < 255);
        // Only alpha changes: the centre stays red, the outside stays clear and a softened edge
        // pixel keeps full red.
        assertEquals(Color.RED, high.getPixel(30, 30));
        assertEquals(0, Color.alpha(high.getPixel(5, 30)));
        assertEquals(255, Color.red(high.getPixel(12, 30)));

        bar.setProgress(0);
        // Going back to 0 rebuilds from the source, not from the last result, so the pixels match
        // the source again.
        assertTrue(Activity_ImageFeather.featherBitmap.sameAs(source));
    }

    @Test
    public void doneOpensTheEditorOnTheFeatheredPicture() throws Exception {
        Activity_ImageFeather feather = open();
        // Done without moving the bar hands over the source instance itself.
        feather.findViewById(R.id.featherDone).performClick();
        assertSame(feather.sourceBitmap, Activity_ImageFeather.featherBitmap);
        assertEquals(Activity_ImageEditor.class.getName(), shadowOf(feather).getNextStartedActivity().getComponent().getClassName());

        ((SeekBar) feather.findViewById(R.id.featherSeekBar)).setProgress(6);
        // The editor built from the started intent takes this exact instance as its source, so the
        // picture travels through the static, not through the intent.
        Bitmap feathered = Activity_ImageFeather.featherBitmap;
        feather.findViewById(R.id.featherDone).performClick();
        Intent next = shadowOf(feather).getNextStartedActivity();
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class, next).setup().get();
        assertSame(feathered, editor.sourceBitmap);
    }

    @Test
    public void doneWithALoadedAdShowsTheAdDialogThenTheAdThenTheEditor() throws Exception {
        Activity_ImageFeather feather = open();
        // With an ad marked loaded, Done shows a dialog that cannot be cancelled and starts
        // nothing yet.
        ShadowInterstitialAd.markLoaded(feather.interstitialAd);
        feather.findViewById(R.id.featherDone).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(feather).getNextStartedActivity());

        // After three seconds of looper time the dialog is gone, the ad no longer reports as
        // loaded and the editor has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(dialog.isShowing());
        assertFalse(feather.interstitialAd.isLoaded());
        assertEquals(Activity_ImageEditor.class.getName(), shadowOf(feather).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeaves() throws Exception {
        Activity_ImageFeather feather = open();
        // The back button finishes the screen.
        feather.findViewById(R.id.featherBack).performClick();
        assertTrue(feather.isFinishing());
    }
}
