/*
 * Runs on the dialog's positive button. It closes the dialog, switches the album from preview back
 * to the grid, deletes the selected photo's file and drops its path from the list the adapter
 * shows.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;

import java.io.File;

public class DeletePhotoConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    public final DeletePhotoClickListener owner;

    public DeletePhotoConfirmListener(DeletePhotoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogResult dialogResult) {
        dialog.dismiss();
        owner.album.previewLayout.setVisibility(View.GONE);
        owner.album.gridLayout.setVisibility(View.VISIBLE);
        owner.album.previewActions.setVisibility(View.GONE);
        // The path is read at selectedPosition before the entry is removed below; removing it
        // first would make this index point at the next photo.
        final File fdelete = new File(Activity_MyAlbum.getImagePaths(owner.album).get(owner.album.selectedPosition));
        if (fdelete.exists()) {
            fdelete.delete();
        }
        Activity_MyAlbum.getImagePaths(owner.album).remove(owner.album.selectedPosition);
        // Notified after the removal so the grid rebinds without the deleted entry.
        owner.album.albumAdapter.notifyDataSetChanged();
    }
}
