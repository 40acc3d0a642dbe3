/*
 * Shows the categories returned by the server, each with its name and a Glide-loaded image;
 * MV_AdpaterCategory.getCategory creates a new instance on each successful fetch. Tapping an image
 * sets MV_ActivityMain.selectedCat to that category's id. When a network is up it then asks the
 * activity to load that category's videos; otherwise it shows a toast. Only the image takes taps,
 * not the whole row.
 */
package com.renvomex.mvmastermusic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvomex.mvmastermusic.Retrofit.MyLyCategoryModel;

import java.util.ArrayList;

class MV_AdpaterSubCategory extends RecyclerView.Adapter<MV_AdpaterSubCategory.MyViewHolder> {

    Context context;
    ArrayList<MyLyCategoryModel> categories;

    public MV_AdpaterSubCategory(Context context, ArrayList<MyLyCategoryModel> categories) {
        this.context = context;
        this.categories = categories;
    }


    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public boolean isConnectingToInternet() {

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

        return categories.size();

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        myViewHolder.title.setText(categories.get(position).getCatname());

        Glide.with(context)
                .load(categories.get(position).getCatimg())
                .into(myViewHolder.image);


        myViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The bind-time position is read into the list at tap time, so the list must still
                // hold that index when the tap happens.
                MV_ActivityMain.selectedCat = categories.get(position).getId();

                if (isConnectingToInternet()) {
                    ((MV_ActivityMain) context).getVideos(MV_ActivityMain.selectedCat);
                } else {
                    Toast.makeText(context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adptr, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        TextView title;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.cat_img);
            title=itemView.findViewById(R.id.cat_title);

        }
    }
}
