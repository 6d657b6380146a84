package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;
import unnamed.AlbumAddClickListener;
import unnamed.AlbumBackOrFinishListener;
import unnamed.AlbumCheckClickListener;
import unnamed.AlbumEditClickListener;
import unnamed.AlbumRemoveClickListener;
import unnamed.AlbumScanCompletedListener;
import unnamed.AlbumThumbnailClickListener;
import unnamed.DeletePhotoClickListener;

/**
 * The pictures the editor saved (the PNG files in external storage / app_name), newest first, in a
 * grid; a tap previews one, whose actions edit, share or delete it.
 */
public class Activity_MyAlbum extends Activity {

    public RecyclerView gridLayout;
    public View previewLayout;
    public ImageView previewImage;
    public View previewActions;
    public int selectedPosition;
    public ImageAdapter albumAdapter;
    private Uri imageUri;
    private final ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        gridLayout = findViewById(R.id.album_grid);
        previewLayout = findViewById(R.id.album_preview);
        previewImage = findViewById(R.id.album_preview_image);
        previewActions = findViewById(R.id.album_preview_actions);
        findViewById(R.id.album_back).setOnClickListener(new AlbumBackOrFinishListener(this));
        findViewById(R.id.album_add).setOnClickListener(new AlbumAddClickListener(this));
        findViewById(R.id.album_check).setOnClickListener(new AlbumCheckClickListener(this));
        findViewById(R.id.album_edit).setOnClickListener(new AlbumEditClickListener(this));
        findViewById(R.id.album_remove).setOnClickListener(new AlbumRemoveClickListener(this));

        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            ArrayList<File> pngs = new ArrayList<>();
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    pngs.add(file);
                }
            }
            // Newest first.
            Collections.sort(pngs, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : pngs) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        albumAdapter = new ImageAdapter(this);
        gridLayout.setLayoutManager(new GridLayoutManager(this, 3));
        gridLayout.setAdapter(albumAdapter);
    }

    public static ArrayList<String> getImagePaths(Activity_MyAlbum album) {
        return album.imagePaths;
    }

    public static void setImageUri(Activity_MyAlbum album, Uri uri) {
        album.imageUri = uri;
    }

    public static Uri getImageUri(Activity_MyAlbum album) {
        return album.imageUri;
    }

    /**
     * Has the media scanner scan the previewed file; its content uri then replaces imageUri.
     */
    public void openSelectedImage() {
        MediaScannerConnection.scanFile(this, new String[]{imagePaths.get(selectedPosition)}, null, new AlbumScanCompletedListener(this));
    }

    /**
     * Add: leaves the album for the main screen, where a new picture starts.
     */
    public static void handleAdd(Activity_MyAlbum album) {
        album.finish();
    }

    /**
     * Check: shares the previewed picture.
     */
    public static void handleCheck(Activity_MyAlbum album) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, album.imageUri);
        album.startActivity(Intent.createChooser(share, null));
    }

    /**
     * Edit: opens the previewed picture in the eraser.
     */
    public static void handleEdit(Activity_MyAlbum album) {
        album.startActivity(new Intent(album, Activity_ImageEraser.class).putExtra("image", album.imagePaths.get(album.selectedPosition)));
    }

    /**
     * Remove: asks first, then deletes the previewed picture and its cell.
     */
    public static void handleRemove(Activity_MyAlbum album) {
        new DeletePhotoClickListener(album).onClick(null);
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {
        public final Activity_MyAlbum album;

        public ImageAdapter(Activity_MyAlbum album) {
            this.album = album;
        }

        public static List<String> getImagePaths(ImageAdapter adapter) {
            return adapter.album.imagePaths;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeFile(album.imagePaths.get(position)));
            holder.itemView.setOnClickListener(new AlbumThumbnailClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return album.imagePaths.size();
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.album_thumbnail);
        }
    }
}
