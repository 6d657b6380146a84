package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

/**
 * Updates the feather preview and featherBitmap on every progress change, including changes made
 * from code.
 */
public class FeatherProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageFeather feather;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public FeatherProgressListener(Activity_ImageFeather activityImageFeather) {
        this.feather = activityImageFeather;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset keeps featherSize at 1 or more, e.g. progress 0 gives 1. applyFeather itself
        // receives the raw progress.
        this.feather.featherSize = progress + 1;
        Log.e("Dataa", "" + this.feather.featherSize);
        // featherBitmap is rebuilt from sourceBitmap each time, so feathering does not pile up
        // across changes; the preview shows that same picture.
        Activity_ImageFeather.featherBitmap = this.feather.applyFeather(this.feather.sourceBitmap, progress);
        this.feather.previewImage.setImageBitmap(Activity_ImageFeather.featherBitmap);
    }
}
