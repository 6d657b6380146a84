/*
 * Base touch callback for stickers that ignores down and move events and, when the finger lifts,
 * applies the opacity its subclass reports through getOpacity to the given sticker view.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public abstract class StickerTouchListener implements StickerTouchCallback {
    public abstract int getOpacity();

    @Override
    public void onTouchDown(Custom_StickerView stickerView, MotionEvent ev) {
    }

    @Override
    public void onTouchMove(Custom_StickerView stickerView, MotionEvent ev) {
    }

    @Override
    public void onTouchUp(Custom_StickerView stickerView, MotionEvent ev) {
        stickerView.applyOpacity(getOpacity());
    }
}
