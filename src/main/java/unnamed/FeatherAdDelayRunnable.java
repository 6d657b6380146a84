package unnamed;

/**
 * Runs 3000 ms after the feather screen's ad dialog shows: dismisses it and shows the
 * interstitial, whose close opens the editor (FeatherAdCloseListener).
 */
public class FeatherAdDelayRunnable implements Runnable {
    public final FeatherCompleteListener clickListener;

    public FeatherAdDelayRunnable(FeatherCompleteListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.adDialog.dismiss();
        clickListener.activity.interstitialAd.show();
    }
}
