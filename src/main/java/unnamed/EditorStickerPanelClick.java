package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the filter panel, clears the magic view's touch flag and flattens any frame overlay.
 */
public class EditorStickerPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorStickerPanelClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    public final void toggleFilterPanel() {
        // 0 is View.VISIBLE. When the panel is open, the tap closes it together with its
        // container.
        if (this.editor.recyclerViewFilter.getVisibility() == 0) {
            this.editor.bottomLay.setVisibility(8);
            this.editor.recyclerViewFilter.setVisibility(8);
        } else {
            this.editor.bottomLay.setVisibility(0);
            this.editor.recyclerViewFilter.setVisibility(0);
            // Hides every other tool panel so only the filter panel shows.
            this.editor.recyclerviewSticker.setVisibility(8);
            this.editor.lay3.setVisibility(8);
            this.editor.layHDR.setVisibility(8);
            this.editor.recyclerViewMagic.setVisibility(8);
            this.editor.layBrushDraw.setVisibility(8);
            this.editor.llVignettePanel.setVisibility(8);
        }
        MagicDrawView magicView = this.editor.magicDrawView;
        if (magicView != null) {
            magicView.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // The flatten runs on both open and close, so displayBitmap always holds the frame after
        // this tap.
        if (imageEditor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = imageEditor.captureView(imageEditor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(8);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        toggleFilterPanel();
    }
}
