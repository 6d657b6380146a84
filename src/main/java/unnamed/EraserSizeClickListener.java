package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Uses the same width table as the brush list, but tracks its selection in the eraser list. Both
 * lists set the width through the same brushOverlay setter.
 */
public class EraserSizeClickListener implements AdapterView.OnItemClickListener {

    public final Activity_ImageEditor editor;

    public EraserSizeClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.eraserAdapter.setSelectedPosition(position);
        editor.eraserAdapter.notifyDataSetChanged();
        // Positions 0 to 5 give widths 2, 6, 10, 15, 20 and 25. Other positions only move the
        // highlight.
        if (position == 0) {
            editor.brushOverlay.setBrushSize(2);
        } else if (position == 1) {
            editor.brushOverlay.setBrushSize(6);
        } else if (position == 2) {
            editor.brushOverlay.setBrushSize(10);
        } else if (position == 3) {
            editor.brushOverlay.setBrushSize(15);
        } else if (position == 4) {
            editor.brushOverlay.setBrushSize(20);
        } else if (position == 5) {
            editor.brushOverlay.setBrushSize(25);
        }
    }
}
