package com.renvomex.mvmastermusic.libffmpeg;

/**
 * Callbacks for loading the FFmpeg binary, as MV_App's LoadBinaryCallback receives them.
 */
public interface FFmpegLoadBinaryResponseHandler {

    void onStart();

    void onSuccess();

    /**
     * Both forms of onSuccess and onFailure must be implemented, since a caller may use either.
     */
    void onSuccess(String message);

    void onFailure();

    void onFailure(String message);

    void onFinish();
}
