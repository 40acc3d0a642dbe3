/*
 * Builds a grid of the video files that TimeUtils.listAllVideo finds under the status folder. When
 * a cell is tapped, it copies that file byte for byte into a folder named after the app on
 * external storage and reports the outcome in a toast. The path list is read once in onCreate and
 * shared by the adapter and the click listener, so a grid position always indexes the entry that
 * cell shows.
 */
package com.renvomex.mvmastermusic.Downloader;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.mvmastermusic.MyCreation.SavedVideoAdapter;
import com.renvomex.mvmastermusic.MyCreation.TimeUtils;
import com.renvomex.mvmastermusic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lists the status videos in WhatsApp's statuses folder; a tap copies one into the creation
 * folder.
 */
public class StatusActivity extends AppCompatActivity {
    /**
     * Given relative to external storage with leading and trailing slashes, the same form
     * MV_FolderList passes to listAllVideo.
     */
    public static final String STATUS_FOLDER = "/WhatsApp/Media/.Statuses/";
    ArrayList<String> statuses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_status);
        statuses = TimeUtils.listAllVideo(STATUS_FOLDER);
        GridView statusGrid = findViewById(R.id.status_grid);
        statusGrid.setAdapter(new SavedVideoAdapter(this, statuses));
        statusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File status = new File(statuses.get(position));
                File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                // Creates the folder and any parents; if it still does not exist, opening the
                // target in copy throws and the error toast shows.
                folder.mkdirs();
                try {
                    // The copy keeps the source name, so saving the same status twice overwrites
                    // the earlier copy.
                    copy(status, new File(folder, status.getName()));
                    Toast.makeText(StatusActivity.this, "Saved to " + folder.getName(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(StatusActivity.this, "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void copy(File from, File to) throws Exception {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file and may fill only part of the buffer, so only the
            // first read bytes are written each time.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
