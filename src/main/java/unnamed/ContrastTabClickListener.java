package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class ContrastTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ContrastTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Works like the other adjustment tabs. The title becomes "Contrast", the contrast panel is
     * shown, and the other three panels are hidden.
     */
    @Override
    public void onClick(View v) {
        editor.titleText.setText("Contrast");
        editor.brightnessPanel.setVisibility(View.GONE);
        editor.contrastPanel.setVisibility(View.VISIBLE);
        editor.saturationPanel.setVisibility(View.GONE);
        editor.extraPanel.setVisibility(View.GONE);
    }
}
