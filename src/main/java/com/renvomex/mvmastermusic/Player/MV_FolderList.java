/*
 * Walks external storage recursively once in onCreate and lists every folder, as a path relative
 * to it, for which TimeUtils.listAllVideo finds videos. Choosing a folder builds a two-column grid
 * of its videos and swaps it in for the list. Back swaps the list back before leaving the screen.
 */
package com.renvomex.mvmastermusic.Player;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.mvmastermusic.MV_AdpaterAlbum;
import com.renvomex.mvmastermusic.MyCreation.TimeUtils;
import com.renvomex.mvmastermusic.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Video player: lists the folders under external storage that hold videos, and a chosen folder's
 * videos in two columns.
 */
public class MV_FolderList extends AppCompatActivity {
    ArrayList<String> folders = new ArrayList<>();
    ListView folderList;
    RecyclerView videoGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_folder_list);
        folderList = findViewById(R.id.folder_list);
        videoGrid = findViewById(R.id.video_grid);
        videoGrid.setLayoutManager(new GridLayoutManager(this, 2));
        // Starting from "/" makes each entry look like "/DCIM/" or "/DCIM/Camera/", the form
        // listAllVideo receives.
        addFolders(Environment.getExternalStorageDirectory(), "/");
        folderList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders));
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new adapter is made on each choice, so the grid always shows the folder just
                // picked.
                videoGrid.setAdapter(new MV_AdpaterAlbum(MV_FolderList.this, TimeUtils.listAllVideo(folders.get(position))));
                folderList.setVisibility(View.GONE);
                videoGrid.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds each folder below dir, as a path relative to external storage, that holds videos.
     */
    private void addFolders(File dir, String relativePath) {
        // listFiles returns null for a folder that cannot be read, and that folder is skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                String path = relativePath + child.getName() + "/";
                if (TimeUtils.listAllVideo(path).size() > 0) {
                    folders.add(path);
                }
                // Recursion continues whether or not this folder had videos, so a nested folder
                // with videos is found even below an empty parent.
                addFolders(child, path);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a folder's videos returns to the folders.
        if (videoGrid.getVisibility() == View.VISIBLE) {
            videoGrid.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
