package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class BrightnessTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public BrightnessTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Sets the title to "Brightness" and hides the contrast, saturation and extra panels, so only
     * one adjustment panel shows.
     */
    public final void showBrightnessTab() {
        editor.titleText.setText("Brightness");
        editor.brightnessPanel.setVisibility(View.VISIBLE);
        editor.contrastPanel.setVisibility(View.GONE);
        editor.saturationPanel.setVisibility(View.GONE);
        editor.extraPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showBrightnessTab();
    }
}
