package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a category's videos. pageData[0].nextpage and nextpage both name the next page,
 * "0" after the last one; data is absent when the page holds no videos.
 */
public class LyCatagoryVideoResponse {

    @SerializedName("data")
    private ArrayList<LyricalVideoModel> data;
    @SerializedName("pageData")
    public List<PageData> pageData;
    @SerializedName("nextpage")
    public String nextpage;

    public ArrayList<LyricalVideoModel> getData() {
        return data;
    }

    /**
     * Gson fills this from the first element of the pageData array.
     */
    public class PageData {
        @SerializedName("nextpage")
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }
    }
}
