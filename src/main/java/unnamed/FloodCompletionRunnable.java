/*
 * Runs after a flood fill to restore the eraser UI: it shows the threshold controls only when
 * toolMode is 4, re-enables the threshold slider and clears FLAG_NOT_TOUCHABLE so the window takes
 * touches again.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class FloodCompletionRunnable implements Runnable {
    public final FloodFillTask task;

    public FloodCompletionRunnable(FloodFillTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Log.e("async", "handler");
        if (task.eraser.toolMode == 4) {
            task.eraser.thresholdContainer.setVisibility(View.VISIBLE);
        }

        task.eraser.thresholdSeekBar.setEnabled(true);
        task.eraser.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
