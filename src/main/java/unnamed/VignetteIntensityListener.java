/*
 * Turns vignette intensity slider moves into a signed value for the vignette view; the start and
 * stop tracking events do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class VignetteIntensityListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor activity;

    public VignetteIntensityListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 0 gives -100, 50 gives 0 and 100 gives 100; fromUser is ignored here
        // as well.
        activity.vignetteView.setVignetteIntensity((progress * 2) - 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
