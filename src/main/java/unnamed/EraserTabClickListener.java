/*
 * Click handler for the eraser tab: it colors the eraser label with the accent color, sets the
 * others to white, puts brushOverlay in erase mode and shows only the eraser panel.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class EraserTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public EraserTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void showEraserTab() {
        editor.tvBStyle.setTextColor(Color.WHITE);
        editor.tvBSize.setTextColor(Color.WHITE);
        editor.tvBColor.setTextColor(Color.WHITE);
        editor.tvBEraser.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        // Erase mode stays on until the size or color tab turns it off; the eraser width uses the
        // same brushOverlay setter as the brush width.
        editor.brushOverlay.setErase(true);
        editor.llBStylePanel.setVisibility(View.GONE);
        editor.llBSizePanel.setVisibility(View.GONE);
        editor.llBColerPanel.setVisibility(View.GONE);
        editor.llBEraserPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        showEraserTab();
    }
}
