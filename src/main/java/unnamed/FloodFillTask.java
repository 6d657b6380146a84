/*
 * Runs one flood fill on the eraser's work bitmap. The fill starts at the seed point, uses that
 * pixel's current color as the target and turns the matching region transparent. If fillPending is
 * set, the last repair is reverted first. When fillActive is set, the result is pushed to history,
 * redo is cleared, undo is enabled and redo is disabled. A FloodCompletionRunnable then restores
 * the UI 100 ms later.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class FloodFillTask implements Runnable {
    public final Activity_ImageEraser eraser;

    public FloodFillTask(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void run() {
        if (eraser.fillPending) {
            Log.e("async", "exceute for thresold change");
            eraser.revertLastRepair();
        }

        eraser.floodFill(eraser.workBitmap, new Point(eraser.seedX, eraser.seedY),
                eraser.workBitmap.getPixel(eraser.seedX, eraser.seedY), Color.TRANSPARENT);

        if (eraser.fillActive) {
            Log.e("come from", "apply flood with progressbar");
            eraser.pushHistory();
            eraser.imageView.invalidate();
            eraser.clearRedoHistory();
            eraser.undoButton.setEnabled(true);
            eraser.redoButton.setEnabled(false);
        }

        new Handler().postDelayed(new FloodCompletionRunnable(this), 100L);
    }
}
