/*
 * Gson model in which each private String is filled from the JSON key named in its
 * @SerializedName, read through lowercase getters, and left null when the key is absent.
 */
package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * An announcement: type "normal" always shows, type "update" shows when newversionname differs
 * from the installed version.
 */
public class LyDialogueModel {

    @SerializedName("icon_app")
    private String icon_app;
    @SerializedName("name")
    private String name;
    @SerializedName("des")
    private String des;
    @SerializedName("packag")
    private String packag;
    @SerializedName("must")
    private String must;
    @SerializedName("what")
    private String what;
    @SerializedName("newversionname")
    private String newversionname;
    @SerializedName("type")
    private String type;

    /**
     * Getters return the raw strings unchanged, so callers must handle null and do any text
     * comparison themselves.
     */
    public String geticon_app() {
        return icon_app;
    }

    public String getname() {
        return name;
    }

    public String getdes() {
        return des;
    }

    public String getpackag() {
        return packag;
    }

    public String getmust() {
        return must;
    }

    public String getwhat() {
        return what;
    }

    public String getnewversionname() {
        return newversionname;
    }

    public String gettype() {
        return type;
    }
}
