/*
 * Drives the eraser screen under Robolectric on a generated picture and checks each tool by
 * reading pixel alpha from the activity's bitmaps. Every test first calls open, which writes the
 * picture as a PNG, starts the activity on its path and lets the main looper settle. The helpers
 * touch, stroke and targetTap turn bitmap coordinates into screen points through the view's
 * translation and zoom, plus the vertical offset the tool in use applies, so tests can name pixels
 * rather than screen positions. All helpers read the shared field a, so they only work after open
 * has set it.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

/**
 * The eraser on a 400x300 picture: grey ground (200), a lighter strip (240) along the top and a
 * blue block (100..300, 75..225). The screen fits it to 320x240, one view px per bitmap px.
 */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    /**
     * Filled first, so any pixel outside the strip and the block keeps this colour; the tolerance
     * checks compare against it.
     */
    static final int GROUND = Color.rgb(200, 200, 200);
    /**
     * Set by each open call and read by every helper; a second open in one test replaces it, and
     * later helpers act on the new activity.
     */
    Activity_ImageEraser a;

    /**
     * For 400x300 the strip covers rows 0..19 and the block x 100..299, y 75..224; after the fit
     * to 320x240 (factor 0.8) the block sits at about x 80..240, y 60..180 in the work bitmap,
     * which is where the tests' pixel choices come from.
     */
    Activity_ImageEraser open(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(GROUND);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 240, 240));
        canvas.drawRect(0, 0, width, 20, paint);
        paint.setColor(Color.BLUE);
        // Integer division keeps the block at the middle half of each side for any size, so
        // open(100, 80) gives a block at 25..75 by 20..60.
        canvas.drawRect(width / 4, height / 4, width * 3 / 4, height * 3 / 4, paint);
        // The file name is fixed, so each open overwrites the previous test's picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ImageEraser.class).putExtra("image", file.getPath());
        // setup drives the activity through create, start and resume with the intent carrying the
        // path in the "image" extra.
        a = Robolectric.buildActivity(Activity_ImageEraser.class, intent).setup().get();
        // Runs the work queued on the main looper during start-up, so the bitmaps exist before the
        // test reads them.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    /** One finger on the picture view, at the screen point whose tool lands on bitmap (x, y). */
    void touch(int action, float x, float y, float shift) {
        // Screen point = translation + bitmap point times zoom; at zoom 2 with translation (10,
        // 5), bitmap (10, 10) becomes (30, 25), then shift is added to y.
        PointF t = a.imageView.getTransForm();
        float zoom = a.imageView.getCurrentZoom();
        // Down time, event time and meta state are all 0; this is a single-pointer event in view
        // coordinates.
        a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, t.x + x * zoom, t.y + y * zoom + shift, 0));
    }

    /** A brush stroke through the given bitmap points (x0, y0, x1, y1, ...). */
    void stroke(float... p) {
        // The shift is offsetBase, so the point the brush acts on, not the finger, lands on the
        // named pixel; p must hold an even count of at least two values.
        touch(MotionEvent.ACTION_DOWN, p[0], p[1], a.offsetBase);
        for (int i = 2; i < p.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, p[i], p[i + 1], a.offsetBase);
        }
        // The lift repeats the last point, so the stroke ends where its final move did and adds no
        // extra segment.
        touch(MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1], a.offsetBase);
    }

    /**
     * Builds a two-pointer event on row 100 with raw view x values, not mapped through the zoom;
     * pointer 0 keeps id 0 and pointer 1 gets id 1. Going from 100/200 to 50/250 doubles the
     * finger spread from 100 to 200.
     */
    void twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        properties[1].id = 1;
        coords[0].x = x0;
        coords[1].x = x1;
        coords[0].y = coords[1].y = 100;
        // Arguments after the coordinates: meta state, button state, x and y precision 1, device
        // id, edge flags, source and flags all 0.
        a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A target-area tap on bitmap (x, y), with the time the fill's delay needs. */
    void targetTap(float x, float y) {
        // The target tool uses touchOffsetY as its shift instead of the brush's offsetBase.
        touch(MotionEvent.ACTION_DOWN, x, y, a.touchOffsetY);
        touch(MotionEvent.ACTION_UP, x, y, a.touchOffsetY);
        // Advances the paused looper clock by 250 ms so the delayed fill runs before the test
        // reads pixels.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /**
     * Reads the work bitmap, that is at displayed resolution, not the picture's full size.
     */
    int alpha(int x, int y) {
        return Color.alpha(a.workBitmap.getPixel(x, y));
    }

    /**
     * Work bitmap width 320 confirms the 0.8 fit; the stroke runs along row 120 through the block,
     * while row 60 lies outside the brush's reach.
     */
    @Test
    public void eraseStrokeClearsAndRestoreStrokeBringsBack() throws Exception {
        open(400, 300);
        assertEquals(320, a.workBitmap.getWidth());
        stroke(100, 120, 150, 120, 200, 120);
        assertEquals(0, alpha(150, 120));
        assertEquals(255, alpha(150, 60));
        // A stroke that stays above the picture leaves no history entry.
        stroke(100, -80, 200, -80);
        // Only the first stroke was recorded, since the second one never touched the bitmap.
        assertEquals(1, a.historyPaths.size());

        // Restore mode repaints from scaledBitmap along the same path, bringing back the exact
        // original pixel; the history then records mode 1 for the erase and 2 for the restore, in
        // order.
        a.restoreButton.performClick();
        stroke(100, 120, 150, 120, 200, 120);
        a.eraseButton.performClick();
        assertEquals(a.scaledBitmap.getPixel(150, 120), a.workBitmap.getPixel(150, 120));
        assertEquals(Arrays.asList(1, 2), a.historyModes);
    }

    /**
     * A closed square from (50, 50) to (150, 150) in lasso mode keeps what lies inside and clears
     * everything outside, both the block at (200, 200) and the ground at (10, 100).
     */
    @Test
    public void lassoKeepsOnlyItsInside() throws Exception {
        open(400, 300);
        a.lassoButton.performClick();
        stroke(50, 50, 150, 50, 150, 150, 50, 150, 50, 50);
        assertEquals(255, alpha(100, 100));
        assertEquals(0, alpha(200, 200));
        assertEquals(0, alpha(10, 100));
        // The lasso path is emptied once the selection is applied, and the whole cut is one
        // history entry of mode 7.
        assertTrue(a.brushView.lassoPath.isEmpty());
        assertEquals(Arrays.asList(7), a.historyModes);
    }

    /**
     * The tap at (30, 200) lands on the ground, which surrounds the block, so the fill also
     * reaches (300, 30) on the far side while the block and the strip stay.
     */
    @Test
    public void targetTapClearsConnectedAreaAndThresholdRerunsIt() throws Exception {
        open(400, 300);
        a.targetAreaButton.performClick();
        // A tap one pixel past the right edge (x 320 of 0..319) is ignored.
        targetTap(320, 200);
        // No entry is pushed for the out-of-range tap.
        assertTrue(a.historyPaths.isEmpty());
        targetTap(30, 200);
        assertEquals(0, alpha(30, 200));
        assertEquals(0, alpha(300, 30));
        assertEquals(255, alpha(150, 120)); // the block
        assertEquals(255, alpha(150, 5)); // the strip: 40 off the ground, over the tolerance of 25
        // The fill reaches both side columns.
        assertEquals(0, alpha(0, 200));
        assertEquals(0, alpha(319, 200));
        assertEquals(Arrays.asList(6), a.historyModes);

        // The bar is enabled once a fill exists.
        SeekBar bar = a.thresholdSeekBar;
        assertTrue(bar.isEnabled());
        // A bar value of 50 widens the match enough that the strip, 40 off the ground, is cleared
        // too, while the blue block still is not.
        bar.setProgress(50);
        // setProgress does not call onStopTrackingTouch, and the rerun is tied to that call, so
        // the test invokes the listener itself.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(0, alpha(150, 5));
        assertEquals(0, alpha(30, 200));
        assertEquals(255, alpha(150, 120));
        // Still one entry: the rerun replaces the tap's entry instead of adding a second.
        assertEquals(1, a.historyPaths.size());
    }

    /**
     * Eleven short strokes at x 15, 42, ..., 285 (step 27) overflow the ten-entry history; the
     * oldest one is then baked into baseBitmap, so undo cannot bring it back.
     */
    @Test
    public void undoRedoKeepTenStepsAndBakeTheOldest() throws Exception {
        open(400, 300);
        // Progress 0 is the narrowest brush, so strokes 27 px apart do not overlap.
        a.widthSeekBar.setProgress(0); // a 20 px brush
        for (int i = 0; i < 11; i++) {
            stroke(15 + 27 * i, 120, 15 + 27 * i, 125);
        }
        // Ten entries remain; the first stroke at x 15 is already in baseBitmap, while the one at
        // x 42 still lives only in the history.
        assertEquals(10, a.historyPaths.size());
        assertEquals(0, Color.alpha(a.baseBitmap.getPixel(15, 122)));
        assertEquals(255, Color.alpha(a.baseBitmap.getPixel(42, 122)));

        for (int i = 0; i < 10; i++) {
            a.undoButton.performClick();
        }
        // After ten undos the history is empty and the button is disabled; x 15 stays erased
        // because it was baked, while x 42 and x 285 come back.
        assertFalse(a.undoButton.isEnabled());
        assertEquals(0, alpha(15, 122));
        assertEquals(255, alpha(42, 122));
        assertEquals(255, alpha(285, 122));

        // Redo reapplies the oldest undone stroke first (x 42, not x 69), leaving nine on the redo
        // stack.
        a.redoButton.performClick();
        assertEquals(0, alpha(42, 122));
        assertEquals(255, alpha(69, 122));
        assertEquals(9, a.redoPaths.size());
    }

    /**
     * Reset waits for the dialog: the erased pixel stays cleared until the negative button is
     * pressed, which here confirms the reset.
     */
    @Test
    public void resetAsksFirstThenRestoresThePicture() throws Exception {
        open(400, 300);
        stroke(100, 120, 200, 120);
        a.resetButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, alpha(150, 120));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(255, alpha(150, 120));
        // Reset empties the history, and redo afterwards changes nothing, so the redo stack is
        // emptied as well.
        assertTrue(a.historyPaths.isEmpty());
        a.redoButton.performClick();
        assertEquals(255, alpha(150, 120));
    }

    /**
     * In zoom mode two fingers spreading from 100 to 200 px apart double the zoom and leave no
     * history entry; the fit button returns to the opening zoom and translation.
     */
    @Test
    public void zoomModeTwoFingersZoomAndFitRestores() throws Exception {
        open(400, 300);
        PointF start = a.imageView.getTransForm();
        float zoom = a.imageView.getCurrentZoom();
        assertEquals(1.0F, zoom, 0.01F);
        a.zoomButton.performClick();
        // The pointer index 1 is packed into the action's pointer-index bits so the event reads as
        // the second finger going down.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200);
        twoFingers(MotionEvent.ACTION_MOVE, 50, 250);
        assertEquals(2 * zoom, a.imageView.getCurrentZoom(), 0.01F);
        // What is drawn agrees: the view's matrix puts bitmap (10, 10) where the eraser maps it.
        float[] point = {10, 10};
        // At zoom 2, bitmap (10, 10) must map to translation plus (20, 20) in the view's own
        // matrix.
        a.imageView.getImageMatrix().mapPoints(point);
        PointF t = a.imageView.getTransForm();
        assertEquals(t.x + 20, point[0], 0.01F);
        assertEquals(t.y + 20, point[1], 0.01F);
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 250);
        // A final single-pointer lift ends the gesture at raw (50, 100).
        a.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
        assertTrue(a.historyPaths.isEmpty());

        a.fitButton.performClick();
        assertEquals(zoom, a.imageView.getCurrentZoom(), 0.01F);
        // PointF equality compares x and y, so the translation must match exactly.
        assertEquals(start, a.imageView.getTransForm());
    }

    /**
     * Saves after an erase stroke and a target fill, and checks the PNG at full 400x300 size: work
     * (150, 120) scales back to (187, 150) and is clear, (280, 210) lies in the block and stays
     * blue, and both edge columns of the ground are clear.
     */
    @Test
    public void saveWritesFullSizeCutOutAndOpensFeather() throws Exception {
        open(400, 300);
        stroke(100, 120, 200, 120);
        a.targetAreaButton.performClick();
        targetTap(30, 200);
        // Runs the save task inline on the calling thread, so idling the looper delivers its
        // result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.shareButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The feather screen gets the saved file as the intent's data, placed in a folder named
        // Background.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ImageFeather.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getData().getPath());
        assertEquals("Background", saved.getParentFile().getName());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(400, png.getWidth());
        assertEquals(300, png.getHeight());
        assertEquals(0, Color.alpha(png.getPixel(187, 150)));
        assertEquals(Color.BLUE, png.getPixel(280, 210));
        assertEquals(0, Color.alpha(png.getPixel(0, 250)));
        assertEquals(0, Color.alpha(png.getPixel(399, 250)));

        // With an interstitial loaded, the ad dialog comes first; the feather screen opens once
        // the ad has been shown and closed.
        ShadowInterstitialAd.markLoaded(a.interstitialAd);
        a.shareButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.adDialog.isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Three seconds of looper time let the ad dialog close and the feather screen start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(a.adDialog.isShowing());
        assertEquals(Activity_ImageFeather.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A missing picture makes the activity finish at once with a toast; a failed pick keeps the
     * same, unrecycled bitmaps; and a blocked save folder ends in a toast with no screen started.
     */
    @Test
    public void failuresAreReportedAndKeepThePicture() throws Exception {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ImageEraser.class).putExtra("image", missing.getPath());
        assertTrue(Robolectric.buildActivity(Activity_ImageEraser.class, intent).setup().get().isFinishing());
        assertEquals("Image could not be opened", ShadowToast.getTextOfLatestToast());

        // A picked document that has no path column and cannot be opened (the app's own file
        // provider, on a missing file) leaves the picture as it was.
        open(400, 300);
        // Kept to check that the failed pick neither swaps nor recycles the current bitmaps.
        Bitmap work = a.workBitmap;
        Uri document = Uri.parse("content://" + a.getPackageName() + ".my.package.name.provider/files/missing.png");
        // Request code 1 with RESULT_OK is taken as a picked picture.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(document));
        assertSame(work, a.workBitmap);
        assertFalse(work.isRecycled());
        assertFalse(a.sourceBitmap.isRecycled());

        // A plain file where the "Background" folder goes: the save fails and says so.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Background").createNewFile());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.shareButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /**
     * With tolerance 25, channel differences of 20, 10 and 10 still match, a difference only in
     * alpha still matches, a red difference of 26 alone does not, and two identical zero pixels do
     * not match.
     */
    @Test
    public void rules() throws Exception {
        open(400, 300);
        a.colorTolerance = 25;
        assertTrue(a.isSimilarColor(Color.rgb(200, 100, 50), Color.rgb(220, 90, 60)));
        assertTrue(a.isSimilarColor(Color.argb(10, 200, 100, 50), Color.rgb(200, 100, 50)));
        assertFalse(a.isSimilarColor(Color.rgb(200, 100, 50), Color.rgb(226, 100, 50)));
        assertFalse(a.isSimilarColor(0, 0));
        // Colour replace (3) replays, like the target tool, as a pixel list (6).
        a.toolMode = 3;
        a.pushHistory();
        assertEquals(Arrays.asList(6), a.historyModes);

        // A picture smaller than the view is not scaled: the result is the work bitmap itself.
        open(100, 80);
        assertFalse(a.isScaled);
        stroke(50, 40, 60, 40);
        a.prepareResultBitmap();
        assertEquals(100, a.resultBitmap.getWidth());
        assertEquals(0, Color.alpha(a.resultBitmap.getPixel(55, 40)));
    }
}
