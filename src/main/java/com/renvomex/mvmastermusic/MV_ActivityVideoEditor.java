/*
 * Shows the thumbnail of the video picked in the grid; tapping it opens a system video picker. The
 * chosen item is resolved to a file path and handed to MV_ActivityTrimVideo with a 30-second limit
 * and a 720:1280 size. Once flag_video is set, the next onResume moves the file at
 * resized_video_path_final into the creation folder under a timestamped name and opens
 * MV_ActivitySaveVideo on it.
 */
package com.renvomex.mvmastermusic;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.mvmastermusic.download.Utils;

import java.io.File;

/**
 * Shows the picked lyrical video; a tap on it lets the user choose their own video, which
 * MV_ActivityTrimVideo cuts and rescales. The result comes back through flag_video and
 * resized_video_path_final and is saved into the creation folder.
 */
public class MV_ActivityVideoEditor extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance; onResume clears it before acting, so each
     * finished trim is saved at most once.
     */
    public static boolean flag_video = false;
    public static String resized_video_path_final;
    static final int PICK_VIDEO = 1;
    // A status video lasts at most 30 seconds, in the portrait frame of the lyrical templates.
    static final String MAX_DURATION = "30";
    static final String VIDEO_RESOLUTION = "720:1280";

    public interface Click_Adapter extends MV_OnClickEvent {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_video_editor);
        RecyclerView thumbs = findViewById(R.id.video_thumbs);
        thumbs.setLayoutManager(new LinearLayoutManager(this));
        // One-element array; Utils.static_video_model_data must be set before this screen starts,
        // as the grid's click handler does, or this line throws.
        String[] thumb = {Utils.static_video_model_data.getVthumb()};
        thumbs.setAdapter(new MV_AdpaterImageList(this, 1, thumb, new Click_Adapter() {
            @Override
            public void click_event(View view, int position) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("video/*");
                startActivityForResult(pick, PICK_VIDEO);
            }
        }));
    }

    private File creationFolder() {
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Fallback for when the provider returns no row for the DATA column; the query below
        // replaces it with the file path when a row exists.
        String path = uri.getPath();
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is DATA, the only column in the projection.
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // The trimmer makes its temp folder inside the creation folder with mkdir.
        creationFolder().mkdirs();
        Intent trim = new Intent(this, MV_ActivityTrimVideo.class);
        trim.putExtra("EXTRA_VIDEO_PATH", path);
        trim.putExtra("duration", MAX_DURATION);
        trim.putExtra("video_resolution", VIDEO_RESOLUTION);
        startActivity(trim);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!flag_video) {
            return;
        }
        flag_video = false;
        // Named from the current time in milliseconds, as in video_<millis>.mp4, so saves made at
        // different moments get distinct names.
        File saved = new File(creationFolder(), "video_" + System.currentTimeMillis() + ".mp4");
        // renameTo moves the file without copying; it returns false when the move cannot be done,
        // for example across file systems, and then only the toast shows.
        if (new File(resized_video_path_final).renameTo(saved)) {
            Intent intent = new Intent(this, MV_ActivitySaveVideo.class);
            intent.putExtra("videourl", saved.getPath());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Could not save the video", Toast.LENGTH_SHORT).show();
        }
    }
}
