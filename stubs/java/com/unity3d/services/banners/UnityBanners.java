// Stand-in for Unity Ads' UnityBanners: no banner is ever loaded; every load ends in
// onUnityBannerError of the listener set by the caller.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityBanners {

    private static IUnityBannerListener bannerListener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    /** Posts the error; the listener is read when it runs, so one set after this call is told too. */
    public static void loadBanner(Activity activity, final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IUnityBannerListener listener = bannerListener;
                if (listener != null) {
                    listener.onUnityBannerError("No fill for placement " + placementId);
                }
            }
        });
    }

    /** There is never a banner to remove. */
    public static void destroy() {
    }
}
