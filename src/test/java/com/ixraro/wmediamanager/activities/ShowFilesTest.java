/*
 * Exercises the ShowFiles activity behind the W-Manager home entry, which lists W Manager/.WFiles.
 * The tests cover opening each kind of file, multi-select delete, hide and clear, the sort menu,
 * and reloading after the video player deletes a file. Files get sizes and times that give each
 * sort a known order, and viewers are entered with follow so their own views can be checked.
 */
package com.ixraro.wmediamanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixraro.wmediamanager.AppTestBase;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.utilities.CommonTasks;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class ShowFilesTest extends AppTestBase {
    private static final String FILES = "W Manager/.WFiles/";

    /**
     * o.txt is newest (300), v.mp4 is next (200) and p.jpg is oldest (100), so the default list
     * reads o.txt, v.mp4, p.jpg.
     */
    private ShowFiles wManager() throws Exception {
        file(FILES + "p.jpg", 30, 100);
        file(FILES + "v.mp4", 10, 200);
        file(FILES + "o.txt", 20, 300);
        return openMediaEntry("W-Manager");
    }

    @Test
    public void opensItsFilesWithoutTheMoveButton() throws Exception {
        ShowFiles files = wManager();
        // Item 0 is o.txt, which no viewer opens, so a toast is shown instead.
        tapItem(files, R.id.filesRV, 0);
        assertEquals("Not Able To Open File", ShadowToast.getTextOfLatestToast());

        tapItem(files, R.id.filesRV, 1);
        VideoPlayer player = follow(files);
        // Files already in the W-Manager folder open without the move button.
        assertEquals(View.GONE, visibility(player, R.id.moveFileIV));
        tapItem(files, R.id.filesRV, 2);
        FullDisplay viewer = follow(files);
        assertEquals(View.GONE, visibility(viewer, R.id.moveFileIV));
        // p.jpg is the only photo here, so the pager holds one page and the video and text file
        // are left out.
        assertEquals(1, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void selectedFilesAreDeletedHiddenAndCleared() throws Exception {
        ShowFiles files = wManager();
        // Position 2 is p.jpg, the oldest file.
        longPressItem(files, R.id.filesRV, 2);
        assertEquals(View.VISIBLE, visibility(files, R.id.controllsView));
        assertEquals("1", text(files, R.id.countTV));
        tap(files, R.id.deleteIV);
        answerDialog("Are you sure to delete this item.", true);
        assertFalse(new File(STORAGE, FILES + "p.jpg").exists());
        assertEquals(2, itemCount(files, R.id.filesRV));

        // After p.jpg is deleted the list reads o.txt, v.mp4, so position 1 is v.mp4.
        longPressItem(files, R.id.filesRV, 1);
        tap(files, R.id.hideIV);
        // The hidden entry lands in W Manager/.data under the Base64 of the file's name.
        assertTrue(new File(MANAGER, ".data/" + CommonTasks.getBase64String("v.mp4")).isFile());
        tap(files, R.id.clearIV);
        assertEquals(View.GONE, visibility(files, R.id.controllsView));
    }

    @Test
    public void sortReordersTheFiles() throws Exception {
        file(FILES + "a.jpg", 30, 100);
        file(FILES + "b.mp4", 10, 300);
        file(FILES + "c.jpg", 20, 200);
        ShowFiles files = openMediaEntry("W-Manager");
        // Default order is newest first: b (300), c (200), a (100).
        assertEquals(Arrays.asList("b.mp4", "c.jpg", "a.jpg"), openedOrder(files, R.id.filesRV));
        sortBy(files, "By Type");
        // By Type puts the photos before the video, and c.jpg stays ahead of a.jpg as it was
        // before.
        assertEquals(Arrays.asList("c.jpg", "a.jpg", "b.mp4"), openedOrder(files, R.id.filesRV));
        sortBy(files, "Oldest First");
        // Oldest First gives a (100), c (200), b (300), and Large Files (a 30, c 20, b 10) gives
        // the same order.
        assertEquals(Arrays.asList("a.jpg", "c.jpg", "b.mp4"), openedOrder(files, R.id.filesRV));
        sortBy(files, "Large Files");
        assertEquals(Arrays.asList("a.jpg", "c.jpg", "b.mp4"), openedOrder(files, R.id.filesRV));
        sortBy(files, "Small Files");
        // Small Files and Newest First both give b, c, a here.
        assertEquals(Arrays.asList("b.mp4", "c.jpg", "a.jpg"), openedOrder(files, R.id.filesRV));
        sortBy(files, "Newest First");
        assertEquals(Arrays.asList("b.mp4", "c.jpg", "a.jpg"), openedOrder(files, R.id.filesRV));
    }

    @Test
    public void reloadsAfterTheViewerDeletedAFile() throws Exception {
        ShowFiles files = wManager();
        // Item 1 is v.mp4; deleting it in the player finishes the player, and its result makes the
        // list reload with two items.
        tapItem(files, R.id.filesRV, 1);
        Intent request = shadowOf(files).peekNextStartedActivity();
        VideoPlayer player = follow(files);
        tap(player, R.id.binIV);
        assertTrue(player.isFinishing());
        shadowOf(files).receiveResult(request, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        idle();
        assertEquals(2, itemCount(files, R.id.filesRV));
        assertFalse(new File(STORAGE, FILES + "v.mp4").exists());
    }
}
