/*
 * Click listener that passes the tap straight to openCamera on the editor given to its
 * constructor, keeping no other state.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorCameraClick implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public EditorCameraClick(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the editor this listener was built with.
        activity.openCamera();
    }
}
