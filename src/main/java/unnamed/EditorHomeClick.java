package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Always opens the home panel rather than toggling it, and swaps the tool layout and buttons for
 * the home ones.
 */
public class EditorHomeClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorHomeClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.editor.panelContainer.setVisibility(0);
        this.editor.homePanel.setVisibility(0);
        // homeLayout and homeButtons are shown while toolLayout and toolButtons are hidden, so
        // only one set is visible.
        this.editor.homeLayout.setVisibility(0);
        this.editor.toolLayout.setVisibility(8);
        this.editor.homeButtons.setVisibility(0);
        this.editor.toolButtons.setVisibility(8);
        this.editor.adjustPanel.setVisibility(8);
        this.editor.stickerPanel.setVisibility(8);
        this.editor.textPanel.setVisibility(8);
        this.editor.effectsPanel.setVisibility(8);
        this.editor.overlayPanel.setVisibility(8);
        this.editor.imagePanel.setVisibility(8);
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // Flattens any frame overlay into editedBitmap before leaving the current tool.
        if (imageEditor.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(imageEditor, imageEditor.editorFrame);
            this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.editorFrame.removeView(this.editor.overlayView);
        }
        this.editor.previewImageView.setVisibility(8);
    }
}
