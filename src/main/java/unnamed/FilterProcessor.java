/*
 * Filters a picture on the GPU in three steps: setSourceBitmap, then setFilterType, then process.
 * Both inputs are kept in fields, so they must be set before process runs. While no filter is set,
 * process returns sourceBitmap itself, which is null if no picture was supplied.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Applies the chosen filter to a picture on the GPU; the unfiltered type returns it unchanged.
 */
public class FilterProcessor {
    public enum FilterType { NONE, BRANNAN }

    public final Activity activity;
    public Bitmap sourceBitmap;
    public GPUImageFilter filter;

    public FilterProcessor(Activity activity) {
        this.activity = activity;
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setFilterType(FilterType type) {
        // Only BRANNAN builds a filter; NONE clears the field back to null.
        filter = type == FilterType.BRANNAN ? new BrannanFilter(activity) : null;
    }

    public Bitmap process() {
        if (filter == null) {
            return sourceBitmap;
        }
        // A new GPUImage is created on every call, but the same filter object is reused.
        GPUImage gpuImage = new GPUImage(activity);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied(sourceBitmap);
    }
}
