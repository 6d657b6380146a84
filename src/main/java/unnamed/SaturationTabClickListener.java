/*
 * Click handler that switches the adjustment area to saturation: it relabels the seek text and
 * hides the brightness, contrast and temperature sliders, so only the saturation slider shows.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class SaturationTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public SaturationTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void showSaturationTab() {
        editor.textSeek.setText("Saturation");
        editor.seekBright.setVisibility(View.GONE);
        editor.seekContrast.setVisibility(View.GONE);
        editor.seekSaturation.setVisibility(View.VISIBLE);
        editor.seekTemprature.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showSaturationTab();
    }
}
