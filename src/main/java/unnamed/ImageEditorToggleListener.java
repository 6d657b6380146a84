package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the options panel. Opening it also shows the main toolbar and hides the secondary
 * toolbar and every other tool panel, so only the options panel is visible.
 */
public class ImageEditorToggleListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public ImageEditorToggleListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.optionsPanel.getVisibility() == View.VISIBLE) {
            activity.optionsTitleBar.setVisibility(View.GONE);
            activity.optionsPanel.setVisibility(View.GONE);
        } else {
            activity.mainToolbar.setVisibility(View.VISIBLE);
            activity.secondaryToolbar.setVisibility(View.GONE);
            activity.optionsTitleBar.setVisibility(View.VISIBLE);
            activity.optionsHeader.setVisibility(View.VISIBLE);
            activity.optionsPanel.setVisibility(View.VISIBLE);
            activity.effectPanel.setVisibility(View.GONE);
            activity.filterPanel.setVisibility(View.GONE);
            activity.adjustPanel.setVisibility(View.GONE);
            activity.textPanel.setVisibility(View.GONE);
            activity.stickerPanel.setVisibility(View.GONE);
            activity.framePanel.setVisibility(View.GONE);
        }
        // Both branches end the same way: sticker touch editing is switched off and the frame is
        // captured into editedBitmap. The capture runs while drawingView is still a child of
        // editorFrame.
        if (activity.touchView != null) {
            activity.touchView.setIs_touch("false");
        }
        if (activity.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(activity, activity.editorFrame);
            activity.editedImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            activity.editorFrame.removeView(activity.drawingView);
        }
        activity.vignetteView.setVisibility(View.GONE);
    }
}
