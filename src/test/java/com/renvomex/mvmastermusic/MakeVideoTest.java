/*
 * Drives one video through the app the way a user would under Robolectric. The editor's gallery
 * tile asks for a video, and the picked file opens the trimmer. The trimmer cuts and rescales it
 * with real ffmpeg, and the editor hands the result to the save screen. My Creation then lists the
 * saved file and shares it through a content URI. The screens pass data to each other through
 * Intents and through the static fields of MV_ActivityVideoEditor and Utils, so the steps must run
 * in this order and openEditor resets those statics before each test. probe starts ffprobe as a
 * process, so it must be on the PATH.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvomex.mvmastermusic.MyCreation.Mycreation_activity;
import com.renvomex.mvmastermusic.Retrofit.LyricalVideoModel;
import com.renvomex.mvmastermusic.download.Utils;
import com.timqi.sectorprogressview.SectorProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Making a video as a user does: pick in the editor, trim and rescale, save, find it in My Creation.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeVideoTest {

    private ActivityController<MV_ActivityVideoEditor> editor;
    /**
     * Path of the app's creation folder, rebuilt here so the assertions can check where the editor
     * and trimmer put their files.
     */
    private final File creation = new File(Environment.getExternalStorageDirectory(), "Magical Lyrical Video Status Maker");

    @Before
    public void openEditor() {
        // Seeded before the editor is built. The field is static, so without this line a value
        // left by an earlier test would remain.
        Utils.static_video_model_data = new Gson().fromJson(
                "{\"id\":\"101\",\"title\":\"Trending Video 1\",\"vthumb\":\"http://localhost:8091/thumb/v101.jpg\"}",
                LyricalVideoModel.class);
        // The second test sets this flag to true, so each test starts from false.
        MV_ActivityVideoEditor.flag_video = false;
        // The device knows the length of every video MediaPlayer opens.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // setup() runs create, start and resume. The idle that follows runs whatever the activity
        // posted to the main looper before any view is inspected.
        editor = Robolectric.buildActivity(MV_ActivityVideoEditor.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickTrimSaveAndFindTheVideoInMyCreation() throws Exception {
        RecyclerView thumbs = editor.get().findViewById(R.id.video_thumbs);
        assertEquals(1, thumbs.getAdapter().getItemCount());
        // Taps the gallery view inside the only thumbnail, which should ask for a video of any
        // type.
        thumbs.getChildAt(0).findViewById(R.id.gallery).performClick();
        // getNextStartedActivity removes the Intent it returns, so each call sees only activities
        // started since the previous call.
        Intent pick = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());

        File picked = TestSupport.makeVideo(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"), 3);
        // Delivers the pick as if the chooser had returned the 3-second clip.
        shadowOf(editor.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent trimIntent = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(MV_ActivityTrimVideo.class.getName(), trimIntent.getComponent().getClassName());
        assertEquals(picked.getPath(), trimIntent.getStringExtra("EXTRA_VIDEO_PATH"));
        // The clip is 3 s and 320x240, yet the trimmer is told "30" and "720:1280", so these
        // extras come from the editor and not from the clip.
        assertEquals("30", trimIntent.getStringExtra("duration"));
        assertEquals("720:1280", trimIntent.getStringExtra("video_resolution"));
        assertTrue(creation.isDirectory());

        MV_ActivityTrimVideo trim = Robolectric.buildActivity(MV_ActivityTrimVideo.class, trimIntent).setup().get();
        // The timeline's second child holds the buttons; its second child is the one the save
        // helper in TrimVideoTest also taps.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) trim.findViewById(R.id.timeLine)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The export view becomes visible once the export has begun.
        TestSupport.waitFor(() -> trim.findViewById(R.id.export_video).getVisibility() == View.VISIBLE);
        File trimmed = new File(trim.videoPath);
        // Each round advances the main looper's clock by 100 ms so delayed posts fire, and waitFor
        // keeps trying for up to 30 s of real time.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return trim.isFinishing();
        });
        assertTrue(((SectorProgressView) trim.findViewById(R.id.subi2)).getPercent() > 0);
        assertTrue(MV_ActivityVideoEditor.flag_video);
        String resized = MV_ActivityVideoEditor.resized_video_path_final;
        assertTrue(resized.startsWith(creation.getPath() + "/.temp_trimmer/video_trimer_"));
        // ffprobe prints "720,1280", the size asked for in the extra, not the clip's own 320x240.
        assertEquals("720,1280", probe(new File(resized), "stream=width,height"));
        // The intermediate trimmed file is gone once the rescaled copy exists.
        assertFalse(trimmed.exists());

        // Taking the editor through pause, stop, restart, start and resume stands in for coming
        // back from the trimmer. On resume the editor clears the flag, removes the temp file and
        // opens the save screen.
        editor.pause().stop().restart().start().resume();
        assertFalse(MV_ActivityVideoEditor.flag_video);
        assertFalse(new File(resized).exists());
        Intent saveIntent = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(MV_ActivitySaveVideo.class.getName(), saveIntent.getComponent().getClassName());
        String saved = saveIntent.getStringExtra("videourl");
        // The saved file sits directly in the creation folder and not in .temp_trimmer.
        assertEquals(creation.getPath(), new File(saved).getParent());
        assertTrue(saved.endsWith(".mp4") && new File(saved).exists());

        MV_ActivitySaveVideo player = Robolectric.buildActivity(MV_ActivitySaveVideo.class, saveIntent).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(saved, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        // One entry only: the temp file is deleted and, in any case, lies in a subfolder.
        Mycreation_activity mine = Robolectric.buildActivity(Mycreation_activity.class).setup().get();
        GridView grid = mine.findViewById(R.id.lstfavouriteVideo);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(saved, grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        Intent view = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // a player app reads it through the app's content provider, with read access granted
        assertEquals("content", view.getData().getScheme());
        // Masking checks that the read-grant bit is set whatever other flags the Intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The resolver query on the shared URI must report the saved file's name and byte size.
        // Try-with-resources closes the cursor.
        try (Cursor row = mine.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(new File(saved).getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(saved).length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void cancelledPickAndLostResultOpenNothing() {
        ((RecyclerView) editor.get().findViewById(R.id.video_thumbs)).getChildAt(0).performClick();
        Intent pick = shadowOf(editor.get()).getNextStartedActivity();
        shadowOf(editor.get()).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick with no data must start no trimmer.
        assertNull(shadowOf(editor.get()).getNextStartedActivity());

        MV_ActivityVideoEditor.flag_video = true;
        // Fakes a trimmer result whose file does not exist.
        MV_ActivityVideoEditor.resized_video_path_final = new File(creation, ".temp_trimmer/gone.mp4").getPath();
        // A pause and resume is enough to run the editor's resume handling of the flag.
        editor.pause().resume();
        assertFalse(MV_ActivityVideoEditor.flag_video);
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
        // Instead of opening the save screen, the editor clears the flag and shows this toast.
        assertEquals("Could not save the video", ShadowToast.getTextOfLatestToast());
    }

    /** What ffprobe says of the video's first video stream, e.g. "stream=width,height" -> "720,1280". */
    static String probe(File video, String entries) throws Exception {
        // -select_streams v:0 limits the output to the first video stream, and csv=p=0 prints only
        // the values, comma-separated.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", entries, "-of", "csv=p=0", video.getPath()).start();
        // Only the first line is read. It is null if ffprobe printed nothing.
        String answer = new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine();
        // The wait comes after the read so the process has exited before the answer is returned.
        probe.waitFor();
        return answer;
    }
}
