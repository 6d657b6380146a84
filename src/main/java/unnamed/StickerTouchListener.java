package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

/**
 * Base for sticker touch handlers that only act on release. Subclasses supply the opacity.
 */
public abstract class StickerTouchListener implements StickerTouchCallback {
    public abstract int getOpacity();

    @Override
    public void onTouchDown(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(Custom_StickerView custom_StickerView, MotionEvent motionEvent) {
        // Opacity is applied once on touch-up, not during the drag.
        custom_StickerView.applyOpacity(getOpacity());
    }
}
