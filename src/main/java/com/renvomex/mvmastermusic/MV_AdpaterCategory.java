/*
 * Shows the top-level category list as tappable rows, each with a title and an icon chosen by its
 * position, and works through MV_ActivityMain's static fields. A tap plays the shared rotate
 * animation on the row. It then records the category id in MV_ActivityMain.selectedCat and, when a
 * network is up, asks the activity for that category's videos. Finally it hides the sub-category
 * row and refetches the categories from the server. getCategory answers asynchronously: a
 * non-empty reply fills MV_ActivityMain.sub_category with a new MV_AdpaterSubCategory, and any
 * other reply shows MV_ActivityMain.noDataLayout, so those static views must exist before a row is
 * tapped.
 */
package com.renvomex.mvmastermusic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvomex.mvmastermusic.Retrofit.APIClientLyrical;
import com.renvomex.mvmastermusic.Retrofit.LyCategoryImage;
import com.renvomex.mvmastermusic.Retrofit.MyLyCategoryModel;
import com.renvomex.mvmastermusic.download.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MV_AdpaterCategory extends  RecyclerView.Adapter<MV_AdpaterCategory.MyViewHolder>{
    Context context;
    /**
     * The list passed to the constructor, kept after its id "1" entry is removed; both the item
     * count and binding read it.
     */
    ArrayList<MyLyCategoryModel> categories;
    public int defaultPosition =0;
    int selectedPosition = 0;
    /**
     * One animation is shared by all rows, and each new view holder reloads it, so a tap animates
     * with the copy loaded last.
     */
    public Animation rotateAnimation;

    public MV_AdpaterCategory(Context context, ArrayList<MyLyCategoryModel> categories) {

        this.context = context;
        // Edits the caller's list in place, so any other holder of the same list also loses an
        // entry whose id is the string "1".
        for(int i = 0; i < categories.size(); i++)
        {
            if(categories.get(i).getId().equals("1")){
                categories.remove(i);
            }
        }
        this.categories = categories;
    }

    /**
     * Fetches the category list for app id "1" and rebuilds the sub-category row from the reply,
     * which arrives later on the callback, so the row is not filled when this returns.
     */
    public void getCategory() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appid", "1");


        APIClientLyrical.getInterface().get_all_Category(jsonObject).enqueue(new Callback<LyCategoryImage>() {
            @Override
            public void onFailure(Call<LyCategoryImage> call, Throwable t) {
                // Retrofit sends network and conversion failures here, and they become a short
                // toast of the throwable's message. An HTTP error status reaches onResponse with a
                // null body instead and is treated as no data.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(Call<LyCategoryImage> call, Response<LyCategoryImage> response) {
                LyCategoryImage resp = response.body();
                // Only a reply with a non-empty report list counts as data; a null body, a null
                // list and an empty list all take the no-data branch.
                if (resp != null && resp.getReportData()!= null && !(resp.getReportData().size() == 0)) {

                    // The list and the reply's video URL go into static fields that every
                    // successful fetch overwrites.
                    MV_ActivityMain.categoryList = resp.getReportData();
                    Utils.first_app = resp.getVideo_url();

                    MV_AdpaterSubCategory subCategoryAdapter = new  MV_AdpaterSubCategory(context, resp.getReportData());
                    // One span laid out horizontally makes the sub-categories a single scrolling
                    // row; each fetch sets a new layout manager and adapter, replacing the old
                    // ones.
                    MV_ActivityMain.sub_category.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
                    MV_ActivityMain.sub_category.setItemAnimator(new DefaultItemAnimator());
                    MV_ActivityMain.sub_category.setAdapter(subCategoryAdapter);
                    MV_ActivityMain.sub_category.setVisibility(View.VISIBLE);

                } else {

                    // An empty reply shows the no-data layout and leaves the sub-category row as
                    // it was, hidden after a tap.
                    MV_ActivityMain.noDataLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Returns true only when ConnectivityManager reports an active network that is connected; a
     * null active network gives false.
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
        // The category is captured at bind time, so the click handler below acts on the row as it
        // was bound.
        final MyLyCategoryModel category = categories.get(position);

        myViewHolder.catTitle.setText(category.getCatname());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                myViewHolder.sub_cat.startAnimation(rotateAnimation);

                // selectedCat is updated whether or not a network is up.
                MV_ActivityMain.selectedCat = category.getId();

                // Casting context to MV_ActivityMain requires the adapter to have been built with
                // that activity; any other Context throws ClassCastException here.
                if (isConnectingToInternet()) {
                    ((MV_ActivityMain) context).getVideos(MV_ActivityMain.selectedCat);
                } else {
                    Toast.makeText(context, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                }

                // The sub-category row is hidden and refetched on every click, even offline;
                // getCategory shows it again when the data arrives.
                MV_ActivityMain.sub_category.setVisibility(View.GONE);
                getCategory();
                // Rebinds the row at selectedPosition, which sets its title, icon and click
                // handler again.
                notifyItemChanged(selectedPosition);
            }
        });

        // Positions past 15 have no icon of their own; their rows are cleared so that a recycled
        // row keeps no icon from an earlier one.
        if(position == 0){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_love);

        }
        else if(position == 1){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_tiktok);
        }
        else   if(position == 2){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_mahadev);
        }
        else  if(position == 3){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_new);

        }
        else  if(position == 4){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_birthday);

        }
        else  if(position == 5){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_dialog);
        }
        else   if(position == 6){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_festival);
        }
        else  if(position == 7){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_guj);

        }
        else  if(position == 8){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_shayari);

        }
        else  if(position == 9){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_islamic);
        }
        else   if(position == 10){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_tamil);
        }
        else  if(position == 11){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_marathi);

        }
        else  if(position == 12){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_english);

        }
        else  if(position == 13){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_punjabi);
        }
        else   if(position == 14){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_breakup);
        }
        else  if(position == 15){

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageResource(R.drawable.i_old);
        }
        else {

            myViewHolder.sub_cat.setBackgroundResource(R.drawable.b_1);
            myViewHolder.catImage.setImageDrawable(null);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // MyViewHolder looks up cat_img, cat_title and sub_cat in new_layout_n, so the layout must
        // contain those ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_layout_n, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView catImage;
        TextView catTitle;
        LinearLayout sub_cat;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            catImage = itemView.findViewById(R.id.cat_img);
            catTitle = itemView.findViewById(R.id.cat_title);
            sub_cat = itemView.findViewById(R.id.sub_cat);

            // Holders are created before any row can be bound or tapped, so the shared animation
            // is loaded by the time a click uses it.
            rotateAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.rotate_anim);

        }
    }




}
