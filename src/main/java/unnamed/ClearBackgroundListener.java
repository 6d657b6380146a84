package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class ClearBackgroundListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public ClearBackgroundListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared before setProgress(0) so a progress listener that skips a null bitmap, like
        // BackgroundBlurListener, cannot redraw the old background.
        activity.bgBitmap = null;
        activity.bgImage.setBackground(null);
        activity.seekBlur.setProgress(0);
        activity.seekBlur.setEnabled(false);
    }
}
