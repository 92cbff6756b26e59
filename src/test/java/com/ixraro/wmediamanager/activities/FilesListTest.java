/*
 * Drives the FilesList activity against a fake WhatsApp media tree and checks several behaviours:
 * the Received/Sent tab counts, entries that show a single list without tabs, which viewer a
 * tapped file opens, multi-select delete and hide, the sort menu, and the reload after a viewer
 * reports a deletion. Each test first lays down files with the base-class helper file, whose first
 * number is the file length and whose second orders files by modification time. It then opens a
 * home-screen entry with openMediaEntry and inspects the views by id.
 */
package com.ixraro.wmediamanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixraro.wmediamanager.AppTestBase;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.MediaList;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilesListTest extends AppTestBase {
    /**
     * Paths are relative to the test storage root STORAGE; files in the Sent subfolder of the
     * image and video folders are counted under the Sent tab.
     */
    private static final String IMAGES = "WhatsApp/Media/WhatsApp Images/";
    private static final String VIDEOS = "WhatsApp/Media/WhatsApp Video/";
    private static final String DOCUMENTS = "WhatsApp/Media/WhatsApp Documents/";

    /**
     * Gives three received images distinct sizes and times (big 30/100, small 10/300, mid 20/200),
     * so each sort yields a known sequence; the .nomedia marker in Sent is left out, as the Sent
     * tab reads 1.
     */
    private FilesList images() throws Exception {
        file(IMAGES + "big.jpg", 30, 100);
        file(IMAGES + "small.jpg", 10, 300);
        file(IMAGES + "mid.png", 20, 200);
        file(IMAGES + "Sent/sent.jpg", 5, 50);
        file(IMAGES + "Sent/.nomedia", 0, 50);
        return openMediaEntry("Images");
    }

    /**
     * Reads the fileNameTV text of each cell in adapter order, so lists can be checked by their
     * displayed names.
     */
    private static List<String> documentNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < itemCount(activity, R.id.receivedFilesRV); i++) {
            names.add(((TextView) cell(activity, R.id.receivedFilesRV, i).findViewById(R.id.fileNameTV)).getText().toString());
        }
        return names;
    }

    @Test
    public void imagesAndVideosShowReceivedAndSentTabs() throws Exception {
        FilesList list = images();
        assertEquals("Received (3)", text(list, R.id.receivedTV));
        assertEquals("Sent (1)", text(list, R.id.sendTV));
        // At first only the received list is shown; tapping the Sent tab swaps which RecyclerView
        // is visible.
        assertEquals(View.GONE, visibility(list, R.id.sendFilesRV));
        tap(list, R.id.sendTV);
        assertEquals(View.VISIBLE, visibility(list, R.id.sendFilesRV));
        assertEquals(View.GONE, visibility(list, R.id.receivedFilesRV));
        assertEquals(Arrays.asList("sent.jpg"), openedOrder(list, R.id.sendFilesRV));

        // Videos use the same two-tab layout: a.mp4 and b.mp4 are received, and c.mp4 under Sent
        // is counted separately.
        file(VIDEOS + "a.mp4", 1, 1);
        file(VIDEOS + "b.mp4", 1, 2);
        file(VIDEOS + "Sent/c.mp4", 1, 1);
        FilesList videos = openMediaEntry("Videos");
        assertEquals("Received (2)", text(videos, R.id.receivedTV));
        assertEquals("Sent (1)", text(videos, R.id.sendTV));
    }

    @Test
    public void singleListsHideTheTabs() throws Exception {
        // Profile photos have no sent counterpart, so the tab layout is hidden and every file goes
        // into the received list.
        file("WhatsApp/Media/WhatsApp Profile Photos/p.jpg", 1, 1);
        FilesList profile = openMediaEntry("Profile Photos");
        assertEquals(View.GONE, visibility(profile, R.id.tabLayout));
        assertEquals(1, itemCount(profile, R.id.receivedFilesRV));

        // The file inside the .data subfolder is not listed, leaving saved.jpg as the only item.
        file("W Manager/saved.jpg", 1, 1);
        file("W Manager/.data/x", 1, 1);
        FilesList saved = openMediaEntry("Saved Status");
        assertEquals(View.GONE, visibility(saved, R.id.tabLayout));
        assertEquals(1, itemCount(saved, R.id.receivedFilesRV));

        file(DOCUMENTS + "report.pdf", 1, 1);
        file(DOCUMENTS + "letter.docx", 1, 2);
        // Documents come out newest first: letter.docx has time 2 and report.pdf has time 1.
        assertEquals(Arrays.asList("letter.docx", "report.pdf"), documentNames(openMediaEntry("Documents")));

        // No video files exist in this test, so the Videos entry shows the empty text and a zero
        // count.
        FilesList empty = openMediaEntry("Videos");
        assertEquals(View.VISIBLE, visibility(empty, R.id.emptyTV));
        assertEquals("Received (0)", text(empty, R.id.receivedTV));
    }

    @Test
    public void tappingAFileOpensItsViewer() throws Exception {
        FilesList list = images();
        // The default order is newest first, so position 0 is small.jpg (time 300).
        tapItem(list, R.id.receivedFilesRV, 0);
        Intent photo = shadowOf(list).getNextStartedActivity();
        // The photo viewer intent is checked against the Images folder path and the tapped name
        // small.jpg.
        assertOpensPhotoViewer(photo, new File(STORAGE, IMAGES).getPath(), "small.jpg");

        file(VIDEOS + "a.mp4", 1, 1);
        FilesList videos = openMediaEntry("Videos");
        tapItem(videos, R.id.receivedFilesRV, 0);
        // Videos pass the full file path in the PATH extra.
        assertEquals(new File(STORAGE, VIDEOS + "a.mp4").getPath(),
                shadowOf(videos).getNextStartedActivity().getStringExtra("PATH"));

        // s.mp4 is newer (time 2), so it is item 0 and opens VideoPlayer; s.jpg at item 1 opens
        // FullDisplay with the W Manager folder in RETRIVE_DATA.
        file("W Manager/s.mp4", 1, 2);
        file("W Manager/s.jpg", 1, 1);
        FilesList saved = openMediaEntry("Saved Status");
        tapItem(saved, R.id.receivedFilesRV, 0);
        assertEquals(VideoPlayer.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        tapItem(saved, R.id.receivedFilesRV, 1);
        Intent savedPhoto = shadowOf(saved).getNextStartedActivity();
        assertEquals(FullDisplay.class.getName(), savedPhoto.getComponent().getClassName());
        assertEquals(MANAGER.getPath(), savedPhoto.getStringExtra("RETRIVE_DATA"));
    }

    @Test
    public void selectedFilesAreDeletedAfterAsking() throws Exception {
        FilesList list = images();
        // A long press starts selection mode with the newest file, small.jpg, selected and shows
        // the control bar.
        longPressItem(list, R.id.receivedFilesRV, 0);
        assertEquals(View.VISIBLE, visibility(list, R.id.controllsView));
        assertEquals("1", text(list, R.id.countTV));
        tap(list, R.id.deleteIV);
        // Declining the single-item prompt keeps the file.
        answerDialog("Are you sure to delete this item.", false);
        assertTrue(new File(STORAGE, IMAGES + "small.jpg").exists());

        // While selection mode is on, a plain tap adds mid.png to the selection instead of opening
        // a viewer, so the count reaches 2 and the prompt uses the plural wording.
        tapItem(list, R.id.receivedFilesRV, 1);
        assertEquals("2", text(list, R.id.countTV));
        tap(list, R.id.deleteIV);
        answerDialog("Are you sure to delete these 2 items.", true);
        assertFalse(new File(STORAGE, IMAGES + "small.jpg").exists());
        assertFalse(new File(STORAGE, IMAGES + "mid.png").exists());
        // After the delete only big.jpg is left, the Received count follows, and selection mode
        // ends.
        assertEquals(Arrays.asList("big.jpg"), openedOrder(list, R.id.receivedFilesRV));
        assertEquals("Received (1)", text(list, R.id.receivedTV));
        assertEquals(View.GONE, visibility(list, R.id.controllsView));
    }

    @Test
    public void selectedFilesAreHiddenAndTheSelectionCleared() throws Exception {
        // Zoë.jpg is the newest file (time 400), so it sits at position 0; its non-ASCII name
        // checks that the encoded name decodes back exactly.
        file(IMAGES + "Zoë.jpg", 1, 400);
        FilesList list = images();
        longPressItem(list, R.id.receivedFilesRV, 0);
        tap(list, R.id.hideIV);
        File hidden = new File(MANAGER, ".data");
        // Hiding writes an entry under W Manager/.data named by the Base64 of the original name,
        // typed PHOTO once decoded, while the original stays in place.
        assertEquals("Zoë.jpg", CommonTasks.getStringFromBase64(hidden.list()[0]));
        assertEquals("PHOTO", MediaList.getDirFiles(hidden, true).get(0).getFileType());
        assertTrue(new File(STORAGE, IMAGES + "Zoë.jpg").isFile());
        // Clearing the selection hides the control bar and each cell's selection indicator.
        tap(list, R.id.clearIV);
        assertEquals(View.GONE, visibility(list, R.id.controllsView));
        assertEquals(View.GONE, cell(list, R.id.receivedFilesRV, 0).findViewById(R.id.selectionIndicator).getVisibility());
    }

    @Test
    public void sortReordersTheVisibleList() throws Exception {
        FilesList list = images();
        // Oldest First follows times 100/200/300, and Large Files follows sizes 30/20/10, which
        // here gives the same order; Newest First and Small Files likewise coincide.
        sortBy(list, "Oldest First");
        assertEquals(Arrays.asList("big.jpg", "mid.png", "small.jpg"), openedOrder(list, R.id.receivedFilesRV));
        sortBy(list, "Newest First");
        assertEquals(Arrays.asList("small.jpg", "mid.png", "big.jpg"), openedOrder(list, R.id.receivedFilesRV));
        sortBy(list, "Large Files");
        assertEquals(Arrays.asList("big.jpg", "mid.png", "small.jpg"), openedOrder(list, R.id.receivedFilesRV));
        sortBy(list, "Small Files");
        assertEquals(Arrays.asList("small.jpg", "mid.png", "big.jpg"), openedOrder(list, R.id.receivedFilesRV));

        file("W Manager/v.mp4", 1, 2);
        file("W Manager/p.jpg", 1, 1);
        FilesList saved = openMediaEntry("Saved Status");
        sortBy(saved, "By Type");
        // By Type puts the photo before the video, even though v.mp4 is newer.
        assertEquals(Arrays.asList("p.jpg", "v.mp4"), openedOrder(saved, R.id.receivedFilesRV));
    }

    @Test
    public void documentsSortWithoutACrash() throws Exception {
        // Sizes and times rise together, so Small Files gives b, c, a and Newest First gives a, c,
        // b.
        file(DOCUMENTS + "a.pdf", 30, 300);
        file(DOCUMENTS + "b.pdf", 10, 100);
        file(DOCUMENTS + "c.doc", 20, 200);
        FilesList documents = openMediaEntry("Documents");
        sortBy(documents, "Small Files");
        assertEquals(Arrays.asList("b.pdf", "c.doc", "a.pdf"), documentNames(documents));
        sortBy(documents, "Newest First");
        assertEquals(Arrays.asList("a.pdf", "c.doc", "b.pdf"), documentNames(documents));
    }

    @Test
    public void listReloadsAfterTheViewerDeletedAFile() throws Exception {
        FilesList list = images();
        tapItem(list, R.id.receivedFilesRV, 0);
        // peek leaves the intent queued for follow, and the same intent is later used to deliver
        // the viewer's result.
        Intent request = shadowOf(list).peekNextStartedActivity();
        FullDisplay viewer = follow(list);
        tap(viewer, R.id.binIV);
        tap(viewer, R.id.backIV);
        // Feeds the viewer's result code and intent back to the list; idle then runs pending work
        // so the reload takes effect.
        shadowOf(list).receiveResult(request, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        idle();
        // small.jpg is gone, leaving mid.png and big.jpg in newest-first order.
        assertEquals(Arrays.asList("mid.png", "big.jpg"), openedOrder(list, R.id.receivedFilesRV));
        assertEquals("Received (2)", text(list, R.id.receivedTV));
    }
}
