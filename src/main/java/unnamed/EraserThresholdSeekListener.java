package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Works only when the drag ends, so heavy recolouring runs once per gesture rather than on every
 * progress step.
 */
public class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public EraserThresholdSeekListener(Activity_ImageEraser activityImageEraser) {
        this.eraser = activityImageEraser;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int toolMode = this.eraser.toolMode;
        // Only tool modes 3 and 4 use tolerance. Other modes ignore this bar.
        if (toolMode == 3 || toolMode == 4) {
            this.eraser.colorTolerance = seekBar.getProgress();
            if (this.eraser.fillActive) {
                // In mode 4 the fill is deferred: fillPending is set and the fill is scheduled. The return
                // skips the mode 3 path.
                if (this.eraser.toolMode == 4) {
                    this.eraser.fillPending = true;
                    this.eraser.scheduleFloodFill();
                    return;
                }
                if (this.eraser.toolMode == 3) {
                    // Re-run the color replacement from the last seed point with the new tolerance
                    Bitmap bitmap = this.eraser.workBitmap;
                    // getPixel throws if seedX or seedY falls outside workBitmap.
                    this.eraser.replaceColor(bitmap, bitmap.getPixel(this.eraser.seedX, this.eraser.seedY), Color.TRANSPARENT);
                }
            }
        }
    }
}
