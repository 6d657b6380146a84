package unnamed;

/**
 * Stand-in for the ad SDK's native ad (the SDK is not served here): the texts an ad view shows.
 * a() releases it; with no ad server it holds nothing to release.
 */
public class Xs {

    public final String headline;
    public final String body;
    public final String callToAction;

    public Xs(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void a() {
    }

    /**
     * Told when a native ad has loaded.
     */
    public interface a {
        void a(Xs nativeAd);
    }
}
