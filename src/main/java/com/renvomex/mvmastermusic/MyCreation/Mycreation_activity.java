/*
 * Shows the videos saved in a fixed folder of external storage in a grid and opens a tapped one in
 * an outside video player. TimeUtils.listAllVideo supplies the paths: only .mp4 files over 1 KB,
 * in reverse of the directory listing order. The back image clears the task and starts
 * MV_ActivityStart. System back finishes this activity and starts that screen on the existing
 * task.
 */
package com.renvomex.mvmastermusic.MyCreation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renvomex.mvmastermusic.MV_ActivityStart;
import com.renvomex.mvmastermusic.R;

import java.io.File;

public class Mycreation_activity extends AppCompatActivity {
    public static final String TAG = "MyCreation";
    /**
     * Set to true when a video is tapped and never reset in this class.
     */
    public static boolean clickCheck = false;
    static int itemId;
    SavedVideoAdapter fvideoAdp;
    private GridView lstfavouriteVideo;
    private ImageView fback;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_mycreation_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.lstfavouriteVideo = findViewById(R.id.lstfavouriteVideo);
        this.fback = findViewById(R.id.fback);
        this.fback.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                Intent intent = new Intent(Mycreation_activity.this, MV_ActivityStart.class);
                // The start screen replaces the whole back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Mycreation_activity.this.startActivity(intent);
                Mycreation_activity.this.finish();
            }
        });
        // The folder is scanned twice, once to test and once to fill the adapter. When no video
        // matches, no adapter is set and the grid stays empty.
        if (TimeUtils.listAllVideo("/Magical Lyrical Video Status Maker/").size() > 0)
        {
            this.fvideoAdp = new SavedVideoAdapter(this, TimeUtils.listAllVideo("/Magical Lyrical Video Status Maker/"));
            this.lstfavouriteVideo.setAdapter(this.fvideoAdp);
        }
        this.lstfavouriteVideo.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The path comes from the grid's own list, so it is the video that was tapped.
                String videoPath = (String)parent.getItemAtPosition(position);
                Mycreation_activity.clickCheck = true;
                Bundle bundle = new Bundle();
                bundle.putString("key", videoPath);
                // A player app reads the video through this app's FileProvider, with read access
                // granted for this intent.
                Uri videoUri = FileProvider.getUriForFile(Mycreation_activity.this, getPackageName() + ".provider", new File(videoPath));
                Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
                intent.setDataAndType(videoUri, "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Mycreation_activity.this.startActivity(intent);
            }
        });
    }

    /**
     * super finishes this activity, and then MV_ActivityStart starts without the clearing flags
     * that the back image uses.
     */
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(this, MV_ActivityStart.class));
    }
}
