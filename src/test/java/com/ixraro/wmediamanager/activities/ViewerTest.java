/*
 * Checks the photo viewer FullDisplay and the VideoPlayer as they are reached from the app's
 * lists. The tests cover which page opens, sharing, delete with its refresh result, the save mode
 * used for statuses, and the move-to-W-Manager dialog. The dialog's delete-original box is stored
 * in the MOVE_FLAG preference. Helpers open a viewer from the Images list or from the Home status
 * grid and follow the launched intent into the new activity. A REFERSH extra on the result intent
 * is what the lists read to reload.
 */
package com.ixraro.wmediamanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.VideoView;

import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.AppTestBase;
import com.ixraro.wmediamanager.Home;
import com.ixraro.wmediamanager.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ViewerTest extends AppTestBase {
    private static final String IMAGES = "WhatsApp/Media/WhatsApp Images/";
    /**
     * answerDialog picks the prompt by its message, and photos and videos word the move prompt
     * differently.
     */
    private static final String MOVE_MESSAGE =
            "Move this photo to W-Manager Directory. You can access it from home W-Manager button.";
    private static final String VIDEO_MOVE_MESSAGE =
            "Move this video to W-Manager Directory. You can access it from home W-Manager button.";

    /**
     * FilesList of Images, newest first: c.jpg, b.jpg, a.jpg; the viewer opens on the given one.
     */
    private FullDisplay photoViewer(int position) throws Exception {
        file(IMAGES + "a.jpg", 1, 100);
        file(IMAGES + "b.jpg", 2, 200);
        file(IMAGES + "c.jpg", 3, 300);
        FilesList list = openMediaEntry("Images");
        tapItem(list, R.id.receivedFilesRV, position);
        return follow(list);
    }

    /**
     * The status grid's first item opens its viewer in save mode.
     */
    private <T extends Activity> T fromStatus(String name) throws Exception {
        // Statuses are read from WhatsApp/Media/.Statuses, and with a single file that file is
        // item 0 of the Home grid.
        file("WhatsApp/Media/.Statuses/" + name, 4, 100);
        Home home = Robolectric.setupActivity(Home.class);
        tapItem(home, R.id.filesRV, 0);
        return follow(home);
    }

    private static ViewPager pager(Activity viewer) {
        return viewer.findViewById(R.id.viewPager);
    }

    /**
     * Save mode shows Save instead of Delete, and Save copies the file into W Manager.
     */
    private static void assertSaveModeSaves(Activity viewer, String name) {
        assertEquals(View.GONE, visibility(viewer, R.id.binIV));
        tap(viewer, R.id.saveIV);
        File saved = new File(MANAGER, name);
        assertTrue(saved.isFile());
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    private static CheckBox moveDialogBox() {
        // Finds the delete-original checkbox inside the latest move dialog.
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.chackBoxView);
    }

    @Test
    public void photoViewerOpensOnTheTappedPhotoAndSharesIt() throws Exception {
        FullDisplay viewer = photoViewer(1);
        // The pager holds all three images and starts on the tapped one, b.jpg at position 1; the
        // save button is absent outside save mode.
        assertEquals(3, pager(viewer).getAdapter().getCount());
        assertEquals(1, pager(viewer).getCurrentItem());
        assertEquals(View.GONE, visibility(viewer, R.id.saveIV));

        // Share launches a chooser whose inner intent carries the current page's file as a file
        // Uri with a JPEG type.
        tap(viewer, R.id.shareIV);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(STORAGE, IMAGES + "b.jpg")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", share.getType());
    }

    @Test
    public void photoDeleteDropsThePageAndAsksForARefresh() throws Exception {
        // Position 0 is c.jpg; deleting it removes its page, leaving two.
        FullDisplay viewer = photoViewer(0);
        tap(viewer, R.id.binIV);
        assertFalse(new File(STORAGE, IMAGES + "c.jpg").exists());
        assertEquals(2, pager(viewer).getAdapter().getCount());
        assertEquals("File Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // Going back returns RESULT_OK with REFERSH set, so the list reloads.
        tap(viewer, R.id.backIV);
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("REFERSH", false));
    }

    @Test
    public void photoSaveModeSavesAndMovesACopy() throws Exception {
        FullDisplay viewer = fromStatus("s.jpg");
        assertSaveModeSaves(viewer, "s.jpg");

        // From a status the delete-original box is hidden, and confirming the move copies the file
        // into .WFiles while the status file stays.
        tap(viewer, R.id.moveFileIV);
        assertEquals(View.GONE, moveDialogBox().getVisibility());
        answerDialog(MOVE_MESSAGE, true);
        assertTrue(new File(MANAGER, ".WFiles/s.jpg").isFile());
        assertTrue(new File(MEDIA, ".Statuses/s.jpg").isFile());
    }

    @Test
    public void photoMoveFollowsTheDeleteOriginalBox() throws Exception {
        // With MOVE_FLAG already true, the box later starts visible and checked.
        AppInitilizer.editor.putBoolean("MOVE_FLAG", true).apply();
        FullDisplay viewer = photoViewer(0);
        tap(viewer, R.id.moveFileIV);
        // Declining the prompt moves nothing.
        answerDialog(MOVE_MESSAGE, false);
        assertTrue(new File(STORAGE, IMAGES + "c.jpg").exists());
        assertFalse(new File(MANAGER, ".WFiles/c.jpg").exists());

        // A directory at the target path makes the copy fail, so the original and all three pages
        // stay; the directory is removed before the next step.
        File blocked = new File(MANAGER, ".WFiles/c.jpg");
        assertTrue(blocked.mkdirs());
        tap(viewer, R.id.moveFileIV);
        answerDialog(MOVE_MESSAGE, true);
        assertTrue(new File(STORAGE, IMAGES + "c.jpg").exists());
        assertEquals(3, pager(viewer).getAdapter().getCount());
        assertTrue(blocked.delete());

        // With the box checked, the move deletes the original and drops its page, leaving two.
        tap(viewer, R.id.moveFileIV);
        assertEquals(View.VISIBLE, moveDialogBox().getVisibility());
        assertTrue(moveDialogBox().isChecked());
        answerDialog(MOVE_MESSAGE, true);
        assertTrue(new File(MANAGER, ".WFiles/c.jpg").isFile());
        assertFalse(new File(STORAGE, IMAGES + "c.jpg").exists());
        assertEquals(2, pager(viewer).getAdapter().getCount());

        // The pager is now on b.jpg; unchecking the box copies b.jpg without deleting it and
        // stores false in MOVE_FLAG.
        tap(viewer, R.id.moveFileIV);
        moveDialogBox().setChecked(false);
        answerDialog(MOVE_MESSAGE, true);
        assertTrue(new File(MANAGER, ".WFiles/b.jpg").isFile());
        assertTrue(new File(STORAGE, IMAGES + "b.jpg").exists());
        assertFalse(AppInitilizer.sharedPreferences.getBoolean("MOVE_FLAG", true));
        // The earlier move with delete still makes back report REFERSH.
        tap(viewer, R.id.backIV);
        assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("REFERSH", false));
    }

    @Test
    public void videoPlayerPlaysTheFileAndDeletesIt() throws Exception {
        // The player gets the file path as its VideoView URI, and the move button is shown for a
        // received video.
        File video = file("WhatsApp/Media/WhatsApp Video/v.mp4", 1, 1);
        FilesList list = openMediaEntry("Videos");
        tapItem(list, R.id.receivedFilesRV, 0);
        VideoPlayer player = follow(list);
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoURIString());
        assertEquals(View.VISIBLE, visibility(player, R.id.moveFileIV));

        tap(player, R.id.shareIV);
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/*", share.getType());

        // Deleting finishes the player at once with REFERSH set, without waiting for back.
        tap(player, R.id.binIV);
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("REFERSH", false));
    }

    @Test
    public void videoSaveModeSavesAndCheckedMoveDeletesTheOriginal() throws Exception {
        // Status videos get the same save mode as photos.
        VideoPlayer status = fromStatus("s.mp4");
        assertSaveModeSaves(status, "s.mp4");

        // Length 5 lets the moved copy be checked by its size.
        File video = file("WhatsApp/Media/WhatsApp Video/v.mp4", 5, 1);
        FilesList list = openMediaEntry("Videos");
        tapItem(list, R.id.receivedFilesRV, 0);
        VideoPlayer player = follow(list);
        // The blocking directory makes the checked move fail: the original stays and the player
        // keeps running.
        File blocked = new File(MANAGER, ".WFiles/v.mp4");
        assertTrue(blocked.mkdirs());
        tap(player, R.id.moveFileIV);
        moveDialogBox().setChecked(true);
        answerDialog(VIDEO_MOVE_MESSAGE, true);
        assertTrue(video.exists());
        assertFalse(player.isFinishing());
        assertTrue(blocked.delete());

        // Once the path is free, the checked move copies all 5 bytes, deletes the original, keeps
        // MOVE_FLAG true and sets REFERSH.
        tap(player, R.id.moveFileIV);
        moveDialogBox().setChecked(true);
        answerDialog(VIDEO_MOVE_MESSAGE, true);
        assertEquals(5, new File(MANAGER, ".WFiles/v.mp4").length());
        assertFalse(video.exists());
        assertTrue(AppInitilizer.sharedPreferences.getBoolean("MOVE_FLAG", false));
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("REFERSH", false));
    }
}
