/*
 * Adapts a list of video file paths for a GridView, reusing recycled cells and letting Glide load
 * a preview frame of each path into the cell's image view.
 */
package com.renvomex.mvmastermusic.MyCreation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvomex.mvmastermusic.R;

import java.util.ArrayList;

/**
 * GridView adapter of video paths, showing a thumbnail of each video.
 */
public class SavedVideoAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> videos;

    public SavedVideoAdapter(Context context, ArrayList<String> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the paths carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.saved_video_adptr, parent, false);
        }
        // The thumbnail is reloaded on every call, so a reused cell never keeps the previous
        // path's frame.
        Glide.with(context).load(videos.get(position)).into((ImageView) convertView.findViewById(R.id.saved_thumb));
        return convertView;
    }
}
