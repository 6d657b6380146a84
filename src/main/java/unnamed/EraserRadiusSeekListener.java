package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserRadiusSeekListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    /**
     * Diameter is progress plus 20; for example, progress 30 gives 50. It is written before
     * setBrushRadius and the cursor redraw. The cursor receives the diameter truncated to int.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Update brush diameter based on SeekBar progress, with a minimum base of 20
        eraser.brushDiameter = progress + 20;
        // Recalculate brush radius
        eraser.setBrushRadius();
        // Update visual cursor to reflect new size
        eraser.drawBrushCursor((int) eraser.brushDiameter, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed when tracking starts
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed when tracking stops
    }
}
