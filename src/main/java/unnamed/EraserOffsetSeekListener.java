/*
 * Keeps the eraser's brush offset in step with an offset seek bar and copies the value onto the
 * lasso seek bar, so both bars show the same position.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public EraserOffsetSeekListener(Activity_ImageEraser activityImageEraser) {
        this.eraser = activityImageEraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for changes made from code as well as by the user, e.g. progress 25 sets offsetBase
        // to 25 and moves lassoSeekBar to 25.
        this.eraser.offsetBase = progress;
        this.eraser.syncBrushOffset();
        this.eraser.lassoSeekBar.setProgress(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
