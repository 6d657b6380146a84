package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Runs after a flood fill to give input back. It re-enables the threshold seek bar and window
 * touches.
 */
public class FloodCompletionRunnable implements Runnable {
    public final FloodFillTask task;

    public FloodCompletionRunnable(FloodFillTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Log.e("async", "handler");
        Activity_ImageEraser eraser = task.eraser;
        // The threshold container is shown again only in tool mode 4. The seek bar is re-enabled
        // in every mode.
        if (eraser.toolMode == 4) {
            eraser.thresholdContainer.setVisibility(View.VISIBLE);
        }

        task.eraser.thresholdSeekBar.setEnabled(true);
        task.eraser.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
