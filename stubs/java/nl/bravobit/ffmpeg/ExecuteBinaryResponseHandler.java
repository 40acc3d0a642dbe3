// Replacement for bravobit FFmpeg's ExecuteBinaryResponseHandler: callbacks of one ffmpeg run, all on
// the main thread; empty by default.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    /** One line printed by ffmpeg. */
    public void onProgress(String message) {
    }

    /** ffmpeg exited with status 0; the message is its output. */
    public void onSuccess(String message) {
    }

    /** ffmpeg could not be started or exited with another status; the message is its output. */
    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
