/*
 * Dialog button handler for the eraser screen; onClick cancels the dialog it receives, whatever
 * button index arrives, and touches nothing on the eraser activity.
 */
package unnamed;

import android.content.DialogInterface;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Activity_ImageEraser eraser;

    public DialogCancelListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
