/*
 * Tests the folder browser that the Media tab's Whats-app entry opens on the MEDIA folder. Each
 * test writes files there first and opens the browser through openMediaEntry. It then checks the
 * title count, the item order, what each tap starts, the selection actions and the sort popup. The
 * names helper reads the label of each grid item, and opened taps one item and returns the intent
 * it started.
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllFilesAndDirTest extends AppTestBase {

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < itemCount(activity, R.id.filesRV); i++) {
            names.add(((TextView) cell(activity, R.id.filesRV, i).findViewById(R.id.itemNameTV)).getText().toString());
        }
        return names;
    }

    private static Intent opened(Activity activity, int position) {
        tapItem(activity, R.id.filesRV, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browsesTheMediaFolder() throws Exception {
        // One folder and two files: the title counts three entries, the sub-folder included, and
        // the folder is listed first.
        file("WhatsApp/Media/Sub/inner.jpg", 1, 1);
        file("WhatsApp/Media/a.jpg", 1, 1);
        file("WhatsApp/Media/b.mp4", 1, 1);
        AllFilesAndDir browser = openMediaEntry("Whats-app");
        assertEquals("Media (3)", text(browser, R.id.titleTV));
        assertEquals(Arrays.asList("Sub", "a.jpg", "b.mp4"), names(browser));

        // Photo and video open as they do on the status screen: the photo by folder and name, the
        // video by path.
        Intent photo = opened(browser, 1);
        assertOpensPhotoViewer(photo, MEDIA.getPath(), "a.jpg");
        Intent video = opened(browser, 2);
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(new File(MEDIA, "b.mp4").getPath(), video.getStringExtra("PATH"));

        // A folder tap starts another browser on that folder, which follow builds from the started
        // intent.
        tapItem(browser, R.id.filesRV, 0);
        AllFilesAndDir nested = follow(browser);
        assertEquals("Sub (1)", text(nested, R.id.titleTV));
        assertEquals(Arrays.asList("inner.jpg"), names(nested));
    }

    @Test
    public void otherFilesAreViewedByMimeType() throws Exception {
        file("WhatsApp/Media/a.mp3", 1, 1);
        file("WhatsApp/Media/b.pdf", 1, 1);
        file("WhatsApp/Media/c.doc", 1, 1);
        file("WhatsApp/Media/d.xyz", 1, 1);
        AllFilesAndDir browser = openMediaEntry("Whats-app");
        String[] types = {"audio/*", "application/pdf", "application/text", "*/*"};
        for (int i = 0; i < types.length; i++) {
            Intent view = opened(browser, i);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(types[i], view.getType());
            assertEquals("file", view.getData().getScheme());
        }

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapItem(browser, R.id.filesRV, 3);
        assertEquals("No application found to open.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedFilesAreDeletedHiddenAndCleared() throws Exception {
        file("WhatsApp/Media/a.jpg", 1, 1);
        file("WhatsApp/Media/b.mp4", 1, 1);
        file("WhatsApp/Media/c.mp3", 1, 1);
        AllFilesAndDir browser = openMediaEntry("Whats-app");
        longPressItem(browser, R.id.filesRV, 0);
        assertEquals(View.VISIBLE, visibility(browser, R.id.selectionContolView));
        tapItem(browser, R.id.filesRV, 1);
        assertEquals("2", text(browser, R.id.countTV));
        tap(browser, R.id.deleteIV);
        // OK on the confirm dialog deletes both files; the title drops to one entry and the bar
        // closes.
        answerDialog("Are you sure to delete these 2 items.", true);
        assertFalse(new File(MEDIA, "a.jpg").exists());
        assertFalse(new File(MEDIA, "b.mp4").exists());
        assertEquals("Media (1)", text(browser, R.id.titleTV));
        assertEquals(Arrays.asList("c.mp3"), names(browser));
        assertEquals(View.GONE, visibility(browser, R.id.selectionContolView));

        longPressItem(browser, R.id.filesRV, 0);
        tap(browser, R.id.hideIV);
        // Hiding writes the file into W Manager/.data under the Base64 of its name, the form that
        // MediaList decodes when it lists that store with isHidden.
        assertTrue(new File(MANAGER, ".data/" + CommonTasks.getBase64String("c.mp3")).isFile());
        tap(browser, R.id.clearIV);
        assertEquals(View.GONE, visibility(browser, R.id.selectionContolView));
        assertEquals(View.GONE, cell(browser, R.id.filesRV, 0).findViewById(R.id.selectionIndicator).getVisibility());
    }

    @Test
    public void sortReordersTheListing() throws Exception {
        // Sizes of 30, 10 and 20 bytes and modified seconds of 200, 300 and 100 give each sort a
        // distinct order.
        file("WhatsApp/Media/a.mp4", 30, 200);
        file("WhatsApp/Media/b.jpg", 10, 300);
        file("WhatsApp/Media/c.mp3", 20, 100);
        AllFilesAndDir browser = openMediaEntry("Whats-app");
        sortBy(browser, "By Type");
        // By type puts audio, then photo, then video. Newest first gives b (300), a (200), c
        // (100), and oldest first is the reverse.
        assertEquals(Arrays.asList("c.mp3", "b.jpg", "a.mp4"), names(browser));
        sortBy(browser, "Newest First");
        assertEquals(Arrays.asList("b.jpg", "a.mp4", "c.mp3"), names(browser));
        sortBy(browser, "Oldest First");
        assertEquals(Arrays.asList("c.mp3", "a.mp4", "b.jpg"), names(browser));
        sortBy(browser, "Large Files");
        // By size: a (30), c (20), b (10); Small Files is the reverse.
        assertEquals(Arrays.asList("a.mp4", "c.mp3", "b.jpg"), names(browser));
        sortBy(browser, "Small Files");
        assertEquals(Arrays.asList("b.jpg", "c.mp3", "a.mp4"), names(browser));
    }
}
