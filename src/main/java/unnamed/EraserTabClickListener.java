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

    /**
     * Accent-colours only the eraser tab and shows only the eraser panel.
     */
    public final void showEraserTab() {
        editor.adjustTab.setTextColor(Color.WHITE);
        editor.brushTab.setTextColor(Color.WHITE);
        editor.colorTab.setTextColor(Color.WHITE);
        editor.eraserTab.setTextColor(editor.getResources().getColor(R.color.colorAccent));
        // This is the only tab listener that turns erase mode on. The brush and colour tabs turn
        // it back off.
        editor.paintView.setErase(true);
        editor.adjustPanel.setVisibility(View.GONE);
        editor.brushPanel.setVisibility(View.GONE);
        editor.colorPanel.setVisibility(View.GONE);
        editor.eraserPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        showEraserTab();
    }
}
