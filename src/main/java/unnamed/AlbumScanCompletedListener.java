/*
 * Receives the media scanner's completion callback and hands the resulting content Uri to the
 * album activity through its static setter; the scanned path argument is ignored.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;

public class AlbumScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity_MyAlbum album;

    public AlbumScanCompletedListener(Activity_MyAlbum album) {
        this.album = album;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Activity_MyAlbum.setImageUri(album, uri);
    }

}
