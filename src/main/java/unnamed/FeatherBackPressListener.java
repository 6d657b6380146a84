/*
 * Makes a view click act like the system back key by calling the feather activity's onBackPressed,
 * so both paths share one handling.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageFeather;

public class FeatherBackPressListener implements View.OnClickListener {
    public final Activity_ImageFeather activity;

    public FeatherBackPressListener(Activity_ImageFeather activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
