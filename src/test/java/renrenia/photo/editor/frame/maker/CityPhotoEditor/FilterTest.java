/*
 * Checks the editor's filter panel and the filter set-up behind it. The first test sets the static
 * picture the editor reads, opens the panel, forces a layout so the list creates its rows, then
 * checks each row's thumbnail resource and what tapping the unfiltered one does. The second builds
 * a FilterProcessor on an activity that is only created and checks the lookup bitmaps the Brannan
 * type loads.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;
import unnamed.BrannanFilter;
import unnamed.FilterProcessor;
import unnamed.GpuFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void filterPanelShowsOneThumbnailPerFilterAndTheUnfilteredOneShowsTheSource() {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The editor takes its picture from this static, so it must be set before the activity is
        // built.
        Activity_ImageFeather.featherBitmap = picture;
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().visible().get();
        editor.findViewById(R.id.layFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = editor.recyclerViewFilter;
        // Measuring and laying out at 1000x200 gives the list room to create both rows, which a
        // bare Robolectric window may not do.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        assertEquals(2, list.getChildCount());
        int[] thumbnails = {R.drawable.filter_thumb_none, R.drawable.filter_thumb_brannan};
        for (int i = 0; i < thumbnails.length; i++) {
            ImageView thumbnail = list.getChildAt(i).findViewById(R.id.imageView);
            assertEquals(thumbnails[i], shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        }

        // A blank bitmap here shows that the tap replaces it rather than leaving it.
        editor.filteredBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Tapping the unfiltered thumbnail makes both the source and the filtered bitmap the
        // picture instance itself.
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertSame(picture, editor.sourceBitmap);
        assertSame(picture, editor.filteredBitmap);
    }

    @Test
    public void brannanTypeGivesABrannanFilterWithItsFiveLookupTexturesInShaderOrder() {
        // Only created, not set up: the processor needs just the activity for its resources.
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class).get();
        FilterProcessor processor = new FilterProcessor(editor);
        processor.setFilterType(FilterProcessor.FilterType.BRANNAN);
        assertTrue(processor.filter instanceof BrannanFilter);
        // The array order is checked entry by entry against the five resources, so reordering them
        // fails the test.
        Bitmap[] textures = ((GpuFilter) processor.filter).textureBitmaps;
        int[] order = {R.drawable.brannan_process, R.drawable.brannan_blowout, R.drawable.brannan_contrast,
                R.drawable.brannan_luma, R.drawable.brannan_screen};
        assertEquals(order.length, textures.length);
        for (int i = 0; i < order.length; i++) {
            assertTrue(textures[i].sameAs(BitmapFactory.decodeResource(editor.getResources(), order[i])));
        }
    }
}
