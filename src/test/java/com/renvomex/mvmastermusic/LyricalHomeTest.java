/*
 * These tests drive MV_ActivityMain and read its state through the static views all_category,
 * all_videos and sub_category, and through the video adapter's videos list. reset() restores the
 * static selected category, the Click flag and the chosen video before each test, because these
 * outlive any single activity. start() sets the activity up and waits for at least 11 grid entries
 * and the category adapter. item() scrolls a position into view and returns its row. One test
 * swaps the Retrofit client held in APIClientLyrical's static field for one aimed at an in-process
 * HttpServer, and restores it in finally.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.Dm.MV_Dm;
import com.renvomex.mvmastermusic.Player.MV_FolderList;
import com.renvomex.mvmastermusic.Retrofit.APIClientLyrical;
import com.renvomex.mvmastermusic.Retrofit.LyricalVideoModel;
import com.renvomex.mvmastermusic.download.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The lyrical home screen (categories, the paged grid, the announcement, and a tap on the grid)
 * against the lyrical stub server on localhost:8091.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricalHomeTest {

    /**
     * Kept so a test can pause and resume the same activity.
     */
    private ActivityController<MV_ActivityMain> controller;

    @Before
    public void reset() {
        // Static state survives between activities, so each test starts from category "1", Click
        // false and no chosen video.
        MV_ActivityMain.selectedCat = "1";
        MV_App.Click = false;
        Utils.static_video_model_data = null;
    }

    private MV_ActivityMain start() throws Exception {
        controller = Robolectric.buildActivity(MV_ActivityMain.class).setup();
        // 11 entries are the first page's ten videos plus the null ad slot at index 5.
        TestSupport.waitFor(() -> videos().size() >= 11 && MV_ActivityMain.all_category.getAdapter() != null);
        return controller.get();
    }

    private static List<LyricalVideoModel> videos() {
        RecyclerView.Adapter<?> adapter = MV_ActivityMain.all_videos.getAdapter();
        // Returns an empty list until the adapter is attached, so waitFor conditions can poll
        // without a null check; any attached adapter is taken to be an MV_AdpaterVideoList.
        return adapter == null ? new ArrayList<>() : ((MV_AdpaterVideoList) adapter).videos;
    }

    private static String title(int position) {
        return videos().get(position).getTitle();
    }

    private static View item(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // A row has a holder only after layout, so the scroll is followed by polling until the
        // holder exists.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryTapsLoadTheirVideosAndBringBackTheSubCategoryRow() throws Exception {
        start();
        RecyclerView strip = MV_ActivityMain.all_category;
        assertEquals(16, strip.getAdapter().getItemCount());
        View love = item(strip, 0);
        assertEquals("Love", ((TextView) love.findViewById(R.id.cat_title)).getText().toString());
        assertEquals(R.drawable.i_love, shadowOf(((ImageView) love.findViewById(R.id.cat_img)).getDrawable()).getCreatedFromResId());

        love.performClick();
        // Checked before waiting: the tap hides the sub-category row at once, and the finished
        // load shows it again.
        assertEquals(View.GONE, MV_ActivityMain.sub_category.getVisibility());
        TestSupport.waitFor(() -> videos().size() == 3 && MV_ActivityMain.sub_category.getVisibility() == View.VISIBLE);
        assertEquals("Love Song 1", title(0));
        // The tile at position 0 sets selectedCat to "2", so the category id is not the tile
        // position.
        assertEquals("2", MV_ActivityMain.selectedCat);

        RecyclerView sub = MV_ActivityMain.sub_category;
        // The sub-category row holds 17 entries against the main strip's 16.
        assertEquals(17, sub.getAdapter().getItemCount());
        // The tap goes to the image inside the third sub-category row, which loads the eight-video
        // list.
        item(sub, 2).findViewById(R.id.cat_img).performClick();
        TestSupport.waitFor(() -> videos().size() == 8);
        assertEquals("TikTok Clip 1", title(0));
    }

    @Test
    public void theGridHasAnAdSlotAfterFiveVideosPagesUntilNextPageZeroAndOpensTheEditorOnce() throws Exception {
        MV_ActivityMain main = start();
        RecyclerView grid = MV_ActivityMain.all_videos;
        // Index 5 holds null, the ad slot after five videos, which shifts the sixth video to index
        // 6 and the tenth to index 10.
        assertNull(videos().get(5));
        assertEquals("Trending Video 5", title(4));
        assertEquals("Trending Video 10", title(10));

        // The first tap stores the video in Utils.static_video_model_data and starts the editor.
        item(grid, 0).performClick();
        assertEquals("Trending Video 1", Utils.static_video_model_data.getTitle());
        assertEquals(MV_ActivityVideoEditor.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        item(grid, 1).performClick();
        // A second tap on the same activity starts nothing until it has been paused and resumed.
        assertNull(shadowOf(main).getNextStartedActivity());
        controller.pause().resume();
        item(grid, 1).performClick();
        // After pause and resume a tap works again and stores video 2.
        assertEquals("Trending Video 2", Utils.static_video_model_data.getTitle());

        List<String> told = new ArrayList<>();
        // Records ranged inserts and changes, so the check below can require exactly one insert
        // and nothing else.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        // A 300 px scroll brings the end of the grid within the endless listener's reach, which
        // asks for page 2.
        grid.scrollBy(0, 300);
        TestSupport.waitFor(() -> videos().size() == 15);
        // the grid is told of the four appended entries only
        assertEquals(Collections.singletonList("inserted 11+4"), told);
        // The second page's four videos come reversed, with no slot: the count restarts per page.
        assertEquals("Trending Video 14", title(11));
        assertEquals("Trending Video 11", title(14));
        // Still one null among all 15 entries: only the first page carries an ad slot.
        assertEquals(1, Collections.frequency(videos(), null));

        // Further scrolling fetches no page 3 because the server's next page is zero; the loading
        // frame stays hidden and the count stays at 15.
        grid.scrollBy(0, 5000);
        assertEquals(View.GONE, main.findViewById(R.id.frame_loading).getVisibility());
        assertEquals(15, videos().size());
    }

    @Test
    public void theTrendingButtonAndLogoReloadTrendingWhoseNextPageFollowsOnce() throws Exception {
        MV_ActivityMain main = start();
        View love = item(MV_ActivityMain.all_category, 0);
        love.performClick();
        TestSupport.waitFor(() -> videos().size() == 3);
        // This is the logo tap from the test's name; it brings back the 11 trending entries after
        // Love's 3.
        main.findViewById(R.id.cat_img).performClick();
        TestSupport.waitFor(() -> videos().size() == 11);
        assertEquals("Trending Video 1", title(0));

        love.performClick();
        TestSupport.waitFor(() -> videos().size() == 3);
        // The trending button does the same from the Love list.
        main.findViewById(R.id.btnTrending).performClick();
        TestSupport.waitFor(() -> videos().size() == 11);
        assertEquals("Trending Video 1", title(0));

        // After these category changes one scroll asks for Trending's page 2 once.
        MV_ActivityMain.all_videos.scrollBy(0, 300);
        // Waiting for at least 15 lets an extra page get past this point, so the final size check
        // can catch it.
        TestSupport.waitFor(() -> videos().size() >= 15);
        assertEquals("Trending Video 14", title(11));
        MV_ActivityMain.all_videos.scrollBy(0, 5000);
        TestSupport.waitFor(() -> main.findViewById(R.id.frame_loading).getVisibility() == View.GONE);
        assertEquals(15, videos().size());
    }

    @Test
    public void aCategoryWithoutVideosShowsNoDataInsteadOfTheGrid() throws Exception {
        MV_ActivityMain main = start();
        // Position 15 is the last of the 16 tiles.
        View old = item(MV_ActivityMain.all_category, 15);
        assertEquals("Old", ((TextView) old.findViewById(R.id.cat_title)).getText().toString());
        old.performClick();
        // The sub-category row's refetch, answered too, leaves the no-data view alone.
        TestSupport.waitFor(() -> main.findViewById(R.id.no_data).getVisibility() == View.VISIBLE
                && MV_ActivityMain.sub_category.getVisibility() == View.VISIBLE);
        // The grid itself is hidden while the no-data view is shown.
        assertEquals(View.GONE, MV_ActivityMain.all_videos.getVisibility());
    }

    @Test
    public void offlineOnlyTheAnimationShowsAndNothingIsFetched() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connectivity check fails before any fetch.
        shadowOf(cm).setActiveNetworkInfo(null);
        MV_ActivityMain main = Robolectric.buildActivity(MV_ActivityMain.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progreee).getVisibility());
        // The announcement is still asked for; by its arrival the others would have come too.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // No adapters means neither categories nor videos were fetched.
        assertNull(MV_ActivityMain.all_category.getAdapter());
        assertNull(MV_ActivityMain.all_videos.getAdapter());
    }

    @Test
    public void theAnnouncementShowsItsTextsOpensTheStoreAndCloses() throws Exception {
        MV_ActivityMain main = start();
        // The announcement dialog arrives apart from the grid, so it is waited on after start.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Lyrical Status Maker", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Make lyrical video status with your photos and favourite songs.", ((TextView) dialog.findViewById(R.id.dialog_des)).getText().toString());
        assertEquals("New templates, faster export and bug fixes.", ((TextView) dialog.findViewById(R.id.dialog_what)).getText().toString());

        dialog.findViewById(R.id.dialog_open).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link comes from the stub's announcement data.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newapp", store.getDataString());
        dialog.findViewById(R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The stub's announcement is fixed ("normal"), so this one points the app's Retrofit client at
     * a server of its own for the "update" and other types.
     */
    @Test
    public void anUpdateShowsOnlyForAnotherVersionAndOtherTypesNever() throws Exception {
        // Served in order, one per activity; the test expects the 1.2 update and the rate type to
        // show nothing and only the 1.3 update to appear.
        String[] answers = {"\"type\":\"update\",\"newversionname\":\"1.2\"", "\"type\":\"rate\"",
                "\"type\":\"update\",\"newversionname\":\"1.3\""};
        AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = "{}";
            if (exchange.getRequestURI().getPath().endsWith("get_all_mydialgue")) {
                // served.get() names the entry before getAndIncrement picks the answer, so the
                // third request, with served at 2, yields n2 with answers[2]. Every other path
                // gets an empty object.
                body = "{\"report_data\":[{\"name\":\"n" + served.get() + "\"," + answers[served.getAndIncrement()] + "}]}";
            }
            // The length is given in chars, which equals the byte count only because these bodies
            // are ASCII.
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // Called before the field is read; its value is then copied with a new base URL.
        APIClientLyrical.getInterface();
        Field field = APIClientLyrical.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Object client = field.get(null);
        try {
            // newBuilder keeps the client's converters and settings and changes only the base URL.
            field.set(null, ((retrofit2.Retrofit) client).newBuilder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
            for (int i = 0; i < answers.length; i++) {
                int asked = i + 1;
                // Each new activity asks once; waiting for the count keeps the three answers in
                // order, one per activity.
                Robolectric.buildActivity(MV_ActivityMain.class).setup();
                TestSupport.waitFor(() -> served.get() == asked);
            }
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // The original client is put back even on failure so later tests reach the stub server
            // again.
            field.set(null, client);
            server.stop(0);
        }
        // Exactly one dialog was shown across all three activities.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("n2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void theBannerFallsBackToItsTextAndTheMenusAndBackOpenTheirScreens() throws Exception {
        // Set before start so the activity reads this banner unit id.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_data", 0).edit().putString("AM_BANNER_ID", "banner-7").commit();
        MV_ActivityMain main = start();
        ViewGroup banner = main.findViewById(R.id.rnl_googleBanner);
        Field unit = AdView.class.getDeclaredField("adUnitId");
        unit.setAccessible(true);
        // The AdView is the banner container's first child; its unit id is read by reflection from
        // the adUnitId field.
        assertEquals("banner-7", unit.get(banner.getChildAt(0)));
        // The text in the banner's place is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_advertise).getVisibility());

        int[] menus = {R.id.menu2, R.id.menu3, R.id.menu4, R.id.iv_back};
        Class<?>[] screens = {MV_FolderList.class, StatusActivity.class, MV_Dm.class, MV_ActivityStart.class};
        for (int i = 0; i < menus.length; i++) {
            main.findViewById(menus[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The last entry, back, also finishes the activity.
        assertTrue(main.isFinishing());
    }
}
