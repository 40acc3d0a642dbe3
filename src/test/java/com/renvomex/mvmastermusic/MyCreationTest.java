/*
 * Checks that My Creation lists only .mp4 files over 1024 bytes that lie directly in the creation
 * folder. It also checks that both the back image and the back key open the start screen in a
 * fresh task and finish the list. Each call to grid() builds a new activity, so the list reflects
 * the folder's contents at that moment.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.renvomex.mvmastermusic.MyCreation.Mycreation_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * My Creation: which files it lists, and both ways back to the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    private final File creation = new File(Environment.getExternalStorageDirectory(), "Magical Lyrical Video Status Maker");

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * Builds a new activity on each call, so files written after an earlier call are picked up.
     */
    private GridView grid() {
        return Robolectric.buildActivity(Mycreation_activity.class).setup().get().findViewById(R.id.lstfavouriteVideo);
    }

    @Test
    public void listsOnlyTheMp4FilesOverOneKilobyteDirectlyInTheCreationFolder() throws Exception {
        // With no files yet, the grid gets no adapter at all rather than an empty one.
        assertNull(grid().getAdapter());
        write(new File(creation, "song.mp4"), 2048);
        // 1024 bytes is not over the limit, so this file is left out.
        write(new File(creation, "tiny.mp4"), 1024);
        write(new File(creation, "notes.txt"), 2048);
        // A video in the hidden .temp_trimmer subfolder is not listed.
        write(new File(creation, ".temp_trimmer/video_trimer_1.mp4"), 2048);
        GridView grid = grid();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(new File(creation, "song.mp4").getPath(), grid.getAdapter().getItem(0));
    }

    @Test
    public void backImageAndBackKeyOpenTheStartScreen() {
        Mycreation_activity byImage = Robolectric.buildActivity(Mycreation_activity.class).setup().get();
        byImage.findViewById(R.id.fback).performClick();
        Intent start = shadowOf(byImage).getNextStartedActivity();
        assertEquals(MV_ActivityStart.class.getName(), start.getComponent().getClassName());
        // Exact equality, so the Intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
        assertTrue(byImage.isFinishing());

        Mycreation_activity byKey = Robolectric.buildActivity(Mycreation_activity.class).setup().get();
        // The back key takes the same route as the back image.
        byKey.onBackPressed();
        assertEquals(MV_ActivityStart.class.getName(), shadowOf(byKey).getNextStartedActivity().getComponent().getClassName());
        assertTrue(byKey.isFinishing());
    }
}
