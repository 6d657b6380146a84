package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Opens or closes the editor's magic brush panel when tapped.
 */
public class EditorMagicClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorMagicClick(Activity_ImageEditor activityImageEditor) {
        this.editor = activityImageEditor;
    }

    @Override
    public void onClick(View view) {
        this.editor.toggleMagicPanel();
    }
}
