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
        // Of the six tool layouts, only the main toolbar lay1 is left visible. Every other one is
        // set to GONE, as the first branch of onBackPressed does.
        editor.bottomLay.setVisibility(View.GONE);
        editor.lay3.setVisibility(View.GONE);
        editor.layClose.setVisibility(View.GONE);
        editor.lay1.setVisibility(View.VISIBLE);
        editor.lay2.setVisibility(View.GONE);
        editor.laysticker.setVisibility(View.GONE);
    }
}
