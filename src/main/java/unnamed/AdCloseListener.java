package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ShareImage;

/**
 * After the interstitial closes, loads the next ad and opens the share screen on the saved picture.
 */
public class AdCloseListener extends AdListener {
    public final Activity_ImageEditor.SaveImageTask owner;

    public AdCloseListener(Activity_ImageEditor.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.editor.interstitialAd.loadAd(new AdRequest.Builder().build());
        owner.editor.startActivity(new Intent(owner.editor.getApplicationContext(), Activity_ShareImage.class));
    }
}
