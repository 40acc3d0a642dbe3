// Stand-in for Meta Audience Network's NativeBannerAd: nothing is ever loaded; every load ends in the
// no-fill onError of the listener attached by the caller, and the ad has no content.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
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
                    listener.onError(NativeBannerAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void unregisterView() {
    }

    /** No ad is loaded, so there is no text: null. */
    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    /**
     * This stub always returns fixed English text, where the real ad gives a translated label.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** No ad is loaded, so no view is bound to one. */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public class LoadConfigBuilder {

        /** Attaches the listener to the ad at once. */
        public LoadConfigBuilder withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
