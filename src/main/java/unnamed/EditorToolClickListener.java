package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorToolClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorToolClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Of the six tool layouts, only the adjust layout is left visible. Every other one is set
        // to GONE.
        editor.firstToolLayout.setVisibility(View.GONE);
        editor.secondToolLayout.setVisibility(View.GONE);
        editor.thirdToolLayout.setVisibility(View.GONE);
        editor.adjustToolLayout.setVisibility(View.VISIBLE);
        editor.fourthToolLayout.setVisibility(View.GONE);
        editor.fifthToolLayout.setVisibility(View.GONE);
    }
}
