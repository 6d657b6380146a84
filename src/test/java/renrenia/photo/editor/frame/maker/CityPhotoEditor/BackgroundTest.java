/*
 * Robolectric tests that drive the editor's background tools, reading the results back from the
 * editor's fields and views. The tools covered are the starting asset image, a category grid
 * screen, the blur bar, the none button, the colour dialog, and the gallery and camera paths that
 * run through the crop screen. Each test starts from openEditor, which puts a fresh picture into
 * the static featherBitmap hand-over and opens the background panel. Child screens are built by
 * hand from the intents the editor started. Their outcome goes back through the editor shadow's
 * receiveResult, under request codes 1 for the grid, 2 for the gallery, 3 for the camera and 4 for
 * the crop. AppState.backgroundPath and AppState.imagePath are static, so they carry between the
 * editor and those screens.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageBg;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageCrop;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Rebuilt before every test by openEditor, so no test sees another test's panel state or
     * background.
     */
    private Activity_ImageEditor editor;

    /** Opens the editor on the feather screen's hand-over picture, with the background tools shown. */
    @Before
    public void openEditor() throws Exception {
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's storage folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so it must be opened before reading; get(null) works because
        // the field is static.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Set before the activity is built, so anything the editor reads of the storage state
        // while it is being set up sees it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The editor takes this static picture as the one to edit, so it has to be set before
        // buildActivity runs.
        Activity_ImageFeather.featherBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // setup() runs the create, start and resume steps, and visible() attaches the window so
        // the views are laid out and can be clicked.
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().visible().get();
        editor.findViewById(R.id.layBg).performClick();
        idle();
    }

    /**
     * The main looper is paused under Robolectric, so work that clicks or results post to it only
     * runs when it is drained here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast expects a bitmap background; tests where the background is a colour or null check
     * it directly instead of calling this.
     */
    private Bitmap shownBackground() {
        return ((BitmapDrawable) editor.bgImage.getBackground()).getBitmap();
    }

    /** A picture whose left half is red and right half blue. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // setPixels writes a 20 by 20 block at x 20, y 0 with a stride of 20, so columns 20 to 39
        // turn blue and columns 0 to 19 stay red.
        bitmap.setPixels(blue(20 * 20), 0, 20, 20, 0, 20, 20);
        return bitmap;
    }

    /**
     * Builds count pixels of opaque blue; picture() asks for 400, one block of 20 by 20.
     */
    private static int[] blue(int count) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, Color.BLUE);
        return pixels;
    }

    /**
     * PNG is lossless, so the decoded file has exactly the pixels of the bitmap, which the later
     * sameAs checks depend on; the quality of 100 has no effect for PNG.
     */
    private static void write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hands the started activity's result back to the editor. */
    private void returnResult(ShadowActivity.IntentForResult request, Activity child, Intent data) {
        shadowOf(editor).receiveResult(request.intent, shadowOf(child).getResultCode(), data);
        idle();
    }

    /**
     * Both checks run after each background change: the bar is expected back at 0 whether it was
     * enabled or disabled.
     */
    private void assertBarEnabled(boolean enabled) {
        assertEquals(enabled, editor.seekBlur.isEnabled());
        assertEquals(0, editor.seekBlur.getProgress());
    }

    private static void touch(Activity_ImageCrop.CropView view, int action, float x, float y) {
        // Down time and event time are both 0 and the meta state is 0; only the action and
        // position matter to the crop view.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The crop screen that the editor opened on its tempFile, from request 4. */
    private Activity_ImageCrop openedCrop() {
        // The crop request comes after the pick or capture result, so it is the next one queued
        // after that request was taken.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        // The crop screen is not given the file in its intent here; the editor points the shared
        // AppState.imagePath at its tempFile first.
        assertEquals(editor.tempFile.getPath(), AppState.imagePath);
        return Robolectric.buildActivity(Activity_ImageCrop.class, request.intent).setup().visible().get();
    }

    /** Crops with done and hands the result back, as request 4. */
    private void finishCrop(Activity_ImageCrop crop) {
        crop.findViewById(R.id.btnDone).performClick();
        assertTrue(crop.isFinishing());
        // A new intent with no data stands in for the returned one, so the checks that follow show
        // the editor takes the crop without any result data.
        shadowOf(editor).receiveResult(new Intent(editor, Activity_ImageCrop.class), shadowOf(crop).getResultCode(), null);
        idle();
    }

    @Test
    public void startsOnTheSeventhImageOfBG() throws Exception {
        // Opening the asset throws if it is missing, which fails the test rather than comparing
        // against null.
        Bitmap seventh = BitmapFactory.decodeStream(editor.getAssets().open("BG/bg7.png"));
        // sameAs compares size and every pixel, so the default must be exactly bg7 as decoded,
        // both in the field and in the view.
        assertTrue(seventh.sameAs(editor.bgBitmap));
        assertTrue(seventh.sameAs(shownBackground()));
    }

    @Test
    public void categoryOpensItsImagesAndTapPutsOneBehindThePicture() throws Exception {
        RecyclerView categories = editor.findViewById(R.id.recyclerViewBG);
        // Tapping the second category cell starts the grid screen for result and records the asset
        // folder in AppState.backgroundPath.
        categories.getChildAt(1).findViewById(R.id.imageView).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals("BG_Sky", AppState.backgroundPath);

        // The grid is not made visible; a performItemClick on its GridView does not need layout.
        Activity_ImageBg grid = Robolectric.buildActivity(Activity_ImageBg.class, request.intent).setup().get();
        GridView gridView = grid.findViewById(R.id.gridView);
        assertEquals(3, gridView.getCount());
        // Clearing the background first means the later checks can only pass if the grid choice
        // set a new one; it also disables the bar, so the final check shows the bar is turned back
        // on.
        editor.findViewById(R.id.layNone).performClick();
        // Position 2 is the third image, which is checked against sky3.png below.
        gridView.performItemClick(null, 2, 2);
        assertTrue(grid.isFinishing());
        // The result carries no data, so the editor has to pick up the chosen image without
        // reading it from the intent.
        returnResult(request, grid, null);

        Bitmap third = BitmapFactory.decodeStream(editor.getAssets().open("BG_Sky/sky3.png"));
        assertTrue(third.sameAs(shownBackground()));
        assertBarEnabled(true);
    }

    /** Sum of the colour differences from the unblurred background. */
    private long blurAmount(int progress) {
        // setProgress calls the bar's change listener at once, so the background is already
        // redrawn when it is read on the next line.
        editor.seekBlur.setProgress(progress);
        Bitmap shown = shownBackground();
        long sum = 0;
        // Every pixel's red, green and blue differences are summed and alpha is ignored; each
        // pixel adds at most 765. The shown bitmap must be the same size as bgBitmap, or getPixel
        // throws.
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                int a = shown.getPixel(x, y), b = editor.bgBitmap.getPixel(x, y);
                sum += Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
            }
        }
        return sum;
    }

    @Test
    public void blurBarBlursMoreAsItRisesAndZeroGivesTheBackgroundBack() {
        // Progress 2, then 10, then 0, so the last call also shows that lowering the bar undoes a
        // stronger blur.
        long little = blurAmount(2), more = blurAmount(10);
        assertTrue(little > 0);
        assertTrue(more > little);
        // A sum of 0 means every colour channel matches, and the sameAs check after it confirms
        // the pixels are identical.
        assertEquals(0, blurAmount(0));
        assertTrue(editor.bgBitmap.sameAs(shownBackground()));
    }

    @Test
    public void noneClearsTheBackgroundAndDisablesTheBar() {
        // A nonzero blur first, so the check after none shows that the bar is also reset to 0.
        editor.seekBlur.setProgress(5);
        editor.findViewById(R.id.layNone).performClick();
        assertNull(editor.bgBitmap);
        assertNull(editor.bgImage.getBackground());
        assertBarEnabled(false);
    }

    @Test
    public void colourDialogChoicePaintsTheBackgroundAndDisablesTheBar() {
        editor.findViewById(R.id.layColor).performClick();
        // The dialog fragment is added in a transaction that only commits when the looper is
        // drained.
        idle();
        DialogFragment fragment = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText hex = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        // The hex field gets focus before its text is set, as it would while a user types in it.
        hex.requestFocus();
        // Six hex digits with no alpha give opaque green, Color.GREEN, as the ColorDrawable check
        // below expects.
        hex.setText("00FF00");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.GREEN, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        assertNull(editor.bgBitmap);
        assertBarEnabled(false);
    }

    @Test
    public void galleryPickOpensTheCropAndDonePutsThePhotoBehindThePicture() throws Exception {
        // Clearing first keeps the default asset from making the final sameAs check pass.
        editor.findViewById(R.id.layNone).performClick();
        editor.findViewById(R.id.layGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        File photo = new File(editor.getCacheDir(), "picked.png");
        write(picture(), photo);
        // The photo goes back as a file Uri in the result data, the form an ACTION_PICK result
        // arrives in.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        // Done is pressed without any drag, so the crop frame is the whole photo and the
        // background must equal picture() pixel for pixel.
        finishCrop(openedCrop());
        assertTrue(picture().sameAs(shownBackground()));
        assertBarEnabled(true);
    }

    @Test
    public void cameraPhotoOpensTheCropAndDonePutsTheFramedPartBehindThePicture() throws Exception {
        editor.findViewById(R.id.layNone).performClick();
        editor.findViewById(R.id.layCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(3, capture.requestCode);
        // The photo is written into the editor's tempFile, where the camera would save it, and the
        // result carries no data.
        write(picture(), editor.tempFile);
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();

        Activity_ImageCrop crop = openedCrop();
        Activity_ImageCrop.CropView view = crop.cropView;
        // Drags the bottom right corner to the middle of the photo: the frame is its left half.
        touch(view, MotionEvent.ACTION_DOWN, view.left + 40 * view.scale, view.top + 20 * view.scale);
        // Photo coordinates map to view coordinates as left plus x times scale, so the corner
        // moves from photo point 40, 20 to 20, 20.
        touch(view, MotionEvent.ACTION_MOVE, view.left + 20 * view.scale, view.top + 20 * view.scale);
        touch(view, MotionEvent.ACTION_UP, view.left + 20 * view.scale, view.top + 20 * view.scale);
        finishCrop(crop);
        Bitmap shown = shownBackground();
        // A 20 by 20 result whose bottom right pixel at 19, 19 is still red proves the frame is
        // exactly the left half.
        assertEquals(20, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(19, 19));
        assertBarEnabled(true);
    }

    @Test
    public void cropFrameStaysInsideThePhotoAndBackGivesNoResult() throws Exception {
        write(picture(), editor.tempFile);
        // openImageCrop is called directly, skipping the camera and gallery, on the photo just
        // written to tempFile.
        editor.openImageCrop();
        Activity_ImageCrop crop = openedCrop();
        Activity_ImageCrop.CropView view = crop.cropView;
        // The view position of photo point 0, 0 and the view pixels per photo pixel, used to turn
        // every photo point below into a touch.
        float x = view.left, y = view.top, s = view.scale;
        // Top left corner in by 10, 5; then the frame dragged far right and down, then a corner far out.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // A down on the top left corner then a move to 10, 5 moves only that corner: left and top
        // become 10 and 5 while right and bottom stay at 40 and 20.
        touch(view, MotionEvent.ACTION_MOVE, x + 10 * s, y + 5 * s);
        assertEquals(new Rect(10, 5, 40, 20), view.getCropRect());
        // A down inside the frame, away from its corners, drags the whole 30 by 15 frame. It
        // already touches the right and bottom edges, so a move of 175, 88 further changes
        // nothing.
        touch(view, MotionEvent.ACTION_DOWN, x + 25 * s, y + 12 * s);
        touch(view, MotionEvent.ACTION_MOVE, x + 200 * s, y + 100 * s);
        assertEquals(new Rect(10, 5, 40, 20), view.getCropRect());
        // Dragged the other way, the frame keeps its 30 by 15 size and stops at the top left
        // corner of the photo.
        touch(view, MotionEvent.ACTION_MOVE, x - 200 * s, y - 100 * s);
        assertEquals(new Rect(0, 0, 30, 15), view.getCropRect());
        // A down on the bottom right corner, 30, 15, then a move far left and down: right is held
        // at 1, one pixel past left, and bottom is held at the photo's height of 20.
        touch(view, MotionEvent.ACTION_DOWN, x + 30 * s, y + 15 * s);
        touch(view, MotionEvent.ACTION_MOVE, x - 500 * s, y + 500 * s);
        assertEquals(new Rect(0, 0, 1, 20), view.getCropRect());

        // Back sets no result of its own, so the crop screen reports RESULT_CANCELED.
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
