/*
 * Shows a list of file paths as half-screen-wide thumbnails, each with a delete button; null
 * entries become empty rows. Tapping a thumbnail opens MV_ActivitySaveVideo with that path as
 * "videourl". Confirming a delete removes the file from storage, then removes the entry from the
 * list, then refreshes the view. The adapter changes the caller's list directly, so the caller
 * sees every removal. The context must be an Activity, because getScreenWidth casts it.
 */
package com.renvomex.mvmastermusic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class MV_AdpaterAlbum extends RecyclerView.Adapter<MV_AdpaterAlbum.MyViewHolder> {
    /**
     * This is the caller's own list, used as is; deleted rows are removed from it in place.
     */
    ArrayList<String> paths;
    Context context;

    /**
     * The adapter creates anonymous implementations inline and calls callback on them right away.
     */
    public interface MyListener {
        void callback(String string);

        void callback2(String string);
    }

    /**
     * For the empty view made for null entries, both findViewById calls return null, so these
     * fields stay null; onBindViewHolder never uses them for view type 0.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;
        ImageView deleteButton;
        ImageView thumbnail;

        /**
         * The adapter parameter is not used. The view must not be null, or super() throws.
         */
        public MyViewHolder(MV_AdpaterAlbum adapter, View view) {
            super(view);
            thumbnail = view.findViewById(R.id.c_myImage);
            deleteButton = view.findViewById(R.id.delete);
        }
    }

    /**
     * Casts the context to Activity, so any other context throws ClassCastException; returns the
     * default display's width in pixels.
     */
    public static int getScreenWidth(Context ctx) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public MV_AdpaterAlbum(Context con, ArrayList<String> paths) {
        this.context = con;
        this.paths = paths;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a real path and 0 for null; onCreateViewHolder and onBindViewHolder switch
        // on these values.
        return paths.get(position) != null ? 1 : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.album_adapter, container, false);
                return new MyViewHolder(this, view);
            }
            default: {
                // A null entry (view type 0) gets an empty view.
                return new MyViewHolder(this, new View(container.getContext()));
            }
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                // Each thumbnail is half the screen width, for example 540 px on a 1080 px
                // display.
                holder.thumbnail.getLayoutParams().width = getScreenWidth(context) / 2;
                Glide.with(context).load(paths.get(position))
                        .into(holder.thumbnail);

                // The listener keeps the position from bind time; after a delete,
                // notifyDataSetChanged rebinds the rows so their listeners get current positions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // The tap opens MV_ActivitySaveVideo through the listener's callback.
                        new MyListener() {

                            public void callback(String msg) {
                                try {
                                    Intent it = new Intent(context, MV_ActivitySaveVideo.class);
                                    it.putExtra("videourl", paths.get(position));
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an MV_ActivitySaveVideo
                                    // already in the task has the activities above it cleared
                                    // instead of being stacked again.
                                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(it);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void callback2(String msg) {
                                try {
                                    Intent it = new Intent(context, MV_ActivitySaveVideo.class);
                                    it.putExtra("videourl", paths.get(position));
                                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(it);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.callback(paths.get(position));
                    }
                });
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {


                        // A delete needs confirmation first; because the dialog is cancelable,
                        // back or an outside tap dismisses it without deleting.
                        AlertDialog.Builder alertBuild = new AlertDialog.Builder(context);
                        alertBuild.setTitle("Sure to Delete?");
                        alertBuild.setCancelable(true);
                        alertBuild.setPositiveButton(context.getString(R.string.positive), new Positive());
                        alertBuild.setNegativeButton(context.getString(R.string.negative), new Negative());

                        alertBuild.create();
                        alertBuild.show();
                    }

                    class Positive implements DialogInterface.OnClickListener {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            try {
                                // A null or blank path, or a file that does not exist, skips
                                // deletion but still dismisses the dialog.
                                if (paths.get(position) != null && !paths.get(position).trim().isEmpty()) {
                                    File deleteFile = new File(paths.get(position));
                                    if (deleteFile.exists()) {
                                        deleteFile = new File(paths.get(position));
                                        if (deleteFile.exists()) {
                                            if (deleteFile.delete()) {
                                                // Once the file is gone, the callback removes its
                                                // row.
                                                new MyListener() {
                                                    public void callback(String msg) {
                                                        try {
                                                            // This check stops an out-of-range remove if the
                                                            // list has shrunk since the row was bound.
                                                            if (paths.size() > position) {
                                                                paths.remove(position);
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        // Rebinds every row, which also refreshes the
                                                        // positions held by older listeners.
                                                        notifyDataSetChanged();
                                                    }

                                                    public void callback2(String msg) {
                                                        try {
                                                            if (paths.size() > position) {
                                                                paths.remove(position);
                                                            }
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        notifyDataSetChanged();
                                                    }
                                                }.callback(paths.get(position));
                                            } else {
                                                // If the delete fails, the row stays in the list and
                                                // only the path is printed.
                                                System.out.println("file not Deleted :" + paths.get(position));
                                            }
                                        }
                                    }
                                }
                                dialogInterface.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    class Negative implements DialogInterface.OnClickListener {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }
                });
                return;
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Null entries count too; each one is shown as an empty row.
        return paths.size();
    }
}
