/*
 * Forwards each click to the static Activity_MyAlbum.handleAdd, passing the album activity stored
 * at construction so the handler acts on that instance.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;

public class AlbumAddClickListener implements View.OnClickListener {
    public final Activity_MyAlbum album;

    public AlbumAddClickListener(Activity_MyAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        Activity_MyAlbum.handleAdd(album);
    }
}
