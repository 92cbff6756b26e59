package com.ixraro.wmediamanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixraro.wmediamanager.activities.FullDisplay;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric on real files: the emulated external storage is target/storage,
 * emptied before each test (one folder for all, as HomeItemsSetup keeps the paths it first saw).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final File STORAGE = new File("target/storage").getAbsoluteFile();
    protected static final File MEDIA = new File(STORAGE, "WhatsApp/Media");
    protected static final File MANAGER = new File(STORAGE, "W Manager");

    @Before
    public void setUpStorage() {
        delete(STORAGE);
        MEDIA.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Writes a file of the given size under the storage, modified at the given second.
     */
    protected static File file(String path, int size, long modifiedSecond) throws IOException {
        File file = new File(STORAGE, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The photo viewer is opened with the folder and the name of the photo, not its path.
     */
    protected static void assertOpensPhotoViewer(Intent intent, String dir, String fileName) {
        assertEquals(FullDisplay.class.getName(), intent.getComponent().getClassName());
        assertEquals(dir, intent.getStringExtra("RETRIVE_DATA"));
        assertEquals(fileName, intent.getStringExtra("FILENAME"));
    }

    /**
     * Starts the activity that the given one started last, from its own intent.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Home, the Media tab, then the entry of that name.
     */
    protected static <T extends Activity> T openMediaEntry(String name) throws ClassNotFoundException {
        Home home = Robolectric.setupActivity(Home.class);
        tap(home, R.id.mediaTV);
        RecyclerView grid = home.findViewById(R.id.mediaCenterRV);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView entry = (TextView) grid.getChildAt(i);
            if (entry.getText().toString().equals(name)) {
                entry.performClick();
            }
        }
        return follow(home);
    }

    protected static View cell(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Grid items take taps on their image where they have one, else on the whole item.
     */
    protected static void tapItem(Activity activity, int gridId, int position) {
        View item = cell(activity, gridId, position);
        View image = item.findViewById(R.id.itemIV);
        if (image == null || !image.performClick()) {
            item.performClick();
        }
        idle();
    }

    protected static void longPressItem(Activity activity, int gridId, int position) {
        View item = cell(activity, gridId, position);
        View image = item.findViewById(R.id.itemIV);
        if (image == null || !image.performLongClick()) {
            item.performLongClick();
        }
        idle();
    }

    protected static int itemCount(Activity activity, int gridId) {
        return ((RecyclerView) activity.findViewById(gridId)).getAdapter().getItemCount();
    }

    /**
     * The names of the files that a tap on each item opens, in grid order.
     */
    protected static List<String> openedOrder(Activity activity, int gridId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < itemCount(activity, gridId); i++) {
            tapItem(activity, gridId, i);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            names.add(intent.hasExtra("FILENAME") ? intent.getStringExtra("FILENAME")
                    : new File(intent.getStringExtra("PATH")).getName());
        }
        return names;
    }

    /**
     * Opens the popup with the sort icon and picks the item of that title.
     */
    protected static void sortBy(Activity activity, String title) {
        tap(activity, R.id.rightIV1);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        idle();
    }

    /**
     * Checks the latest dialog's message and taps its OK or Cancel.
     */
    protected static AlertDialog answerDialog(String message, boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.messageTV)).getText().toString());
        dialog.findViewById(ok ? R.id.okTV : R.id.cancelTV).performClick();
        idle();
        return dialog;
    }
}
