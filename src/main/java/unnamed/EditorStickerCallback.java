/*
 * Listens to sticker events from Custom_StickerView on behalf of the image editor, but every
 * handler has an empty body, so adding, removing, dragging, zooming, flipping or tapping a sticker
 * changes nothing in the editor.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.CreateSticker.Custom_StickerView;

public class EditorStickerCallback implements Custom_StickerView.StickerEventListener {
    public final Activity_ImageEditor editor;

    /**
     * The editor reference is kept but not read by any handler here.
     */
    public EditorStickerCallback(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerRemoved(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        if (sticker instanceof TextSticker) {
        }
    }

    @Override
    public void onStickerDragged(Sticker sticker) {
    }

    @Override
    public void onStickerTouched(Sticker sticker) {
    }

    @Override
    public void onStickerZoomed(Sticker sticker) {
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
    }
}
