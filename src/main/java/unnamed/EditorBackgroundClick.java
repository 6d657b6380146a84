package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Always opens the background panel rather than toggling it, and swaps the tool layout and buttons
 * for the background ones.
 */
public class EditorBackgroundClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorBackgroundClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        this.editor.bottomLay.setVisibility(View.VISIBLE);
        this.editor.layBgPanel.setVisibility(View.VISIBLE);
        // layBgOptions and layClose are shown while layTools and laysticker are hidden, so
        // only one set is visible.
        this.editor.layBgOptions.setVisibility(View.VISIBLE);
        this.editor.layTools.setVisibility(View.GONE);
        this.editor.layClose.setVisibility(View.VISIBLE);
        this.editor.laysticker.setVisibility(View.GONE);
        this.editor.recyclerviewSticker.setVisibility(View.GONE);
        this.editor.recyclerViewFilter.setVisibility(View.GONE);
        this.editor.layHDR.setVisibility(View.GONE);
        this.editor.recyclerViewMagic.setVisibility(View.GONE);
        this.editor.layBrushDraw.setVisibility(View.GONE);
        this.editor.llVignettePanel.setVisibility(View.GONE);
        if (this.editor.magicDrawView != null) {
            this.editor.magicDrawView.setIs_touch("false");
        }
        // Flattens any frame overlay into displayBitmap before leaving the current tool.
        if (this.editor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = this.editor.captureView(this.editor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(View.GONE);
    }
}
