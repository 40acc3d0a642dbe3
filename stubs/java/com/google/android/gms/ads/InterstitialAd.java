// Stand-in for Google Mobile Ads' InterstitialAd: nothing is ever loaded; every load ends in the no-
// fill failure of the listener set by the caller.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts the no-fill failure; the listener is read when it runs, so one set after this call is told too. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        // Always false here. The real ad reports true once a load has succeeded.
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
