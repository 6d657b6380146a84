/*
 * share keeps no state; it reads everything from the screen passed in and starts the chooser from
 * that screen.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

/**
 * Offers the share screen's saved picture to the system share chooser.
 */
public class ShareHelper {

    public static void share(Activity_ShareImage screen) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The uri is read when share is called, so savedImageUri must already be set.
        intent.putExtra(Intent.EXTRA_STREAM, screen.savedImageUri);
        screen.startActivity(Intent.createChooser(intent, screen.getString(R.string.editor_share)));
    }
}
