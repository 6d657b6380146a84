/*
 * Reacts to a tap in the brush style list. It marks the tapped entry as selected in the editor's
 * adapter and switches the brush overlay to the matching mode. Positions beyond the sixth only
 * move the highlight and leave the overlay mode unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class BrushStyleClickListener implements AdapterView.OnItemClickListener {

    public final Activity_ImageEditor editor;

    public BrushStyleClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.shadowAdapter.setSelectedPosition(position);
        // Refreshing the adapter redraws the list so the new highlight appears, since setting the
        // selected position alone does not rebind the rows.
        editor.shadowAdapter.notifyDataSetChanged();

        // Each of the first six menu entries switches the paint view to its own mode.
        if (position == 0) {
            editor.brushOverlay.selectFirstMode();
        } else if (position == 1) {
            editor.brushOverlay.selectSecondMode();
        } else if (position == 2) {
            editor.brushOverlay.selectThirdMode();
        } else if (position == 3) {
            editor.brushOverlay.selectFourthMode();
        } else if (position == 4) {
            editor.brushOverlay.selectFifthMode();
        } else if (position == 5) {
            editor.brushOverlay.selectSixthMode();
        }
    }

}
