/*
 * Opening the adjust panel shows layHDR inside bottomLay and hides the sticker, filter,
 * background, magic, brush and vignette panels; closing hides layHDR and bottomLay. Either way,
 * the magic view's touch flag becomes false. The container is then captured into the static
 * displayBitmap and shown in brushImage before brushOverlay is removed.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the adjust panel. It hides the other panels, clears the touch flag and flattens any frame
 * overlay.
 */
public class EditorAdjustPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorAdjustPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        // Only layHDR's visibility decides the direction of the toggle; bottomLay's current state
        // is not checked.
        if (this.editor.layHDR.getVisibility() == View.VISIBLE) {
            this.editor.bottomLay.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
        } else {
            this.editor.bottomLay.setVisibility(View.VISIBLE);
            this.editor.layHDR.setVisibility(View.VISIBLE);
            this.editor.recyclerviewSticker.setVisibility(View.GONE);
            this.editor.recyclerViewFilter.setVisibility(View.GONE);
            this.editor.layBgPanel.setVisibility(View.GONE);
            this.editor.recyclerViewMagic.setVisibility(View.GONE);
            this.editor.layBrushDraw.setVisibility(View.GONE);
            this.editor.llVignettePanel.setVisibility(View.GONE);
        }
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
        // Captures before removing the overlay, so the frame is kept in displayBitmap.
        if (this.editor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        // The vignette preview is hidden whether the tap opened or closed the panel.
        this.editor.vignetteView.setVisibility(View.GONE);
    }
}
