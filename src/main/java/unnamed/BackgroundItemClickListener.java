package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageBg;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_ImageBg activity;

    public BackgroundItemClickListener(Activity_ImageBg activity) {
        this.activity = activity;
    }

    /**
     * The choice travels through the static AppState.resultBitmap, not the result.
     * The result is RESULT_OK and carries no data.
     */
    public final void selectBackground(int position) {
        // Store selected background in shared variable
        AppState.resultBitmap = activity.backgrounds.get(position);

        // Set result to indicate selection and close the activity
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectBackground(position);
    }
}
