/*
 * Uses the drawable's intrinsic size, so the base class's corner, centre and hit-test maths work
 * in those dimensions.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Sticker showing a drawable at its intrinsic size, under the sticker's matrix.
 */
public class StickerDrawable extends Sticker {
    public Drawable drawable;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore wrap the concat, so later drawing on this canvas is not moved by the
        // sticker's matrix.
        canvas.save();
        canvas.concat(getMatrix());
        // The bounds are reset on every draw so that the drawable fills exactly the rectangle that
        // getMappedCorners maps.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
