/*
 * When the interstitial is closed, requests a new ad on the same interstitial and then opens
 * Activity_ImageEditor from the feather activity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.Activity_ImageEditor;

public class FeatherAdCloseListener extends AdListener {
    public final FeatherCompleteListener clickListener;

    public FeatherAdCloseListener(FeatherCompleteListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Reloading here lets a later click in FeatherCompleteListener find the ad loaded again.
        clickListener.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        clickListener.activity.startActivity(new Intent(clickListener.activity, Activity_ImageEditor.class));
    }
}
