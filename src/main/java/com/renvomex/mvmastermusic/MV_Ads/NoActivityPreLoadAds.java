/*
 * Shows an interstitial ad held in static slots on MV_ActivitySplash and relays the ad SDK
 * callbacks to a caller's OnIntertistialAdsListner, so the caller knows when to go on.
 * FBFBShowIntertistialAds uses only the Facebook slot. AdmobFBShowIntertistialAds tries the AdMob
 * slot first, then the Facebook slot, and otherwise reports onAllEmpty. After a Facebook ad is
 * dismissed, or when none was ready, the slot's ad is destroyed and replaced by a new
 * InterstitialAd built from the fb_app_Interstitial string resource, and its load starts at once
 * so a later call may find it ready. Any exception thrown along the way is reported as onAllEmpty.
 */
package com.renvomex.mvmastermusic.MV_Ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.renvomex.mvmastermusic.R;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivitySplash;

public class NoActivityPreLoadAds {

    /**
     * Callbacks a caller gets from either show method. onAdsLoaded fires both when an ad loads and
     * when it is displayed, so the two cannot be told apart. Facebook errors come back as
     * onAdsDismissed.
     */
    public interface OnIntertistialAdsListner {
        /**
         * Reported only from the AdMob failure path, with the AdMob error code passed through
         * unchanged.
         */
        void onAdsFailedToLoad(int error);

        void onAdsLoaded();

        void onAdsDismissed();

        void onAdClicked();

        /**
         * Means no ad was shown: nothing was loaded, or an exception was caught.
         */
        void onAllEmpty();

        void onLoggingImpression();
    }


    /**
     * Shows the Facebook interstitial if it is loaded; otherwise it reports onAllEmpty at once and
     * starts loading a fresh one. On dismissal this method also finishes the passed activity,
     * which the Facebook paths of the AdMob method do not do.
     */
    public void FBFBShowIntertistialAds(Activity activity, OnIntertistialAdsListner onAdsListner) {
        try {
            // If the static slot is still null, isAdLoaded throws NullPointerException, and the
            // catch below turns that into onAllEmpty without creating a new ad.
            if (MV_ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                // Check if ad is loaded and ready to be displayed
                MV_ActivitySplash.FBinterstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                onAdsListner.onAdsLoaded();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                                onAdsListner.onAdsDismissed();
                                // Runs after onAdsDismissed, so the listener acts while the
                                // activity is still alive; the activity then closes along with the
                                // ad.
                                activity.finish();
                                // The shown ad is destroyed before the slot gets a new
                                // InterstitialAd for the same placement string, and loadAd fetches
                                // it in the background so the next call can find isAdLoaded true.
                                if (MV_ActivitySplash.FBinterstitialAd != null) {
                                    MV_ActivitySplash.FBinterstitialAd.destroy();

                                }

                                String fbAppInterstitial = activity.getString(R.string.fb_app_Interstitial);
                                MV_ActivitySplash.FBinterstitialAd = new InterstitialAd(activity, fbAppInterstitial);
                                MV_ActivitySplash.FBinterstitialAd.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // An error is reported as a dismissal, so the caller goes on as it
                                // would after the ad closes.
                                onAdsListner.onAdsDismissed();
                                // Ad error callback
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                onAdsListner.onAdsLoaded();
                                // Interstitial ad is loaded and ready to be displayed

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                onAdsListner.onAdClicked();
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                onAdsListner.onLoggingImpression();
                                // Ad impression logged callback
                            }
                        });
                // Reached only when isAdLoaded returned true just above.
                MV_ActivitySplash.FBinterstitialAd.show();
            } else {
                // The listener is told before the new ad starts loading, so the caller goes on
                // without an ad while the replacement is fetched.
                onAdsListner.onAllEmpty();
                if (MV_ActivitySplash.FBinterstitialAd != null) {
                    MV_ActivitySplash.FBinterstitialAd.destroy();
                }
                MV_ActivitySplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                MV_ActivitySplash.FBinterstitialAd.loadAd();
            }
        } catch (Exception ex) {
            // Any exception, such as a null slot, ends as onAllEmpty so the caller's flow still
            // goes on.
            onAdsListner.onAllEmpty();
        }


    }

    /**
     * Shows the AdMob interstitial when it is loaded, else the Facebook one when it is loaded,
     * else reports onAllEmpty and reloads the Facebook slot. Only one of the three branches runs
     * per call.
     */
    public void AdmobFBShowIntertistialAds(Activity activity,OnIntertistialAdsListner onAdsListner) {
            try {
                // A null AdMob slot throws here and is caught below as onAllEmpty, without trying
                // the Facebook slot.
                if (MV_ActivitySplash.ADMOBInterstitialAd.isLoaded()) {
                    MV_ActivitySplash.ADMOBInterstitialAd.setAdListener(new AdListener() {

                        public void onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                            onAdsListner.onAdsLoaded();
                        }

                        // If the AdMob ad fails to load after this listener is set, the caller
                        // first gets the error code, and then the Facebook ad is shown if it is
                        // ready. If it is not ready, nothing more is reported.
                        public void onAdFailedToLoad(int errorCode) {
                            onAdsListner.onAdsFailedToLoad(errorCode);
                            // Code to be executed when an ad request fails.
                            if (MV_ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                                // Check if ad is loaded and ready to be displayed
                                MV_ActivitySplash.FBinterstitialAd
                                        .buildLoadAdConfig()
                                        .withAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {
                                                onAdsListner.onAdsLoaded();
                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {

                                                // Unlike FBFBShowIntertistialAds, this path does not
                                                // finish the activity.
                                                onAdsListner.onAdsDismissed();

                                                if (MV_ActivitySplash.FBinterstitialAd != null) {
                                                    MV_ActivitySplash.FBinterstitialAd.destroy();
                                                }

                                                MV_ActivitySplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                                                MV_ActivitySplash.FBinterstitialAd.loadAd();
                                            }

                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                onAdsListner.onAdsDismissed();
                                                // Ad error callback
                                            }

                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                                onAdsListner.onAdsLoaded();
                                                // Interstitial ad is loaded and ready to be displayed

                                            }

                                            @Override
                                            public void onAdClicked(Ad ad) {
                                                onAdsListner.onAdClicked();
                                                // Ad clicked callback
                                            }

                                            @Override
                                            public void onLoggingImpression(Ad ad) {
                                                onAdsListner.onLoggingImpression();
                                                // Ad impression logged callback
                                            }
                                        });
                                MV_ActivitySplash.FBinterstitialAd.show();
                            }

                        }

                        public void onAdOpened() {
                            // Code to be executed when the ad is displayed.
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                        }

                        public void onAdClosed() {
                            // Code to be executed when the interstitial ad is closed.
                            onAdsListner.onAdsDismissed();
                            // After an AdMob ad closes, a new request starts on the same object so
                            // the slot can hold a loaded ad for the next call.
                            MV_ActivitySplash.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        public void onAdClicked() {
                            onAdsListner.onAdClicked();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            onAdsListner.onLoggingImpression();
                        }
                    });
                    MV_ActivitySplash.ADMOBInterstitialAd.show();
                } else if (MV_ActivitySplash.FBinterstitialAd.isAdLoaded()) {
                    MV_ActivitySplash.FBinterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            onAdsListner.onAdsLoaded();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            onAdsListner.onAdsDismissed();
                            if (MV_ActivitySplash.FBinterstitialAd != null) {
                                MV_ActivitySplash.FBinterstitialAd.destroy();
                            }

                            String fbAppInterstitial = activity.getString(R.string.fb_app_Interstitial);
                            MV_ActivitySplash.FBinterstitialAd = new InterstitialAd(activity, fbAppInterstitial);
                            MV_ActivitySplash.FBinterstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            onAdsListner.onAdsDismissed();
                            // Ad error callback
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            onAdsListner.onAdsLoaded();
                            // Interstitial ad is loaded and ready to be displayed

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            onAdsListner.onAdClicked();
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            onAdsListner.onLoggingImpression();
                            // Ad impression logged callback
                        }
                    });
                    MV_ActivitySplash.FBinterstitialAd.show();
                } else {
                    // Neither network had an ad ready. Only the Facebook slot is recreated and
                    // reloaded here; the AdMob slot is left as it is.
                    onAdsListner.onAllEmpty();
                    if (MV_ActivitySplash.FBinterstitialAd != null) {
                        MV_ActivitySplash.FBinterstitialAd.destroy();
                    }
                    MV_ActivitySplash.FBinterstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_app_Interstitial));
                    MV_ActivitySplash.FBinterstitialAd.loadAd();

                }
            } catch (Exception ex) {
                onAdsListner.onAllEmpty();
            }

    }

}
