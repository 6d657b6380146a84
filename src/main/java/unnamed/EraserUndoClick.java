/*
 * Binds one view of the image eraser to its undo step; the listener holds no state other than the
 * eraser it calls into.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Tapping calls undoBtnClicked on the eraser.
 */
public class EraserUndoClick implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserUndoClick(Activity_ImageEraser activityImageEraser) {
        this.eraser = activityImageEraser;
    }

    @Override
    public void onClick(View view) {
        this.eraser.undoBtnClicked();
    }
}
