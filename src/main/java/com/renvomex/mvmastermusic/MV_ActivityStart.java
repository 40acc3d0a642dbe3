/*
 * Home menu where five buttons share one click handler. The handler maps the tapped view's id to a
 * screen class and hands it to AdmobPreLoadAds, so the screen opens after an interstitial is
 * dismissed, or straight away when none is loaded. The menu itself is not finished, so Back
 * returns to it.
 */
package com.renvomex.mvmastermusic;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.mvmastermusic.Dm.MV_Dm;
import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.MyCreation.Mycreation_activity;
import com.renvomex.mvmastermusic.Player.MV_FolderList;

/**
 * Home menu; each entry opens its screen through AdmobPreLoadAds, as the menus of Main and Dm do.
 */
public class MV_ActivityStart extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_start);
        // Every entry uses this activity as its listener, so a new entry needs both a registration
        // here and a branch in onClick.
        findViewById(R.id.start_lyrical).setOnClickListener(this);
        findViewById(R.id.start_dm).setOnClickListener(this);
        findViewById(R.id.start_player).setOnClickListener(this);
        findViewById(R.id.start_status).setOnClickListener(this);
        findViewById(R.id.start_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> next;
        if (v.getId() == R.id.start_lyrical) {
            next = MV_ActivityMain.class;
        } else if (v.getId() == R.id.start_dm) {
            next = MV_Dm.class;
        } else if (v.getId() == R.id.start_player) {
            next = MV_FolderList.class;
        } else if (v.getId() == R.id.start_status) {
            next = StatusActivity.class;
        } else {
            // Any id not matched above lands here; among the registered views that is only
            // start_creation.
            next = Mycreation_activity.class;
        }
        // The listener's callbacks are left empty because ShowIntertistialAds itself starts the
        // chosen screen.
        new AdmobPreLoadAds().ShowIntertistialAds(this, next, new AdmobPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsFailedToLoad(int error) {

            }

            @Override
            public void onAdsLoaded() {

            }

            @Override
            public void onAdsDismissed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAllEmpty() {

            }

            @Override
            public void onLoggingImpression() {

            }
        });
    }
}
