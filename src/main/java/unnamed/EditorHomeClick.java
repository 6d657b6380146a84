package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Always opens the home panel rather than toggling it, and swaps the tool layout and buttons for
 * the home ones.
 */
public class EditorHomeClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorHomeClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.editor.bottomLay.setVisibility(0);
        this.editor.lay3.setVisibility(0);
        // lay2 and layClose are shown while lay1 and laysticker are hidden, so
        // only one set is visible.
        this.editor.lay2.setVisibility(0);
        this.editor.lay1.setVisibility(8);
        this.editor.layClose.setVisibility(0);
        this.editor.laysticker.setVisibility(8);
        this.editor.recyclerviewSticker.setVisibility(8);
        this.editor.recyclerViewFilter.setVisibility(8);
        this.editor.layHDR.setVisibility(8);
        this.editor.recyclerViewMagic.setVisibility(8);
        this.editor.layBrushDraw.setVisibility(8);
        this.editor.llVignettePanel.setVisibility(8);
        MagicDrawView magicView = this.editor.magicDrawView;
        if (magicView != null) {
            magicView.setIs_touch("false");
        }
        Activity_ImageEditor imageEditor = this.editor;
        // Flattens any frame overlay into displayBitmap before leaving the current tool.
        if (imageEditor.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = imageEditor.captureView(imageEditor.mainImageContainer);
            this.editor.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            this.editor.mainImageContainer.removeView(this.editor.brushOverlay);
        }
        this.editor.vignetteView.setVisibility(8);
    }
}
