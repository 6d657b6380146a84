package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class EditorCloseClick implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public EditorCloseClick(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Of the six tool layouts, only the main toolbar layTools is left visible. Every other one is
        // set to GONE, as the first branch of onBackPressed does.
        editor.bottomLay.setVisibility(View.GONE);
        editor.layBgPanel.setVisibility(View.GONE);
        editor.layClose.setVisibility(View.GONE);
        editor.layTools.setVisibility(View.VISIBLE);
        editor.layBgOptions.setVisibility(View.GONE);
        editor.laysticker.setVisibility(View.GONE);
    }
}
