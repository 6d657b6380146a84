/*
 * Scan-completion callback tied to a SaveImageTask; onScanCompleted receives the scanned path and
 * URI but takes no action with either.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity_ImageEditor.SaveImageTask owner;

    public MediaScanListener(Activity_ImageEditor.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
