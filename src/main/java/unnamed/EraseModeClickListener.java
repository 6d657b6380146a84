/*
 * Click handler that puts the eraser screen into erase mode by setting the shared activity's
 * magnifierMode to 1 and then calling selectErase.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraseModeClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraseModeClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    public final void activateEraseMode() {
        eraser.magnifierMode = 1;
        eraser.selectErase();
    }

    @Override
    public void onClick(View view) {
        activateEraseMode();
    }
}
