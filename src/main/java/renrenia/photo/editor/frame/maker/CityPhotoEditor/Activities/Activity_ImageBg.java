package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.AssetCatalog;
import unnamed.BackgroundItemClickListener;
import unnamed.BitmapAdapter;

/**
 * Grid of the images of the background folder AppState.backgroundPath; a tap hands the image back
 * to the editor.
 */
public class Activity_ImageBg extends Activity {

    public ArrayList<Bitmap> backgrounds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_activity);

        backgrounds = AssetCatalog.loadAssets(this, AppState.backgroundPath, "background");
        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new BitmapAdapter(this, backgrounds));
        gridView.setOnItemClickListener(new BackgroundItemClickListener(this));
    }
}
