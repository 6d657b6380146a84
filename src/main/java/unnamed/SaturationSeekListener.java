/*
 * Each progress change rebuilds the editor's filtered bitmap from the bar position and shows it,
 * so the preview follows the drag. Nothing happens when the touch starts or stops.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEditor editor;

    public SaturationSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Float division keeps the fraction: progress 128 gives 0.5, progress 256 gives 1.0, and
        // progress 64 gives 0.25.
        editor.filteredBitmap = editor.applySaturation(((float) progress) / 256.0f);
        // Showing the stored field keeps the preview the same as the editor's filteredBitmap.
        editor.previewView.setEditedBitmap(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
