package renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view that pans and zooms its picture under two fingers. The picture is drawn through one
 * matrix, so getTransForm() (its left/top on the view) and getCurrentZoom() (view px per bitmap px)
 * map view points into bitmap pixels: (x - transForm.x) / zoom.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    /** While set, the picture is fitted again whenever the view or the picture changes size. */
    private boolean fitted = true;
    private boolean gesture;
    private float lastMidX;
    private float lastMidY;
    private float lastDistance;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales the whole picture into the view, centred, and keeps it so until the next gesture. */
    public void fitToScreen() {
        fitted = true;
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2.0F, (getHeight() - height * scale) / 2.0F);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (fitted) {
            fitToScreen();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (fitted) {
            fitToScreen();
        }
    }

    /**
     * Two fingers move the picture with their midpoint and scale it about that midpoint by the
     * change in their distance. One finger does nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            gesture = false;
            return true;
        }
        float midX = (event.getX(0) + event.getX(1)) / 2.0F;
        float midY = (event.getY(0) + event.getY(1)) / 2.0F;
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (gesture && action == MotionEvent.ACTION_MOVE && distance > 0 && lastDistance > 0) {
            matrix.postTranslate(midX - lastMidX, midY - lastMidY);
            matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
            setImageMatrix(matrix);
            fitted = false;
        }
        gesture = true;
        lastMidX = midX;
        lastMidY = midY;
        lastDistance = distance;
        return true;
    }
}
