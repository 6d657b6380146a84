/*
 * Click handler for the brush size tab: it colors the size label with the accent color, sets the
 * style, color and eraser labels to white, and shows only the size panel.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class BrushSizeTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public BrushSizeTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void showSizeTab() {
        editor.tvBStyle.setTextColor(Color.WHITE);
        editor.tvBSize.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        editor.tvBColor.setTextColor(Color.WHITE);
        editor.tvBEraser.setTextColor(Color.WHITE);
        // Clears the erase mode that the eraser tab turns on, so a width picked here applies with
        // erase off.
        editor.brushOverlay.setErase(false);
        editor.llBStylePanel.setVisibility(View.GONE);
        editor.llBSizePanel.setVisibility(View.VISIBLE);
        editor.llBColerPanel.setVisibility(View.GONE);
        editor.llBEraserPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showSizeTab();
    }
}
