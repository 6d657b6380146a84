package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;
import unnamed.AdDismissTask;
import unnamed.AlbumOpenAdListener;
import unnamed.EraserAdListener;
import unnamed.ImageEditDismissTask;
import unnamed.ImageEraserAdListener;
import unnamed.MainDismissTask;
import unnamed.NativeAdFailedListener;
import unnamed.NativeAdLoadedListener;
import unnamed.PathConstants;

/**
 * The home screen: a photo from the gallery or the camera goes to the eraser, and My Album lists
 * the saved pictures. Each flow passes through the interstitial when one is loaded.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    public AlertDialog loadingDialog;
    public InterstitialAd adManager;
    public Uri imageUri;
    private UnifiedNativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        adManager = new InterstitialAd(this);
        adManager.setAdUnitId(getString(R.string.interstitial_full_screen));
        adManager.loadAd(new AdRequest.Builder().build());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        ((GifView) dialogView.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create();
        new AdLoader.Builder(this, getString(R.string.native_ad_unit)).forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new NativeAdFailedListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_gallery) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
        } else if (v.getId() == R.id.btn_camera) {
            // The camera writes to a file on external storage; it is handed a FileProvider uri for it.
            File file = new File(Environment.getExternalStorageDirectory(), "camera_photo.jpg");
            imageUri = Uri.fromFile(file);
            PathConstants.imageUri = imageUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", file));
            startActivityForResult(intent, 3);
        } else {
            showAdThen(new AlbumOpenAdListener(this), new AdDismissTask(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            showAdThen(new EraserAdListener(this, data), new ImageEditDismissTask(this));
        } else if (requestCode == 3) {
            showAdThen(new ImageEraserAdListener(this), new MainDismissTask(this));
        }
    }

    /**
     * With a loaded interstitial the loading dialog shows and the dismiss task shows the ad 3000 ms
     * later; the listener carries on when the ad closes. Otherwise the listener carries on at once.
     */
    public void showAdThen(AdListener listener, Runnable dismissTask) {
        adManager.setAdListener(listener);
        if (adManager.isLoaded()) {
            loadingDialog.show();
            new Handler().postDelayed(dismissTask, 3000);
        } else {
            listener.onAdClosed();
        }
    }

    /**
     * Reads the "_data" column, as the eraser does; the cursor is closed either way.
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static UnifiedNativeAd getNativeAd(MainActivity activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(MainActivity activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    /**
     * Binds the ad view's headline, body and call-to-action views and shows the native ad's texts in
     * them.
     */
    public static void populateNativeAd(MainActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }
}
