package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's full-screen ad (the SDK is not served here). There is no ad server, so
 * it never loads by itself; only a test's own call to setLoaded marks it loaded. Showing a loaded
 * ad reports it closed to its listener at once, so the code after the ad runs.
 */
public class InterstitialAd {

    public final Context context;
    public String adUnitId;
    public AdActivityBase adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setAdListener(AdActivityBase adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
