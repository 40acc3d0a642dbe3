package com.renvomex.mvmastermusic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the Dailymotion /videos response; list stays null when the field is absent.
 */
public class webservice_shortfilms {

    @SerializedName("list")
    @Expose
    public List<Listt> list = null;

    public class Listt {

        @SerializedName("id")
        @Expose
        public String id;
        /**
         * Both fields stay null when the matching key is missing from an item.
         */
        @SerializedName("title")
        @Expose
        public String title;

    }

}
