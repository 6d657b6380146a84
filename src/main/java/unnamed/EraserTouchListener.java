/*
 * Forwards every touch on the attached view to the eraser's handleTouch and always returns true,
 * so the view consumes the whole gesture through to the final up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserTouchListener implements View.OnTouchListener {
    public final Activity_ImageEraser eraser;

    public EraserTouchListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        eraser.handleTouch(view, event);
        return true;
    }
}
