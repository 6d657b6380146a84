/*
 * Acts as a two-step back button for the album screen. From an open preview it returns to the
 * grid, and from the grid it finishes the activity.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;

public class AlbumBackOrFinishListener implements View.OnClickListener {
    public final Activity_MyAlbum album;

    public AlbumBackOrFinishListener(Activity_MyAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // The grid's visibility alone picks the mode, so whatever opens a preview must set the
        // grid to GONE for this click to return to it.
        if (album.gridLayout.getVisibility() == View.GONE) {
            album.gridLayout.setVisibility(View.VISIBLE);
            album.previewLayout.setVisibility(View.GONE);
            album.previewActions.setVisibility(View.INVISIBLE);
        } else {
            album.finish();
        }
    }
}
