/*
 * Gson model of one video entry; id is parsed but has no getter, while title and vthumb feed the
 * grid and the editor.
 */
package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

public class LyricalVideoModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("vthumb")
    private String vthumb;

    public String getTitle() {
        return title;
    }

    public String getVthumb() {
        return vthumb;
    }
}
