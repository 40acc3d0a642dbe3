/*
 * Application class that keeps a static reference to itself for app-wide context and resources,
 * initializes the Facebook Audience Network and Google Mobile Ads SDKs when the process starts,
 * and offers a network connectivity check.
 */
package com.renvomex.mvmastermusic.MV_Ads;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class mApp extends MultiDexApplication {
    /**
     * Set in onCreate; before that, getAppContext returns null and getAppResources throws.
     */
    private static mApp instance;

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

    }
}
