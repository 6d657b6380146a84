package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Applies the normalized filter progress. It hides only the effects, overlay and image panels and
 * leaves the container as it is.
 */
public class EditorFilterClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorFilterClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Activity_ImageEditor imageEditor = this.editor;
        // Both stored values are normalized before filterProgress is pushed to filterView.
        imageEditor.filterProgress = imageEditor.normalizeProgress(imageEditor.filterProgress);
        Activity_ImageEditor editorRef = this.editor;
        editorRef.filterValue = editorRef.normalizeProgress(editorRef.filterValue);
        this.editor.filterView.setFilterProgress(this.editor.filterProgress);
        this.editor.effectsPanel.setVisibility(8);
        this.editor.overlayPanel.setVisibility(8);
        this.editor.imagePanel.setVisibility(8);
        SelectableItem selectedItem = this.editor.selectedItem;
        if (selectedItem != null) {
            selectedItem.setIs_touch("false");
        }
        Activity_ImageEditor frameEditor = this.editor;
        // Flattens any frame overlay so the filter result includes it.
        if (frameEditor.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(frameEditor, frameEditor.editorFrame);
            this.editor.mainImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            this.editor.editorFrame.removeView(this.editor.overlayView);
        }
        this.editor.previewImageView.setVisibility(8);
    }
}
