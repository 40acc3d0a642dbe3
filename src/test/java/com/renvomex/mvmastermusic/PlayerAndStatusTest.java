/*
 * Covers the video player's folder list, its album grid with playback and deletion, and the status
 * screen that copies a status into My Creation. Each test writes zero-filled files with put, then
 * builds the activity that scans them. The player tests keep the activity and its RecyclerView in
 * fields shared by the helpers. openCameraFolder fills them, layOut must run after every change to
 * the rows, and play and deleteFirst read rows by child index.
 */
package com.renvomex.mvmastermusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.mvmastermusic.Downloader.StatusActivity;
import com.renvomex.mvmastermusic.MyCreation.Mycreation_activity;
import com.renvomex.mvmastermusic.MyCreation.SavedVideoAdapter;
import com.renvomex.mvmastermusic.Player.MV_FolderList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndStatusTest {

    /**
     * Set by openCameraFolder and read by layOut, play and deleteFirst, so those helpers need it
     * to have run first.
     */
    private MV_FolderList player;
    private RecyclerView grid;

    /** Writes a file of the given size under external storage. */
    private static File put(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Opens the player, picks the folder /DCIM/Camera/ and lays its video rows out. */
    private void openCameraFolder() {
        player = Robolectric.buildActivity(MV_FolderList.class).setup().get();
        grid = player.findViewById(R.id.video_grid);
        ListView folders = player.findViewById(R.id.folder_list);
        // performItemClick returns true only if a click listener handled the tap, so a missing
        // folder entry fails here.
        assertTrue(shadowOf(folders).performItemClick(shadowOf(folders).findIndexOfItemContainingText("/DCIM/Camera/")));
        layOut();
    }

    /**
     * The RecyclerView only creates row views after the looper is idle and the view is measured
     * and laid out. 1080x4000 is tall enough that every row the tests use gets a child, so
     * getChildAt(i) is the i-th row.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    /** Taps a video row and returns the "videourl" of the player it opens. */
    private String play(int row) {
        grid.getChildAt(row).performClick();
        // Pops the started Intent, so a tap that opened nothing gives null.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(MV_ActivitySaveVideo.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("videourl");
    }

    /**
     * Taps the first row's delete view and presses the given dialog button. It then lays the grid
     * out again so the child count matches the adapter.
     */
    private void deleteFirst(int button) {
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        layOut();
    }

    @Test
    public void foldersWithVideosAreListedAndAFolderPlaysItsVideos() throws Exception {
        // Movies and Camera hold videos over 1 KB. Documents has only a text file, and Download's
        // only .mp4 is 100 bytes, so neither of those two is listed.
        put("Movies/trip.mp4", 2048);
        File a = put("DCIM/Camera/a.mp4", 2048);
        File b = put("DCIM/Camera/b.mp4", 2048);
        put("Documents/notes.txt", 4096);
        put("Download/tiny.mp4", 100);
        player = Robolectric.buildActivity(MV_FolderList.class).setup().get();
        ListView folders = player.findViewById(R.id.folder_list);
        String[] shown = new String[folders.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (String) folders.getAdapter().getItem(i);
        }
        // The folder order is not asserted, so both sides are sorted.
        Arrays.sort(shown);
        assertArrayEquals(new String[] {"/DCIM/Camera/", "/Movies/"}, shown);

        openCameraFolder();
        assertEquals(View.GONE, player.findViewById(R.id.folder_list).getVisibility());
        assertTrue(grid.getAdapter() instanceof MV_AdpaterAlbum);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        // Row order is not fixed, so the two played paths are sorted before comparing.
        String[] played = {play(0), play(1)};
        Arrays.sort(played);
        assertArrayEquals(new String[] {a.getPath(), b.getPath()}, played);

        // a null entry gets an empty cell of its own
        ((MV_AdpaterAlbum) grid.getAdapter()).paths.add(0, null);
        // Changing paths alone does not add a row; the insert notice makes the RecyclerView create
        // one for the null entry.
        grid.getAdapter().notifyItemInserted(0);
        layOut();
        assertEquals(3, grid.getChildCount());

        // Back from the grid returns to the folder list instead of finishing the activity.
        player.onBackPressed();
        assertEquals(View.VISIBLE, player.findViewById(R.id.folder_list).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void deleteAsksAndRemovesTheVideoOnlyWhenConfirmed() throws Exception {
        put("DCIM/Camera/a.mp4", 2048);
        put("DCIM/Camera/b.mp4", 2048);
        openCameraFolder();
        // Playing both rows records which path each row holds, since the order is unspecified.
        String first = play(0);
        String second = play(1);

        // Cancel keeps both the file and the row.
        deleteFirst(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(first).exists());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Confirming deletes the first file and its row, and the remaining row now plays the
        // second path.
        deleteFirst(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(first).exists());
        assertTrue(new File(second).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getChildCount());
        assertEquals(second, play(0));
    }

    @Test
    public void tappingAStatusSavesItIntoMyCreation() throws Exception {
        File status = put("WhatsApp/Media/.Statuses/friend.mp4", 3000);
        // A .jpg status is not shown.
        put("WhatsApp/Media/.Statuses/photo.jpg", 3000);
        // A plain file with the creation folder's name blocks the folder from being made, so the
        // first save attempt fails.
        File blocker = put("Magical Lyrical Video Status Maker", 10);
        StatusActivity statuses = Robolectric.buildActivity(StatusActivity.class).setup().get();
        GridView grid = statuses.findViewById(R.id.status_grid);
        assertTrue(grid.getAdapter() instanceof SavedVideoAdapter);
        assertEquals(1, grid.getAdapter().getCount());

        // a file where the creation folder should be: the copy fails and the toast says so
        shadowOf(grid).performItemClick(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not save"));

        // With the blocker gone, the same tap succeeds.
        blocker.delete();
        shadowOf(grid).performItemClick(0);
        assertEquals("Saved to Magical Lyrical Video Status Maker", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "Magical Lyrical Video Status Maker/friend.mp4");
        // The copy is byte-for-byte equal to the status file.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));

        // The copied status is what My Creation lists.
        Mycreation_activity creation = Robolectric.buildActivity(Mycreation_activity.class).setup().get();
        GridView saves = creation.findViewById(R.id.lstfavouriteVideo);
        assertEquals(1, saves.getAdapter().getCount());
        assertEquals(saved.getPath(), saves.getAdapter().getItem(0));
    }
}
