/*
 * Click handler for restore mode that sets magnifierMode to 1, the same value the erase handler
 * uses, and then calls selectRestore on the eraser activity.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class RestoreModeClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public RestoreModeClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.magnifierMode = 1;
        eraser.selectRestore();
    }
}
