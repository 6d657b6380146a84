package unnamed;

import android.content.Intent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_TextSticker;

/**
 * Hides the text, sticker and frame panels and captures the frame the same way the options toggle
 * does. Then it opens Activity_TextSticker.
 */
public class TextStickerOpenListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public TextStickerOpenListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textPanel.setVisibility(View.GONE);
        activity.stickerPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        if (activity.touchView != null) {
            activity.touchView.setIs_touch("false");
        }
        if (activity.editorFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(activity, activity.editorFrame);
            activity.editedImageView.setImageBitmap(Activity_ImageEditor.editedBitmap);
            activity.editorFrame.removeView(activity.drawingView);
        }
        activity.vignetteView.setVisibility(View.GONE);
        Intent intent = new Intent(activity.getApplicationContext(), Activity_TextSticker.class);
        // The result comes back to this activity's onActivityResult with request code 6.
        activity.startActivityForResult(intent, 6);
    }
}
