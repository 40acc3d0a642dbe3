/*
 * Runs the main screen: a horizontal category strip and a two-column staggered video grid, both
 * filled by asynchronous Retrofit calls to the lyrical API, plus a banner ad, preloaded
 * interstitials and an announcement dialog whose content comes from the server. onCreate wires
 * views and clicks, then, only when a network is connected, calls getCategory and getVideos("1");
 * getdialogue runs either way. getVideos rebuilds the list from page 1 and attaches an
 * endless-scroll listener whose onLoadMore calls getVideosmore, which appends to the same
 * videoList and adapter using the nextPage marker. The loading, empty and loaded states are shown
 * by toggling progressLayout, noDataLayout, loadingFrame and all_videos.
 */
package com.renvomex.mvmastermusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.renvomex.mvmastermusic.Dm.MV_Dm;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.Player.MV_FolderList;
import com.renvomex.mvmastermusic.Retrofit.APIClientLyrical;
import com.renvomex.mvmastermusic.Retrofit.LyCatagoryVideoResponse;
import com.renvomex.mvmastermusic.Retrofit.LyCategoryImage;
import com.renvomex.mvmastermusic.Retrofit.LyDialogueImage;
import com.renvomex.mvmastermusic.Retrofit.LyDialogueModel;
import com.renvomex.mvmastermusic.Retrofit.LyricalVideoModel;
import com.renvomex.mvmastermusic.Retrofit.MyLyCategoryModel;
import com.renvomex.mvmastermusic.download.Utils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the trending button; every other click handler is an
 * anonymous listener set in onCreate.
 */
public class MV_ActivityMain extends Activity implements View.OnClickListener {
    public static RecyclerView all_videos;
    public static RecyclerView all_category;
    public static RecyclerView sub_category;
    /**
     * Category id of the most recent getVideos call, starting at "1"; onLoadMore passes it to
     * getVideosmore, so later pages follow the last category loaded.
     */
    public static String selectedCat = "1";
    /**
     * Assigned only from a non-empty category response in getCategory, so it stays null until that
     * call succeeds.
     */
    static ArrayList<MyLyCategoryModel> categoryList;
    public static InterstitialAd fInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Animation animation;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public TextView advertiseText;
    LottieAnimationView lottieAnimation;
    LinearLayout progressLayout;
    /**
     * Static, unlike the other state views, and used by every response handler to show or hide the
     * empty state.
     */
    static LinearLayout noDataLayout;
    /**
     * Videos with null entries as ad slots; getVideos replaces it with a new list and
     * getVideosmore appends to it.
     */
    ArrayList<LyricalVideoModel> videoList;
    MV_AdpaterVideoList videoAdapter;
    ImageView cat_img;
    /**
     * Paging marker sent as "nextpage"; getVideos resets it to "1", each response overwrites it,
     * and "0" or null stops further loads.
     */
    String nextPage = "1";
    boolean isBusy = false;
    ImageView thumbnailImage, overlayImage;
    FrameLayout loadingFrame;
    TextView titleText;
    HorizontalScrollView scrollview;
    ImageView iv_back;
    SharedPreferences sharedPreferences;
    RelativeLayout l1_trending;
    public RelativeLayout rnl_googleBanner;
    private RelativeLayout btnTrending;

    /**
     * Copies the named asset byte for byte into the cache directory under the same name; any
     * exception is caught and dropped, so a failed copy gives no signal to the caller.
     */
    private void copyFile(String filename) {
        AssetManager assetManager = getAssets();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(filename);
            String newFileName = getCacheDir() + "/" + filename;
            out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, and only the count it returns is written because
            // the last chunk is usually short; a 2500-byte asset is written as 1024, 1024 and 452
            // bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Posts appid "1" and, on a non-empty list, keeps the categories, stores the response's video
     * URL in Utils.first_app and shows the categories in one horizontal row.
     */
    private void getCategory() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appid", "1");

        Call<LyCategoryImage> call = APIClientLyrical.getInterface().get_all_Category(jsonObject);
        call.enqueue(new Callback<LyCategoryImage>() {
            @Override
            public void onResponse(Call<LyCategoryImage> call, Response<LyCategoryImage> response) {
                LyCategoryImage categoryResponse = response.body();
                // A null body, a null list and an empty list all lead to the empty-state view
                // instead of the strip.
                if (categoryResponse != null && categoryResponse.getReportData() != null && categoryResponse.getReportData().size() != 0) {
                    categoryList = categoryResponse.getReportData();
                    Utils.first_app = categoryResponse.getVideo_url();
                    noDataLayout.setVisibility(View.GONE);
                    MV_AdpaterCategory adapter = new MV_AdpaterCategory(MV_ActivityMain.this, categoryResponse.getReportData());
                    // A GridLayoutManager with one span and horizontal orientation lays the
                    // categories out as a single scrolling row.
                    all_category.setLayoutManager(new GridLayoutManager(MV_ActivityMain.this, 1, RecyclerView.HORIZONTAL, false));
                    all_category.setAdapter(adapter);

                    // Each successful response adds one more touch listener to the same
                    // RecyclerView.
                    all_category.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                            // Returning true while the strip is being dragged keeps the touch
                            // events with the RecyclerView, so a drag does not also reach a child
                            // item as a tap.
                            return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;

                        }
                    });

                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<LyCategoryImage> call, Throwable t) {
                // Failure only shows the error text; the empty-state view is left as it was.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches announcement entries and builds a dialog from the first entry only: icon, title,
     * description and feature text, an open button and a close button.
     */
    private void getdialogue() {
        Call<LyDialogueImage> call = APIClientLyrical.getInterface().get_all_mydialgue();
        call.enqueue(new Callback<LyDialogueImage>() {
            @Override
            public void onResponse(Call<LyDialogueImage> call, Response<LyDialogueImage> response) {
                LyDialogueImage dialogueResponse = response.body();
                if (dialogueResponse != null
                        && dialogueResponse.getReportData() != null
                        && dialogueResponse.getReportData().size() != 0) {

                    ArrayList<LyDialogueModel> myList = dialogueResponse.getReportData();
                    String newdialgoimageUrl = myList.get(0).geticon_app();
                    String newdialogtitle = myList.get(0).getname();
                    String newdialogdes = myList.get(0).getdes();
                    String newpackage = myList.get(0).getpackag();
                    String newpkname = myList.get(0).getmust();
                    String versionnamenewfeatures = myList.get(0).getwhat();
                    String newversionname = myList.get(0).getnewversionname();
                    final String showdialog = myList.get(0).gettype();

                    final Dialog dialog = new Dialog(MV_ActivityMain.this);

                    // requireNonNull throws if the dialog has no window; the transparent
                    // background means only the layout's own views are drawn.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The response can arrive after the activity has started finishing, and
                    // showing a dialog then is skipped.
                    if (!MV_ActivityMain.this.isFinishing()) {

                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions = requestOptions.placeholder(R.mipmap.ic_launcher);
                        dialog.setContentView(R.layout.dialog_announcement);
                        // Glide shows the launcher icon as a placeholder until the remote icon
                        // arrives, and loads it into the dialog's icon view.
                        Glide.with(MV_ActivityMain.this).load(newdialgoimageUrl).apply(requestOptions).into((ImageView) dialog.findViewById(R.id.dialog_icon));
                        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(newdialogtitle);
                        ((TextView) dialog.findViewById(R.id.dialog_des)).setText(newdialogdes);
                        ((TextView) dialog.findViewById(R.id.dialog_what)).setText(versionnamenewfeatures);
                        dialog.findViewById(R.id.dialog_open).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the store listing for the package named in the response
                                // with an ACTION_VIEW intent; the dialog stays open.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + newpackage)));
                            }
                        });
                        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Stays empty if the package lookup fails, which makes every "update"
                        // announcement count as a different version.
                        String myVersionName = "";
                        try {
                            myVersionName = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e1) {
                            e1.printStackTrace();
                        }

                        // "normal" always shows; "update" shows only when the installed version
                        // name differs from newversionname, so installed "1.2" against server
                        // "1.3" shows and "1.2" against "1.2" does not; any other type shows
                        // nothing.
                        if ("normal".equals(showdialog) || ("update".equals(showdialog) && !myVersionName.equals(newversionname))) {
                            dialog.show();
                        }


                    }

                }
            }

            // Failure is ignored without any message, so no announcement simply means no dialog.
            @Override
            public void onFailure(Call<LyDialogueImage> call, Throwable t) {

            }
        });
    }


    /**
     * True only when there is an active network and it reports being connected; no active network
     * returns false.
     */
    private boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Loads the first page for a category, shows the progress view, then rebuilds videoList, the
     * adapter, the layout manager and the scroll listener from the response.
     */
    public void getVideos(String category_id) {
        // Every fresh load starts again from page 1, so a category switch does not continue the
        // previous category's paging, and later pages come from the category loaded here.
        nextPage = "1";
        selectedCat = category_id;
        progressLayout.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", category_id);

        jsonObject.addProperty("nextpage", nextPage);

        Call<LyCatagoryVideoResponse> call = APIClientLyrical.getInterface().getCat_Video(jsonObject);
        call.enqueue(new Callback<LyCatagoryVideoResponse>() {
            @Override
            public void onResponse(Call<LyCatagoryVideoResponse> call, Response<LyCatagoryVideoResponse> response) {
                LyCatagoryVideoResponse videoResponse = response.body();

                // A null body and a body without a data list take the same empty-state path.
                ArrayList<LyricalVideoModel> videos = videoResponse == null ? null : videoResponse.getData();

                // On this path all_videos is hidden, so an empty category replaces the old grid
                // with the empty view.
                if (videos == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    all_videos.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                all_videos.setVisibility(View.VISIBLE);
                // The first page takes its marker from the first pageData entry, whereas
                // getVideosmore reads the response's own nextpage field.
                MV_ActivityMain.this.nextPage = videoResponse.pageData.get(0).getNextpage();
                videoList = new ArrayList<>();

                // a null entry marks an ad slot after every five videos
                for (int i = 0; i < videoResponse.getData().size(); i++) {
                    // Ad slots go before every fifth video after the first; 12 videos give 14
                    // entries: v0 to v4, null, v5 to v9, null, v10, v11.
                    if (i % 5 == 0 && i != 0) {
                        videoList.add(null);
                    }
                    videoList.add(videoResponse.getData().get(i));
                }

                videoAdapter = new MV_AdpaterVideoList(MV_ActivityMain.this, videoList);
                // A new two-column vertical manager replaces the one set in onCreate, and the
                // scroll listener below is bound to this new one.
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                all_videos.setLayoutManager(staggeredGridLayoutManager);

                // Each call of getVideos adds another scroll listener on all_videos, and
                // MV_EndlessListener is given the current layout manager to track scrolling.
                all_videos.addOnScrollListener(new MV_EndlessListener(staggeredGridLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page, int total, RecyclerView view) {
                        // Further pages are requested only while the marker is neither "0"
                        // (case-insensitive) nor null. They use selectedCat, which getVideos
                        // set to the category it loaded.
                        if (!"0".equalsIgnoreCase(MV_ActivityMain.this.nextPage) && MV_ActivityMain.this.nextPage != null) {
                            loadingFrame.setVisibility(View.VISIBLE);
                            getVideosmore(MV_ActivityMain.selectedCat);
                            return;
                        }

                    }
                });


                // The adapter is set after the layout manager and listener are in place, so the
                // first layout uses the new manager.
                all_videos.setAdapter(videoAdapter);


            }

            @Override
            public void onFailure(Call<LyCatagoryVideoResponse> call, Throwable t) {
                // Failure hides the progress view, shows the empty state in place of the grid and
                // shows the error text.
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                all_videos.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Requests the page named by nextPage for the given category and appends it; it relies on
     * getVideos having already created videoList and videoAdapter.
     */
    public void getVideosmore(String category_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", category_id);
        jsonObject.addProperty("nextpage", nextPage);

        Call<LyCatagoryVideoResponse> call = APIClientLyrical.getInterface().getCat_Video(jsonObject);
        call.enqueue(new Callback<LyCatagoryVideoResponse>() {
            @Override
            public void onResponse(Call<LyCatagoryVideoResponse> call, Response<LyCatagoryVideoResponse> response) {
                LyCatagoryVideoResponse videoResponse = response.body();
                // Any exception while handling the page, for example from a null body, is caught,
                // and only the loading frame is hidden.
                try {
                    loadingFrame.setVisibility(View.GONE);
                    // The marker is updated before the data check, so a page without data still
                    // sets the value that later onLoadMore calls test.
                    nextPage = videoResponse.nextpage;

                    if (videoResponse.getData() == null) {
                        // Only the user is told; the marker set above decides whether scrolling
                        // asks again.
                        Toast.makeText(MV_ActivityMain.this, "No more data available", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Each page is appended in reverse of the order the server sent it.
                    Collections.reverse(videoResponse.getData());
                    // Position of the first new entry, used for the insert notification.
                    int start = videoList.size();
                    for (int i = 0; i < videoResponse.getData().size(); i++) {
                        // The five-count restarts on every page; a 7-video page appended to 14
                        // entries adds v0 to v4, null, v5, v6, so the insert covers 8 entries
                        // starting at 14.
                        if (i % 5 == 0 && i != 0) {
                            videoList.add(null);
                        }
                        videoList.add(videoResponse.getData().get(i));
                    }
                    // Only the appended entries are reported, as inserted at the end.
                    videoAdapter.notifyItemRangeInserted(start, videoList.size() - start);
                } catch (Exception e) {
                    loadingFrame.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<LyCatagoryVideoResponse> call, Throwable t) {
                // Failure hides the loading frame and shows the error text; nextPage is not
                // changed, so the next onLoadMore asks for the same page.
                loadingFrame.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Replaces the default back action: starts MV_ActivityStart and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(MV_ActivityMain.this, MV_ActivityStart.class);
        startActivity(i);
        finish();

    }

    /**
     * Only the trending button is handled here, reloading category "1" from its first page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTrending) {
            getVideos("1");
        }
    }

    /**
     * Creates an AdView for the given unit ID as the banner container's only child; the advertise
     * text appears if loading fails and is hidden once an ad loads.
     */
    private void load_banner(String add_banner_ID) {
        this.rnl_googleBanner = findViewById(R.id.rnl_googleBanner);
        this.advertiseText = findViewById(R.id.tv_advertise);
        AdView adView = new AdView(this);
        adView.setAdUnitId(add_banner_ID);
        // Clearing the container first keeps repeated calls from stacking banners.
        this.rnl_googleBanner.removeAllViews();
        this.rnl_googleBanner.addView(adView);
        loadBanner(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                MV_ActivityMain.this.advertiseText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded() {
                MV_ActivityMain.this.rnl_googleBanner.setVisibility(View.VISIBLE);
                MV_ActivityMain.this.advertiseText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The size must be set before loadAd; this request also marks a single test device.
     */
    private void loadBanner(AdView adView) {
        adView.setAdSize(getAdSize());
        adView.loadAd(new AdRequest.Builder().addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B").build());
    }

    /**
     * The adaptive banner width is the screen width in dp: 1080 pixels at density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    /**
     * requestWindowFeature has to come before setContentView, so the untitled window is requested
     * first and the layout set next.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mv_activity_drawer);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Ad unit IDs come from the "ads_data" preferences, with an empty string when a key is
        // missing.
        sharedPreferences = getSharedPreferences("ads_data", Context.MODE_PRIVATE);
        String AM_BANNER_ID = sharedPreferences.getString("AM_BANNER_ID", "");
        load_banner(AM_BANNER_ID);
        loadinterstialAd();


        // The Facebook interstitial uses the placement ID from string resources and starts loading
        // at once.
        fInterstitialAd = new InterstitialAd(MV_ActivityMain.this, getResources().getString(R.string.fb_app_Interstitial));
        fInterstitialAd.loadAd();
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        loadingFrame = findViewById(R.id.frame_loading);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        scrollview = findViewById(R.id.scrollview);
        btnTrending = findViewById(R.id.btnTrending);
        btnTrending.setOnClickListener(this);
        cat_img = findViewById(R.id.cat_img);
        // Reloads category "1" from its first page and spins the icon with the rotate animation.
        cat_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideos("1");
                cat_img.startAnimation(animation);
            }
        });

        // replace the VM policy with an empty one
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The asset copy runs on the main thread before the rest of the views are looked up.
        copyFile("blankimage.jpg");
        lottieAnimation = findViewById(R.id.animationView);
        progressLayout = findViewById(R.id.progreee);
        // progressLayout is used synchronously by getVideos and all_videos by its callbacks, so
        // these lookups must stay above the network check.
        noDataLayout = findViewById(R.id.no_data);

        all_videos = findViewById(R.id.all_videos);
        all_category = findViewById(R.id.all_category);

        // Offline, only the animation is shown and no category or video request is made here; the
        // trending button and category icon can request videos later.
        if (isConnectingToInternet()) {
            lottieAnimation.setVisibility(View.GONE);
            getCategory();
            getVideos("1");
        } else {
            lottieAnimation.setVisibility(View.VISIBLE);
        }

        // This manager, with gap handling off, is in use only until the first successful getVideos
        // response replaces it.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        all_videos.setLayoutManager(staggeredGridLayoutManager);
        // No item animator and a fixed-size hint, so appending pages does not animate items.
        all_videos.setItemAnimator(null);
        all_videos.setHasFixedSize(true);

        // The announcement request runs even offline; its failure handler does nothing.
        getdialogue();

        sub_category = findViewById(R.id.sub_category);
        // Shows an interstitial through AdmobPreLoadAds with MV_FolderList as the target activity;
        // all the listener callbacks are empty.
        findViewById(R.id.menu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdmobPreLoadAds().ShowIntertistialAds(MV_ActivityMain.this, MV_FolderList.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

            }
        });

        // Same as menu2, with StatusActivity as the target activity.
        findViewById(R.id.menu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdmobPreLoadAds().ShowIntertistialAds(MV_ActivityMain.this, StatusActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

            }
        });

        // Same as menu2, with MV_Dm as the target activity.
        findViewById(R.id.menu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdmobPreLoadAds().ShowIntertistialAds(MV_ActivityMain.this, MV_Dm.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int errorCode) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

            }
        });
    }

    /**
     * Reads the interstitial ID from preferences, creates the ad in the static field and calls
     * loadAd twice, first with several test devices listed and then with a plain request.
     */
    public void loadinterstialAd() {

        String code = sharedPreferences.getString("AM_INTERSTITIAL_ID", "");
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(code);
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("FCDEC1BE76E1E2CCE0AB6E53BFF1A888")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA6A84BD72156920C1097A8901E6C712").
                        addTestDevice("5F24FF91391A29CE6D7855DCCE2C524B").addTestDevice("9BE8707E2ED2397AC39B743D41D8CCFF").build());


        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets MV_App.Click to false each time this activity returns to the foreground.
        MV_App.Click = false;
    }


}
