/*
 * Binds a list of lyrical videos into a RecyclerView; each null entry becomes a banner ad slot,
 * and every other entry shows a title and a thumbnail. A tap on a video records it in
 * Utils.static_video_model_data and opens MV_ActivityVideoEditor through an interstitial, with the
 * MV_App.Click flag guarding against double taps. The context passed in must be an Activity, since
 * the click handler casts it to start the ad flow.
 */
package com.renvomex.mvmastermusic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renvomex.mvmastermusic.MV_Ads.AdmobPreLoadAds;
import com.renvomex.mvmastermusic.Retrofit.LyricalVideoModel;
import com.renvomex.mvmastermusic.download.Utils;

import java.util.ArrayList;

/**
 * The two-column video grid of MV_ActivityMain. A null item is an ad slot holding an AdMob banner.
 */
public class MV_AdpaterVideoList extends RecyclerView.Adapter<MV_AdpaterVideoList.MyViewHolder> {
    Context context;
    ArrayList<LyricalVideoModel> videos;

    public MV_AdpaterVideoList(Context context, ArrayList<LyricalVideoModel> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a video and 0 an ad slot; onCreateViewHolder and onBindViewHolder rely on
        // the same null test.
        return videos.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.video_list_adptr : R.layout.video_list_ad;
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final LyricalVideoModel video = videos.get(position);
        if (video == null) {
            // A fresh AdView is built on every bind of an ad slot, so scrolling an ad slot back
            // into view requests a new banner.
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            // Reads the unit id Ads_Ids stored for sname "Banner"; an empty string is used when
            // none has been stored.
            adView.setAdUnitId(context.getSharedPreferences("ads_data", Context.MODE_PRIVATE).getString("AM_BANNER_ID", ""));
            // A recycled holder may still hold an earlier banner, which is removed first so only
            // one shows.
            holder.adContainer.removeAllViews();
            holder.adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            return;
        }
        holder.title.setText(video.getTitle());
        Glide.with(context).load(video.getVthumb()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MV_App.Click stays set until Main resumes, so a second tap does not open the
                // editor twice.
                if (MV_App.Click) {
                    return;
                }
                MV_App.Click = true;
                // Must be set before the editor starts, because its onCreate reads the thumbnail
                // from this field.
                Utils.static_video_model_data = video;
                new AdmobPreLoadAds().ShowIntertistialAds((Activity) context, MV_ActivityVideoEditor.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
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
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;
        RelativeLayout adContainer;

        /**
         * Each lookup returns null when the inflated layout lacks that id; onBindViewHolder reads
         * only adContainer for ad slots, and only thumbnail and title for videos.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_thumb);
            title = itemView.findViewById(R.id.video_name);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }
}
