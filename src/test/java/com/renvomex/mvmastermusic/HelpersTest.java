/*
 * These tests check two helpers. The first is mApp.isNetworkConnected, tested against connectivity
 * states set through Robolectric's ConnectivityManager shadow. The second is Gson's mapping of the
 * our-apps JSON onto MV_ModalOurApps, where keys such as appdetail_data differ from the Java field
 * names.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.renvomex.mvmastermusic.MV_Ads.mApp;
import com.renvomex.mvmastermusic.MV_Modal.MV_ModalOurApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void networkCountsAsConnectedOnlyWithAConnectedActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active Wi-Fi network in the connected state; each later call replaces it.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(mApp.isNetworkConnected(context));
        // Same network type but disconnected: having an active network is not enough.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(mApp.isNetworkConnected(context));
        // No active network at all must give false rather than throw.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(mApp.isNetworkConnected(context));
    }

    @Test
    public void ourAppsListIsReadFromItsJsonNames() {
        // appid arrives as a quoted string and must stay a String field, as the check against "7"
        // shows.
        MV_ModalOurApps apps = new Gson().fromJson("{\"appdetail_data\":[{\"appname\":\"Maker\","
                + "\"applink\":\"https://play.example/maker\",\"appicon\":\"https://img.example/m.png\",\"appid\":\"7\"}]}",
                MV_ModalOurApps.class);
        MV_ModalOurApps.AppdetailDatum app = apps.appdetailData.get(0);
        assertEquals(1, apps.appdetailData.size());
        assertEquals("Maker", app.appname);
        assertEquals("https://play.example/maker", app.applink);
        assertEquals("https://img.example/m.png", app.appicon);
        assertEquals("7", app.appid);
    }
}
