/*
 * Leaves the image editor for the text sticker screen after first freezing the current editing
 * state into a bitmap. The capture runs only when mainImageContainer exists: it stores the bitmap
 * in the static displayBitmap, shows it in brushImage and detaches brushOverlay from the
 * container. The result comes back to the editor under request code 6.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_TextSticker;

/**
 * Hides the background, vignette and brush panels and captures the frame the same way the sticker
 * panel toggle does. Then it opens Activity_TextSticker.
 */
public class TextStickerOpenListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public TextStickerOpenListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layBgPanel.setVisibility(View.GONE);
        activity.llVignettePanel.setVisibility(View.GONE);
        activity.layBrushDraw.setVisibility(View.GONE);
        // magicDrawView may be null, and its touch flag takes the string "false".
        if (activity.magicDrawView != null) {
            activity.magicDrawView.setIs_touch("false");
        }
        if (activity.mainImageContainer != null) {
            Activity_ImageEditor.displayBitmap = activity.captureView(activity.mainImageContainer);
            activity.brushImage.setImageBitmap(Activity_ImageEditor.displayBitmap);
            // The overlay is removed only after captureView has run on the container.
            activity.mainImageContainer.removeView(activity.brushOverlay);
        }
        activity.vignetteView.setVisibility(View.GONE);
        Intent intent = new Intent(activity.getApplicationContext(), Activity_TextSticker.class);
        activity.startActivityForResult(intent, 6);
    }
}
