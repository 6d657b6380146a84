/*
 * Routes a tap on its view to the eraser's discard warning; no image state is changed by this
 * listener itself.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserResetClick implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserResetClick(Activity_ImageEraser activityImageEraser) {
        this.eraser = activityImageEraser;
    }

    @Override
    public void onClick(View view) {
        this.eraser.showDiscardWarning();
    }
}
