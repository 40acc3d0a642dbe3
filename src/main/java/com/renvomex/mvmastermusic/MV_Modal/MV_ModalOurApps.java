/*
 * Gson model for a JSON object whose "appdetail_data" array lists apps, each with name, link, icon
 * and id strings. appdetailData stays null when that key is missing.
 */
package com.renvomex.mvmastermusic.MV_Modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MV_ModalOurApps {

    @SerializedName("appdetail_data")
    @Expose
    public List<AppdetailDatum> appdetailData = null;



    public class AppdetailDatum {

        @SerializedName("appname")
        @Expose
        public String appname;
        @SerializedName("applink")
        @Expose
        public String applink;
        @SerializedName("appicon")
        @Expose
        public String appicon;
        @SerializedName("appid")
        @Expose
        public String appid;

    }

}
