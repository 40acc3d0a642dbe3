/*
 * Declares the backend calls that APIClientLyrical builds through Retrofit; the POST calls send a
 * Gson JsonObject as the JSON body.
 */
package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterfaceLyrical {

    /**
     * Body {"appid": ...}.
     */
    @POST("get_all_category")
    Call<LyCategoryImage> get_all_Category(@Body JsonObject body);

    /**
     * Takes no parameters; the announcements arrive wrapped in LyDialogueImage.
     */
    @GET("get_all_mydialgue")
    Call<LyDialogueImage> get_all_mydialgue();

    /**
     * Body {"cid": category id, "nextpage": page to load, from "1"}.
     */
    @POST("getCat_Video")
    Call<LyCatagoryVideoResponse> getCat_Video(@Body JsonObject body);
}
