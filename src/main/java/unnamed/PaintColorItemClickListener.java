/*
 * Applies a tapped palette entry: the editor's color adapter records and redraws the selection,
 * and the list position itself is passed to the brush overlay as its paint color argument.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class PaintColorItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity_ImageEditor editor;

    public PaintColorItemClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.colorAdapter.setSelectedPosition(position);
        editor.colorAdapter.notifyDataSetChanged();
        editor.brushOverlay.setPaintColor(position);
    }

}
