package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the image panel. Every toggle first flattens any frame overlay into editedBitmap, then
 * clears the touch flag of the selected item.
 */
public class EditorImageViewToggleClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorImageViewToggleClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleImageView() {
        Activity_ImageEditor imageEditor = this.editor;
        if (imageEditor.editorFrame != null) {
            // Flatten the frame into the edited bitmap before the overlay is removed
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(imageEditor, imageEditor.editorFrame);
            this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.editorFrame.removeView(this.editor.overlayView);
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so an open panel closes and a closed one opens.
        if (this.editor.imagePanel.getVisibility() == 0) {
            this.editor.panelContainer.setVisibility(8);
            this.editor.imagePanel.setVisibility(8);
            this.editor.previewImageView.setVisibility(8);
        } else {
            // The preview shows the bitmap captured just above, so it includes the flattened
            // frame.
            this.editor.previewImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.previewImageView.setVisibility(0);
            this.editor.panelContainer.setVisibility(0);
            this.editor.imagePanel.setVisibility(0);
            // Opening this panel hides the other five, so only one tool panel is shown at a time.
            this.editor.overlayPanel.setVisibility(8);
            this.editor.effectsPanel.setVisibility(8);
            this.editor.stickerPanel.setVisibility(8);
            this.editor.adjustPanel.setVisibility(8);
            this.editor.homePanel.setVisibility(8);
            this.editor.textPanel.setVisibility(8);
        }
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        toggleImageView();
    }
}
