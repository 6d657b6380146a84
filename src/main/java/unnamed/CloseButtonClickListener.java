/*
 * Closes the share screen when its close button is tapped, by finishing the activity with no
 * result or other work of its own.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;

public class CloseButtonClickListener implements View.OnClickListener {

    public final Activity_ShareImage activity;

    public CloseButtonClickListener(Activity_ShareImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
