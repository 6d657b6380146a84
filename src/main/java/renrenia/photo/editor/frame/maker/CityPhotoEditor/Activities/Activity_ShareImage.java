package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import unnamed.AppState;
import unnamed.CloseButtonClickListener;
import unnamed.ScanCompletedUriListener;
import unnamed.ShareButtonClickListener;

/**
 * Share screen: shows the picture the editor saved (AppState.imagePath) and shares it.
 */
public class Activity_ShareImage extends Activity {

    /** What the share button shares: this screen, whose savedImageUri is read at the tap. */
    public final Activity_ShareImage shareContent = this;
    public Uri savedImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image_activity);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(AppState.imagePath));
        // The media scanner hands back the content uri the share chooser gets.
        MediaScannerConnection.scanFile(this, new String[]{AppState.imagePath}, new String[]{"image/png"}, new ScanCompletedUriListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareButtonClickListener(this));
        findViewById(R.id.closeButton).setOnClickListener(new CloseButtonClickListener(this));
    }
}
