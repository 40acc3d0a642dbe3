/*
 * Application class that installs MultiDex, keeps itself in a static field for code that has no
 * Context, and asks the FFmpeg library whether the device is supported. getAppContext returns null
 * until onCreate has run.
 */
package com.renvomex.mvmastermusic;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.renvomex.mvmastermusic.libffmpeg.FFmpegLoadBinaryResponseHandler;

import nl.bravobit.ffmpeg.FFmpeg;

public class MV_App extends Application {
    public static boolean Click = false;
    private static Context context;

    public static Context getAppContext() {
        return MV_App.context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            MultiDex.install(this);

            MV_App.context = this;
            new LoadBinaryCallback();


        } catch (Exception e) {
            e.printStackTrace();


        }
        // This call sits outside the try, so it still runs if MultiDex installation throws.
        FFmpeg.getInstance(this).isSupported();

    }



    private void setLog(String Tag, String msg) {
    }

    /**
     * Logs FFmpeg success and failure messages under the "ffmpeg" tag at error level; the other
     * callbacks do nothing.
     */
    class LoadBinaryCallback implements FFmpegLoadBinaryResponseHandler {

        @Override
        public void onFinish() {


        }

        @Override
        public void onSuccess(String message) {

            Log.e("ffmpeg", message);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(String message) {

            Log.e("ffmpeg", message);
        }

        @Override
        public void onFailure() {
        }

        @Override
        public void onSuccess() {
        }
    }
}
