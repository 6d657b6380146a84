package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lists the editor's panels show: background and sticker categories, filters, magic brush sets.
 */
public class AssetCatalog {

    public static ArrayList<AssetItem> getBackgrounds() {
        ArrayList<AssetItem> list = new ArrayList<>();
        list.add(new AssetItem(R.drawable.bg_icon_plain, "Plain", "BG"));
        list.add(new AssetItem(R.drawable.bg_icon_sky, "Sky", "BG_Sky"));
        list.add(new AssetItem(R.drawable.bg_icon_pattern, "Pattern", "BG_Pattern"));
        return list;
    }

    public static ArrayList<AssetItem> getStickers() {
        ArrayList<AssetItem> list = new ArrayList<>();
        list.add(new AssetItem(R.drawable.sticker_icon_circles, "Circles", "ST_Circles"));
        list.add(new AssetItem(R.drawable.sticker_icon_triangles, "Triangles", "ST_Triangles"));
        return list;
    }

    /**
     * The filter panel's entries: the unfiltered picture and Brannan.
     */
    public static ArrayList<FilterItem> getFilters(Activity activity) {
        ArrayList<FilterItem> list = new ArrayList<>();
        list.add(new FilterItem(R.drawable.filter_thumb_none, FilterProcessor.FilterType.NONE));
        list.add(new FilterItem(R.drawable.filter_thumb_brannan, FilterProcessor.FilterType.BRANNAN));
        return list;
    }

    /**
     * The magic panel's icons: item 0 clears the trail, items 1-8 are the brush sets that
     * loadBrushSet loads, each shown by its first sticker.
     */
    public static ArrayList<Integer> getMagicItems() {
        return new ArrayList<>(Arrays.asList(R.drawable.magic_clear, R.drawable.hrt1, R.drawable.bub1, R.drawable.star1, R.drawable.sun1, R.drawable.frz1, R.drawable.mppl1, R.drawable.butfy1, R.drawable.cupck1));
    }

    /**
     * Decodes the images of an assets folder, in name order; kind names them in the log when the
     * folder cannot be read.
     */
    public static ArrayList<Bitmap> loadAssets(Activity activity, String folder, String kind) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            String[] names = activity.getAssets().list(folder);
            Arrays.sort(names);
            for (String name : names) {
                InputStream in = activity.getAssets().open(folder + "/" + name);
                bitmaps.add(BitmapFactory.decodeStream(in));
                in.close();
            }
        } catch (IOException e) {
            Log.e(kind, "Cannot read assets folder " + folder, e);
        }
        return bitmaps;
    }
}
