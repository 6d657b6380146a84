/*
 * A tap on its view switches the image eraser screen to lasso mode by setting magnifierMode to 1,
 * then calling selectLasso.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class LassoModeClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public LassoModeClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    public final void activateLassoMode() {
        // Set before selectLasso is called, so the mode is already 1 while that method runs.
        eraser.magnifierMode = 1;
        eraser.selectLasso();
    }

    @Override
    public void onClick(View view) {
        activateLassoMode();
    }
}
