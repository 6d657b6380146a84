/*
 * Click handler that only calls selectZoom on the eraser activity; unlike the other mode handlers,
 * it leaves magnifierMode unchanged.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEraser;

public class ZoomModeClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public ZoomModeClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View view) {
        eraser.selectZoom();
    }
}
