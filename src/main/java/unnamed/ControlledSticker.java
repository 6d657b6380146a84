/*
 * Wraps a drawable as a sticker that also carries a kind code, an offset pair and control sizes,
 * and forwards each touch phase to an optional second callback. The three touch methods pass the
 * view and event through unchanged and do nothing while no listener is set, so the callback can be
 * swapped or cleared between gestures.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public class ControlledSticker extends StickerDrawable implements StickerTouchCallback {
    /**
     * borderPadding defaults to 10 and controlRadius to 30 in the constructor; only the radius has
     * a getter here.
     */
    public float borderPadding;
    public float controlRadius;
    public int kind;
    /**
     * offsetX and offsetY start at 0 and are only stored and returned in this class.
     */
    public float offsetX;
    public float offsetY;
    public StickerTouchCallback touchListener;

    @Override
    public void onTouchDown(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(custom_StickerView, motionEvent);
        }
    }

    @Override
    public void onTouchMove(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchMove(custom_StickerView, motionEvent);
        }
    }

    @Override
    public void onTouchUp(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchUp(custom_StickerView, motionEvent);
        }
    }

    public ControlledSticker(Drawable drawable, int kind) {
        super(drawable);
        this.controlRadius = 30.0f;
        this.borderPadding = 10.0f;
        this.kind = 0;
        // kind ends up as the argument, so ControlledSticker(d, 2) has kind 2.
        this.kind = kind;
    }

    public void setTouchListener(StickerTouchCallback touchListener) {
        this.touchListener = touchListener;
    }

    public float getControlRadius() {
        return this.controlRadius;
    }

    public int getKind() {
        return this.kind;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
