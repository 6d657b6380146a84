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
        // The position is read at click time, so the stored selection follows the holder's current
        // item.
        final int position = holder.getItemPosition();
        adapter.outer.selectedPosition = position;
        adapter.outer.previewLayout.setVisibility(View.VISIBLE);
        adapter.outer.previewActions.setVisibility(View.VISIBLE);
        adapter.outer.gridLayout.setVisibility(View.GONE);

        // The same path entry is decoded and turned into the uri, so the preview and the opened
        // image match.
        Bitmap bitmap = BitmapFactory.decodeFile(Activity_MyAlbum.ImageAdapter.getImagePaths(adapter).get(position));
        adapter.outer.previewImage.setImageBitmap(bitmap);
        Activity_MyAlbum.setImageUri(adapter.outer, Uri.fromFile(new File(Activity_MyAlbum.ImageAdapter.getImagePaths(adapter).get(position))));
        // A null uri finishes the activity instead of opening the editor.
        if (Activity_MyAlbum.getImageUri(adapter.outer) == null) {
            Log.e("wrong Uri:", "Please send the image uri.");
            adapter.outer.finish();
        } else {
            adapter.outer.openSelectedImage();
        }
    }

}
