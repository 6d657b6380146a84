package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the sticker panel, clears the selected item's touch flag and flattens any frame overlay.
 */
public class EditorStickerPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorStickerPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleStickerPanel() {
        // 0 is View.VISIBLE. When the panel is open, the tap closes it together with its
        // container.
        if (this.editor.stickerPanel.getVisibility() == 0) {
            this.editor.panelContainer.setVisibility(8);
            this.editor.stickerPanel.setVisibility(8);
        } else {
            this.editor.panelContainer.setVisibility(0);
            this.editor.stickerPanel.setVisibility(0);
            // Hides every other tool panel so only the sticker panel shows.
            this.editor.adjustPanel.setVisibility(8);
            this.editor.homePanel.setVisibility(8);
            this.editor.textPanel.setVisibility(8);
            this.editor.effectsPanel.setVisibility(8);
            this.editor.overlayPanel.setVisibility(8);
            this.editor.imagePanel.setVisibility(8);
        }
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // The flatten runs on both open and close, so editedBitmap always holds the frame after
        // this tap.
        if (imageEditor.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(imageEditor, imageEditor.editorFrame);
            this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.editorFrame.removeView(this.editor.overlayView);
        }
        this.editor.previewImageView.setVisibility(8);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        toggleStickerPanel();
    }
}
