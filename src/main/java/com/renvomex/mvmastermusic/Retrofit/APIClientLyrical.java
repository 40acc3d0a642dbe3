package com.renvomex.mvmastermusic.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.renvomex.mvmastermusic.MV_App;
import com.renvomex.mvmastermusic.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the lyrical-video backend, whose address is the lyrical_api string. Callbacks
 * run on the main looper, which Retrofit only picks by itself on a Dalvik VM.
 */
public class APIClientLyrical {
    private static Retrofit retrofit;

    public static APIInterfaceLyrical getInterface() {
        // Built once and reused, with the base URL read then. Retrofit requires that URL to end in
        // "/".
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MV_App.getAppContext().getString(R.string.lyrical_api))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        // Creates a new proxy on every call; callers may keep the result.
        return retrofit.create(APIInterfaceLyrical.class);
    }
}
