package unnamed;

/**
 * Stand-in for the ad SDK's ad listener (the SDK is not served here). Every callback is empty and
 * meant to be overridden.
 */
public abstract class AdActivityBase {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
