package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class ColorTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ColorTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Accent-colours only the colour tab and shows only the colour panel. Erase mode is switched
     * off so a picked colour paints instead of erasing.
     */
    @Override
    public void onClick(View v) {
        editor.adjustTab.setTextColor(Color.WHITE);
        editor.brushTab.setTextColor(Color.WHITE);
        editor.colorTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        editor.eraserTab.setTextColor(Color.WHITE);
        editor.paintView.setErase(false);
        editor.adjustPanel.setVisibility(View.GONE);
        editor.brushPanel.setVisibility(View.GONE);
        editor.colorPanel.setVisibility(View.VISIBLE);
        editor.eraserPanel.setVisibility(View.GONE);
    }
}
