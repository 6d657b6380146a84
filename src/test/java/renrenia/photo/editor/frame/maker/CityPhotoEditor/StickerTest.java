/*
 * Runs the photo editor under Robolectric to check sticker behaviour from tap to pixels. editor()
 * opens Activity_ImageEditor on a plain grey picture, and addFromGrid walks the sticker panel, the
 * category list and the Activity_Stickers grid, then feeds the result back. touch, tap and drag
 * send raw single-pointer events to the sticker view. Each result is read from a sticker's mapped
 * centre and corners, or from pixels of the view drawn by render and counted or sampled. The
 * picked images and text stickers pass between screens through static fields of AppState.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_Stickers;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_TextSticker;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;
import unnamed.AppState;
import unnamed.AssetCatalog;
import unnamed.Sticker;
import unnamed.StickerDrawable;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /** Opens the editor on a grey 80 px picture, as the feather screen hands it over. */
    private static Activity_ImageEditor editor() {
        Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        // The editor is built with no intent, so its picture has to be in this static field before
        // the build.
        Activity_ImageFeather.featherBitmap = picture;
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().visible().get();
        // Runs whatever setup left queued on the main looper before the test reads the editor's
        // views.
        idle();
        return editor;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sticker panel, first category, first image of its grid, result handed back to the editor. */
    private static Sticker addFromGrid(Activity_ImageEditor editor) throws Exception {
        editor.findViewById(R.id.laySticker).performClick();
        idle();
        RecyclerView categories = editor.findViewById(R.id.recyclerviewSticker);
        categories.getChildAt(0).findViewById(R.id.imageView).performClick();
        // Robolectric records the start instead of launching it. The same intent then builds
        // Activity_Stickers by hand.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);
        Activity_Stickers grid = Robolectric.buildActivity(Activity_Stickers.class, request.intent).setup().get();
        GridView gridView = grid.findViewById(R.id.gridView);
        // The grid should have one cell per asset file in the folder of the catalogue's first
        // category.
        assertEquals(editor.getAssets().list(AssetCatalog.getStickers().get(0).getPath()).length, gridView.getCount());
        gridView.performItemClick(null, 0, 0);
        assertTrue(grid.isFinishing());
        // The grid's result is sent back with a null data intent. The picked image reaches the
        // editor through AppState, as the first test shows.
        shadowOf(editor).receiveResult(request.intent, shadowOf(grid).getResultCode(), null);
        idle();
        return editor.stickerView.getCurrentSticker();
    }

    private static void touch(View view, int action, float x, float y) {
        // Both down time and event time are 0, and there is no meta state. The event is recycled
        // after dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Only one move event is sent, straight to the end point, so the view sees the whole offset in
     * a single step.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static Bitmap render(View view) {
        // The view is drawn at its laid-out size, frame and icons included. An unlaid view has
        // zero size, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Only exact ARGB matches count, so blended edge pixels are left out. With colour 0 it counts
     * fully transparent pixels.
     */
    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    private static int centreColour(Bitmap bitmap) {
        // The sampled pixel uses integer halves, so an 80 × 80 bitmap gives pixel (40, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gridTapAddsThatImageAtTheCentreOfTheStickerView() throws Exception {
        Activity_ImageEditor editor = editor();
        Sticker sticker = addFromGrid(editor);
        Custom_StickerView view = editor.stickerView;
        assertTrue(sticker instanceof StickerDrawable);
        // The sticker must wrap the very bitmap object left in AppState.resultBitmap.
        assertSame(AppState.resultBitmap, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        float[] centre = sticker.getMappedCenter();
        // The half-pixel tolerance covers views of odd width, where the centre falls between
        // pixels.
        assertEquals(view.getWidth() / 2f, centre[0], 0.5f);
        assertEquals(view.getHeight() / 2f, centre[1], 0.5f);
        // With the sticker centred, the middle pixel of the view should show the middle pixel of
        // the image, not the frame or an icon.
        assertEquals(centreColour(AppState.resultBitmap), centreColour(render(view)));
    }

    @Test
    public void dragMovesTheSticker() throws Exception {
        Activity_ImageEditor editor = editor();
        Sticker sticker = addFromGrid(editor);
        float[] centre = sticker.getMappedCenter();
        // The grab is 5 px off the centre so it lands on the body rather than an icon. The move is
        // (40, 25), so a centre at (200, 300) must end at (240, 325).
        drag(editor.stickerView, centre[0] + 5, centre[1] + 5, centre[0] + 45, centre[1] + 30);
        assertEquals(centre[0] + 40, sticker.getMappedCenter()[0], 0.01f);
        assertEquals(centre[1] + 25, sticker.getMappedCenter()[1], 0.01f);
    }

    @Test
    public void zoomIconScalesAndRotatesAboutTheCentre() throws Exception {
        Activity_ImageEditor editor = editor();
        Sticker sticker = addFromGrid(editor);
        float[] centre = sticker.getMappedCenter();
        float[] corners = sticker.getMappedCorners();
        // This is the vector from the centre to the corner at points 6 and 7 of the x, y corner
        // array.
        float dx = corners[6] - centre[0];
        float dy = corners[7] - centre[1];
        // The right-bottom corner dragged to twice its distance, a quarter turn on.
        drag(editor.stickerView, corners[6], corners[7], centre[0] - 2 * dy, centre[1] + 2 * dx);
        corners = sticker.getMappedCorners();
        // For dx = 30 and dy = 20, the target is the centre plus (−40, 60). That is the 36 px arm
        // doubled to 72 px and turned a quarter.
        assertEquals(centre[0] - 2 * dy, corners[6], 0.01f);
        assertEquals(centre[1] + 2 * dx, corners[7], 0.01f);
        // The centre must stay put, which shows the scale and rotation pivot on it.
        assertEquals(centre[0], sticker.getMappedCenter()[0], 0.01f);
        assertEquals(centre[1], sticker.getMappedCenter()[1], 0.01f);
    }

    @Test
    public void deleteIconRemovesTheCurrentStickerOnly() throws Exception {
        Activity_ImageEditor editor = editor();
        Sticker first = addFromGrid(editor);
        Sticker second = addFromGrid(editor);
        float[] corners = second.getMappedCorners();
        float[] centre = first.getMappedCenter();
        // The first corner pair of the current, second sticker is expected to hold the delete
        // icon.
        tap(editor.stickerView, corners[0], corners[1]);
        assertNull(editor.stickerView.getCurrentSticker());
        // Only the tapped sticker goes, and what remains keeps its identity and place in the list.
        assertEquals(1, editor.stickerView.stickers.size());
        assertSame(first, editor.stickerView.stickers.get(0));
        // Both stickers share the view's centre, so the first one's image must show there again
        // once the second is removed.
        assertEquals(centreColour(AppState.resultBitmap), render(editor.stickerView).getPixel((int) centre[0], (int) centre[1]));
    }

    @Test
    public void opacityIconMakesTheCurrentStickerOnlyTranslucent() throws Exception {
        Activity_ImageEditor editor = editor();
        Custom_StickerView view = editor.stickerView;
        Sticker first = addFromGrid(editor);
        Sticker second = addFromGrid(editor);
        float[] centre = second.getMappedCenter();
        // The second sticker is moved 100 px right so it no longer hides the first. The pixel at
        // its new centre is taken as the fully opaque reference.
        drag(view, centre[0], centre[1], centre[0] + 100, centre[1]);
        int opaque = render(view).getPixel((int) centre[0] + 100, (int) centre[1]);
        float[] corners = second.getMappedCorners();
        // The tap lands on the second corner pair of the current sticker, where the opacity icon
        // is expected.
        tap(view, corners[2], corners[3]);
        Bitmap shot = render(view);
        assertEquals(opaque, shot.getPixel((int) first.getMappedCenter()[0], (int) first.getMappedCenter()[1]));
        assertNotEquals(opaque, shot.getPixel((int) centre[0] + 100, (int) centre[1]));
        // Opacity is on a 0–255 scale. The untouched sticker stays at 255 and the tapped one drops
        // strictly between the ends.
        assertEquals(255, first.opacity);
        assertTrue(second.opacity > 0 && second.opacity < 255);
    }

    @Test
    public void textStickerWithTextFontColourAndBackgroundAppearsOnTheStickerView() {
        Activity_ImageEditor editor = editor();
        editor.findViewById(R.id.layText).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6, request.requestCode);
        // AppState.sticker is cleared first so the check below proves the empty Done created
        // nothing.
        AppState.sticker = null;
        Activity_TextSticker empty = Robolectric.buildActivity(Activity_TextSticker.class, request.intent).setup().visible().get();
        // Done with no text typed must finish the screen with RESULT_CANCELED and no sticker.
        empty.findViewById(R.id.done).performClick();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        assertNull(AppState.sticker);

        Activity_TextSticker screen = Robolectric.buildActivity(Activity_TextSticker.class, request.intent).setup().visible().get();
        idle();
        ((EditText) screen.findViewById(R.id.editText)).setText("Hello");
        RecyclerView fonts = screen.findViewById(R.id.recyclerFont);
        // Cell 1 picks a font and cell 1 of the background list a background. Cell 2 of the colour
        // list picks a colour, which the asserts below expect to be text_bg_round and b_color_3.
        fonts.getChildAt(1).findViewById(R.id.card).performClick();
        ((RecyclerView) screen.findViewById(R.id.recyclerTextBg)).getChildAt(1).findViewById(R.id.card).performClick();
        ((RecyclerView) screen.findViewById(R.id.recyclerColor)).getChildAt(2).findViewById(R.id.view).performClick();
        assertEquals("Hello", screen.preview.getText().toString());
        screen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        TextSticker sticker = AppState.sticker;
        assertEquals(screen.getColor(R.color.b_color_3), sticker.textPaint.getColor());
        assertNotNull(screen.typeface);
        assertSame(screen.typeface, sticker.textPaint.getTypeface());
        // A text sticker takes the intrinsic width of its background drawable.
        assertEquals(screen.getDrawable(R.drawable.text_bg_round).getIntrinsicWidth(), sticker.getWidth());

        // This baseline count before the result is delivered means the check below only credits
        // pixels the new sticker adds, more than 20.
        int redBefore = count(render(editor.stickerView), screen.getColor(R.color.b_color_3));
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertSame(sticker, editor.stickerView.getCurrentSticker());
        assertEquals("Hello", ((TextSticker) editor.stickerView.getCurrentSticker()).getText());
        assertTrue(count(render(editor.stickerView), screen.getColor(R.color.b_color_3)) > redBefore + 20);

        // A sticker without text has no layout to draw; its background is drawn alone.
        Bitmap blank = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        // resizeText returns the sticker so the calls chain. The canvas copies the first sticker's
        // size.
        new TextSticker(screen).setText("").resizeText().draw(new Canvas(blank));
        // Fewer transparent pixels than the whole bitmap means the background alone still painted
        // something.
        assertTrue(count(blank, 0) < blank.getWidth() * blank.getHeight());
    }

    @Test
    public void savedPictureHasTheStickersWithoutFrameOrIcons() throws Exception {
        Activity_ImageEditor editor = editor();
        Custom_StickerView view = editor.stickerView;
        float[] centre = addFromGrid(editor).getMappedCenter();
        float[] corners = view.getCurrentSticker().getMappedCorners();
        // This point lies 8 px up and left of the current sticker's first corner. On screen it
        // must hold the fixed colour, and in the saved file it must not.
        int x = (int) corners[0] - 8;
        int y = (int) corners[1] - 8;
        assertEquals(0xFFD50000, render(view).getPixel(x, y));
        // The path is cleared so the wait below can tell when this save has written its file.
        AppState.imagePath = null;
        editor.findViewById(R.id.laySave).performClick();
        // The save hides the frame, writes the picture in the background, then shows the frame again.
        for (int i = 0; i < 50 && (AppState.imagePath == null || !view.borderVisible); i++) {
            Thread.sleep(100);
            idle();
        }
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(AppState.imagePath));
        int[] at = new int[2];
        int[] capture = new int[2];
        view.getLocationInWindow(at);
        editor.layCapture.getLocationInWindow(capture);
        // The file is captured from layCapture, so view coordinates are shifted by the view's
        // offset inside it. For example, a view at window (0, 120) and a capture at (0, 100) adds
        // (0, 20).
        assertEquals(centreColour(AppState.resultBitmap), saved.getPixel(at[0] - capture[0] + (int) centre[0], at[1] - capture[1] + (int) centre[1]));
        assertNotEquals(0xFFD50000, saved.getPixel(at[0] - capture[0] + x, at[1] - capture[1] + y));
        assertTrue(view.borderVisible);
    }

    @Test
    public void aRotatedStickerIsHitInsideItsTurnedRectangleOnly() throws Exception {
        Activity_ImageEditor editor = editor();
        Sticker sticker = addFromGrid(editor);
        float[] centre = sticker.getMappedCenter();
        // The half side comes from the first two corners' x gap, which is valid only while the
        // sticker is still unturned.
        float half = (sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0]) / 2;
        // Turning the matrix directly skips touch handling. Hiding the frame next keeps its icons
        // from catching the taps.
        sticker.getMatrix().postRotate(45, centre[0], centre[1]);
        editor.stickerView.setBorderVisible(false);
        // A corner of the unturned square lies outside the turned one; the turned tip lies inside.
        tap(editor.stickerView, centre[0] - half * 0.9f, centre[1] - half * 0.9f);
        // In the turned frame the first tap lies 1.27 × half out along one axis, which misses and
        // clears the current sticker. The second tap lies 0.92 × half on both axes, which hits.
        assertNull(editor.stickerView.getCurrentSticker());
        tap(editor.stickerView, centre[0] + half * 1.3f, centre[1]);
        assertSame(sticker, editor.stickerView.getCurrentSticker());
    }

    @Test
    public void resizeTextShrinksLongTextAndCutsTextTooLongForTheSmallestSize() {
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication());
        // Short text keeps the largest size.
        sticker.setText("Hi").resizeText();
        assertEquals(sticker.maxTextSize, sticker.textPaint.getTextSize(), 0f);
        sticker.setText("some words that do not fit on one line at the largest size").resizeText();
        // Text that needs shrinking must settle strictly between the two size limits.
        assertTrue(sticker.textPaint.getTextSize() < sticker.maxTextSize && sticker.textPaint.getTextSize() > sticker.minTextSize);
        // This builds 400 repeats of "word ", 2000 characters in all, which is more than fits even
        // at the smallest size.
        String endless = new String(new char[400]).replace("\0", "word ");
        sticker.setText(endless).resizeText();
        assertEquals(sticker.minTextSize, sticker.textPaint.getTextSize(), 0f);
        // Cut text must end in an ellipsis character, and what comes before it must be an
        // unchanged start of the input.
        assertTrue(sticker.getText().endsWith("\u2026") && sticker.getText().length() < endless.length());
        assertTrue(endless.startsWith(sticker.getText().substring(0, sticker.getText().length() - 1)));
    }
}
