package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the overlay panel. The overlay view is attached before the branch, so closing still
 * attaches it briefly and then flattens it into editedBitmap.
 */
public class EditorPanelOpenClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorPanelOpenClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // addView throws if the overlay already has a parent or the frame is null. The error is
        // logged and the click carries on.
        try {
            this.editor.editorFrame.addView(this.editor.overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.editor.overlayPanel.getVisibility() == 0) {
            this.editor.panelContainer.setVisibility(8);
            this.editor.overlayPanel.setVisibility(8);
            Activity_ImageEditor imageEditor = this.editor;
            if (imageEditor.editorFrame != null) {
                // Captures before removeView, so the overlay ends up in the saved bitmap.
                Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(imageEditor, imageEditor.editorFrame);
                this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
                this.editor.editorFrame.removeView(this.editor.overlayView);
            }
        } else {
            this.editor.panelContainer.setVisibility(0);
            this.editor.overlayPanel.setVisibility(0);
            this.editor.effectsPanel.setVisibility(8);
            this.editor.stickerPanel.setVisibility(8);
            this.editor.adjustPanel.setVisibility(8);
            this.editor.homePanel.setVisibility(8);
            this.editor.textPanel.setVisibility(8);
            this.editor.imagePanel.setVisibility(8);
        }
        // The preview is hidden in both branches.
        this.editor.previewImageView.setVisibility(8);
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
    }
}
