/*
 * Handles the brush tool button of the image editor; each click runs the same closing steps after
 * the branch, so the vignette preview is hidden and magic touch is off whichever way the panel
 * goes.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the brush panel. The overlay view is attached before the branch, so closing still
 * attaches it briefly and then flattens it into displayBitmap.
 */
public class EditorBrushPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorBrushPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        // Adding a view that already has a parent throws, and the catch lets a repeat click carry
        // on with the overlay left where it is.
        try {
            this.editor.mainImageContainer.addView(this.editor.brushOverlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.editor.layBrushDraw.getVisibility() == View.VISIBLE) {
            this.editor.bottomLay.setVisibility(View.GONE);
            this.editor.layBrushDraw.setVisibility(View.GONE);
            if (this.editor.mainImageContainer != null) {
                // Capture runs before removeView so the brush strokes on the overlay are kept in
                // displayBitmap.
                Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
                this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
                this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
            }
        } else {
            // Opening leaves the overlay attached for drawing and hides the other tool panels so
            // only the brush controls show.
            this.editor.bottomLay.setVisibility(View.VISIBLE);
            this.editor.layBrushDraw.setVisibility(View.VISIBLE);
            this.editor.recyclerViewMagic.setVisibility(View.GONE);
            this.editor.recyclerViewFilter.setVisibility(View.GONE);
            this.editor.recyclerviewSticker.setVisibility(View.GONE);
            this.editor.layBgPanel.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
            this.editor.llVignettePanel.setVisibility(View.GONE);
        }
        this.editor.vignetteView.setVisibility(View.GONE);
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
    }
}
