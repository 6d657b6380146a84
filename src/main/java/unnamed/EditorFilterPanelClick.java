package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the filter panel, clears the magic view's touch flag and flattens any frame overlay.
 */
public class EditorFilterPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorFilterPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleFilterPanel() {
        // When the panel is open, the tap closes it together with its container.
        if (this.editor.recyclerViewFilter.getVisibility() == View.VISIBLE) {
            this.editor.bottomLay.setVisibility(View.GONE);
            this.editor.recyclerViewFilter.setVisibility(View.GONE);
        } else {
            this.editor.bottomLay.setVisibility(View.VISIBLE);
            this.editor.recyclerViewFilter.setVisibility(View.VISIBLE);
            // Hides every other tool panel so only the filter panel shows.
            this.editor.recyclerviewSticker.setVisibility(View.GONE);
            this.editor.layBgPanel.setVisibility(View.GONE);
            this.editor.layHDR.setVisibility(View.GONE);
            this.editor.recyclerViewMagic.setVisibility(View.GONE);
            this.editor.layBrushDraw.setVisibility(View.GONE);
            this.editor.llVignettePanel.setVisibility(View.GONE);
        }
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
        // The flatten runs on both open and close, so displayBitmap always holds the frame after
        // this tap.
        if (this.editor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        toggleFilterPanel();
    }
}
