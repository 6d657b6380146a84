/*
 * Robolectric tests of the main editor screen: it opens on the feather screen's static picture,
 * and only one tool panel is shown at a time. They also cover the back button's order, scrolling
 * in the horizontal brush list, the adjustment bars, flipping and the vignette. The save tests
 * write a PNG under external storage and then open the share screen, at once or after the ad
 * dialog, and a failed save opens nothing. Colour checks work on the preview's bitmap or on views
 * drawn into bitmaps. Saving runs its AsyncTask at once through an overridden executor, and the
 * saved path passes to the share screen through the static AppState.imagePath.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.HorizontalListView;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.Vignette;
import unnamed.AppState;
import unnamed.ScanCompletedUriListener;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** Opens the editor on the given picture, handed over as the feather screen does. */
    private static Activity_ImageEditor editor(Bitmap picture) {
        // The static hand-over has to be set before buildActivity, since the editor reads it while
        // it is being set up.
        Activity_ImageFeather.featherBitmap = picture;
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().visible().get();
        idle();
        return editor;
    }

    private static Bitmap picture(int color) {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(Activity_ImageEditor editor) {
        return ((BitmapDrawable) editor.previewView.getDrawable()).getBitmap();
    }

    @Test
    public void opensOnTheFeatherScreensPicture() {
        Bitmap picture = picture(Color.GREEN);
        Activity_ImageEditor editor = editor(picture);
        // assertSame, not sameAs: the preview and sourceBitmap are the very object handed over.
        assertSame(picture, shown(editor));
        assertSame(picture, editor.sourceBitmap);
    }

    @Test
    public void eachToolButtonOpensItsPanelAndClosesTheOthersAndThePictureAreaKeepsItsSize() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        // Parallel arrays: the button at index i must show the panel at index i and hide all the
        // others.
        int[] buttons = {R.id.layBg, R.id.laySticker, R.id.layFilter, R.id.layArt, R.id.layHdrview, R.id.layBrush, R.id.layVignette};
        View[] panels = {editor.layBgPanel, editor.recyclerviewSticker, editor.recyclerViewFilter, editor.recyclerViewMagic,
                editor.layHDR, editor.layBrushDraw, editor.llVignettePanel};
        // Measured before any panel opens; every panel must leave the picture area at this height.
        int pictureHeight = editor.layCapture.getHeight();
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(View.VISIBLE, editor.bottomLay.getVisibility());
            assertEquals(pictureHeight, editor.layCapture.getHeight());
            for (int j = 0; j < panels.length; j++) {
                assertEquals("button " + i + ", panel " + j, i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
        }
    }

    @Test
    public void backClosesOnePanelPerPressInItsOrderThenLeaves() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        // Two panels are opened without draining the looper, and back then steps through them.
        editor.findViewById(R.id.layBg).performClick();
        editor.findViewById(R.id.laySticker).performClick();
        assertEquals(View.VISIBLE, editor.layClose.getVisibility());
        assertEquals(View.VISIBLE, editor.recyclerviewSticker.getVisibility());

        // The first back only hides layClose and brings back layTools, leaving the sticker list
        // up; the second hides that list, and the editor stays open until layBack is tapped.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.layClose.getVisibility());
        assertEquals(View.VISIBLE, editor.layTools.getVisibility());
        assertEquals(View.VISIBLE, editor.recyclerviewSticker.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.recyclerviewSticker.getVisibility());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.layBack).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void brushListScrollsSidewaysAndATapReportsTheItemUnderTheFinger() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        editor.findViewById(R.id.layBrush).performClick();
        editor.tvBColor.performClick();
        idle();
        HorizontalListView list = editor.llBColerPanel;
        // All 15 colour cells are attached as children, so getChildAt can reach the first and its
        // width.
        assertEquals(15, list.getChildCount());
        int cell = list.getChildAt(0).getWidth();
        // A down at x 300, then moves 50 pixels apart one second apart to x 100, is slow enough to
        // scroll without a fling, so the list ends exactly 200 pixels left.
        touch(list, MotionEvent.ACTION_DOWN, 300, 0);
        for (int i = 1; i <= 4; i++) {
            touch(list, MotionEvent.ACTION_MOVE, 300 - 50 * i, i);
        }
        touch(list, MotionEvent.ACTION_UP, 100, 5);
        idle();
        assertEquals(-200, list.getChildAt(0).getLeft());

        // After the 200-pixel scroll, a tap at half a cell's width in the view falls on content x
        // of 200 plus half a cell; with cells 80 wide that is 240 over 80, item 3.
        touch(list, MotionEvent.ACTION_DOWN, cell / 2, 10);
        touch(list, MotionEvent.ACTION_UP, cell / 2, 11);
        assertEquals((200 + cell / 2) / cell, editor.colorAdapter.selectedPosition);
    }

    /** A touch at second t, so moves are slow enough to scroll without a fling. */
    private static void touch(View view, int action, float x, int t) {
        // The down time is 0 and the event time is t seconds in milliseconds; y is passed but
        // ignored, always 5, while the int t fills the time.
        view.dispatchTouchEvent(MotionEvent.obtain(0, t * 1000L, action, x, 5, 0));
    }

    @Test
    public void eachAdjustmentTabShowsOnlyItsOwnBar() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        int[] tabs = {R.id.laySaturation, R.id.layContrast, R.id.layBrightness, R.id.layTemprature};
        // The titles must match textSeek exactly, including the spelling Temprature.
        String[] titles = {"Saturation", "Contrast", "Brightness", "Temprature"};
        SeekBar[] bars = {editor.seekSaturation, editor.seekContrast, editor.seekBright, editor.seekTemprature};
        for (int i = 0; i < tabs.length; i++) {
            editor.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], editor.textSeek.getText().toString());
            for (int j = 0; j < bars.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, bars[j].getVisibility());
            }
        }
    }

    @Test
    public void eachBarChangesThePreviewFromTheSourceAndItsStartGivesTheSourceBack() {
        // A colour with distinct, middle channels, so taking any bar to 0 gives a visibly
        // different preview.
        Bitmap source = picture(Color.rgb(200, 100, 50));
        Activity_ImageEditor editor = editor(source);
        SeekBar[] bars = {editor.seekSaturation, editor.seekContrast, editor.seekBright, editor.seekTemprature};
        for (SeekBar bar : bars) {
            // Each bar's starting progress means no change, and putting it back restores the
            // source exactly, so the preview is always rebuilt from the source and not from the
            // last preview.
            int start = bar.getProgress();
            bar.setProgress(0);
            assertFalse(shown(editor).sameAs(source));
            bar.setProgress(start);
            assertTrue(shown(editor).sameAs(source));
        }
    }

    @Test
    public void contrastKeepsGreysGreyAndBrightnessKeepsTheTint() {
        Activity_ImageEditor editor = editor(picture(Color.rgb(60, 60, 60)));
        // At 510 a grey of 60 doubles to 120 on every channel, and at 0 it falls to black, so the
        // channels stay equal.
        editor.seekContrast.setProgress(510);
        assertEquals(Color.rgb(120, 120, 120), shown(editor).getPixel(5, 5));
        editor.seekContrast.setProgress(0);
        assertEquals(Color.BLACK, shown(editor).getPixel(5, 5));

        editor = editor(picture(Color.WHITE));
        editor.seekTemprature.setProgress(0);
        // Temperature 0 tints white to 161, 183, 255; brightness 0 then takes 105 from each
        // channel, giving 56, 78, 150.
        editor.seekBright.setProgress(0); // the tint (161, 183, 255), then 105 less
        assertEquals(Color.rgb(56, 78, 150), shown(editor).getPixel(5, 5));
    }

    @Test
    public void flipMirrorsThePictureAndLaterAdjustmentsKeepTheMirror() {
        Bitmap source = picture(Color.RED);
        // The right half, columns 20 to 39, is made blue, so a mirror puts blue at x 0 and red at
        // x 39.
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        Activity_ImageEditor editor = editor(source);
        editor.findViewById(R.id.layFlip).performClick();
        assertEquals(Color.BLUE, shown(editor).getPixel(0, 5));
        assertEquals(Color.RED, shown(editor).getPixel(39, 5));

        // A saturation change after the flip still finds the left edge bluer than red, so the
        // adjustment is applied to the flipped picture.
        editor.seekSaturation.setProgress(250);
        int left = shown(editor).getPixel(0, 5);
        assertTrue(Color.blue(left) > Color.red(left));
    }

    @Test
    public void vignetteBarsDarkenTheEdgeAndSetItsSoftness() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        editor.findViewById(R.id.layVignette).performClick();
        idle();
        Vignette vignette = editor.vignetteView;
        assertEquals(View.VISIBLE, vignette.getVisibility());
        // The picture's area inside the vignette view. left and top are taken one pixel in from
        // its corner, and inner is 35 percent of the width right of the centre on the middle row.
        RectF picture = vignette.getBitmapRect();
        int left = (int) picture.left + 1, top = (int) picture.top + 1;
        int inner = (int) (picture.centerX() + picture.width() * 0.35f), middle = (int) picture.centerY();
        // At the starting bar positions the corner stays fully transparent.
        assertEquals(0, Color.alpha(draw(vignette).getPixel(left, top)));

        // Intensity 0 makes the corner opaque black, and the default softness still shades the
        // inner point partly.
        editor.seekBarVignetteIntensity.setProgress(0);
        Bitmap drawn = draw(vignette);
        assertEquals(Color.BLACK, drawn.getPixel(left, top));
        assertTrue(Color.alpha(drawn.getPixel(inner, middle)) > 0);

        // Softness 0 keeps the black corner but leaves the inner point clear, so the edge becomes
        // hard.
        editor.seekBarVignetteFeather.setProgress(0);
        drawn = draw(vignette);
        assertEquals(Color.BLACK, drawn.getPixel(left, top));
        assertEquals(0, Color.alpha(drawn.getPixel(inner, middle)));

        // Intensity 100 turns the corner white instead of black.
        editor.seekBarVignetteIntensity.setProgress(100);
        assertEquals(Color.WHITE, draw(vignette).getPixel(left, top));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Taps a save button with the save task run on the spot instead of on a pool thread. */
    private static void save(Activity_ImageEditor editor, int button) {
        // AsyncTasks then run on the calling thread, so the save has finished when the click
        // returns; idle delivers anything it posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(button).performClick();
        idle();
    }

    @Test
    public void saveWritesAPngAndOpensTheShareScreenAtOnceOrAfterTheAd() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        save(editor, R.id.laySave);
        // A save stores the written file's path in AppState.imagePath, inside a folder named after
        // the app under external storage.
        File saved = new File(AppState.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        // With no ad loaded, the first save opens the share screen straight away.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_ShareImage.class.getName(), next.getComponent().getClassName());

        ShadowInterstitialAd.markLoaded(editor.interstitialAd);
        // Once the ad is marked loaded, the second save shows adDialog and holds back the share
        // screen.
        save(editor, R.id.laySaveImg);
        assertTrue(editor.adDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Advancing the main looper's clock by 3000 ms runs the delayed step that closes the
        // dialog and opens the share screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(editor.adDialog.isShowing());
        assertEquals(Activity_ShareImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSaveIsReportedAndOpensNoShareScreen() throws Exception {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        // A plain file where the folder goes: the picture cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile());
        // Cleared first, so the final check shows that a failed save does not set the path.
        AppState.imagePath = null;
        save(editor, R.id.laySave);
        // The failure is reported in a toast with exactly this text.
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(AppState.imagePath);
    }

    @Test
    public void shareScreenOffersTheScannedPictureToAChooser() {
        Activity_ImageEditor editor = editor(picture(Color.GREEN));
        save(editor, R.id.laySave);
        // Built with no intent; the checks below give it the saved path and the uri only through
        // the scan callback.
        Activity_ShareImage screen = Robolectric.buildActivity(Activity_ShareImage.class).setup().get();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The save passes its file to the media scanner under the same path it stores in AppState.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(AppState.imagePath));
        // The scan's completion is delivered here with this uri, which the share intent below must
        // carry.
        new ScanCompletedUriListener(screen).onScanCompleted(AppState.imagePath, uri);

        screen.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the PNG type
        // and the scanned uri as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.closeButton).performClick();
        // The close button finishes the share screen.
        assertTrue(screen.isFinishing());
    }
}
