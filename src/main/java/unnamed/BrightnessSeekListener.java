package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

/**
 * Every progress change reaches the preview, including ones set in code, because fromUser is never
 * checked.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEditor editor;

    public BrightnessSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    /**
     * For example, progress 0 is converted as 150, and progress 50 as 200.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar value is shifted by 150 before it is converted.
        editor.filteredBitmap = editor.applyBrightness(progress + 150);
        editor.previewView.setEditedBitmap(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
