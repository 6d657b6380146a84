/*
 * A touch callback for dragging: each move event goes to the sticker view's handleIconDrag, and on
 * release the view's sticker listener, if one is set, is told which sticker was dragged.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public class StickerTouchHandler implements StickerTouchCallback {
    @Override
    public void onTouchDown(Custom_StickerView stickerView, MotionEvent ev) {
        //No-op
    }

    @Override
    public void onTouchMove(Custom_StickerView stickerView, MotionEvent ev) {
        stickerView.handleIconDrag(ev);
    }

    @Override
    public void onTouchUp(Custom_StickerView stickerView, MotionEvent ev) {
        // The listener is optional, so with none set a release does nothing.
        if (stickerView.getStickerListener() != null) {
            stickerView.getStickerListener().onStickerDragged(stickerView.getCurrentSticker());
        }
    }
}
