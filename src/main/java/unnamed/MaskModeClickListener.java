/*
 * Click handler that sets the eraser's magnifierMode to 2 and then calls selectTargetArea; the
 * erase and restore handlers use mode 1 instead.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class MaskModeClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public MaskModeClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.magnifierMode = 2;
        eraser.selectTargetArea();
    }
}
