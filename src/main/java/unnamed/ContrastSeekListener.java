package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Passes the raw progress unchanged, unlike the brightness and saturation listeners; every change,
 * user or programmatic, updates the preview.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEditor editor;

    public ContrastSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.filteredBitmap = editor.applyContrast(progress);
        editor.previewView.setEditedBitmap(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
