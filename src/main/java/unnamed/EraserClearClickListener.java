package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class EraserClearClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserClearClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 is written before selectRestore runs. The erase and lasso buttons use the same
        // order.
        eraser.magnifierMode = 1;
        eraser.selectRestore();
    }
}
