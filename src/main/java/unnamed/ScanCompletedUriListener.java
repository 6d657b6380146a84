/*
 * Stores the content Uri produced by the media scanner in the share screen's savedImageUri field
 * once scanning ends; the scanned path is ignored.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;

public class ScanCompletedUriListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity_ShareImage screen;

    public ScanCompletedUriListener(Activity_ShareImage screen) {
        this.screen = screen;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        screen.savedImageUri = uri;
    }

}
