/*
 * Callback for a loaded native ad: it stores the new ad on MainActivity, fills a freshly inflated
 * native_ad view with it, and puts that view alone in fl_adplaceholder.
 */
package unnamed;

import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities.MainActivity;
import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Release the previously shown ad before replacing it
        if (MainActivity.getNativeAd(activity) != null) {
            MainActivity.getNativeAd(activity).destroy();
        }
        // The old ad is destroyed before the new one is stored, so MainActivity holds one live
        // native ad at a time.
        MainActivity.setNativeAd(activity, nativeAd);
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
        MainActivity.populateNativeAd(activity, nativeAd, adView);
        // Clearing first keeps only the newest ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
