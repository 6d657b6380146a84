/*
 * Switches the editor's adjustment panel to the temperature slider: it sets the title text and
 * hides brightness, contrast and saturation, so seekTemprature is the only one of these four bars
 * left visible.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class TemperatureTabClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public TemperatureTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.textSeek.setText("Temprature"); // Set title text for temperature tab
        editor.seekBright.setVisibility(View.GONE);
        editor.seekContrast.setVisibility(View.GONE);
        editor.seekSaturation.setVisibility(View.GONE);
        editor.seekTemprature.setVisibility(View.VISIBLE);
    }
}
