/*
 * Pins down three TimeUtils helpers with worked inputs: the millisecond timer format, the
 * tag-delimited substring search and the listing of video files in a storage folder. listAllVideo
 * reads real files that make creates under Robolectric's external storage.
 */
package com.renvomex.mvmastermusic.MyCreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void timerShowsHoursOnlyWhenNonZeroAndPadsMinutesAndSeconds() {
        assertEquals("00:00", TimeUtils.milliSecondsToTimer(0));
        assertEquals("01:05", TimeUtils.milliSecondsToTimer(65000));
        assertEquals("59:59", TimeUtils.milliSecondsToTimer(3599999));
        // 3600000 ms is exactly one hour, the first value that gets an hour field. The hour is not
        // zero-padded.
        assertEquals("1:00:00", TimeUtils.milliSecondsToTimer(3600000));
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, so the result is "1:02:05".
        assertEquals("1:02:05", TimeUtils.milliSecondsToTimer(3725000));
        assertEquals("10:10:10", TimeUtils.milliSecondsToTimer(36610000));
    }

    @Test
    public void substringBetweenNeedsBothTagsWithTheSecondAfterTheFirst() {
        assertEquals("b", TimeUtils.substringBetween("a[b]c", "[", "]"));
        // The "]" before the first "[" is skipped; the close tag is searched only after the open
        // tag.
        assertEquals("b", TimeUtils.substringBetween("x]a[b]c", "[", "]"));
        // With the same tag on both sides, the close is the second "|", so only "a" is returned.
        assertEquals("a", TimeUtils.substringBetween("|a|b|", "|", "|"));
        assertEquals("", TimeUtils.substringBetween("[]", "[", "]"));
        // The only "]" comes before "[", so there is no match and the result is null.
        assertNull(TimeUtils.substringBetween("]a[b", "[", "]"));
        assertNull(TimeUtils.substringBetween("a]b", "[", "]"));
        assertNull(TimeUtils.substringBetween(null, "[", "]"));
        assertNull(TimeUtils.substringBetween("a[b]c", null, "]"));
        assertNull(TimeUtils.substringBetween("a[b]c", "[", null));
    }

    @Test
    public void listAllVideoKeepsOnlyMp4FilesOverOneKilobyteDirectlyInside() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Clips");
        File video = make(new File(folder, "a.mp4"), 2048);
        // Exactly 1024 bytes is dropped, so a file must be strictly larger than 1 KB.
        make(new File(folder, "tiny.mp4"), 1024);
        make(new File(folder, "b.txt"), 2048);
        // Not returned: listAllVideo does not descend into subfolders.
        make(new File(folder, "sub/c.mp4"), 2048);
        assertEquals(Collections.singletonList(video.getPath()), TimeUtils.listAllVideo("Clips"));
        // A missing folder gives an empty list, not null.
        assertTrue(TimeUtils.listAllVideo("Missing").isEmpty());
    }

    private static File make(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength alone gives the file its size. Only the size and the name matter to
            // listAllVideo.
            out.setLength(bytes);
        }
        return file;
    }
}
