/*
 * Hooks that a Custom_StickerView calls with the MotionEvent at touch down, move and up;
 * StickerTapAdapter and StickerTouchHandler implement them.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public interface StickerTouchCallback {
    public void onTouchDown(Custom_StickerView stickerView, MotionEvent ev);

    public void onTouchMove(Custom_StickerView stickerView, MotionEvent ev);

    public void onTouchUp(Custom_StickerView stickerView, MotionEvent ev);
}
