package renrenia.photo.editor.frame.maker.CityPhotoEditor;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * There is no ad server here, so no interstitial loads by itself: a test marks one loaded, and
 * showing it reports it closed to its listener at once, so the code after the ad runs.
 */
@Implements(InterstitialAd.class)
public class ShadowInterstitialAd {

    @RealObject
    private InterstitialAd realAd;
    private boolean loaded;

    public static void markLoaded(InterstitialAd ad) {
        ((ShadowInterstitialAd) Shadow.extract(ad)).loaded = true;
    }

    @Implementation
    public boolean isLoaded() {
        return loaded;
    }

    @Implementation
    public void show() {
        if (loaded) {
            loaded = false;
            realAd.getAdListener().onAdClosed();
        }
    }
}
