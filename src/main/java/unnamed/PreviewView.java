package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's view of the picture, fitted inside its container.
 */
public class PreviewView extends ImageView {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    /**
     * Shows the picture.
     */
    public void setup(Context context, BitmapDrawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * Replaces the picture with an edited one.
     */
    public void setEditedBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
