package com.renvomex.mvmastermusic.MyCreation;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class TimeUtils {
    public static String outputpath = null;

    /**
     * Formats as [h:]mm:ss, with hours only when non-zero; e.g. 3725000 ms gives "1:02:05" and
     * 65000 ms gives "01:05".
     */
    public static String milliSecondsToTimer(long millis) {
        int seconds = (int) ((millis % 3600000L % 60000L) / 1000L);
        int minutes = (int) (millis % 3600000L / 60000L);
        int hours = (int) (millis / 3600000L);
        String str = "";
        if (hours > 0) {
            str = str + hours + ":";
        }
        if (minutes < 10) {
            str = str + "0" + minutes;
        } else {
            str = str + minutes;
        }
        str = str + ":";
        if (seconds < 10) {
            str = str + "0" + seconds;
        } else {
            str = str + seconds;
        }
        return str;
    }
    /**
     * Returns paths of files directly inside the folder under external storage, newest-listed last
     * reversed to first; subfolders are not searched.
     */
    public static ArrayList<String> listAllVideo(String folder) {
        ArrayList<String> videoList = new ArrayList<>();
        File directory = new File(Environment.getExternalStorageDirectory(), "/" + folder);
        File[] files = directory.listFiles();
        // A missing or unreadable folder yields an empty list, never null.
        if ((files == null) || (files.length <= 0)) {
            return videoList;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                System.out.println("File " + files[i].getName());
                // Only .mp4 files larger than 1 KB are listed
                if (files[i].getName().contains(".mp4") && files[i].length() > 1024L) {
                    videoList.add(files[i].getPath());
                }
            } else if (files[i].isDirectory()) {
                System.out.println("Directory " + files[i].getName());
            }
        }
        // Reverses the directory listing order, which the platform does not guarantee to be
        // sorted.
        Collections.reverse(videoList);
        return videoList;
    }

    /**
     * Returns null unless both tags are found with tag2 after tag, e.g. ("a[b]c", "[", "]") gives
     * "b".
     */
    public static String substringBetween(String str, String tag, String tag2) {
        String str2 = null; // Declare a string that will be returned by the method
        if (str != null && tag != null && tag2 != null) { // If a passed parameter is null then the method will return null
            int start = str.indexOf(tag); // int denoting the location of tag in str
            if (start != -1) { // Checking if tag is present in str
                int end = str.indexOf(tag2, start + tag.length()); // int denoting the location of tag2 after tag
                if (end != -1) { // If the tag2 is found after tag then
                    str2 = str.substring(start + tag.length(), end); // str2 is added the string between the two tags
                }
            }
        }
        return str2; // Returning the string between the two tags
    }
}
