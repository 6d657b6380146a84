/*
 * Holds the eraser screen it was built with; each tap goes straight to that screen's redo handler,
 * with no checks here.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

/**
 * Tapping calls redoBtnClicked on the eraser.
 */
public class RedoClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public RedoClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        this.eraser.redoBtnClicked();
    }
}
