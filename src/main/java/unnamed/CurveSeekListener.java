package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class CurveSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_ImageEditor editor;

    public CurveSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress goes to curveProgress unchanged; the result is stored on the editor
        // before the filter view receives it.
        editor.filterProgress = Activity_ImageEditor.curveProgress(editor, progress);
        editor.filterView.setFilterProgress(editor.filterProgress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
