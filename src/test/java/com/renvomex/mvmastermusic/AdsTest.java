/*
 * Robolectric tests of the ad helpers against a plain activity with no ad loaded. They check which
 * AdMob keys Ads_Ids stores from a server response, and that ShowIntertistialAds still opens its
 * target and reports onAllEmpty. They also check that the back-press variant opens nothing and
 * that the Facebook show path replaces the interstitial. Each test records listener calls in a
 * Calls list.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.MV_Ads.Ads_Ids;
import com.renvomex.mvmastermusic.MV_Ads.NoActivityPreLoadAds;
import com.renvomex.mvmastermusic.MV_Ads.webservide_adskey;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivitySplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both statics get new, unloaded interstitials before each test, which puts every show
        // call below on its nothing-loaded path.
        MV_ActivitySplash.ADMOBInterstitialAd = new InterstitialAd(activity);
        MV_ActivitySplash.FBinterstitialAd = new com.facebook.ads.InterstitialAd(activity, "old");
    }

    @Test
    public void serverAdKeysAreStoredOnlyForAdmobUnderTheirNames() {
        // Three AdMob entries and one Facebook entry; the Facebook one must be dropped.
        String json = "{\"adkey_data\":["
                + "{\"name\":\"AdMob\",\"sname\":\"Banner\",\"key_data\":\"b1\",\"rev_status\":\"0\"},"
                + "{\"name\":\"AdMob\",\"sname\":\"Native Banner\",\"key_data\":\"nb1\",\"rev_status\":\"0\"},"
                + "{\"name\":\"AdMob\",\"sname\":\"App ID\",\"key_data\":\"app1\",\"rev_status\":\"0\"},"
                + "{\"name\":\"Facebook\",\"sname\":\"Interstitial\",\"key_data\":\"fb1\",\"rev_status\":\"0\"}]}";
        new Ads_Ids().ADs_IDs_set(activity, new Gson().fromJson(json, webservide_adskey.class));
        SharedPreferences ads = activity.getSharedPreferences("ads_data", 0);
        assertEquals("b1", ads.getString("AM_BANNER_ID", null));
        assertEquals("nb1", ads.getString("AM_NATIVE_BANNER_ID", null));
        // Checks the suffix rule: "App ID" yields AM_APP_ID.
        assertEquals("app1", ads.getString("AM_APP_ID", null));
        assertNull(ads.getString("AM_INTERSTITIAL_ID", null));
        // Exactly three keys means nothing else was written, the Facebook entry included.
        assertEquals(3, ads.getAll().size());
    }

    @Test
    public void showIntertistialAdsOpensTheScreenWhenNothingIsLoadedButBackPressOpensNothing() {
        Calls calls = new Calls();
        new AdmobPreLoadAds().ShowIntertistialAds(activity, MV_ActivityStart.class, calls);
        // Runs any work the helper posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started intents instead of launching them; this reads the one the
        // helper started.
        assertEquals(MV_ActivityStart.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[onAllEmpty]", calls.toString());

        calls.clear();
        new AdmobPreLoadAds().ShowIntertistialWithBackPress1(activity, calls);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null because the back-press variant starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[onAllEmpty]", calls.toString());
        // It does not finish the calling activity either.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void facebookShowWithNothingLoadedReportsAllEmptyAndLoadsAFreshAd() {
        // Held so the last check can prove the show call put a different interstitial into the
        // static field.
        com.facebook.ads.InterstitialAd old = MV_ActivitySplash.FBinterstitialAd;
        Calls calls = new Calls();
        new NoActivityPreLoadAds().FBFBShowIntertistialAds(activity, calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onAllEmpty]", calls.toString());
        assertNotNull(MV_ActivitySplash.FBinterstitialAd);
        assertNotSame(old, MV_ActivitySplash.FBinterstitialAd);
    }

    /** Records the names of the listener's calls. */
    static class Calls extends ArrayList<String> implements NoActivityPreLoadAds.OnIntertistialAdsListner {
        /**
         * Extending ArrayList makes toString print the calls in order, such as "[onAllEmpty]",
         * which the tests compare as text.
         */
        public void onAdsFailedToLoad(int error) { add("onAdsFailedToLoad"); }
        public void onAdsLoaded() { add("onAdsLoaded"); }
        public void onAdsDismissed() { add("onAdsDismissed"); }
        public void onAdClicked() { add("onAdClicked"); }
        public void onAllEmpty() { add("onAllEmpty"); }
        public void onLoggingImpression() { add("onLoggingImpression"); }
    }
}
