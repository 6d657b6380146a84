/*
 * Item-click handler for the brush size list: it marks the tapped cell as selected in sizeAdapter,
 * redraws the list, and maps the position to a brush width on brushOverlay.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class BrushSizeClickListener implements AdapterView.OnItemClickListener {

    public final Activity_ImageEditor editor;

    public BrushSizeClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before notifyDataSetChanged so the redraw frames the new cell.
        editor.sizeAdapter.setSelectedPosition(position);
        editor.sizeAdapter.notifyDataSetChanged();
        // Positions 0 to 5 map to widths 2, 6, 10, 15, 20 and 25; any other position moves the
        // highlight but leaves the width as it was.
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
