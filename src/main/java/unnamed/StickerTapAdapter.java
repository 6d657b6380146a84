/*
 * A touch callback that acts only when the finger lifts: down and move are ignored, and release
 * asks the sticker view to handle an icon tap.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public class StickerTapAdapter implements StickerTouchCallback {
    @Override
    public void onTouchDown(Custom_StickerView stickerView, MotionEvent ev) {
        //No-op
    }

    @Override
    public void onTouchMove(Custom_StickerView stickerView, MotionEvent ev) {
        //No-op
    }

    @Override
    public void onTouchUp(Custom_StickerView stickerView, MotionEvent ev) {
        stickerView.handleIconTap();
    }
}
