package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's native ad loader (the SDK is not served here). There is no ad server,
 * so a load reports a failure with no fill (code 3); only a test's own call to deliver hands the
 * loaded listener a native ad.
 */
public class NativeAdLoader {

    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public final String adUnitId;
    public final Xs.a loadedListener;
    public final AdActivityBase adListener;

    public NativeAdLoader(Context context, String adUnitId, Xs.a loadedListener, AdActivityBase adListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    public void deliver(Xs nativeAd) {
        loadedListener.a(nativeAd);
    }
}
