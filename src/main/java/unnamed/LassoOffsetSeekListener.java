/*
 * Each progress change stores the value as the eraser's offsetBase and recomputes the brush
 * offset. It then copies the value onto the other offset bar, so both bars stay in step.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Same as EraserOffsetSeekListener, but the value is mirrored onto offsetSeekBar. Both write the same
 * offsetBase.
 */
public class LassoOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public LassoOffsetSeekListener(Activity_ImageEraser activityImageEraser) {
        this.eraser = activityImageEraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.eraser.offsetBase = progress;
        this.eraser.syncBrushOffset();
        // Copying comes last, so the eraser already holds the new offset if the other bar's
        // listener fires.
        this.eraser.offsetSeekBar.setProgress(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
