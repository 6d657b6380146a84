package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the vignette panel. Every toggle first flattens any frame overlay into displayBitmap, then
 * clears the touch flag of the magic view.
 */
public class EditorImageViewToggleClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorImageViewToggleClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleVignettePanel() {
        Activity_ImageEditor imageEditor = this.editor;
        if (imageEditor.mainImageContainer != null) {
            // Flatten the frame into the edited bitmap before the overlay is removed
            Activity_ImageEditor.displayBitmap = imageEditor.captureView(imageEditor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so an open panel closes and a closed one opens.
        if (this.editor.llVignettePanel.getVisibility() == 0) {
            this.editor.bottomLay.setVisibility(8);
            this.editor.llVignettePanel.setVisibility(8);
            this.editor.vignetteView.setVisibility(8);
        } else {
            // The preview shows the bitmap captured just above, so it includes the flattened
            // frame.
            this.editor.vignetteView.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.vignetteView.setVisibility(0);
            this.editor.bottomLay.setVisibility(0);
            this.editor.llVignettePanel.setVisibility(0);
            // Opening this panel hides the other five, so only one tool panel is shown at a time.
            this.editor.layBrushDraw.setVisibility(8);
            this.editor.recyclerViewMagic.setVisibility(8);
            this.editor.recyclerViewFilter.setVisibility(8);
            this.editor.recyclerviewSticker.setVisibility(8);
            this.editor.lay3.setVisibility(8);
            this.editor.layHDR.setVisibility(8);
        }
        MagicDrawView magicView = this.editor.magicDrawView;
        if (magicView != null) {
            magicView.setIs_touch("false");
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        toggleVignettePanel();
    }
}
