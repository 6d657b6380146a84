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
        // Both stored pictures are mirrored before filteredBitmap is shown in previewView, so later
        // adjustments start from the mirrored source.
        this.editor.filteredBitmap = this.editor.flipHorizontal(this.editor.filteredBitmap);
        this.editor.sourceBitmap = this.editor.flipHorizontal(this.editor.sourceBitmap);
        this.editor.previewView.setEditedBitmap(this.editor.filteredBitmap);
        this.editor.recyclerViewMagic.setVisibility(View.GONE);
        this.editor.layBrushDraw.setVisibility(View.GONE);
        this.editor.llVignettePanel.setVisibility(View.GONE);
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
        // Flattens any frame overlay into displayBitmap.
        if (this.editor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(View.GONE);
    }
}
