package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lal.adhish.gifprogressbar.GifView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import unnamed.BitmapBlurUtil;
import unnamed.FeatherBackPressListener;
import unnamed.FeatherCompleteListener;
import unnamed.FeatherProgressListener;

/**
 * Feather screen: softens the edges of the cut-out that the eraser saved (the intent's data) and
 * hands the result to the editor through featherBitmap.
 */
public class Activity_ImageFeather extends Activity {

    /** The picture the editor opens on; the unfeathered cut-out until the bar moves. */
    public static Bitmap featherBitmap;
    public Bitmap sourceBitmap;
    public ImageView previewImage;
    public int featherSize;
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feather_activity);
        previewImage = findViewById(R.id.featherPreview);
        sourceBitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
        featherBitmap = sourceBitmap;
        previewImage.setImageBitmap(sourceBitmap);
        ((SeekBar) findViewById(R.id.featherSeekBar)).setOnSeekBarChangeListener(new FeatherProgressListener(this));
        findViewById(R.id.featherBack).setOnClickListener(new FeatherBackPressListener(this));
        findViewById(R.id.featherDone).setOnClickListener(new FeatherCompleteListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns a copy whose alpha falls off inwards from the transparent edge over about size
     * pixels: each alpha becomes the lower of itself and the mean alpha of the square around it.
     * The colours stay; size 0 gives an unchanged copy.
     */
    public Bitmap applyFeather(Bitmap bitmap, int size) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] alpha = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            alpha[i] = pixels[i] >>> 24;
        }
        // The alpha values sit in the low byte, the channel boxBlur averages like the others.
        int[] blurred = alpha.clone();
        BitmapBlurUtil.boxBlur(blurred, width, height, size, 1, width);
        BitmapBlurUtil.boxBlur(blurred, height, width, size, width, 1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (Math.min(alpha[i], blurred[i]) << 24) | (pixels[i] & 0xFFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The same not-cancelable ad dialog as the editor's; FeatherAdDelayRunnable dismisses it.
     */
    public void showAdLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        GifView gifView = dialogView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }
}
