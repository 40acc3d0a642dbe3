package com.renvomex.mvmastermusic.MV_Ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Shows a preloaded interstitial before a screen opens. OnIntertistialAdsListner is the one
 * inherited from NoActivityPreLoadAds.
 */
public class AdmobPreLoadAds extends NoActivityPreLoadAds {

    /**
     * Opens the given screen once the ad is dismissed, or at once when no ad is there, and then
     * tells the listener.
     */
    public void ShowIntertistialAds(final Activity activity, final Class<?> next, final OnIntertistialAdsListner listener) {
        // Wraps the caller's listener so that navigation happens before the caller is told.
        AdmobFBShowIntertistialAds(activity, new OnIntertistialAdsListner() {
            @Override
            public void onAdsFailedToLoad(int error) {
                // Only dismissal and onAllEmpty open next; every other callback is just passed on.
                listener.onAdsFailedToLoad(error);
            }

            @Override
            public void onAdsLoaded() {
                listener.onAdsLoaded();
            }

            @Override
            public void onAdsDismissed() {
                // The calling activity is not finished, so Back from next returns to it.
                activity.startActivity(new Intent(activity, next));
                listener.onAdsDismissed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAllEmpty() {
                // Nothing loaded: the screen opens at once, as AdsTest checks.
                activity.startActivity(new Intent(activity, next));
                listener.onAllEmpty();
            }

            @Override
            public void onLoggingImpression() {
                listener.onLoggingImpression();
            }
        });
    }

    /**
     * Shows an interstitial where one is loaded, with no navigation.
     */
    public void ShowIntertistialWithBackPress1(Activity activity, OnIntertistialAdsListner listener) {
        // Never starts an activity or finishes the caller. With nothing loaded it reports
        // onAllEmpty only.
        AdmobFBShowIntertistialAds(activity, listener);
    }
}
