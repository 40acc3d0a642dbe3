/*
 * Shows a list of images that Glide loads from a URL array, and reports each tap with its position
 * to an MV_ActivityVideoEditor.Click_Adapter supplied by the caller. The item count is fixed at
 * construction, so the adapter does not follow later changes to the array.
 */
package com.renvomex.mvmastermusic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class MV_AdpaterImageList extends RecyclerView.Adapter<MV_AdpaterImageList.MyViewHolder> {

    Context context;
    private int imageCount;
    private String[] imageUrls;
    /**
     * Receives each image tap as click_event(view, position).
     */
    MV_ActivityVideoEditor.Click_Adapter clickListener;


    /**
     * imageCount is the item count, so imageUrls needs at least that many entries.
     */
    public MV_AdpaterImageList(Context context, int imageCount, String[] imageUrls, MV_ActivityVideoEditor.Click_Adapter click_adapter) {

        this.context = context;
        this.imageCount = imageCount;
        this.imageUrls = imageUrls;
        this.clickListener = click_adapter;

    }

    private boolean isConnectingToInternet() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) {

            if (activeNetwork.isConnected()) {

                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // The count comes from imageCount, not from the array length; if imageCount is larger,
        // binding that row throws an index error.
        return imageCount;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {


        // Glide loads the URL asynchronously into the row's image. When a recycled view is bound
        // again, the new request replaces the one made for its earlier row.
        Glide.with(context)
                .load(imageUrls[position])
                .into(myViewHolder.image);


        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured when the row was bound. Each bind sets a new
                // listener, so the position matches the row unless items move without a rebind.
                clickListener.click_event(view, position);


            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // MyViewHolder looks up the gallery id, so img_list_adptr must contain an ImageView with
        // that id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_list_adptr, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            image = itemView.findViewById(R.id.gallery);


        }
    }
}
