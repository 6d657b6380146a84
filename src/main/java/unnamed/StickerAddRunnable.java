package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

/**
 * Holds the sticker and index so addStickerAt can run later, on whichever thread runs this
 * Runnable.
 */
public class StickerAddRunnable implements Runnable {
    public final Custom_StickerView view;
    public final Sticker sticker;
    public final int index;

    public StickerAddRunnable(Custom_StickerView view, Sticker sticker, int index) {
        this.view = view;
        this.sticker = sticker;
        this.index = index;
    }

    @Override
    public void run() {
        view.addStickerAt(sticker, index);
    }
}
