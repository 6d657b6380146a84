package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class TemperatureSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEditor editor;

    public TemperatureSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress goes to applyColorTint unchanged; the result is stored on the editor
        // before the preview receives it.
        editor.filteredBitmap = editor.applyColorTint(progress);
        editor.previewView.setEditedBitmap(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
