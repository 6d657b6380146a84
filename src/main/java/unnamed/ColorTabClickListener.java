/*
 * Click handler for the brush color tab: it colors the color label with the accent color, sets the
 * other three labels to white, turns erase mode off on brushOverlay and shows only the color
 * panel.
 */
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

    @Override
    public void onClick(View v) {
        editor.tvBStyle.setTextColor(Color.WHITE);
        editor.tvBSize.setTextColor(Color.WHITE);
        editor.tvBColor.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        editor.tvBEraser.setTextColor(Color.WHITE);
        // Erase mode is turned off here as in the size tab; of the shown tabs, only the eraser tab
        // turns it on.
        editor.brushOverlay.setErase(false);
        editor.llBStylePanel.setVisibility(View.GONE);
        editor.llBSizePanel.setVisibility(View.GONE);
        editor.llBColerPanel.setVisibility(View.VISIBLE);
        editor.llBEraserPanel.setVisibility(View.GONE);
    }
}
