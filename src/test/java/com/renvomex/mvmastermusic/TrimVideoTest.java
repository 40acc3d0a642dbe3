/*
 * Runs the trimmer screen on its own, with a real 3-second clip made by ffmpeg and extras set by
 * the test instead of the editor. It checks the export length and size, the confirm dialog on back
 * while exporting, and leaving at once before export. It also checks how progress_matcher turns
 * ffmpeg log lines into a percentage of videoDurationSeconds. The outcome is read from
 * MV_ActivityVideoEditor's static flag and path, which resetResult clears before each test.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import nl.bravobit.ffmpeg.FFmpeg;

/**
 * The trimmer screen: the cut to the duration, the rescale, and leaving it while it exports.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest {

    @Before
    public void resetResult() {
        MV_ActivityVideoEditor.flag_video = false;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The folder is made here because the editor, which normally creates it, is not run in
        // these tests.
        new File(Environment.getExternalStorageDirectory(), "Magical Lyrical Video Status Maker").mkdirs();
    }

    /**
     * Asks for a 2-second cut of a 3-second clip, at the given resolution.
     */
    private MV_ActivityTrimVideo open(String resolution) throws Exception {
        File video = TestSupport.makeVideo(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"), 3);
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", video.getPath())
                .putExtra("duration", "2").putExtra("video_resolution", resolution);
        return Robolectric.buildActivity(MV_ActivityTrimVideo.class, intent).setup().get();
    }

    private void save(MV_ActivityTrimVideo trim) throws Exception {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) trim.findViewById(R.id.timeLine)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        TestSupport.waitFor(() -> trim.findViewById(R.id.export_video).getVisibility() == View.VISIBLE);
    }

    @Test
    public void saveCutsToTheDurationAndBackWhileExportingAsksFirst() throws Exception {
        MV_ActivityTrimVideo trim = open("160:120");
        save(trim);
        // Back while an export runs shows a dialog; "no" closes it and the trimmer stays open.
        trim.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(trim.isFinishing());

        // The trimmer finishes itself once the export is done.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return trim.isFinishing();
        });
        File result = new File(MV_ActivityVideoEditor.resized_video_path_final);
        assertTrue(MV_ActivityVideoEditor.flag_video);
        assertEquals("160,120", MakeVideoTest.probe(result, "stream=width,height"));
        // The 3-second clip comes out near the 2 s asked for, within 0.4 s.
        assertEquals(2.0, Double.parseDouble(MakeVideoTest.probe(result, "format=duration")), 0.4);
    }

    @Test
    public void confirmingBackWhileExportingStopsFfmpegAndDropsTheResult() throws Exception {
        MV_ActivityTrimVideo trim = open("720:1280");
        save(trim);
        // Waits until the ffmpeg command has started, so confirming back has a task to stop.
        TestSupport.waitFor(() -> trim.ffTask != null);
        File trimmed = new File(trim.videoPath);
        trim.onBackPressed();
        // Confirming finishes at once and deletes the trimmed file.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(trim.isFinishing());
        assertFalse(trimmed.exists());

        // Once ffmpeg has stopped, a second of looper time lets the failure toast post. The flag
        // stays false.
        TestSupport.waitFor(() -> !FFmpeg.getInstance(trim).isCommandRunning(trim.ffTask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(MV_ActivityVideoEditor.flag_video);
        assertEquals("Fail to Resize Video. Please Go back_btn and Try Again..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backBeforeExportingLeavesAtOnce() throws Exception {
        MV_ActivityTrimVideo trim = open("160:120");
        trim.onBackPressed();
        assertTrue(trim.isFinishing());
        // Back before any export finishes without asking.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void progressIsTheLastTimeAsAPercentOfTheDuration() {
        // No setup(): only the instance is needed to call progress_matcher directly.
        MV_ActivityTrimVideo trim = Robolectric.buildActivity(MV_ActivityTrimVideo.class).get();
        trim.videoDurationSeconds = 120;
        // A line with no time= gives 0.
        assertEquals(0, trim.progress_matcher("Press [q] to stop"));
        // 00:01:05.50 is 65.5 s of 120, which is 54.58 %, truncated to 54.
        assertEquals(54, trim.progress_matcher("frame=  10 size=  1kB time=00:01:05.50 bitrate=0.1kbits/s"));
        // The last time= on the line is used: 90 of 120 s gives 75.
        assertEquals(75, trim.progress_matcher("time=00:00:06.00 speed=1x time=00:01:30.00 speed=1x"));
        // A line with no time= now gives 75, the previous call's value, where the first call gave
        // 0.
        assertEquals(75, trim.progress_matcher("video:12kB audio:3kB muxing overhead: 1%"));
        trim.videoDurationSeconds = 7200;
        // 01:48:00 is 6480 s of 7200, which gives 90.
        assertEquals(90, trim.progress_matcher("time=01:48:00.00"));
    }
}
