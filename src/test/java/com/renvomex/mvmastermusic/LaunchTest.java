/*
 * These tests follow the launch chain from the splash screen to the first screen to the permission
 * gate. The splash test waits for the ad preferences to be written, checks the fixed ids stored
 * and that both static interstitials exist. It then steps the main looper to pin the screen change
 * at six seconds. The second test creates the splash's non-public response_adskey handler by
 * reflection and feeds it an HTML body, showing that the same ids are stored and the app still
 * moves on.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivityPermissions;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Constructor;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStoresPlaceholderIdsLoadsAdsAndOpensFirstScreenAfterSixSeconds() throws Exception {
        // The statics are cleared so the assertNotNull checks below see objects this splash
        // created.
        MV_ActivitySplash.FBinterstitialAd = null;
        MV_ActivitySplash.ADMOBInterstitialAd = null;
        Activity splash = Robolectric.buildActivity(MV_ActivitySplash.class).setup().get();
        SharedPreferences ads = splash.getSharedPreferences("ads_data", 0);
        // The interstitial key is waited on as the sign that the ids have been stored.
        TestSupport.waitFor(() -> ads.contains("AM_INTERSTITIAL_ID"));
        assertEquals("YOUR_ADMOB_BANNER_ID", ads.getString("AM_BANNER_ID", null));
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", ads.getString("AM_INTERSTITIAL_ID", null));
        assertEquals("YOUR_ADMOB_NATIVE_BANNER_ID", ads.getString("AM_NATIVE_BANNER_ID", null));
        assertEquals("YOUR_ADMOB_APP_ID", ads.getString("AM_APP_ID", null));
        assertNotNull(MV_ActivitySplash.ADMOBInterstitialAd);
        assertNotNull(MV_ActivitySplash.FBinterstitialAd);

        // 5900 ms and then 100 ms more brackets the delay: nothing has started at 5.9 s and the
        // next screen starts at 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MV_ActivityFirst.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUnusableAnswerFromTheAdKeyServerStoresPlaceholderIdsAndStillMovesOn() throws Exception {
        // Built without setup, so onCreate does not run; the stored ids and the later start come
        // from the handler alone.
        MV_ActivitySplash splash = Robolectric.buildActivity(MV_ActivitySplash.class).get();
        // The inner class is not public and its constructor takes the outer instance, hence the
        // reflective lookup and setAccessible.
        Constructor<?> handler = Class.forName(MV_ActivitySplash.class.getName() + "$response_adskey")
                .getDeclaredConstructor(MV_ActivitySplash.class);
        handler.setAccessible(true);
        ((AsyncHttpResponseHandler) handler.newInstance(splash)).onSuccess(200, new Header[0], "<html>busy</html>".getBytes());
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", splash.getSharedPreferences("ads_data", 0).getString("AM_INTERSTITIAL_ID", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MV_ActivityFirst.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstScreenLeadsToPermissionGate() {
        Activity first = Robolectric.buildActivity(MV_ActivityFirst.class).setup().get();
        // MV_ActivityFirst moves on during setup, with no wait.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MV_ActivityPermissions.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
    }
}
