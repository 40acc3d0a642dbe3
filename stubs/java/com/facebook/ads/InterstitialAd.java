// Stand-in for Meta Audience Network's InterstitialAd: nothing is ever loaded; every load ends in the
// no-fill onError of the listener attached by the caller.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Posts the no-fill error; the listener is read when it runs, so one attached after this call is told too. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        // Always false here. The real ad reports true once a load has succeeded.
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }

    /** Drops the listener, so a failure still pending is not reported. */
    public void destroy() {
        listener = null;
    }

    public class LoadConfigBuilder {

        /** Attaches the listener to the ad at once. */
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
