package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the text panel. It hides the other panels, clears the touch flag and flattens any frame
 * overlay.
 */
public class EditorTextPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorTextPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (this.editor.textPanel.getVisibility() == 0) {
            this.editor.panelContainer.setVisibility(8);
            this.editor.textPanel.setVisibility(8);
        } else {
            this.editor.panelContainer.setVisibility(0);
            this.editor.textPanel.setVisibility(0);
            this.editor.adjustPanel.setVisibility(8);
            this.editor.stickerPanel.setVisibility(8);
            this.editor.homePanel.setVisibility(8);
            this.editor.effectsPanel.setVisibility(8);
            this.editor.overlayPanel.setVisibility(8);
            this.editor.imagePanel.setVisibility(8);
        }
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // Captures before removing the overlay, so the frame is kept in editedBitmap.
        if (imageEditor.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(imageEditor, imageEditor.editorFrame);
            this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.editorFrame.removeView(this.editor.overlayView);
        }
        this.editor.previewImageView.setVisibility(8);
    }
}
