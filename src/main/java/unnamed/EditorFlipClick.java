package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Mirrors the picture left to right. It hides only the magic, brush and vignette panels and
 * leaves the container as it is.
 */
public class EditorFlipClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorFlipClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        Activity_ImageEditor imageEditor = this.editor;
        // Both stored pictures are mirrored before filteredBitmap is shown in previewView, so later
        // adjustments start from the mirrored source.
        imageEditor.filteredBitmap = imageEditor.flipHorizontal(imageEditor.filteredBitmap);
        Activity_ImageEditor editorRef = this.editor;
        editorRef.sourceBitmap = editorRef.flipHorizontal(editorRef.sourceBitmap);
        this.editor.previewView.setEditedBitmap(this.editor.filteredBitmap);
        this.editor.recyclerViewMagic.setVisibility(View.GONE);
        this.editor.layBrushDraw.setVisibility(View.GONE);
        this.editor.llVignettePanel.setVisibility(View.GONE);
        MagicDrawView magicView = this.editor.magicDrawView;
        if (magicView != null) {
            magicView.setIs_touch("false");
        }
        Activity_ImageEditor frameEditor = this.editor;
        // Flattens any frame overlay into displayBitmap.
        if (frameEditor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = frameEditor.captureView(frameEditor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(View.GONE);
    }
}
