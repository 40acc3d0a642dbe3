/*
 * Gson model for a JSON object whose "adkey_data" array holds ad key entries, each with name,
 * sname, key_data and rev_status strings. adkeyData stays null when that key is absent.
 */
package com.renvomex.mvmastermusic.MV_Ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class webservide_adskey {


    @SerializedName("adkey_data")
    @Expose
    public List<AdkeyDatum> adkeyData = null;

    


    public class AdkeyDatum {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("sname")
        @Expose
        public String sname;
        @SerializedName("key_data")
        @Expose
        public String keyData;
        @SerializedName("rev_status")
        @Expose
        public String revStatus;

    }

}
