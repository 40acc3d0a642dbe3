package com.renvomex.mvmastermusic.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of get_all_mydialgue: the announcements, of which the app shows the first.
 */
public class LyDialogueImage {

    @SerializedName("report_data")
    private ArrayList<LyDialogueModel> reportData;

    public ArrayList<LyDialogueModel> getReportData() {
        // Null when report_data is absent, and empty when there are no announcements.
        return reportData;
    }
}
