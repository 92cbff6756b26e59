/*
 * Shows the files of one media category, chosen by the "TYPE" intent extra, in two three-column
 * grids (received and sent) with tabs to switch between them. onCreate fills the static lists from
 * MediaList, sorts them with FileData.sortByLastModified and binds them to adapters that hold the
 * same list objects. Sorting, deleting and reloading therefore change the lists in place and only
 * notify the adapters. A tap opens the image viewer or video player for result, and a result
 * asking for a refresh reloads the lists. A long press starts a selection mode whose checked items
 * can be deleted after a confirmation dialog, copied into a hidden directory, or cleared;
 * switching tabs clears the selection first.
 */
package com.ixraro.wmediamanager.activities;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;
import com.ixraro.wmediamanager.adapters.OtherFilesAdapter;
import com.ixraro.wmediamanager.adapters.ShowFilesAdapter;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.Constants;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.MediaList;
import com.ixraro.wmediamanager.utilities.ShowType;
import com.ixraro.wmediamanager.utilities.SortData;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for both adapter kinds, the confirmation dialog and the sort popup;
 * the OtherFilesAdapter callbacks are left empty.
 */
public class FilesList extends AppCompatActivity implements ShowFilesAdapter.FileClickListener, OtherFilesAdapter.OtherFileClickListener, DialogEvents, PopupMenu.OnMenuItemClickListener {

    /**
     * Static, so these lists outlive the activity; each onCreate replaces them with fresh empty
     * lists before loading.
     */
    public static List<FileData> recivedList;
    public static List<FileData> sentList;
    @BindView(R.id.receivedFilesRV)
    RecyclerView receivedFilesRV;
    @BindView(R.id.sendFilesRV)
    RecyclerView sendFilesRV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.receivedTV)
    TextView receivedTV;
    @BindView(R.id.sendTV)
    TextView sendTV;
    @BindView(R.id.emptyTV)
    TextView emptyTV;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.rightIV1)
    ImageView rightIV1;
    @BindView(R.id.rightIV2)
    ImageView rightIV2;
    private ShowFilesAdapter recivedAdapter;
    private ShowFilesAdapter sentAdapter;
    private OtherFilesAdapter otherRecivedAdapter;
    private OtherFilesAdapter otherSentAdapter;
    /**
     * Marks the active tab: true for Received, false for Sent. Clicks, deletion, clearing and
     * sorting all read it to pick the list and adapter they work on.
     */
    private Boolean isReceived = true;

    @BindView(R.id.controllsView)
    LinearLayout controllsView;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.countTV)
    TextView countTV;

    /**
     * True while selection mode is on. It is set by the first long press and reset when the last
     * item is unchecked, on clear, on delete and on a tab switch.
     */
    private Boolean longClickEnabled = false;
    /**
     * Holds the checked items, all from the active tab's list, because every tab switch clears the
     * selection.
     */
    private List<FileData> checkedFilesList;

    private PopupMenu popupMenu;
    /**
     * Parent directory of the first received item, handed to FullDisplay together with a file
     * name; it stays null when the list is empty.
     */
    private String receivedDirPath;
    private String sentDirPath;
    /**
     * Request code for every viewer started here; onActivityResult reloads only for results
     * carrying this code.
     */
    private static final int nextRequestCode = 11;
    /**
     * The "TYPE" extra, kept for the click dispatch and for reloading.
     */
    private String showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_list);
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("Files List Opened"));

        recivedList = new ArrayList<>();
        sentList = new ArrayList<>();
        checkedFilesList = new ArrayList<>();

        setTypeFaces();
        loadData();
        CommonTasks.loadBannerAdd(findViewById(R.id.adView), this);
    }


    private void loadData() {
        // The extra must be one of the five case names. A missing extra is null, and switching on
        // a null String throws NullPointerException. Any other value leaves both lists empty and
        // no adapters set.
        showType = getIntent().getStringExtra("TYPE");

        switch (showType) {
            case "IMAGES":
                loadImagesData();
                setData();
                break;
            case "VIDEOS":
                loadVideosData();
                setData();
                break;
            case "PROFILEPHOTOS":
                loadProfileData();
                setData();
                break;
            case "DOCUMENTS":
                loadDocumentsData();
                // Documents use OtherFilesAdapter, so recivedAdapter and sentAdapter stay null in
                // this mode.
                setOtherData();
                break;
            case "SAVEDSTATUS":
                loadSavedStatusData();
                setData();
                break;
        }

        // Must run after loading, because it reads the first item of each freshly sorted list.
        setDirPaths();

        // The received tab is the active one after loading, so only its list decides the empty
        // text.
        showEmptyText(recivedList);
    }

    private void loadImagesData() {
        recivedList.clear();
        sentList.clear();
        recivedList.addAll(MediaList.getImagesList());
        sentList.addAll(MediaList.getSentImagesList());

        Collections.sort(recivedList, FileData.sortByLastModified);
        Collections.sort(sentList, FileData.sortByLastModified);
    }

    private void setDirPaths() {
        // Example: a first item at "/x/y/a.jpg" gives "/x/y".
        if (recivedList.size() > 0)
            receivedDirPath = new File(recivedList.get(0).getFilePath()).getParent();

        if (sentList.size() > 0)
            sentDirPath = new File(sentList.get(0).getFilePath()).getParent();
    }

    private void loadVideosData() {
        recivedList.clear();
        sentList.clear();

        recivedList.addAll(MediaList.getDirFiles(WhatsappDirectories.getVideoDir()));
        sentList.addAll(MediaList.getDirFiles(WhatsappDirectories.getVideoSentDir()));

        Collections.sort(recivedList, FileData.sortByLastModified);
        Collections.sort(sentList, FileData.sortByLastModified);
    }

    private void loadDocumentsData() {
        recivedList.clear();
        sentList.clear();

        recivedList.addAll(MediaList.getDirAllFiles(WhatsappDirectories.getDocumentsDir(), Constants.DOCUMENTS.name()));
        sentList.addAll(MediaList.getDirAllFiles(WhatsappDirectories.getDocumentsSentDir(), Constants.DOCUMENTS.name()));

        Collections.sort(recivedList, FileData.sortByLastModified);
        Collections.sort(sentList, FileData.sortByLastModified);
    }

    /**
     * Only the received list is filled and the tab bar is hidden, so the sent list stays empty and
     * unseen.
     */
    private void loadProfileData() {
        recivedList.clear();
        sentList.clear();

        recivedList.addAll(MediaList.getDirFiles(WhatsappDirectories.getProfileDir()));

        Collections.sort(recivedList, FileData.sortByLastModified);
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Like profile photos, only one grid is used, filled from the manager directory, with the tabs
     * hidden.
     */
    private void loadSavedStatusData() {
        recivedList.clear();
        sentList.clear();

        recivedList.addAll(MediaList.getDirFiles(WhatsappDirectories.getManagerDir()));

        Collections.sort(recivedList, FileData.sortByLastModified);
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Each adapter keeps a reference to its list, which is why later code refreshes the lists in
     * place instead of replacing them.
     */
    private void setData() {
        /* Belongs to Received files */
        receivedFilesRV.setLayoutManager(new GridLayoutManager(this, 3));
        recivedAdapter = new ShowFilesAdapter(this, this, recivedList);
        receivedFilesRV.setAdapter(recivedAdapter);

        /* Belongs to Sent files */
        sendFilesRV.setLayoutManager(new GridLayoutManager(this, 3));
        sentAdapter = new ShowFilesAdapter(this, this, sentList);
        sendFilesRV.setAdapter(sentAdapter);

        receivedTV.setText("Received (" + recivedList.size() + ")");
        sendTV.setText("Sent (" + sentList.size() + ")");

        // isReceived starts true, so this call skips the tab-switch branch and only logs its
        // event.
        onRecivedAction();
    }

    private void setOtherData() {
        /* Belongs to Received files */
        receivedFilesRV.setLayoutManager(new GridLayoutManager(this, 3));
        otherRecivedAdapter = new OtherFilesAdapter(this, this, recivedList);
        receivedFilesRV.setAdapter(otherRecivedAdapter);

        /* Belongs to Sent files */
        sendFilesRV.setLayoutManager(new GridLayoutManager(this, 3));
        otherSentAdapter = new OtherFilesAdapter(this, this, sentList);
        sendFilesRV.setAdapter(otherSentAdapter);

        receivedTV.setText("Received (" + recivedList.size() + ")");
        sendTV.setText("Sent (" + sentList.size() + ")");

        onRecivedAction();
    }

    private void setTypeFaces() {
        titleTV.setText("Media Manager");

        receivedTV.setTypeface(AppInitilizer.bold);
        sendTV.setTypeface(AppInitilizer.bold);
        countTV.setTypeface(AppInitilizer.regular);
        emptyTV.setTypeface(AppInitilizer.regular);
    }

    private void showEmptyText(List<FileData> list) {
        if (list.size() == 0) {
            emptyTV.setVisibility(View.VISIBLE);
            emptyTV.setText("Empty! Everything here\nseems empty!!");
        } else {
            emptyTV.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes each checked file from disk and removes its entry from the active tab's list. An
     * entry whose file could not be deleted stays in the list.
     */
    private void deleteAction() {
        for (FileData data : checkedFilesList) {
            File fileDel = new File(data.getFilePath());

            // A file already missing from disk counts as deleted and its entry is dropped. An
            // entry whose file exists but fails to delete is kept. List.remove drops the first
            // element equal to data.
            if (fileDel.exists() && !fileDel.delete()) continue;

            if (isReceived)
                recivedList.remove(data);
            else
                sentList.remove(data);
        }

        if (isReceived) {
            recivedAdapter.notifyDataSetChanged();
            showEmptyText(recivedList);
            receivedTV.setText("Received (" + recivedList.size() + ")");
        } else {
            sentAdapter.notifyDataSetChanged();
            showEmptyText(sentList);
            sendTV.setText("Sent (" + sentList.size() + ")");
        }
        // Unchecks any entries left over from failed deletes, leaves selection mode and hides the
        // controls.
        onClearAction();
    }

    @Override
    public void onFileClick(int position) {
        FileData fileData;
        ShowFilesAdapter adapter;
        if (isReceived) {
            fileData = recivedList.get(position);
            adapter = recivedAdapter;
        } else {
            fileData = sentList.get(position);
            adapter = sentAdapter;
        }

        // In selection mode a tap toggles the item's check instead of opening it.
        if (longClickEnabled) {
            if (fileData.getChecked()) {
                fileData.setChecked(false);
                checkedFilesList.remove(fileData);
                adapter.notifyItemChanged(position);
                // Unchecking the last item ends selection mode, so the next tap opens a file
                // again.
                if (checkedFilesList.size() == 0) {
                    longClickEnabled = false;
                    controllsView.setVisibility(View.GONE);
                }
            } else {
                fileData.setChecked(true);
                checkedFilesList.add(fileData);
                adapter.notifyItemChanged(position);
            }
            setItemCountText();
            return;
        }


        // Dispatch compares showType, ignoring case, with ShowType names. Documents have no branch
        // here because their grid uses OtherFilesAdapter.
        if (showType.equalsIgnoreCase(ShowType.IMAGES.name())) {
            imageClickAction(position);
        } else if (showType.equalsIgnoreCase(ShowType.VIDEOS.name())) {
            videoClickAction(position);
        } else if (showType.equalsIgnoreCase(ShowType.PROFILEPHOTOS.name())) {
            imageClickAction(position);
        } else if (showType.equalsIgnoreCase(ShowType.SAVEDSTATUS.name())) {
            savedSatusItemClickAction(position);
        }

        // Logged only for taps that open a file, since the selection path returns earlier.
        Answers.getInstance().logCustom(new CustomEvent("Files List File Clicked"));
    }

    /**
     * Each saved item picks its viewer by its own file type. An item that is neither PHOTO nor
     * VIDEO does nothing on tap.
     */
    private void savedSatusItemClickAction(int position) {
        if (isReceived) {
            if (recivedList.get(position).getFileType().equalsIgnoreCase(Constants.PHOTO.name())) {
                Intent fullIntent = new Intent(FilesList.this, FullDisplay.class);
                // FullDisplay receives the tab's directory and the file name rather than the full
                // path.
                fullIntent.putExtra("RETRIVE_DATA", receivedDirPath);
                fullIntent.putExtra("FILENAME", recivedList.get(position).getFileName());
                startActivityForResult(fullIntent, nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            } else if (recivedList.get(position).getFileType().equalsIgnoreCase(Constants.VIDEO.name())) {
                Intent playIntent = new Intent(FilesList.this, VideoPlayer.class);
                playIntent.putExtra("PATH", recivedList.get(position).getFilePath());
                startActivityForResult(playIntent, nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            }
        } else {
            if (sentList.get(position).getFileType().equalsIgnoreCase(Constants.PHOTO.name())) {
                Intent fullIntent = new Intent(FilesList.this, FullDisplay.class);
                fullIntent.putExtra("RETRIVE_DATA", sentDirPath);
                fullIntent.putExtra("FILENAME", sentList.get(position).getFileName());
                startActivityForResult(fullIntent, nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            } else if (sentList.get(position).getFileType().equalsIgnoreCase(Constants.VIDEO.name())) {
                Intent playIntent = new Intent(FilesList.this, VideoPlayer.class);
                playIntent.putExtra("PATH", sentList.get(position).getFilePath());
                startActivityForResult(playIntent, nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            }
        }
    }

    /**
     * The directory comes from setDirPaths, that is from the first item of the list, not from the
     * tapped item. Example: a tab directory "/x/y" and a tapped "a.jpg" send the extras "/x/y" and
     * "a.jpg".
     */
    private void imageClickAction(int position) {
        if (isReceived) {
            Intent fullIntent = new Intent(FilesList.this, FullDisplay.class);
            fullIntent.putExtra("RETRIVE_DATA", receivedDirPath);
            fullIntent.putExtra("FILENAME", recivedList.get(position).getFileName());
            startActivityForResult(fullIntent, nextRequestCode);
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        } else {
            Intent fullIntent = new Intent(FilesList.this, FullDisplay.class);
            fullIntent.putExtra("RETRIVE_DATA", sentDirPath);
            fullIntent.putExtra("FILENAME", sentList.get(position).getFileName());
            startActivityForResult(fullIntent, nextRequestCode);
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        }
    }

    private void videoClickAction(int position) {
        FileData fileData;
        if (isReceived) {
            fileData = recivedList.get(position);
        } else {
            fileData = sentList.get(position);
        }

        // Items of type PHOTO in the video lists go to the image viewer; every other type goes to
        // the video player with its full path.
        if (fileData.getFileType().equalsIgnoreCase(Constants.PHOTO.name())) {
            imageClickAction(position);
        } else {
            Intent playIntent = new Intent(FilesList.this, VideoPlayer.class);
            playIntent.putExtra("PATH", fileData.getFilePath());
            startActivityForResult(playIntent, nextRequestCode);
            overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
        }
    }

    @Override
    public void onFileLongClick(int position) {
        // A long press while already selecting behaves exactly like a tap in selection mode and
        // returns before the entry code below.
        if (longClickEnabled) {
            FileData fileData;
            ShowFilesAdapter adapter;
            if (isReceived) {
                fileData = recivedList.get(position);
                adapter = recivedAdapter;
            } else {
                fileData = sentList.get(position);
                adapter = sentAdapter;
            }

            if (longClickEnabled) {
                if (fileData.getChecked()) {
                    fileData.setChecked(false);
                    checkedFilesList.remove(fileData);
                    adapter.notifyItemChanged(position);
                    if (checkedFilesList.size() == 0) {
                        longClickEnabled = false;
                        controllsView.setVisibility(View.GONE);
                    }
                } else {
                    fileData.setChecked(true);
                    checkedFilesList.add(fileData);
                    adapter.notifyItemChanged(position);
                }
                setItemCountText();
                return;
            }
        }

        // This is the first long press: selection mode starts, the pressed item becomes checked
        // and the count shows 1.
        longClickEnabled = true;
        controllsView.setVisibility(View.VISIBLE);

        if (isReceived) {
            FileData fileData = recivedList.get(position);
            fileData.setChecked(true);
            checkedFilesList.add(fileData);
            recivedAdapter.notifyItemChanged(position);
        } else {
            FileData fileData = sentList.get(position);
            fileData.setChecked(true);
            checkedFilesList.add(fileData);
            sentAdapter.notifyItemChanged(position);
        }

        setItemCountText();
        Answers.getInstance().logCustom(new CustomEvent("Files List File Long Clicked"));
    }

    private void setItemCountText() {
        int count = checkedFilesList.size();
        countTV.setText(String.valueOf(count));
    }

    /**
     * Taps and long presses in the documents grid do nothing, so documents never enter selection
     * mode.
     */
    @Override
    public void onOtherFileClick(int position) {

    }

    @Override
    public void onOtherFileLongClick(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer asks for a reload by setting "REFERSH" to true.
        if (resultCode == RESULT_OK) {
            // Results for other request codes are ignored, and a cancelled viewer never triggers a
            // reload.
            if (requestCode == nextRequestCode) {
                boolean isRefresh = data.getBooleanExtra("REFERSH", false);
                if (isRefresh)
                    loadRefersehedData();
            }
        }
    }

    /**
     * Refills the same list objects, so the adapters only need a notify. Both tabs' adapters are
     * notified; the tab labels and the empty text follow the new counts, while the directory paths
     * are not recomputed.
     */
    private void loadRefersehedData() {
        switch (showType) {
            case "IMAGES":
                loadImagesData();
                break;
            case "VIDEOS":
                loadVideosData();
                break;
            case "PROFILEPHOTOS":
                loadProfileData();
                break;
            case "DOCUMENTS":
                loadDocumentsData();
                break;
            case "SAVEDSTATUS":
                loadSavedStatusData();
                break;
        }

        // getAdapter is used because the grid may hold either ShowFilesAdapter or
        // OtherFilesAdapter.
        receivedFilesRV.getAdapter().notifyDataSetChanged();
        sendFilesRV.getAdapter().notifyDataSetChanged();

        receivedTV.setText("Received (" + recivedList.size() + ")");
        sendTV.setText("Sent (" + sentList.size() + ")");
        // The empty text follows whichever tab is active, unlike the initial load, which always
        // checks the received list.
        showEmptyText(isReceived ? recivedList : sentList);
    }

    @Override
    public void onOkClickListener(int id) {
        // 101 is the id that onDeleteClick passes to createDialog; confirmations with any other id
        // are ignored.
        if (id == 101) {
            Answers.getInstance().logCustom(new CustomEvent("Files List Delete Clicked"));
            // deleteAction ends with onClearAction, which logs its own event and loads an
            // interstitial as well.
            deleteAction();
            new ShowFullScreenAd().loadInterstitialAd();
        }
    }

    @OnClick(R.id.receivedTV)
    public void onRecivedAction() {
        // Acts only when switching from Sent. Any selection is cleared first, because deleteAction
        // and onClearAction work on the active tab's list and adapter.
        if (!isReceived) {
            if (longClickEnabled)
                onClearAction();

            // Both tabs keep white text; only the background drawable marks which one is selected.
            receivedTV.setBackground(getResources().getDrawable(R.drawable.btn_selected_bg));
            receivedTV.setTextColor(getResources().getColor(R.color.white));

            sendTV.setBackground(getResources().getDrawable(R.drawable.btn_unselected_bg));
            sendTV.setTextColor(getResources().getColor(R.color.white));
            isReceived = true;

            receivedFilesRV.setVisibility(View.VISIBLE);
            sendFilesRV.setVisibility(View.GONE);

            showEmptyText(recivedList);
        }
        // Logged on every tap, even when Received is already active.
        Answers.getInstance().logCustom(new CustomEvent("Files List Receive Clicked"));
    }

    @OnClick(R.id.sendTV)
    public void sendClickAction() {
        // Mirror of onRecivedAction: acts only when switching from Received and clears any
        // selection first.
        if (isReceived) {
            if (longClickEnabled)
                onClearAction();

            sendTV.setBackground(getResources().getDrawable(R.drawable.btn_selected_bg));
            sendTV.setTextColor(getResources().getColor(R.color.white));

            receivedTV.setBackground(getResources().getDrawable(R.drawable.btn_unselected_bg));
            receivedTV.setTextColor(getResources().getColor(R.color.white));
            isReceived = false;

            sendFilesRV.setVisibility(View.VISIBLE);
            receivedFilesRV.setVisibility(View.GONE);

            showEmptyText(sentList);
        }
        Answers.getInstance().logCustom(new CustomEvent("Files List Sent Clicked"));
    }

    @OnClick(R.id.leftIV)
    public void onBackAction() {
        onBackPressed();
    }

    @OnClick(R.id.rightIV1)
    public void onArrageClick() {
        setUpPopUpMenu();
    }

    @OnClick(R.id.rightIV2)
    public void shareClick() {
        CommonTasks.shareAppUrl(this);
    }

    @OnClick(R.id.hideIV)
    public void onHideClickEvent() {
        CommonTasks.showToastMessage("HIDE DATA");

        for (FileData data : checkedFilesList) {
            try {
                // Each checked file is copied, not moved, into the hidden manager directory, under
                // the name CommonTasks.getBase64String returns for its file name. The originals
                // and the selection stay as they are.
                WhatsappDirectories.copyFile(new File(data.getFilePath()), new File(WhatsappDirectories.getHiddenManagerDir(), CommonTasks.getBase64String(data.getFileName())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.clearIV)
    public void onClearAction() {
        // The flags are reset before the list is cleared, because the adapters draw checks from
        // each FileData, not from checkedFilesList.
        for (FileData fileData : checkedFilesList) {
            fileData.setChecked(false);
        }

        checkedFilesList.clear();
        longClickEnabled = false;
        controllsView.setVisibility(View.GONE);

        // Only the active tab's adapter is notified, since the selection never spans both tabs.
        if (isReceived)
            recivedAdapter.notifyDataSetChanged();
        else
            sentAdapter.notifyDataSetChanged();

        Answers.getInstance().logCustom(new CustomEvent("Files List Clear Clicked"));
        new ShowFullScreenAd().loadInterstitialAd();
    }

    @OnClick(R.id.deleteIV)
    public void onDeleteClick() {
        // The message stays empty for zero items. The controls holding the delete icon are shown
        // only while at least one item is checked. Example: 3 checked gives "Are you sure to
        // delete these 3 items."
        String msg = "";
        if (checkedFilesList.size() == 1) {
            msg = "Are you sure to delete this item.";
        } else if (checkedFilesList.size() > 1) {
            msg = "Are you sure to delete these " + checkedFilesList.size() + " items.";
        }

        // The dialog reports back through onOkClickListener with id 101, which runs deleteAction.
        CommonTasks.createDialog(this, msg, this, 101);
    }

    private void setUpPopUpMenu() {
        // A new menu is built on each click. onMenuItemClick matches these titles as strings, so a
        // title must be renamed in both places.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sorts the active tab's list in place; the adapter of its grid (OtherFilesAdapter for
        // Documents) shares that list and only needs a notify. "By Type" passes the key "PHOTOS"
        // to SortData.
        switch (item.getTitle().toString()) {
            case "By Type":
                if (isReceived) {
                    SortData.getINSTANCE().sortList(recivedList, "PHOTOS");
                    receivedFilesRV.getAdapter().notifyDataSetChanged();
                } else {
                    SortData.getINSTANCE().sortList(sentList, "PHOTOS");
                    sendFilesRV.getAdapter().notifyDataSetChanged();
                }
                break;
            case "Large Files":
                if (isReceived) {
                    SortData.getINSTANCE().sortList(recivedList, "LARGE");
                    receivedFilesRV.getAdapter().notifyDataSetChanged();
                } else {
                    SortData.getINSTANCE().sortList(sentList, "LARGE");
                    sendFilesRV.getAdapter().notifyDataSetChanged();
                }
                break;
            case "Small Files":
                if (isReceived) {
                    SortData.getINSTANCE().sortList(recivedList, "SMALL");
                    receivedFilesRV.getAdapter().notifyDataSetChanged();
                } else {
                    SortData.getINSTANCE().sortList(sentList, "SMALL");
                    sendFilesRV.getAdapter().notifyDataSetChanged();
                }
                break;
            case "Newest First":
                if (isReceived) {
                    SortData.getINSTANCE().sortList(recivedList, "LATEST");
                    receivedFilesRV.getAdapter().notifyDataSetChanged();
                } else {
                    SortData.getINSTANCE().sortList(sentList, "LATEST");
                    sendFilesRV.getAdapter().notifyDataSetChanged();
                }
                break;
            case "Oldest First":
                if (isReceived) {
                    SortData.getINSTANCE().sortList(recivedList, "OLDEST");
                    receivedFilesRV.getAdapter().notifyDataSetChanged();
                } else {
                    SortData.getINSTANCE().sortList(sentList, "OLDEST");
                    sendFilesRV.getAdapter().notifyDataSetChanged();
                }
                break;
        }
        // Returns false for every item, after the sort has already been applied.
        return false;
    }

}
