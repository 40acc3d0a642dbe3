// Stand-in for Google Mobile Ads' AdRequest: an empty request; test device ids are accepted and ignored.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code passed to AdListener.onAdFailedToLoad: the network had no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
