/*
 * Shows a screen of Dailymotion videos sorted into fifteen category buttons, with banner and
 * interstitial ads around it. onCreate binds the views, starts the banner chain, wires every click
 * listener and then loads the "shortfilms" channel. Each category tap asks AdmobPreLoadAds for an
 * interstitial, calls callDailymotion with that category's channel string and repaints the buttons
 * so only the tapped one is highlighted. callDailymotion shows a progress HUD and sends an
 * asynchronous GET. Its handler, WebResposeClass, parses the JSON with Gson and installs a fresh
 * AdapterDailymotion that shows one embedded WebView per video. Banners fall back from AdMob to a
 * Facebook native banner and then to a Unity banner, and each step starts only from the previous
 * step's failure callback.
 */
package com.renvomex.mvmastermusic.Dm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.MV_ActivityMain;
import com.renvomex.mvmastermusic.MV_ActivityStart;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.Player.MV_FolderList;
import com.renvomex.mvmastermusic.R;
import com.renvomex.mvmastermusic.webservice_shortfilms;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity keeps its state in fields shared by onCreate, the click listeners and the
 * asynchronous callbacks. These are the views found once in onCreate, the current HUD and HTTP
 * client used by callDailymotion and its handler, and the ad objects set while
 * Load250NativeBanner's chain runs.
 */
public class MV_Dm extends AppCompatActivity {
    /**
     * Opened on the "ads_data" preferences at the start of onCreate, before Load250NativeBanner
     * runs, because that method reads the AdMob banner unit id from it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Fifteen category buttons. After every tap exactly one carries the btn_bg1 background and the
     * rest carry bg_btn1, and each button's click handler rewrites all fifteen to keep that rule.
     */
    LinearLayout shortfilm, lifestyle, music, videogames, sports, news, tv, fun, auto, animal, creation, school, tech, travel, kids;

    /**
     * Labels paired one-to-one with the category buttons above. The highlighted button's label is
     * white (#ffffff) and all others are black (#000000), set in the same handlers as the
     * backgrounds.
     */
    TextView shortfilm_txt, lifestyle_txt, music_txt, videogames_txt, sports_txt, news_txt, tv_txt, fun_txt, auto_txt,
            animal_txt, creation_txt, school_txt, tech_txt, travel_txt, kids_txt;

    /**
     * Single-column list of videos. On every successful fetch its adapter is replaced with a new
     * AdapterDailymotion rather than updated in place.
     */
    RecyclerView recyclerView;
    /**
     * Holds the progress HUD from the most recent callDailymotion call. WebResposeClass dismisses
     * whichever HUD this field holds when a success or failure arrives.
     */
    KProgressHUD hud;
    /**
     * Replaced on every callDailymotion call. The previous instance is kept only long enough for
     * the next call to cancel its pending request through it.
     */
    AsyncHttpClient asyncHttpClient;

    RecyclerView.LayoutManager layoutManager;
    /**
     * banner_250 receives the AdMob or Unity banner view. banner is the outer container, made
     * visible when an AdMob or Facebook ad loads.
     */
    RelativeLayout banner_250, banner;
    /**
     * Created anew by Load250NativeBanner and added into banner_250 only after AdMob reports a
     * successful load.
     */
    public AdView admob_banner250;

    /**
     * Log tag used for the Facebook native-banner failure message.
     */
    private String TAG = "msg";
    /**
     * Keeps the Facebook native banner that loaded. It is set only in that ad's onAdLoaded
     * callback, after the identity check.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Root of the inflated native banner layout. inflateNativeBannerAd sets it and registers it
     * for ad interaction.
     */
    private LinearLayout adView;

    /**
     * Order matters here. The preferences are opened before Load250NativeBanner, which reads the
     * banner id from them. Every view and listener is bound before the first fetch. recyclerView
     * gets its layout manager before callDailymotion runs, because the response handler calls
     * setAdapter on that field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_dm);
        sharedPreferences = getSharedPreferences("ads_data", Context.MODE_PRIVATE);

        banner_250 = findViewById(R.id.banner_250);
        banner = findViewById(R.id.banner);

        NativeAdLayout native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
        // Starts the AdMob, Facebook, Unity banner chain. The method returns once the AdMob
        // request is sent, and the ads attach later from their callbacks, so the rest of onCreate
        // does not wait for them.
        Load250NativeBanner(banner_250, native_banner_ad_container);

        // Looks up all fifteen category buttons. The tech field is bound to the view id
        // technology, not tech.
        shortfilm = findViewById(R.id.shortfilm);
        lifestyle = findViewById(R.id.lifestyle);
        music = findViewById(R.id.music);
        videogames = findViewById(R.id.videogames);
        sports = findViewById(R.id.sports);
        news = findViewById(R.id.news);
        tv = findViewById(R.id.tv);
        fun = findViewById(R.id.fun);
        auto = findViewById(R.id.auto);
        animal = findViewById(R.id.animal);
        creation = findViewById(R.id.creation);
        school = findViewById(R.id.school);
        tech = findViewById(R.id.technology);
        travel = findViewById(R.id.travel);
        kids = findViewById(R.id.kids);


        // Labels are looked up the same way, and tech_txt is bound to the id technology_txt.
        shortfilm_txt = findViewById(R.id.shortfilm_txt);
        lifestyle_txt = findViewById(R.id.lifestyle_txt);
        music_txt = findViewById(R.id.music_txt);
        videogames_txt = findViewById(R.id.videogames_txt);
        sports_txt = findViewById(R.id.sports_txt);
        news_txt = findViewById(R.id.news_txt);
        tv_txt = findViewById(R.id.tv_txt);
        fun_txt = findViewById(R.id.fun_txt);
        auto_txt = findViewById(R.id.auto_txt);
        animal_txt = findViewById(R.id.animal_txt);
        creation_txt = findViewById(R.id.creation_txt);
        school_txt = findViewById(R.id.school_txt);
        tech_txt = findViewById(R.id.technology_txt);
        travel_txt = findViewById(R.id.travel_txt);
        kids_txt = findViewById(R.id.kids_txt);

        // Highlights shortfilms as the starting category, matching the
        // callDailymotion("shortfilms") call at the end of onCreate. Changing one without the
        // other leaves the highlight and the loaded list out of step.
        shortfilm.setBackgroundResource(R.drawable.btn_bg1);
        shortfilm_txt.setTextColor(Color.parseColor("#ffffff"));

        // Top menu entry that hands MV_ActivityMain.class to AdmobPreLoadAds.ShowIntertistialAds.
        // The click does nothing else, so any move to that screen depends on that call. All six
        // listener callbacks here are empty, so this screen ignores the ad's outcome.
        findViewById(R.id.menu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialAds(MV_Dm.this, MV_ActivityMain.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });
            }
        });

        // Same pattern as the first menu entry, with MV_FolderList.class as the target passed to
        // AdmobPreLoadAds. Again no listener callback does any work.
        findViewById(R.id.menu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialAds(MV_Dm.this, MV_FolderList.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });
            }
        });

        // Same pattern again, with StatusActivity.class as the target. Nothing else happens on
        // this click.
        findViewById(R.id.menu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialAds(MV_Dm.this, StatusActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });
            }
        });

        // Each of the fifteen category listeners follows the same three steps. First it requests
        // an interstitial through ShowIntertistialWithBackPress1 with an empty listener. Then it
        // calls callDailymotion with the category's channel string. Finally it sets this button to
        // btn_bg1 with white text and the other fourteen to bg_btn1 with black text. The fetch is
        // called right after the ad call returns, not from a listener callback, so it never waits
        // for an ad to show or close.
        shortfilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                // Same channel as the startup load. Tapping the button that is already selected
                // still refetches the list and shows a new HUD.
                callDailymotion("shortfilms");
                shortfilm.setBackgroundResource(R.drawable.btn_bg1);
                shortfilm_txt.setTextColor(Color.parseColor("#ffffff"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Lifestyle tap sends the channel value "lifestyle" and moves the highlight to this
        // button. Every other button, including the one highlighted before, is reset explicitly.
        lifestyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("lifestyle");
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.btn_bg1);
                lifestyle_txt.setTextColor(Color.parseColor("#ffffff"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Music tap sends the channel "music". It is the only category for which callDailymotion
        // adds a search term to the request alongside the channel and limit.
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("music");
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.btn_bg1);
                music_txt.setTextColor(Color.parseColor("#ffffff"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Video games tap sends the channel value "videogames", which matches the view name.
        videogames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("videogames");
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.btn_bg1);
                videogames_txt.setTextColor(Color.parseColor("#ffffff"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Sports tap sends the channel string "sport" in the singular, even though the fields and
        // view ids are named sports. The request uses that exact string, not the field name.
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("sport");
                sports.setBackgroundResource(R.drawable.btn_bg1);
                sports_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // News tap sends the channel value "news". The highlight writes run right after the fetch
        // starts, so the new selection shows while the HUD spins.
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("news");
                news.setBackgroundResource(R.drawable.btn_bg1);
                news_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // TV tap sends the channel value "tv". Like every handler, it resets all fourteen other
        // buttons by name instead of tracking the previously selected one. Adding a category
        // therefore means adding two lines to each of these handlers.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("tv");
                tv.setBackgroundResource(R.drawable.btn_bg1);
                tv_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Fun tap sends the channel value "fun" and highlights this button.
        fun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("fun");
                fun.setBackgroundResource(R.drawable.btn_bg1);
                fun_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Auto tap sends the channel value "auto" and highlights this button.
        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("auto");
                auto.setBackgroundResource(R.drawable.btn_bg1);
                auto_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Animal tap sends the plural channel string "animals", while the field and view id are
        // animal.
        animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("animals");
                animal.setBackgroundResource(R.drawable.btn_bg1);
                animal_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Creation tap sends the channel value "creation" and highlights this button.
        creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("creation");
                creation.setBackgroundResource(R.drawable.btn_bg1);
                creation_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // School tap sends the channel value "school" and highlights this button.
        school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("school");
                school.setBackgroundResource(R.drawable.btn_bg1);
                school_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Tech tap sends the channel value "tech", though its views come from the ids technology
        // and technology_txt.
        tech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("tech");
                tech.setBackgroundResource(R.drawable.btn_bg1);
                tech_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));


                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Travel tap sends the channel value "travel" and highlights this button.
        travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("travel");
                travel.setBackgroundResource(R.drawable.btn_bg1);
                travel_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                kids.setBackgroundResource(R.drawable.bg_btn1);
                kids_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Kids tap sends the channel value "kids". The reset lines list the fourteen other buttons
        // in a different order from some handlers. The order has no effect because each write is
        // independent.
        kids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AdmobPreLoadAds().ShowIntertistialWithBackPress1(MV_Dm.this, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsFailedToLoad(int code) {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsDismissed() {

                    }

                    @Override
                    public void onAllEmpty() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLoggingImpression() {

                    }
                });

                callDailymotion("kids");
                kids.setBackgroundResource(R.drawable.btn_bg1);
                kids_txt.setTextColor(Color.parseColor("#ffffff"));
                shortfilm.setBackgroundResource(R.drawable.bg_btn1);
                shortfilm_txt.setTextColor(Color.parseColor("#000000"));
                lifestyle.setBackgroundResource(R.drawable.bg_btn1);
                lifestyle_txt.setTextColor(Color.parseColor("#000000"));
                music.setBackgroundResource(R.drawable.bg_btn1);
                music_txt.setTextColor(Color.parseColor("#000000"));
                videogames.setBackgroundResource(R.drawable.bg_btn1);
                videogames_txt.setTextColor(Color.parseColor("#000000"));
                sports.setBackgroundResource(R.drawable.bg_btn1);
                sports_txt.setTextColor(Color.parseColor("#000000"));
                news.setBackgroundResource(R.drawable.bg_btn1);
                news_txt.setTextColor(Color.parseColor("#000000"));
                tv.setBackgroundResource(R.drawable.bg_btn1);
                tv_txt.setTextColor(Color.parseColor("#000000"));
                fun.setBackgroundResource(R.drawable.bg_btn1);
                fun_txt.setTextColor(Color.parseColor("#000000"));
                auto.setBackgroundResource(R.drawable.bg_btn1);
                auto_txt.setTextColor(Color.parseColor("#000000"));
                animal.setBackgroundResource(R.drawable.bg_btn1);
                animal_txt.setTextColor(Color.parseColor("#000000"));
                creation.setBackgroundResource(R.drawable.bg_btn1);
                creation_txt.setTextColor(Color.parseColor("#000000"));
                school.setBackgroundResource(R.drawable.bg_btn1);
                school_txt.setTextColor(Color.parseColor("#000000"));
                travel.setBackgroundResource(R.drawable.bg_btn1);
                travel_txt.setTextColor(Color.parseColor("#000000"));
                tech.setBackgroundResource(R.drawable.bg_btn1);
                tech_txt.setTextColor(Color.parseColor("#000000"));
            }
        });


        recyclerView = findViewById(R.id.recycleview);

        // A span count of 1 makes the grid a plain vertical list, one video row per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);

        // Initial load. It must stay after the recyclerView setup above, because WebResposeClass
        // calls setAdapter on that field when the response arrives.
        callDailymotion("shortfilms");
    }

    /**
     * Fetches the videos of one channel and replaces the list with them. All callers in this class
     * pass a string literal, so cat is never null at the equals check below. A new HUD is created
     * and shown on every call, the field is pointed at it, and WebResposeClass later dismisses it.
     */
    public void callDailymotion(String cat) {
        // setDimAmount(0.5f) dims the screen behind the spinner to half, and setAnimationSpeed(2)
        // speeds up the spinner. setCancellable(true) lets the user close the HUD with back.
        // Nothing in this class links that to the HTTP request, so closing the HUD leaves the
        // request running.
        hud = KProgressHUD.create(MV_Dm.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please Wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        // drop any request still running for the previous category
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelRequests(MV_Dm.this, true);
        }
        // On the first call the field is still null, so nothing is cancelled. From then on each
        // call builds a new client and stores it, so the next call can cancel through it.
        asyncHttpClient = new AsyncHttpClient();

        // Query parameters: channel is the category string passed in, and limit is sent as the
        // text "100".
        RequestParams requestParams = new RequestParams();
        requestParams.put("channel", cat);
        requestParams.put("limit", "100");
        // Only the music channel is narrowed by a search term. Every other category sends just
        // channel and limit.
        if (cat.equals("music")) {
            requestParams.put("search", "Indian Hot video");
        }
        // Sent with this activity as its context, so the cancel above can find it.
        asyncHttpClient.get(MV_Dm.this, getString(R.string.dailymotion_api), requestParams, new WebResposeClass());
    }

    /**
     * Response handler for callDailymotion. As an inner class it reaches the activity's
     * recyclerView and hud fields directly. It is created on the UI thread, and
     * AsyncHttpResponseHandler delivers callbacks on the looper of the thread that created it, so
     * these methods can touch views.
     */
    class WebResposeClass extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform default charset, then writes the whole response
            // to the log at error level under the tag "Str".
            String Str = new String(responseBody);
            Log.e("Str", Str);
            // Any exception from Gson or from reading result.list is swallowed, for example on a
            // body that is not the expected JSON, or a null result. In that case the previous
            // adapter stays on screen and only the HUD is dismissed.
            try {
                Gson gson = new Gson();
                // Gson maps the JSON onto webservice_shortfilms. Only its list field is used, and
                // each entry supplies an id and a title to the adapter.
                webservice_shortfilms result = gson.fromJson(Str, webservice_shortfilms.class);

                // A new adapter per response, so the previous category's rows are replaced
                // wholesale rather than merged.
                AdapterDailymotion adapterDailymotion = new AdapterDailymotion(MV_Dm.this, result.list);
                recyclerView.setAdapter(adapterDailymotion);
            } catch (Exception e) {
            }

            // Placed after the try block so the HUD also closes when parsing fails. It closes only
            // the HUD the field holds at this moment.
            hud.dismiss();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // On an HTTP or network failure only the HUD is dismissed. The previous list stays and
            // no message is shown.
            hud.dismiss();
        }
    }


    /**
     * Binds each parsed entry to a row holding a WebView with that video's embed page and a title.
     * The list it is given is stored as is and never modified here.
     */
    public class AdapterDailymotion extends RecyclerView.Adapter<AdapterDailymotion.MyView> {
        List<webservice_shortfilms.Listt> data;
        Context context;

        /**
         * Stores the context used for inflating rows and the parsed list. MV_Dm passes itself as
         * the context.
         */
        AdapterDailymotion(Context context, List<webservice_shortfilms.Listt> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the row layout's root layout_ parameters are not
            // applied. RecyclerView's layout manager supplies default ones when the row is added.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_video_data, null);
            return new MyView(v);
        }

        @Override
        public void onBindViewHolder(MyView holder, int position) {
            // JavaScript is switched on for the embed page. LOAD_DEFAULT lets the WebView use
            // cached resources while they are still valid and fetch from the network otherwise.
            holder.webView.getSettings().setJavaScriptEnabled(true);
            holder.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // The URL is the fixed embed prefix followed by the entry's id and a trailing slash.
            // For an id abc, the URL ends in /abc/.
            holder.webView.loadUrl("https://www.dailymotion.com/embed/video/" + data.get(position).id + "/");
            holder.video_title.setText(data.get(position).title);
            // Marking the holder non-recyclable stops RecyclerView from reusing this row, and its
            // WebView, for another position after it scrolls away. New holders are created
            // instead.
            holder.setIsRecyclable(false);
        }

        @Override
        public int getItemCount() {
            // Size of the parsed list. The request sends limit 100, and the count is however many
            // entries the server's response actually contains.
            return data.size();
        }

        /**
         * Holder that looks up the row's WebView and title once, when the row is created, so
         * binding does not repeat findViewById.
         */
        class MyView extends RecyclerView.ViewHolder {
            WebView webView;
            TextView video_title;

            public MyView(View itemView) {
                super(itemView);
                webView = itemView.findViewById(R.id.webview_data);
                video_title = itemView.findViewById(R.id.video_title);
            }
        }
    }

    /**
     * Tries three banner sources in turn. First an AdMob AdView is built with the unit id from
     * preferences and loaded; on success it goes into banner250. On AdMob failure a Facebook
     * native banner is requested and, once loaded, rendered into native_banner_ad_container. On
     * Facebook failure a Unity banner is loaded and placed in the banner_250 field.
     */
    private void Load250NativeBanner(RelativeLayout banner250, NativeAdLayout native_banner_ad_container) {

        // Read from the "ads_data" preferences under AM_BANNER_ID and never written in this class.
        // With no stored value, the default is passed through as the unit id.
        String admob_banner_id = sharedPreferences.getString("AM_BANNER_ID", "");
        // A new AdView each time this method runs. The field keeps it so the anonymous listener's
        // onAdLoaded can add it to the container.
        admob_banner250 = new AdView(this);
        // AdSize.BANNER is AdMob's standard 320x50 dp size.
        admob_banner250.setAdSize(AdSize.BANNER);
        admob_banner250.setAdUnitId(admob_banner_id);
        // A plain request with no targeting or extras. It is only sent at the end of the method,
        // after the listener is attached.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        admob_banner250.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // On success the outer banner container is made visible, and the AdView replaces
                // anything already in banner250. Clearing first stops a repeat load from stacking
                // a second child. Any exception in these steps is swallowed.
                try {
                    banner.setVisibility(View.VISIBLE);
                    banner250.removeAllViews();
                    banner250.addView(admob_banner250);

                } catch (Exception e) {
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            // AdMob failed: fall back to a Facebook native banner, then to Unity
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Built with the Facebook placement id from the fb_app_Native_Banner string
                // resource. The local variable is effectively final, so the listener below can
                // compare the delivered ad against it.
                NativeBannerAd fb_NativeBanner = new NativeBannerAd(MV_Dm.this, getString(R.string.fb_app_Native_Banner));
                fb_NativeBanner.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Facebook failed as well. The message is logged and the chain
                                // moves to its last source, Unity.
                                Log.w(TAG, "Fb 250 Failed To Load " + adError.getErrorMessage());

                                // UnityBanners is a static API, so any earlier Unity banner is
                                // destroyed before a new one is loaded. The new one uses the
                                // placement named by the banner string resource.
                                UnityBanners.destroy();
                                UnityBanners.loadBanner(MV_Dm.this, getString(R.string.banner));
                                UnityBanners.setBannerListener(new IUnityBannerListener() {
                                    @Override
                                    public void onUnityBannerLoaded(String s, View view) {
                                        // A loaded Unity banner goes into the banner_250 field,
                                        // replacing whatever that container holds. The other Unity
                                        // callbacks are left empty.
                                        banner_250.removeAllViews();
                                        banner_250.addView(view);
                                    }

                                    @Override
                                    public void onUnityBannerUnloaded(String s) {

                                    }

                                    @Override
                                    public void onUnityBannerShow(String s) {

                                    }

                                    @Override
                                    public void onUnityBannerClick(String s) {

                                    }

                                    @Override
                                    public void onUnityBannerHide(String s) {

                                    }

                                    @Override
                                    public void onUnityBannerError(String s) {

                                    }
                                });
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Acts only on the ad this listener was created for, and ignores a
                                // callback carrying any other Ad object.
                                if (fb_NativeBanner == null || fb_NativeBanner != ad) {
                                    return;
                                }
                                // Shows the outer container, keeps the ad in the nativeBannerAd
                                // field, then lays it out. It goes into the native container
                                // passed from onCreate, not into banner_250.
                                banner.setVisibility(View.VISIBLE);
                                nativeBannerAd = fb_NativeBanner;
                                inflateNativeBannerAd(fb_NativeBanner, native_banner_ad_container);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                fb_NativeBanner.loadAd();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        // Sends the AdMob request. Everything above only configures the view, and every outcome
        // arrives through the listener set just before.
        admob_banner250.loadAd(adRequest1);
    }

    /**
     * Renders a loaded Facebook native banner. The template is inflated without attaching and then
     * added to the container, and the AdChoices view goes into its own slot. The text views are
     * filled from the ad. At the end, the title and the call-to-action button are registered as
     * the clickable views, with the icon view as the media view.
     */
    private void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, NativeAdLayout native_banner_ad_container) {
        // Clears any view registration the ad already holds before new views are registered at the
        // end of this method.
        nativeBannerAd.unregisterView();

        // Inflating with attachToRoot false gives the template the container's layout parameters
        // while leaving the adding to the next line. The result is cast to LinearLayout, so the
        // layout's root must be one.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, native_banner_ad_container, false);
        native_banner_ad_container.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is built from this ad and container. It is placed at index 0 after
        // the slot is cleared, so the slot holds only this control.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, native_banner_ad_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // The call-to-action text is always set, but when the ad has no call to action the button
        // becomes INVISIBLE. That keeps its space in the layout, whereas GONE would collapse it.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name. The social-context and sponsored labels take
        // the ad's own strings, including the sponsored text already translated by the SDK.
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks. The social-context and
        // sponsored labels are left out of this list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Back opens MV_ActivityStart instead of the default behaviour. Neither super nor finish() is
     * called, so this activity stays in the task beneath the new one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MV_ActivityStart.class);
        startActivity(intent);
    }

}
