/*
 * Drives the Home screen under Robolectric, with files written into the emulated storage that
 * AppTestBase empties before each test. It checks the status list, its selection and save flow,
 * sorting, the Media tab, the drawer's actions and the exit dialog. Most tests build the screen
 * through homeWithStatuses, which writes the same four files before setupActivity, so they are on
 * disk when the screen first lists the folder. The base class helpers tap and then idle the main
 * looper, so posted work has run before each assertion.
 */
package com.ixraro.wmediamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixraro.wmediamanager.activities.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class HomeTest extends AppTestBase {
    /**
     * Relative to the storage root: file() resolves it under STORAGE, so the folder shown is
     * MEDIA/.Statuses.
     */
    private static final String STATUSES = "WhatsApp/Media/.Statuses/";

    /**
     * Modified seconds run from 100 to 400. notes.txt is the newest, but it is neither a photo nor
     * a video, so the list should leave it out and show three items.
     */
    private Home homeWithStatuses() throws Exception {
        file(STATUSES + "old.jpg", 10, 100);
        file(STATUSES + "mid.mp4", 30, 200);
        file(STATUSES + "new.png", 20, 300);
        file(STATUSES + "notes.txt", 5, 400);
        return Robolectric.setupActivity(Home.class);
    }

    @Test
    public void startSetsUpTheAppAndOpensOnTheStatusTab() {
        Home home = Robolectric.setupActivity(Home.class);
        // Besides building the screen, the application class must have set its fonts and
        // preferences, and the status tab's label is drawn in the semi-bold face when Home opens
        // on that tab.
        assertNotNull(AppInitilizer.bold);
        assertNotNull(AppInitilizer.light);
        assertNotNull(AppInitilizer.regular);
        assertNotNull(AppInitilizer.sharedPreferences);
        assertEquals(AppInitilizer.semiBold, ((TextView) home.findViewById(R.id.statusTV)).getTypeface());
        assertEquals("Home", text(home, R.id.titleTV));
        // The status tab is a fragment found by its tag. The sort icon shows here, while the Media
        // tab test checks that it is gone there.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ShowFilesFragment"));
        assertEquals(View.VISIBLE, visibility(home, R.id.rightIV1));
    }

    @Test
    public void statusListShowsPhotosAndVideosNewestFirst() throws Exception {
        Home home = homeWithStatuses();
        // Newest first by modified second: new.png (300), mid.mp4 (200), old.jpg (100).
        // openedOrder reads this order from the names each tap opens, not from the item views.
        assertEquals(Arrays.asList("new.png", "mid.mp4", "old.jpg"), openedOrder(home, R.id.filesRV));
        // Position 1 is mid.mp4, the only video, so of these two cells only it shows the video
        // badge.
        assertEquals(View.VISIBLE, cell(home, R.id.filesRV, 1).findViewById(R.id.videoIndicator).getVisibility());
        assertEquals(View.GONE, cell(home, R.id.filesRV, 0).findViewById(R.id.videoIndicator).getVisibility());
        assertEquals(View.GONE, visibility(home, R.id.emptyTV));
    }

    @Test
    public void withoutPermissionTheListWaitsForTheAnswer() throws Exception {
        // One photo is written before the permission is denied, so the later count of 1 shows that
        // the list was filled only after the grant.
        file(STATUSES + "a.jpg", 10, 100);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals("Please grant storage permissions", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(home, R.id.emptyTV));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Both the app's granted state and the result array are set, as a device would report both
        // after the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Lets any work posted by the result handler run before the grid is counted.
        idle();
        assertEquals(1, itemCount(home, R.id.filesRV));
        assertEquals(View.GONE, visibility(home, R.id.emptyTV));
    }

    @Test
    public void emptyStatusFolderShowsTheEmptyText() {
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals(View.VISIBLE, visibility(home, R.id.emptyTV));
        assertEquals("Empty! Everything here\nseems empty!!", text(home, R.id.emptyTV));
    }

    @Test
    public void tappingAStatusOpensItsViewerInSaveMode() throws Exception {
        Home home = homeWithStatuses();
        tapItem(home, R.id.filesRV, 0);
        Intent photo = shadowOf(home).getNextStartedActivity();
        // The photo viewer gets the status folder and the file name, and SHOW_SAVE asks it to
        // offer saving. The video below gets the same flag.
        assertOpensPhotoViewer(photo, new File(MEDIA, ".Statuses").getPath(), "new.png");
        assertTrue(photo.getBooleanExtra("SHOW_SAVE", false));

        tapItem(home, R.id.filesRV, 1);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        // Videos are opened by their full path in the PATH extra instead.
        assertEquals(new File(MEDIA, ".Statuses/mid.mp4").getPath(), video.getStringExtra("PATH"));
        assertTrue(video.getBooleanExtra("SHOW_SAVE", false));
    }

    @Test
    public void selectedStatusesAreSavedIntoWManager() throws Exception {
        Home home = homeWithStatuses();
        // A long press starts selection on new.png. From then on, a plain tap on mid.mp4 adds it
        // to the selection instead of opening a viewer.
        longPressItem(home, R.id.filesRV, 0);
        assertEquals(View.VISIBLE, visibility(home, R.id.selectionControlls));
        assertEquals("1 item selected", text(home, R.id.itemCountsTV));
        tapItem(home, R.id.filesRV, 1);
        assertEquals("2 items selected", text(home, R.id.itemCountsTV));
        assertEquals(View.VISIBLE, cell(home, R.id.filesRV, 1).findViewById(R.id.selectionIndicator).getVisibility());

        // Saving writes the two selected statuses into the W Manager folder under their own names
        // and closes the selection bar. old.jpg was never selected, so it must not appear.
        tap(home, R.id.saveAllTV);
        assertTrue(new File(MANAGER, "new.png").isFile());
        assertTrue(new File(MANAGER, "mid.mp4").isFile());
        assertFalse(new File(MANAGER, "old.jpg").exists());
        assertEquals(View.GONE, visibility(home, R.id.selectionControlls));
    }

    @Test
    public void selectionTogglesAndClears() throws Exception {
        Home home = homeWithStatuses();
        longPressItem(home, R.id.filesRV, 0);
        // Tapping the only selected item deselects it, and the bar hides once nothing is selected.
        tapItem(home, R.id.filesRV, 0);
        assertEquals(View.GONE, visibility(home, R.id.selectionControlls));

        longPressItem(home, R.id.filesRV, 2);
        // A second long press during selection adds an item rather than starting over, giving a
        // count of 2.
        longPressItem(home, R.id.filesRV, 1);
        assertEquals("2 items selected", text(home, R.id.itemCountsTV));
        tap(home, R.id.clearAllTV);
        assertEquals(View.GONE, visibility(home, R.id.selectionControlls));
        assertEquals(View.GONE, cell(home, R.id.filesRV, 2).findViewById(R.id.selectionIndicator).getVisibility());
        // No viewer was started in this whole test, since every tap and long press happened inside
        // a selection or started one.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void sortPopupReordersTheStatuses() throws Exception {
        Home home = homeWithStatuses();
        sortBy(home, "Videos First");
        // Videos First is only checked for mid.mp4 at the top; the order of the two photos after
        // it is not asserted.
        assertEquals("mid.mp4", openedOrder(home, R.id.filesRV).get(0));
        sortBy(home, "Oldest First");
        assertEquals(Arrays.asList("old.jpg", "mid.mp4", "new.png"), openedOrder(home, R.id.filesRV));
        sortBy(home, "Photos First");
        // The two photos keep the oldest-first order left by the previous pick, old.jpg (100)
        // before new.png (300), and the video follows them.
        assertEquals(Arrays.asList("old.jpg", "new.png", "mid.mp4"), openedOrder(home, R.id.filesRV));
        sortBy(home, "Newest First");
        // Newest First brings back the order the screen opened with.
        assertEquals(Arrays.asList("new.png", "mid.mp4", "old.jpg"), openedOrder(home, R.id.filesRV));
    }

    @Test
    public void mediaTabListsTheEntriesAndStatusTabComesBack() {
        Home home = Robolectric.setupActivity(Home.class);
        tap(home, R.id.mediaTV);
        RecyclerView grid = home.findViewById(R.id.mediaCenterRV);
        // Seven fixed entries in this order. openMediaEntry finds an entry by these same labels.
        String[] names = {"Saved Status", "Images", "Profile Photos", "Videos", "Documents", "Whats-app", "W-Manager"};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i)).getText().toString());
        }
        assertEquals(View.GONE, visibility(home, R.id.rightIV1));

        // Switching back replaces the fragment: the files grid is in the view tree again and the
        // media grid is gone.
        tap(home, R.id.statusTV);
        assertNotNull(home.findViewById(R.id.filesRV));
        assertNull(home.findViewById(R.id.mediaCenterRV));
        assertEquals(View.VISIBLE, visibility(home, R.id.rightIV1));
    }

    @Test
    public void drawerOpensClosesAndStartsItsIntents() {
        Home home = Robolectric.setupActivity(Home.class);
        DrawerLayout drawer = home.findViewById(R.id.drawerView);
        // The left icon toggles the drawer, and settle lets its slide finish before isDrawerOpen
        // is read.
        tap(home, R.id.leftIV);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        tap(home, R.id.leftIV);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        tap(home, R.id.settingsView);
        assertEquals("Comming Soon", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assertion sees the toast from howToUseView, not the one
        // settingsView left with the same text.
        ShadowToast.reset();
        tap(home, R.id.howToUseView);
        assertEquals("Comming Soon", ShadowToast.getTextOfLatestToast());

        tap(home, R.id.shareView);
        Intent share = shadowOf(home).getNextStartedActivity();
        // Share goes through a chooser, and the wrapped intent's text ends with the app's store
        // page id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixraro.wmediamanager"));

        tap(home, R.id.moreAppsView);
        assertEquals("market://developer?id=DevStudio", shadowOf(home).getNextStartedActivity().getDataString());

        tap(home, R.id.contactUsView);
        // Contact us also wraps its intent in a chooser: a mailto intent with the version in the
        // subject.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Contact Us(1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tap(home, R.id.rateUsView);
        assertEquals("market://details?id=com.ixraro.wmediamanager", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * The drawer slides while the window is drawn, frame by frame.
     */
    private static void settle(View view) {
        // A 1x1 bitmap is enough because only the drawing pass matters, not the pixels. Ten frames
        // of 500 ms each give the slide five seconds of looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            view.getRootView().draw(canvas);
            idle();
        }
    }

    @Test
    public void titleShareIconStartsTheShareChooser() {
        Home home = Robolectric.setupActivity(Home.class);
        // The share icon in the title bar opens a chooser over a plain ACTION_SEND.
        tap(home, R.id.rightIV2);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void backAsksBeforeExiting() {
        Home home = Robolectric.setupActivity(Home.class);
        home.onBackPressed();
        // Cancel leaves the activity running; the same dialog answered with OK finishes it.
        answerDialog("Are you sure to  exit.", false);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answerDialog("Are you sure to  exit.", true);
        assertTrue(home.isFinishing());
    }
}
