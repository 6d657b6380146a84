/*
 * Routes a click on its view to the editor's back handling, so the button behaves as the system
 * back key does for that activity.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorBackClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorBackClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        this.editor.onBackPressed();
    }
}
