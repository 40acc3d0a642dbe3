/*
 * Gson fills reportData from report_data and video_url from the field of that name; each stays
 * null when the server omits it.
 */
package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of get_all_Category.
 */
public class LyCategoryImage {

    @SerializedName("report_data")
    private ArrayList<MyLyCategoryModel> reportData;
    @SerializedName("video_url")
    private String video_url;

    public ArrayList<MyLyCategoryModel> getReportData() {
        return reportData;
    }

    public String getVideo_url() {
        return video_url;
    }
}
