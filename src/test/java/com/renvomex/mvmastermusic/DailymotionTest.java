/*
 * These tests cover MV_Dm against a stub whose video ids are a channel prefix followed by 1, 2, 3
 * and so on. Each test builds the activity and waits for the list adapter and for the progress
 * dialog to close. It then lays the list out tall enough that every row exists as a child view. A
 * tab's highlight is read from two signals, its background resource and its label colour, and the
 * two must agree. Further tests check the banner fallback chain and the screens opened by the
 * menus and by back.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.mvmastermusic.Dm.MV_Dm;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.Player.MV_FolderList;
import com.renvomex.mvmastermusic.Splash_Exit.MV_Activity.MV_ActivitySplash;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class DailymotionTest {

    // tab id, the stub's id prefix of its channel (shortfilms -> xshor1, xshor2, ...), rows expected
    private static final String[][] TABS = {
            {"shortfilm", "xshor", "3"}, {"lifestyle", "xlife", "2"}, {"music", "xmusi", "3"},
            {"videogames", "xvide", "3"}, {"sports", "xspor", "3"}, {"news", "xnews", "3"},
            {"tv", "xtv", "2"}, {"fun", "xfun", "3"}, {"auto", "xauto", "2"}, {"animal", "xanim", "3"},
            {"creation", "xcrea", "3"}, {"school", "xscho", "2"}, {"technology", "xtech", "3"},
            {"travel", "xtrav", "3"}, {"kids", "xkids", "4"}};

    /**
     * Replaced by every open(); list is the screen's RecyclerView, which all the helpers measure
     * and read.
     */
    private MV_Dm dm;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The splash activity's interstitials are static, so values set by another test would
        // otherwise carry over into MV_Dm.
        MV_ActivitySplash.ADMOBInterstitialAd = null;
        MV_ActivitySplash.FBinterstitialAd = null;
    }

    private void open() throws Exception {
        dm = Robolectric.buildActivity(MV_Dm.class).setup().get();
        list = dm.findViewById(R.id.recycleview);
        // null as the previous adapter means any adapter counts as loaded.
        waitForLoad(null);
    }

    /** Waits until a new adapter is in place and the progress HUD has closed. */
    private void waitForLoad(RecyclerView.Adapter<?> before) throws Exception {
        // The identity check needs each load to install a new adapter; if an old one were reused,
        // this would keep waiting. The HUD is taken to be the latest dialog shown.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter() != before
                && !ShadowDialog.getLatestDialog().isShowing());
        // An exact 20000 px height gives every row a child view, so getChildAt(i) matches adapter
        // position i in assertRows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Checks the rows are the videos prefix1..prefixN: a title and the embed player of that id. */
    private void assertRows(String prefix, int count) {
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(count, list.getChildCount());
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            WebView web = row.findViewById(R.id.webview_data);
            // Example: prefix xshor with i = 0 expects the embed URL ending in xshor1/, trailing
            // slash included.
            assertEquals("https://www.dailymotion.com/embed/video/" + prefix + (i + 1) + "/",
                    shadowOf(web).getLastLoadedUrl());
            assertFalse(((TextView) row.findViewById(R.id.video_title)).getText().toString().isEmpty());
        }
    }

    private View tab(String id) {
        // Tab views are looked up by resource name at runtime; getIdentifier gives 0 when no such
        // id exists.
        return dm.findViewById(dm.getResources().getIdentifier(id, "id", dm.getPackageName()));
    }

    private TextView tabText(String id) {
        // Each tab's label id is the tab id with _txt appended, for example music_txt.
        return dm.findViewById(dm.getResources().getIdentifier(id + "_txt", "id", dm.getPackageName()));
    }

    private void setLit(String id, boolean lit) {
        // btn_bg1 with white text is the lit look and bg_btn1 with black text the unlit one, the
        // same two signals isLit reads.
        tab(id).setBackgroundResource(lit ? R.drawable.btn_bg1 : R.drawable.bg_btn1);
        tabText(id).setTextColor(lit ? Color.WHITE : Color.BLACK);
    }

    private boolean isLit(String id) {
        // getCreatedFromResId reports which drawable resource the current background was inflated
        // from.
        boolean background = shadowOf(tab(id).getBackground()).getCreatedFromResId() == R.drawable.btn_bg1;
        boolean white = tabText(id).getCurrentTextColor() == Color.WHITE;
        // Fails when only one of the two signals changed, which catches a tab left half
        // highlighted.
        assertEquals(id + ": background and text disagree", background, white);
        return background;
    }

    @Test
    public void openingShowsTheShortFilmsAndClosesTheHud() throws Exception {
        open();
        assertRows("xshor", 3);
        assertEquals("Short Film: The Last Train",
                ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
        assertTrue(isLit("shortfilm"));
    }

    @Test
    public void eachTabLoadsItsChannelAndIsTheOnlyTabHighlighted() throws Exception {
        open();
        for (String[] tab : TABS) {
            // every tab lit beforehand, so the tap must clear each of the fourteen others
            for (String[] other : TABS) {
                setLit(other[0], true);
            }
            // The current adapter is kept so that waitForLoad waits for the one this tap installs,
            // not the one already shown.
            RecyclerView.Adapter<?> before = list.getAdapter();
            tab(tab[0]).performClick();
            waitForLoad(before);
            // music's search keeps the three "Indian Hot video" titles of its four videos
            assertRows(tab[1], Integer.parseInt(tab[2]));
            for (String[] other : TABS) {
                // other == tab compares the rows by identity, so only the tapped tab may be lit
                // and all fourteen others must be dark.
                assertEquals(tab[0] + " tapped, " + other[0] + " lit?", other == tab, isLit(other[0]));
            }
        }
    }

    @Test
    public void bannerFallsFromAdMobToFacebookToUnityAndStaysHidden() throws Exception {
        // a listener of the test's own: whoever replaces it is the app, reached only from Facebook's failure
        boolean[] told = {false};
        UnityBanners.setBannerListener((IUnityBannerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUnityBannerListener.class}, (proxy, method, args) -> told[0] = true));
        open();
        // After idling, Unity's callback reaches whichever listener is set at that point; told
        // stays false only if the app's listener has taken the proxy's place.
        UnityBanners.loadBanner(dm, "probe");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the app set no Unity listener after AdMob and Facebook failed", told[0]);
        // All three ad spots end up hidden or empty: the banner view is gone and both containers
        // have no children.
        assertEquals(View.GONE, dm.findViewById(R.id.banner).getVisibility());
        assertEquals(0, ((ViewGroup) dm.findViewById(R.id.banner_250)).getChildCount());
        assertEquals(0, ((ViewGroup) dm.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void menusAndBackOpenTheirScreens() throws Exception {
        open();
        // targets[i] is the screen expected from menus[i].
        Class<?>[] targets = {MV_ActivityMain.class, MV_FolderList.class, StatusActivity.class};
        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3};
        for (int i = 0; i < menus.length; i++) {
            dm.findViewById(menus[i]).performClick();
            assertNextStarted(dm, targets[i]);
        }
        dm.onBackPressed();
        assertNextStarted(dm, MV_ActivityStart.class);
    }

    private static void assertNextStarted(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the intent, so each check sees the next start in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }
}
