package com.renvomex.mvmastermusic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * What the tests share: running the main looper while background work (HTTP, ffmpeg) finishes,
 * and making a short real video with Debian's ffmpeg.
 */
public class TestSupport {

    /**
     * Runs the main looper until the condition holds, for at most 30 seconds of real time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // This is real time, not looper time: ffmpeg and HTTP run on other threads, and idle()
        // does not advance the clock.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Gives the background threads 50 ms before the looper runs again.
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in 30 s");
    }

    /**
     * Writes a test-pattern .mp4 of the given length with sound, 320x240.
     */
    public static File makeVideo(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        // -y overwrites, so tests can reuse one path. The output is merged and never read, so
        // -loglevel error keeps it short. Stdin from /dev/null keeps ffmpeg from reading input.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds,
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.getPath())
                .redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // A nonzero exit fails the test here rather than later on a missing file.
        if (ffmpeg.waitFor() != 0) {
            throw new AssertionError("ffmpeg could not make " + file);
        }
        return file;
    }
}
