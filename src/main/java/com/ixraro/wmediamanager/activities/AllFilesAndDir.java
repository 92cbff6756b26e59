/*
 * Shows the entries of one directory, named by the PATH extra, in a four-column grid. From there
 * the user can open entries, select several, delete them after confirming, copy them into the
 * hidden-manager directory, or re-sort the grid. The adapter is built from filesList, and each
 * change made here (sorting, removing, checked flags) is followed by a notify call on it. A long
 * click starts selection mode. In that mode short and long clicks both toggle an item's checked
 * flag and its place in checkedFilesList, and the mode ends once that list empties.
 */
package com.ixraro.wmediamanager.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;
import com.ixraro.wmediamanager.adapters.NewFileAdapter;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.MediaList;
import com.ixraro.wmediamanager.utilities.SortData;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllFilesAndDir extends AppCompatActivity implements NewFileAdapter.FileClickListener, DialogEvents, PopupMenu.OnMenuItemClickListener {

    private NewFileAdapter adapter;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.filesRV)
    RecyclerView filesRV;
    @BindView(R.id.emptyTV)
    TextView emptyTV;
    @BindView(R.id.countTV)
    TextView countTV;
    @BindView(R.id.rightIV1)
    ImageView rightIV1;
    @BindView(R.id.selectionContolView)
    LinearLayout selectionContolView;

    /**
     * Directory shown by this screen, read from the PATH extra. It is also sent as an analytics
     * attribute and handed to FullDisplay.
     */
    private String path;
    /**
     * Entries of path. setRecyclerView replaces this list, and sorting or deleting changes it in
     * place.
     */
    private List<FileData> filesList;
    /**
     * Items checked in selection mode, in the order they were checked. Each one also has its flag
     * set with setChecked(true), and the flags and this list must stay in step.
     */
    private List<FileData> checkedFilesList;
    /**
     * True only during selection mode. It turns on only on a long click, and turns off when
     * checkedFilesList empties or when clearAction runs.
     */
    private Boolean longClickEnabled = false;
    private PopupMenu popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_files_and_dir);
        ButterKnife.bind(this);
        setTypefaces();

        // The PATH extra is required, because setRecyclerView and setTitleText both use path
        // without a null check.
        path = getIntent().getStringExtra("PATH");
        filesList = new ArrayList<>();
        checkedFilesList = new ArrayList<>();

        // Must run before setTitleText, because it replaces the empty filesList created above and
        // the title shows that list's size.
        setRecyclerView();
        setTitleText();

        CommonTasks.loadBannerAdd(findViewById(R.id.adView), this);
    }

    private void setTitleText() {
        // The title is the last path segment plus the entry count: "/storage/x/Images" with 12
        // entries gives "Images (12)". A trailing slash does not matter, since split drops
        // trailing empty strings.
        String[] names = path.split("/");
        titleTV.setText(names[names.length - 1] + " (" + filesList.size() + ")");
    }

    private void setTypefaces() {
        titleTV.setTypeface(AppInitilizer.regular);
        emptyTV.setTypeface(AppInitilizer.regular);
    }

    private void setRecyclerView() {
        filesList = MediaList.getDirData(new File(path));
        filesRV.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new NewFileAdapter(this, this, filesList);
        filesRV.setAdapter(adapter);
        showEmptyText(filesList);
    }

    /**
     * In selection mode a tap toggles the item, the same way onFileLongClick does. Otherwise it
     * dispatches on the type string, and a type matching none of the six cases does nothing.
     */
    @Override
    public void onFileClick(int postion) {
        FileData fileData = filesList.get(postion);
        if (longClickEnabled) {
            if (fileData.getChecked()) {
                fileData.setChecked(false);
                checkedFilesList.remove(fileData);
                // Redraws only this cell, not the whole grid.
                adapter.notifyItemChanged(postion);
                // Unchecking the last item leaves selection mode and hides the selection action
                // bar.
                if (checkedFilesList.size() == 0) {
                    longClickEnabled = false;
                    selectionContolView.setVisibility(View.GONE);
                }

            } else {
                fileData.setChecked(true);
                checkedFilesList.add(fileData);
                adapter.notifyItemChanged(postion);
            }

            setItemCountText();
        } else {
            switch (fileData.getFileType()) {
                case "PHOTO":
                    photoClickedAction(fileData);
                    break;
                case "VIDEO":
                    videoClickedAction(fileData);
                    break;
                case "DIRECTORY":
                    // Starts another instance of this activity on the subdirectory, so going
                    // deeper stacks screens and Back returns one level up.
                    dirClickedAction(fileData);
                    Answers.getInstance().logCustom(new CustomEvent("Whatsapp Dir Clicked")
                            .putCustomAttribute("PATH", path));
                    break;
                case "AUDIO":
                    audioFileHandling(fileData.getFilePath());
                    break;
                case "DOCUMENTS":
                    documentFileHandling(fileData.getFilePath());
                    break;
                case "OTHER":
                    otherFileHandling(fileData.getFilePath());
                    break;
            }
        }
    }

    private void audioFileHandling(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        try {
            // ActivityNotFoundException means no installed app accepts this intent, and the user
            // then gets a toast instead.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void documentFileHandling(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A path ending in the letters pdf is sent as application/pdf. The match is case-sensitive
        // and needs no dot, and every other document goes out as application/text.
        if (path.endsWith("pdf"))
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        else
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/text");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void otherFileHandling(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "*/*");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application found to open.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFileLongClick(int position) {
        // Outside selection mode this starts the mode with this item as the only checked one. It
        // redraws the whole grid rather than one cell.
        FileData fileData = filesList.get(position);
        if (longClickEnabled) {
            if (fileData.getChecked()) {
                fileData.setChecked(false);
                checkedFilesList.remove(fileData);
                adapter.notifyItemChanged(position);
                if (checkedFilesList.size() == 0) {
                    longClickEnabled = false;
                    selectionContolView.setVisibility(View.GONE);
                }
            } else {
                fileData.setChecked(true);
                checkedFilesList.add(fileData);
                adapter.notifyItemChanged(position);
            }

            setItemCountText();
        } else {
            longClickEnabled = true;
            selectionContolView.setVisibility(View.VISIBLE);
            fileData.setChecked(true);
            checkedFilesList.add(fileData);
            adapter.notifyDataSetChanged();
            setItemCountText();
            Answers.getInstance().logCustom(new CustomEvent("Whats Dir Long Clicked")
                    .putCustomAttribute("Path", path));
        }
    }

    private void setItemCountText() {
        int count = checkedFilesList.size();
        countTV.setText(String.valueOf(count));
    }

    /**
     * Shows the empty message only when the list has no entries. Called after loading and again
     * after deletion.
     */
    private void showEmptyText(List<FileData> list) {
        if (list.size() == 0) {
            emptyTV.setVisibility(View.VISIBLE);
            emptyTV.setText("Empty!!\nNo Image or Video Found!!");
        } else {
            emptyTV.setVisibility(View.GONE);
        }
    }

    private void dirClickedAction(FileData fileData) {
        Intent intent = new Intent(this, AllFilesAndDir.class);
        intent.putExtra("PATH", fileData.getFilePath());
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    private void photoClickedAction(FileData fileData) {
        Intent intent = new Intent(this, FullDisplay.class);
        // FullDisplay gets the directory and the file name separately instead of the full file
        // path.
        intent.putExtra("RETRIVE_DATA", path);
        intent.putExtra("FILENAME", fileData.getFileName());
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    private void videoClickedAction(FileData fileData) {
        Intent intent = new Intent(this, VideoPlayer.class);
        intent.putExtra("PATH", fileData.getFilePath());
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @OnClick(R.id.clearIV)
    public void onClearAction() {
        clearAction();
        Answers.getInstance().logCustom(new CustomEvent("Whatsapp Dir Clear Clicked")
                .putCustomAttribute("PATH", path));
        new ShowFullScreenAd().loadInterstitialAd();
    }

    /**
     * Unflags every checked item before emptying checkedFilesList, since clearing first would
     * leave stale checked flags in filesList. deleteAction also calls this to end selection mode.
     */
    private void clearAction() {
        for (FileData file : checkedFilesList) {
            file.setChecked(false);
        }
        checkedFilesList.clear();
        longClickEnabled = false;
        selectionContolView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.deleteIV)
    public void onDeleteClick() {
        // With no checked items the message stays empty. Pressing OK in the dialog calls
        // onOkClickListener with request code 101.
        String message = "";
        if (checkedFilesList.size() == 1) {
            message = "Are you sure to delete this item.";
        } else if (checkedFilesList.size() > 1) {
            message = "Are you sure to delete these " + checkedFilesList.size() + " items.";
        }
        CommonTasks.createDialog(this, message, this, 101);
    }

    /**
     * Removes each checked item from disk and from the list. An item leaves the list whether or
     * not the file existed, but stays when delete() fails.
     */
    private void deleteAction() {

        for (FileData file : checkedFilesList) {
            File deleteFile = new File(file.getFilePath());
            if (deleteFile.exists()) {
                if (!deleteFile.delete()) continue;
            }
            // Removing from filesList inside this loop is allowed because the loop walks
            // checkedFilesList.
            filesList.remove(file);
        }
        adapter.notifyDataSetChanged();
        showEmptyText(filesList);
        // Unchecks any items that could not be deleted, empties checkedFilesList and ends
        // selection mode.
        clearAction();
    }

    @OnClick(R.id.leftIV)
    public void onBackAction() {
        onBackPressed();
    }

    @OnClick(R.id.rightIV2)
    public void onShareAction() {
        CommonTasks.shareAppUrl(this);
    }

    @OnClick(R.id.rightIV1)
    public void onArrangeAction() {
        // A new menu is built on every tap. onMenuItemClick matches these titles as strings, so
        // the text must be the same in both places.
        popupMenu = new PopupMenu(this, rightIV1);

        popupMenu.getMenu().add("By Type");
        popupMenu.getMenu().add("Newest First");
        popupMenu.getMenu().add("Oldest First");
        popupMenu.getMenu().add("Large Files");
        popupMenu.getMenu().add("Small Files");

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public void onOkClickListener(int requestCode) {
        switch (requestCode) {
            // 101 is the request code that onDeleteClick passes to the dialog.
            case 101:
                Answers.getInstance().logCustom(new CustomEvent("Whatsapp Dir Delete Clicked")
                        .putCustomAttribute("PATH", path));
                deleteAction();
                // The title is refreshed because the count in it changed after deletion.
                setTitleText();
                new ShowFullScreenAd().loadInterstitialAd();
                break;
        }
    }

    @OnClick(R.id.hideIV)
    public void onHideClickEvent() {
        CommonTasks.showToastMessage("HIDE DATA");
        // Each checked file is copied, not moved, into the hidden-manager directory, named by
        // CommonTasks.getBase64String of its file name. An IOException on one file is logged and
        // the loop goes on, and the selection is left as it is.
        for (FileData fileData : checkedFilesList) {
            try {
                WhatsappDirectories.copyFile(new File(fileData.getFilePath()), new File(WhatsappDirectories.getHiddenManagerDir(), CommonTasks.getBase64String(fileData.getFileName())));

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Sorts filesList in place through the SortData singleton with one key per title, then
        // redraws. An unknown title leaves the order unchanged but still redraws.
        switch (item.getTitle().toString()) {
            case "By Type":
                SortData.getINSTANCE().sortList(filesList, "TYPE");
                break;
            case "Newest First":
                SortData.getINSTANCE().sortList(filesList, "LATEST");
                break;
            case "Oldest First":
                SortData.getINSTANCE().sortList(filesList, "OLDEST");
                break;
            case "Large Files":
                SortData.getINSTANCE().sortList(filesList, "LARGE");
                break;
            case "Small Files":
                SortData.getINSTANCE().sortList(filesList, "SMALL");
                break;
        }
        adapter.notifyDataSetChanged();
        return false;
    }
}
