/*
 * Turns vignette feather slider moves into a fraction for the vignette view; the start and stop
 * tracking events do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class VignetteFeatherListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor activity;

    public VignetteFeatherListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 50 gives 0.5. fromUser is ignored, so setProgress calls from code
        // update the view too.
        activity.vignetteView.setVignetteFeather(progress / 100.0F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
