package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the sticker panel. Opening it also shows the main toolbar and hides the background
 * options and every other tool panel, so only the sticker panel is visible.
 */
public class EditorStickerPanelClick implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public EditorStickerPanelClick(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recyclerviewSticker.getVisibility() == View.VISIBLE) {
            activity.bottomLay.setVisibility(View.GONE);
            activity.recyclerviewSticker.setVisibility(View.GONE);
        } else {
            activity.layTools.setVisibility(View.VISIBLE);
            activity.layBgOptions.setVisibility(View.GONE);
            activity.bottomLay.setVisibility(View.VISIBLE);
            activity.laysticker.setVisibility(View.VISIBLE);
            activity.recyclerviewSticker.setVisibility(View.VISIBLE);
            activity.recyclerViewMagic.setVisibility(View.GONE);
            activity.recyclerViewFilter.setVisibility(View.GONE);
            activity.layHDR.setVisibility(View.GONE);
            activity.layBgPanel.setVisibility(View.GONE);
            activity.llVignettePanel.setVisibility(View.GONE);
            activity.layBrushDraw.setVisibility(View.GONE);
        }
        // Both branches end the same way: sticker touch editing is switched off and the frame is
        // captured into displayBitmap. The capture runs while brushOverlay is still a child of
        // mainImageContainer.
        if (activity.magicDrawView != null) {
            activity.magicDrawView.setIs_touch("false");
        }
        if (activity.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = activity.captureView(activity.mainImageContainer);
            activity.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            activity.mainImageContainer.removeView(activity.brushOverlay);
        }
        activity.vignetteView.setVisibility(View.GONE);
    }
}
