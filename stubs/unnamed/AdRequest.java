package unnamed;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not served here). It carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
