/*
 * Handles a tap on an album grid thumbnail. It records the tapped position on the album activity
 * and swaps the grid for the preview layout and its actions. It then decodes the file at that
 * position into the preview and stores a file Uri for the same path. Finally it either opens the
 * selected image or, if no Uri is set, logs and closes the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_MyAlbum;

import java.io.File;

public class AlbumThumbnailClickListener implements View.OnClickListener {

    public final Activity_MyAlbum.ImageAdapter adapter;

    public final Activity_MyAlbum.ImageHolder holder;

    public AlbumThumbnailClickListener(Activity_MyAlbum.ImageAdapter adapter, Activity_MyAlbum.ImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read once so the selection field, the decoded bitmap and the stored Uri all refer to the
        // same path list entry.
        final int position = holder.getAdapterPosition();
        adapter.album.selectedPosition = position;
        adapter.album.previewLayout.setVisibility(View.VISIBLE);
        adapter.album.previewActions.setVisibility(View.VISIBLE);
        adapter.album.gridLayout.setVisibility(View.GONE);

        Bitmap bitmap = BitmapFactory.decodeFile(Activity_MyAlbum.ImageAdapter.getImagePaths(adapter).get(position));
        adapter.album.previewImage.setImageBitmap(bitmap);
        // Built from the same path that was just decoded, so the Uri passed on to
        // openSelectedImage matches the previewed bitmap.
        Activity_MyAlbum.setImageUri(adapter.album, Uri.fromFile(new File(Activity_MyAlbum.ImageAdapter.getImagePaths(adapter).get(position))));
        if (Activity_MyAlbum.getImageUri(adapter.album) == null) {
            Log.e("wrong Uri:", "Please send the image uri.");
            adapter.album.finish();
        } else {
            adapter.album.openSelectedImage();
        }
    }

}
