/*
 * Asks for confirmation before a photo is deleted from the album: the click only builds and shows
 * a two-button ConfirmDialog, and any deletion happens in the positive callback.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

public class DeletePhotoClickListener implements View.OnClickListener {
    public final Activity_MyAlbum album;

    public DeletePhotoClickListener(Activity_MyAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(album);
        builder.setTitle(R.string.title1);
        builder.setPositiveText(R.string.agree);
        builder.setNegativeText(R.string.negative);
        // Both callbacks get this listener, and through it they reach the album activity.
        builder.setOnPositive(new DeletePhotoConfirmListener(this));
        builder.setOnNegative(new DeletePhotoCancelListener(this));
        builder.show();
    }
}
