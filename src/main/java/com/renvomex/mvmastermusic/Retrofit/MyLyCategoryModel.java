/*
 * Gson model of one category; its id is the value the getCat_Video body expects as cid, and all
 * three fields stay null when absent.
 */
package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

public class MyLyCategoryModel {

    @SerializedName("id")
    private String id;
    @SerializedName("catname")
    private String catname;
    @SerializedName("catimg")
    private String catimg;

    public String getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }

    public String getCatimg() {
        return catimg;
    }
}
