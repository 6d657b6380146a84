package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the text panel. It hides the other panels, clears the touch flag and flattens any frame
 * overlay.
 */
public class EditorTextPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorTextPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (this.editor.layHDR.getVisibility() == 0) {
            this.editor.bottomLay.setVisibility(8);
            this.editor.layHDR.setVisibility(8);
        } else {
            this.editor.bottomLay.setVisibility(0);
            this.editor.layHDR.setVisibility(0);
            this.editor.recyclerviewSticker.setVisibility(8);
            this.editor.recyclerViewFilter.setVisibility(8);
            this.editor.lay3.setVisibility(8);
            this.editor.recyclerViewMagic.setVisibility(8);
            this.editor.layBrushDraw.setVisibility(8);
            this.editor.llVignettePanel.setVisibility(8);
        }
        MagicDrawView magicView = this.editor.magicDrawView;
        if (magicView != null) {
            magicView.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // Captures before removing the overlay, so the frame is kept in displayBitmap.
        if (imageEditor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = imageEditor.captureView(imageEditor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(8);
    }
}
