/*
 * Draws one frame of a four-bitmap sticker animation at a fixed position on each call, cycling
 * through the sticker1 to sticker4 bitmaps held statically by Activity_ImageEditor. The frame
 * counter lives in the static AnimationState.frameIndex, so all instances share one cycle: a draw
 * by any sprite advances it, and after frame 3 it wraps back to 0.
 */
package unnamed;

import android.graphics.Canvas;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class AnimatedSprite {
    public final float x;
    public final float y;

    public AnimatedSprite(float positionX, float positionY) {
        x = positionX;
        y = positionY;
    }

    public void draw(Canvas canvas) {
        // Index 0 draws sticker1 and moves to 1, and so on; a value outside 0 to 3 draws nothing
        // and leaves the index as it is.
        if (AnimationState.frameIndex == 0) {
            AnimationState.frameIndex = 1;
            canvas.drawBitmap(Activity_ImageEditor.sticker1, x, y, null);
            pauseFrame(10);
        } else if (AnimationState.frameIndex == 1) {
            AnimationState.frameIndex = 2;
            pauseFrame(10);
            canvas.drawBitmap(Activity_ImageEditor.sticker2, x, y, null);
        } else if (AnimationState.frameIndex == 2) {
            AnimationState.frameIndex = 3;
            pauseFrame(10);
            canvas.drawBitmap(Activity_ImageEditor.sticker3, x, y, null);
        } else if (AnimationState.frameIndex == 3) {
            AnimationState.frameIndex = 0;
            pauseFrame(10);
            canvas.drawBitmap(Activity_ImageEditor.sticker4, x, y, null);
        } else {
            System.gc();
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return x + ", " + y + ", ";
    }

    /**
     * Hands delay to a FrameDelayRunnable and runs it before returning.
     */
    public void pauseFrame(int delay) {
        new Thread(new FrameDelayRunnable(this, delay)).run();
    }
}
