package com.renvomex.mvmastermusic.MV_Ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stores the AdMob unit ids in the "ads_data" preferences under AM_<SNAME>_ID, e.g. sname
 * "Native Banner" under AM_NATIVE_BANNER_ID, where the splash and the banner screens read them.
 */
public class Ads_Ids {

    public void ADs_IDs_set(Context context, webservide_adskey adsKey) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        // All entries go through one editor and one apply, so the ids are stored together.
        for (webservide_adskey.AdkeyDatum datum : adsKey.adkeyData) {
            put(editor, datum.name, datum.sname, datum.keyData);
        }
        // apply writes to disk in the background, but readers in this process see the new values
        // at once.
        editor.apply();
    }

    public void ADs_IDs_set_static(Context context, ArrayList<webservide_adskeystatic> adsIds) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ads_data", Context.MODE_PRIVATE).edit();
        for (webservide_adskeystatic datum : adsIds) {
            put(editor, datum.getName(), datum.getSname(), datum.getKeyData());
        }
        editor.apply();
    }

    /**
     * An entry repeated with the same name and sname overwrites the earlier one, as the last put
     * wins.
     */
    private void put(SharedPreferences.Editor editor, String name, String sname, String keyData) {
        // Only AdMob entries are kept; other networks take their ids from the string resources.
        if ("AdMob".equalsIgnoreCase(name)) {
            // "App ID" already ends in ID: AM_APP_ID, not AM_APP_ID_ID.
            String key = "AM_" + sname.toUpperCase(Locale.ROOT).replace(' ', '_');
            editor.putString(key.endsWith("_ID") ? key : key + "_ID", keyData);
        }
    }
}
