/*
 * Blurs the editor's background as the seek bar moves. Each progress change runs
 * BitmapBlurUtil.applyBlur on the activity's bgBitmap, using the progress as the radius, and sets
 * the result as bgImage's background drawable. The touch-tracking callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class BackgroundBlurListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor activity;

    public BackgroundBlurListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Does nothing without a background bitmap. Each change starts again from bgBitmap
        // rather than from the previous result.
        if (activity.bgBitmap != null) {
            Bitmap newBitmap = BitmapBlurUtil.applyBlur(activity.bgBitmap, progress);
            // Progress 0 still replaces the background, with an unblurred copy, since applyBlur
            // returns a plain copy for a radius of 0 or less.
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), newBitmap);
            activity.bgImage.setBackground(drawable);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
