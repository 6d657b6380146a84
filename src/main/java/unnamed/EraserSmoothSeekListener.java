package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserSmoothSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserSmoothSeekListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    /**
     * The +1 keeps the radius at least 1 at progress 0. For example, progress 9 gives 10. Only
     * this callback acts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adjust blur radius based on SeekBar progress
        eraser.blurRadius = progress + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed when user starts touching the SeekBar
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed when user stops touching the SeekBar
    }
}
