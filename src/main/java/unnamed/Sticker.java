package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Base of everything the sticker view shows: a width x height picture placed on the view by its
 * matrix, drawn at its opacity.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    /**
     * 0 (invisible) to 255 (opaque).
     */
    public int opacity = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * The sticker's corners on the view: left-top, right-top, left-bottom, right-bottom, as x, y
     * pairs.
     */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /**
     * The centre of the sticker on the view, as x, y.
     */
    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    /**
     * Whether the view point (x, y) lies on the sticker: the point is mapped back through the
     * inverted matrix, so a rotated sticker is hit only inside its own turned rectangle.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
