/*
 * Click handler that wipes the drawing: it removes the bitmap from brushImage and then clears
 * brushOverlay.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class ClearCanvasClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ClearCanvasClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void clearCanvas() {
        // Passing null leaves the ImageView showing nothing.
        editor.brushImage.setImageBitmap(null);
        editor.brushOverlay.clear();
    }

    @Override
    public void onClick(View v) {
        clearCanvas();
    }
}
