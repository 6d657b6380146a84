package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

import java.io.File;

public class ImageSaveClickListener implements View.OnClickListener {
    public final Activity_ImageEditor activity;

    public ImageSaveClickListener(Activity_ImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Starts SaveImageTask with an empty File array, so it gets no file arguments.
        activity.new SaveImageTask().execute(new File[0]);
    }
}
