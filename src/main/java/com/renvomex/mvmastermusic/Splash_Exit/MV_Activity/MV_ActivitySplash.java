/*
 * Starts three ad SDKs, fetches ad unit keys from a remote endpoint, and then preloads and shows
 * an interstitial before leaving the splash. Control runs from onCreate to call_adsid_api, then
 * into the response handler, which stores either the fetched keys or a fixed fallback list, sets
 * sharedPreferences, and calls goNext. goNext starts the AdMob, Facebook and Unity loads, then
 * waits six seconds and hands off to AdmobPreLoadAds with MV_ActivityFirst as the target. goNext
 * must come after sharedPreferences is set, because the AdMob load reads its unit id from it.
 */
package com.renvomex.mvmastermusic.Splash_Exit.MV_Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renvomex.mvmastermusic.MV_ActivityFirst;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.MV_Ads.Ads_Ids;
import com.renvomex.mvmastermusic.MV_Ads.webservide_adskey;
import com.renvomex.mvmastermusic.MV_Ads.webservide_adskeystatic;
import com.renvomex.mvmastermusic.R;
import com.unity3d.ads.UnityAds;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class MV_ActivitySplash extends AppCompatActivity {
    AsyncHttpClient asyncHttpClient;
    SharedPreferences sharedPreferences;

    /**
     * Public static, so other classes can reach the loaded ads after this activity finishes.
     */
    public static com.facebook.ads.InterstitialAd FBinterstitialAd;
    public static InterstitialAd ADMOBInterstitialAd;
    public static String TAG = "msg";
    private AdmobPreLoadAds preLoadAds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_app_activity_splash);

        // All three SDKs are initialized before the network call, so they are ready by the time
        // goNext asks them to load.
        AudienceNetworkAds.initialize(MV_ActivitySplash.this);
        MobileAds.initialize(this);
        UnityAds.initialize(this, getString(R.string.unityid),false);
        // Nothing else happens on this screen until this request completes, by success or failure.
        call_adsid_api();

    }

    /**
     * Runs once per response, from either handler branch; the loads start here, and the show waits
     * 6000 ms, six seconds, to give them time to finish.
     */
    private void goNext() {
        LoadADMOBIntertistialAds();
        LoadFBIntertistialAds();
        LoadUnityAds();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preLoadAds = new AdmobPreLoadAds();
                preLoadAds.ShowIntertistialAds(MV_ActivitySplash.this, MV_ActivityFirst.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        Log.w(TAG, "Interstitial ad dismissed.");
                        // The splash closes only on dismissal or when every network is empty; a
                        // single load failure just logs and leaves it open.
                        finish();
                    }

                    @Override
                    public void onAdsLoaded() {
                        Log.w(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {
                        Log.e(TAG, "Interstitial ad failed to load: " + String.valueOf(i));
                    }

                    @Override
                    public void onAllEmpty() {
                        Log.e(TAG, "Interstitial ad failed to load!");
                        // With no ad from any network, the splash still closes so the app can move
                        // on.
                        finish();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.w(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression() {
                        Log.w(TAG, "Interstitial ad impression logged!");
                    }
                });
            }
        }, 6000);
    }


    public void call_adsid_api() {
        // Cancels any earlier request tied to this context, interrupting it if running, so a stale
        // response cannot also trigger goNext.
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelRequests(this, true);
        }
        asyncHttpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        // The endpoint is asked for the key set with id "515".
        requestParams.put("keyid", "515");
        asyncHttpClient.post("https://ads-config.example/api_ad_key_data.php", requestParams, new response_adskey());
    }

    /**
     * An inner (non-static) class, so it can call the activity's getSharedPreferences and goNext
     * directly.
     */
    class response_adskey extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decoded with the platform default charset before Gson parses it.
            String responseResult = new String(responseBody);
            // A body that can't be used is handled as a failure: the placeholder ids are stored and
            // goNext() still runs.
            try {
                webservide_adskey adsKey = new Gson().fromJson(responseResult, webservide_adskey.class);
                new Ads_Ids().ADs_IDs_set(MV_ActivitySplash.this, adsKey);

                // Must be assigned before goNext; LoadADMOBIntertistialAds reads from it and would
                // throw a NullPointerException on a null field.
                sharedPreferences = getSharedPreferences("ads_data", MODE_PRIVATE);

                goNext();
            } catch (Exception e) {
                // Hands off to the failure path, so a body that can't be parsed ends in the same
                // fallback keys and a goNext call as a network error.
                onFailure(statusCode, headers, responseBody, e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            Log.e("Fail", "" + error);
            // Four AdMob entries (banner, interstitial, native banner, app id), each given a
            // network, an ad type, an id and a "0" field.
            ArrayList<webservide_adskeystatic> ADsIdsStatics = new ArrayList<>();
            ADsIdsStatics.add(new webservide_adskeystatic("AdMob", "Banner", "YOUR_ADMOB_BANNER_ID", "0"));
            ADsIdsStatics.add(new webservide_adskeystatic("AdMob", "Interstitial", "YOUR_ADMOB_INTERSTITIAL_ID", "0"));
            ADsIdsStatics.add(new webservide_adskeystatic("AdMob", "Native Banner", "YOUR_ADMOB_NATIVE_BANNER_ID", "0"));
            ADsIdsStatics.add(new webservide_adskeystatic("AdMob", "App ID", "YOUR_ADMOB_APP_ID", "0"));
            new Ads_Ids().ADs_IDs_set_static(MV_ActivitySplash.this, ADsIdsStatics);

            // Set on this path too, for the same reason as on success: goNext reads AdMob ids from
            // it.
            sharedPreferences = getSharedPreferences("ads_data", MODE_PRIVATE);

            goNext();
        }
    }


    public void LoadFBIntertistialAds() {
        // The Facebook unit comes from a string resource, not from the fetched keys, so the remote
        // call does not change it.
        FBinterstitialAd = new com.facebook.ads.InterstitialAd(MV_ActivitySplash.this, getString(R.string.fb_app_Interstitial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad_folder displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad_folder dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "Interstitial ad_folder failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad_folder is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad_folder clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad_folder impression logged!");
            }
        };
        // The listener is attached before the load, so it hears how that load ends.
        FBinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener);
        // load ads
        FBinterstitialAd.loadAd();
    }

    public void LoadADMOBIntertistialAds() {

        // If no interstitial id was stored, the lookup yields an empty string, which is then
        // passed on as the unit id.
        String INTERSTITIAL_ID = sharedPreferences.getString("AM_INTERSTITIAL_ID", "");
        ADMOBInterstitialAd = new InterstitialAd(MV_ActivitySplash.this);
        ADMOBInterstitialAd.setAdUnitId(INTERSTITIAL_ID);
        ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e(TAG, "AdmobInterstitial ad failed to load: " + i);
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "AdmobInterstitial ad displayed.");
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps a fresh ad ready for the next show through the shared
                // static field.
                ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e(TAG, "AdmobInterstitial ad dismissed.");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "AdmobInterstitial ad impression logged!");
            }

            @Override
            public void onAdClicked() {
            }
        };
        ADMOBInterstitialAd.setAdListener(adListener);
    }

    public void LoadUnityAds() {
        // The Unity placement id also comes from a string resource; only its load is started here,
        // and nothing is shown.
        UnityAds.load(getString(R.string.intersitialAd));
    }

}
