package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Resets the eraser: history is cleared, scaledBitmap is painted onto the work canvas and copied
 * as the new backup.
 */
public class EraserConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserConfirmListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clear previous drawing history
        eraser.clearHistory();
        // Draw the scaled image on the work canvas
        eraser.workCanvas.drawBitmap(eraser.scaledBitmap, 0.0f, 0.0f, null);

        // Recycle previous backup bitmap if it exists
        if (eraser.baseBitmap != null) {
            // The old backup is recycled before it is replaced, so its pixel memory is released
            // now.
            eraser.baseBitmap.recycle();
            eraser.baseBitmap = null;
        }

        // Create a mutable copy of the scaled bitmap
        eraser.baseBitmap = eraser.scaledBitmap.copy(eraser.scaledBitmap.getConfig(), true);
        // Refresh image view
        eraser.imageView.invalidate();

        // Disable undo/redo buttons after reset
        eraser.undoButton.setEnabled(false);
        // Both buttons stay disabled because history was just cleared.
        eraser.redoButton.setEnabled(false);
        // Reset fill tool state
        eraser.fillActive = false;
    }
}
