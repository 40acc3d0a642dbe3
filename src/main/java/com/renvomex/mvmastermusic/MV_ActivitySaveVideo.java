/*
 * Shows the path from the "videourl" extra and plays it straight away; MV_ActivityVideoEditor
 * opens this screen with the path of the video it just saved.
 */
package com.renvomex.mvmastermusic;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at the "videourl" extra.
 */
public class MV_ActivitySaveVideo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_save_video);
        String videoUrl = getIntent().getStringExtra("videourl");
        ((TextView) findViewById(R.id.video_path)).setText(videoUrl);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(videoUrl);
        // VideoView holds the start until the video is prepared.
        videoView.start();
    }
}
