/*
 * Click handler that switches the editor's adjustment area to brightness: it relabels the seek
 * text and leaves only the brightness slider visible, hiding the contrast, saturation and
 * temperature sliders.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class BrightnessTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public BrightnessTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void showBrightnessTab() {
        editor.textSeek.setText("Brightness");
        editor.seekBright.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden sliders take no layout space.
        editor.seekContrast.setVisibility(View.GONE);
        editor.seekSaturation.setVisibility(View.GONE);
        editor.seekTemprature.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showBrightnessTab();
    }
}
