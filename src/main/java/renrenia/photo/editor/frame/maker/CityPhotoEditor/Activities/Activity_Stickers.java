package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.AssetCatalog;
import unnamed.StickerAdapter;
import unnamed.StickerPickClickListener;

/**
 * Grid of the images of the sticker folder AppState.backgroundPath; a tap hands the image back to
 * the editor.
 */
public class Activity_Stickers extends Activity {

    public ArrayList<Bitmap> stickerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_activity);

        stickerList = AssetCatalog.loadAssets(this, AppState.backgroundPath, "sticker");
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new StickerAdapter(this, stickerList));
        gridView.setOnItemClickListener(new StickerPickClickListener(this));
    }
}
