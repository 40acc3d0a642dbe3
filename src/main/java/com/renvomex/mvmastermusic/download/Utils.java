package com.renvomex.mvmastermusic.download;

import com.renvomex.mvmastermusic.Retrofit.LyricalVideoModel;

/**
 * Values shared between screens: the category response's video_url and the video picked in the
 * grid, which the editor and the trimmer read.
 */
public class Utils {
    public static String first_app;
    /**
     * Set by the grid on a tap, before the editor opens, and read there in onCreate.
     */
    public static LyricalVideoModel static_video_model_data;
}
