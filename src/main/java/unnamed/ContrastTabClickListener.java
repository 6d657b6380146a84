/*
 * Click handler that switches the adjustment area to contrast: it sets the seek label and keeps
 * only the contrast slider visible among the four sliders.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class ContrastTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ContrastTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.textSeek.setText("Contrast");
        editor.seekBright.setVisibility(View.GONE);
        editor.seekContrast.setVisibility(View.VISIBLE);
        editor.seekSaturation.setVisibility(View.GONE);
        editor.seekTemprature.setVisibility(View.GONE);
    }
}
