package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the vignette panel. Every toggle first flattens any frame overlay into displayBitmap, then
 * clears the touch flag of the magic view.
 */
public class EditorVignettePanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorVignettePanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleVignettePanel() {
        if (this.editor.mainImageContainer != null) {
            // Flatten the frame into the edited bitmap before the overlay is removed
            Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        // An open panel closes and a closed one opens.
        if (this.editor.llVignettePanel.getVisibility() == View.VISIBLE) {
            this.editor.bottomLay.setVisibility(View.GONE);
            this.editor.llVignettePanel.setVisibility(View.GONE);
            this.editor.vignetteView.setVisibility(View.GONE);
        } else {
            // The preview shows the bitmap captured just above, so it includes the flattened
            // frame.
            this.editor.vignetteView.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.vignetteView.setVisibility(View.VISIBLE);
            this.editor.bottomLay.setVisibility(View.VISIBLE);
            this.editor.llVignettePanel.setVisibility(View.VISIBLE);
            // Opening this panel hides the other five, so only one tool panel is shown at a time.
            this.editor.layBrushDraw.setVisibility(View.GONE);
            this.editor.recyclerViewMagic.setVisibility(View.GONE);
            this.editor.recyclerViewFilter.setVisibility(View.GONE);
            this.editor.recyclerviewSticker.setVisibility(View.GONE);
            this.editor.layBgPanel.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
        }
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
    }

    @Override
    public void onClick(View view) {
        toggleVignettePanel();
    }
}
