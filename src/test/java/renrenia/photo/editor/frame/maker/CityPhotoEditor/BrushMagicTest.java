/*
 * Robolectric tests of the editor's brush and magic brush tools, each on a freshly built editor
 * over a 60 by 40 grey picture. Taps go through the list views as down and up touches at a cell's
 * centre. Strokes are ten-step drags across the overlay views, and the outcome is read by drawing
 * a view into a bitmap and counting exact colours or summing alpha. The brush tests open the panel
 * with layBrush and the magic tests with layArt. The static featherBitmap and
 * Activity_ImageEditor.sticker1 outlive a single test, so each test sets featherBitmap before
 * building, and one also resets sticker1.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

@RunWith(RobolectricTestRunner.class)
public class BrushMagicTest {
    /**
     * Exact colours the tests look for in drawn pixels: RED for the stroke from colour cell 2,
     * HEART and STAR for the sprites of the magic sets at items 1 and 3.
     */
    private static final int RED = 0xFFF44336, HEART = 0xFFE53935, STAR = 0xFFFDD835;

    /**
     * Each call builds a new activity; the static hand-over is overwritten first, so tests do not
     * share a picture.
     */
    private static Activity_ImageEditor editor() {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Activity_ImageFeather.featherBitmap = picture;
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().visible().get();
        // Drains the work that setup posted, so the panels and lists exist before the first click.
        idle();
        return editor;
    }

    /** Opens the brush panel. */
    private static Activity_ImageEditor brush() {
        Activity_ImageEditor editor = editor();
        click(editor.findViewById(R.id.layBrush));
        return editor;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The line is cut into ten even moves: a drag from x 20 to 180 sends moves at 36, 52 and so on
     * up to 180, then an up at the end.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        // Draining the looper after the up lets any work the stroke posted finish before pixels
        // are read.
        idle();
    }

    /** Taps cell i of a brush list. */
    private static void pick(View list, int i) {
        View cell = ((android.view.ViewGroup) list).getChildAt(i);
        // The cell's centre in the list's own coordinates; y is held at 5, near the top, so the
        // touch falls inside the row.
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, 5);
        touch(list, MotionEvent.ACTION_UP, x, 5);
        idle();
    }

    private static Bitmap drawn(View v) {
        // The view must already be laid out: a zero width or height would make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static Bitmap shown(ImageView v) {
        // assertNull on this result expects a drawable whose bitmap is null; a view with no
        // drawable at all would throw here instead.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Painted thickness at column x around row y: the summed alpha, in pixels. */
    private static float thickness(Bitmap b, int x, int y) {
        // Sums the alpha fraction over 40 rows, y minus 20 to y plus 19, so a fully opaque band 10
        // rows high gives 10. The y value must lie at least 20 rows inside the bitmap.
        float sum = 0;
        for (int r = y - 20; r < y + 20; r++) {
            sum += Color.alpha(b.getPixel(x, r)) / 255f;
        }
        return sum;
    }

    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only exact ARGB matches count, so partly blended edge pixels are left out.
                n += b.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** A red stroke with a glow, in the style, colour and width picked. */
    @Test
    public void brushPaintsTheStyleColourAndSizePicked() {
        Activity_ImageEditor editor = brush();
        // While the panel is open, the overlay is a child of the picture container, which is where
        // the strokes are taken.
        assertSame(editor.mainImageContainer, editor.brushOverlay.getParent());
        // No style tab is clicked first, so this relies on the style list being the one shown when
        // the panel opens.
        pick(editor.llBStylePanel, 2);
        click(editor.tvBColor);
        pick(editor.llBColerPanel, 2);
        click(editor.tvBSize);
        pick(editor.llBSizePanel, 5);
        drag(editor.brushOverlay, 20, 60, 180, 60);
        Bitmap b = drawn(editor.brushOverlay);
        assertEquals(RED, b.getPixel(100, 60));
        int solid = 0;
        // Counts the fully red pixels in column 100 from rows 30 to 89; about 25, within 1,
        // matches the width of size cell 5.
        for (int y = 30; y < 90; y++) {
            solid += b.getPixel(100, y) == RED ? 1 : 0;
        }
        assertEquals(25, solid, 1);
        // Row 78 is 18 rows below the centre, past the solid half-width of about 12.5, so only the
        // glow can give it partial alpha.
        int glow = Color.alpha(b.getPixel(100, 78));
        assertTrue(glow > 0 && glow < 255);
    }

    /** The eraser clears under the finger even with the outer-glow style picked. */
    @Test
    public void eraserDragRemovesPartOfTheStroke() {
        Activity_ImageEditor editor = brush();
        click(editor.tvBSize);
        // Size cell 5 gives a 25-pixel stroke in the default colour, which the last check reads as
        // opaque black.
        pick(editor.llBSizePanel, 5);
        drag(editor.brushOverlay, 20, 60, 180, 60);
        click(editor.tvBStyle);
        pick(editor.llBStylePanel, 3);
        click(editor.tvBEraser);
        // A vertical erase down column 100 crosses the stroke; column 40 lies well outside the
        // erase width, so the stroke there must survive.
        drag(editor.brushOverlay, 100, 20, 100, 100);
        Bitmap b = drawn(editor.brushOverlay);
        assertEquals(0, Color.alpha(b.getPixel(100, 60)));
        assertEquals(Color.BLACK, b.getPixel(40, 60));
    }

    @Test
    public void clearRemovesAllStrokes() {
        Activity_ImageEditor editor = brush();
        drag(editor.brushOverlay, 20, 60, 180, 60);
        click(editor.tvBClear);
        // No black pixel may remain on the overlay after the clear, and the merged picture holds a
        // drawable with a null bitmap.
        assertEquals(0, count(drawn(editor.brushOverlay), Color.BLACK));
        assertNull(shown(editor.brushImage));
    }

    @Test
    public void closingThePanelKeepsTheStrokesOnThePicture() {
        Activity_ImageEditor editor = brush();
        click(editor.tvBSize);
        pick(editor.llBSizePanel, 3);
        drag(editor.brushOverlay, 20, 60, 180, 60);
        // A second click on layBrush closes the panel: the overlay is detached and the stroke is
        // kept in brushImage at the same coordinates.
        click(editor.findViewById(R.id.layBrush));
        assertNull(editor.brushOverlay.getParent());
        assertEquals(Color.BLACK, shown(editor.brushImage).getPixel(100, 60));
    }

    /** Each tab shows only its own list, accents only its label; only the eraser tab erases. */
    @Test
    public void eachTabShowsItsOwnListAndOnlyTheEraserTabErases() {
        Activity_ImageEditor editor = brush();
        TextView[] tabs = {editor.tvBStyle, editor.tvBColor, editor.tvBSize, editor.tvBEraser};
        View[] lists = {editor.llBStylePanel, editor.llBColerPanel, editor.llBSizePanel, editor.llBEraserPanel};
        // The colour a selected tab's label is expected to take; every other label must be white.
        int accent = editor.getResources().getColor(R.color.colorAccent);
        for (int i = 0; i < 4; i++) {
            // The eraser tab is clicked before each tab, so every tab click switches away from it;
            // for i of 3 it is clicked twice and must still erase.
            click(editor.tvBEraser);
            click(tabs[i]);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, lists[j].getVisibility());
                assertEquals(i == j ? accent : Color.WHITE, tabs[j].getCurrentTextColor());
            }
            // Rows 20, 55, 90 and 125, one per tab, so one tab's stroke never lies under another's
            // check.
            drag(editor.brushOverlay, 20, 20 + 35 * i, 180, 20 + 35 * i);
            assertEquals(i == 3 ? 0 : 255, Color.alpha(drawn(editor.brushOverlay).getPixel(100, 20 + 35 * i)));
        }
    }

    @Test
    public void sizeCellsGiveTheSixWidths() {
        Activity_ImageEditor editor = brush();
        click(editor.tvBSize);
        // The expected stroke width of each size cell, in pixels, in list order.
        int[] widths = {2, 6, 10, 15, 20, 25};
        for (int i = 0; i < 6; i++) {
            pick(editor.llBSizePanel, i);
            // Each size gets its own 40-pixel segment, starting 50 pixels right of the last, and
            // is measured at x 30 plus 50 times i, inside that segment; the width may be off by up
            // to 0.6.
            drag(editor.brushOverlay, 10 + 50 * i, 60, 50 + 50 * i, 60);
            assertEquals(widths[i], thickness(drawn(editor.brushOverlay), 30 + 50 * i, 60), 0.6);
        }
    }

    /** Heart then star: the heart trail stays as a picture, the star set paints; item 0 clears. */
    @Test
    public void magicBrushLaysTheSetsSpritesAndItemZeroClears() {
        Activity_ImageEditor editor = editor();
        click(editor.findViewById(R.id.layArt));
        // Item 1 is the heart set; a drag along row 100 from x 20 to 220 lays its sprites along
        // the whole line.
        click(editor.recyclerViewMagic.getChildAt(1));
        drag(editor.magicDrawView, 20, 100, 220, 100);
        Bitmap hearts = drawn(editor.magicDrawView);
        // Hearts must appear both near the start, x 0 to 59, and near the end, x 200 to 279, in
        // rows 80 to 159, so the trail covers the full drag.
        assertTrue(count(Bitmap.createBitmap(hearts, 0, 80, 60, 80), HEART) > 0);
        assertTrue(count(Bitmap.createBitmap(hearts, 200, 80, 80, 80), HEART) > 0);
        // Choosing item 3 moves the heart trail into magicImage as a picture, so the draw view
        // afterwards holds only the new set's stars.
        click(editor.recyclerViewMagic.getChildAt(3));
        assertTrue(count(shown(editor.magicImage), HEART) > 0);
        drag(editor.magicDrawView, 20, 100, 220, 100);
        Bitmap stars = drawn(editor.magicDrawView);
        assertTrue(count(stars, STAR) > 0);
        assertEquals(0, count(stars, HEART));
        // Item 0 empties magicImage and leaves neither sprite colour anywhere in the container.
        click(editor.recyclerViewMagic.getChildAt(0));
        assertNull(shown(editor.magicImage));
        Bitmap cleared = drawn(editor.flMagicBrushContainer);
        assertEquals(0, count(cleared, STAR) + count(cleared, HEART));
    }

    @Test
    public void clearingBeforeAnySetIsLoadedAttachesNothing() {
        // sticker1 is static and may still hold a set loaded by an earlier test, so it is reset
        // before the editor is built.
        Activity_ImageEditor.sticker1 = null;
        Activity_ImageEditor editor = editor();
        click(editor.findViewById(R.id.layArt));
        click(editor.recyclerViewMagic.getChildAt(0));
        // With no set loaded, item 0 must not attach the draw view to the layout.
        assertNull(editor.magicDrawView.getParent());
    }
}
