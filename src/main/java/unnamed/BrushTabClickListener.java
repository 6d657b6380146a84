package unnamed;

import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class BrushTabClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public BrushTabClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Exactly one tab is accent-coloured and exactly one panel is visible. Each tab listener sets
     * all four, so the result never depends on the previous tab.
     */
    public final void showBrushTab() {
        editor.adjustTab.setTextColor(Color.WHITE);
        editor.brushTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        editor.colorTab.setTextColor(Color.WHITE);
        editor.eraserTab.setTextColor(Color.WHITE);
        // Turns erase mode off so strokes paint again after the eraser tab was used.
        editor.paintView.setErase(false);
        editor.adjustPanel.setVisibility(View.GONE);
        editor.brushPanel.setVisibility(View.VISIBLE);
        editor.colorPanel.setVisibility(View.GONE);
        editor.eraserPanel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        showBrushTab();
    }
}
