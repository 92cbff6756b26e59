/*
 * Shows a folder's images in a full-screen pager, with actions to save, share, delete or move the
 * image on the current page. onCreate binds the views, picks save or delete from the SHOW_SAVE
 * extra, and loads the RETRIVE_DATA directory sorted by last-modified before handing it to the
 * pager. Each action uses the pager's current index to pick from dataList, so list and pager must
 * stay in step: removals go through dataList and then notifyDataSetChanged. After any deletion,
 * back returns RESULT_OK with a REFERSH extra.
 */
package com.ixraro.wmediamanager.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;
import com.ixraro.wmediamanager.adapters.ImagesPagerAdapter;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CustomDialog;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.MediaList;
import com.ixraro.wmediamanager.utilities.PositionSelector;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullDisplay extends AppCompatActivity implements View.OnClickListener, PositionSelector {


    @BindView(R.id.moveFileIV)
    ImageView moveFileIV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.saveIV)
    ImageView saveIV;
    @BindView(R.id.shareIV)
    ImageView shareIV;
    @BindView(R.id.binIV)
    ImageView binIV;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int position;
    private List<FileData> dataList;
    private ImagesPagerAdapter adapter;
    /**
     * Item reported through setMatchedPosition; if it is non-null when getPreviousData runs, its
     * index in dataList replaces the POSITION extra.
     */
    private FileData data;
    /**
     * Set once any file is deleted on this screen; onBackPressed reads it to decide whether to
     * report a change.
     */
    private Boolean deleteFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_display);
        // Fills the @BindView fields and wires moveFileIV to moveToWManagerDir; the fields are
        // null before this call, so it must come after setContentView and before any use of the
        // views.
        ButterKnife.bind(this);

        // Only the presence of SHOW_SAVE is checked, not its value.
        if (getIntent().hasExtra("SHOW_SAVE")) {
            saveIV.setVisibility(View.VISIBLE);
            binIV.setVisibility(View.GONE);
        } else {
            saveIV.setVisibility(View.GONE);
            binIV.setVisibility(View.VISIBLE);
        }

        dataList = new ArrayList<>();
        backIV.setOnClickListener(this);
        saveIV.setOnClickListener(this);
        shareIV.setOnClickListener(this);
        binIV.setOnClickListener(this);
        getPreviousData();

    }

    private void getPreviousData() {
        position = getIntent().getIntExtra("POSITION", 0);
        if (getIntent().hasExtra("RETRIVE_DATA")) {
            // FILENAME is passed through to MediaList; the sort fixes the page order that every
            // action relies on.
            dataList = MediaList.getDirPhotos(new File(getIntent().getStringExtra("RETRIVE_DATA")), this, getIntent().getStringExtra("FILENAME"));
            Collections.sort(dataList, FileData.sortByLastModified);
            adapter = new ImagesPagerAdapter(this, dataList);
        }

        if (data != null) {
            // indexOf compares with equals, so the matched item must equal its entry in the
            // freshly loaded list.
            position = dataList.indexOf(data);
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The move button is hidden only when SHOW_MOVE_FLAG is present and false; a missing extra
        // leaves it visible.
        if (getIntent().hasExtra("SHOW_MOVE_FLAG") && !getIntent().getBooleanExtra("SHOW_MOVE_FLAG", true)) {
            moveFileIV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                onBackPressed();
                break;
            case R.id.saveIV:
                saveAction();
                // Each Answers event is logged after its action returns, even when that action
                // caught an exception.
                Answers.getInstance().logCustom(new CustomEvent("Full Image Save Clicked"));
                break;
            case R.id.shareIV:
                shareAction();
                Answers.getInstance().logCustom(new CustomEvent("Full Image Share Clicked"));
                break;
            case R.id.binIV:
                binAction();
                Answers.getInstance().logCustom(new CustomEvent("Full Image Delete Clicked"));
                break;
        }
    }

    private void saveAction() {
        try {
            FileData data = dataList.get(viewPager.getCurrentItem());
            // The copy keeps the source name inside the manager directory, so a.jpg becomes
            // managerDir/a.jpg, and the original stays in place.
            File newFile = new File(WhatsappDirectories.getManagerDir() + "/" + data.getFileName());
            WhatsappDirectories.copyFile(new File(data.getFilePath()), newFile);
            Toast.makeText(this, "Saved to " + newFile.getPath(), Toast.LENGTH_SHORT).show();
            // The interstitial is loaded only after a copy that did not throw.
            new ShowFullScreenAd().loadInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareAction() {
        try {
            FileData data = dataList.get(viewPager.getCurrentItem());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Shares a file Uri typed image/jpeg for whatever is on the current page; only a
            // missing target activity is caught.
            Uri uri = Uri.fromFile(new File(data.getFilePath()));
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void binAction() {
        try {
            FileData data = dataList.get(viewPager.getCurrentItem());
            File file = new File(data.getFilePath());
            // The list entry is removed whether or not the file existed; a file that could not be
            // deleted keeps its page.
            if (file.exists()) {
                if (!file.delete()) return;
            }
            // Removes by the current page index, then refreshes the adapter so the pager drops
            // that page.
            dataList.remove(viewPager.getCurrentItem());
            adapter.notifyDataSetChanged();
            Toast.makeText(this, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
            deleteFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setMatchedPosition(int matchedPosition, FileData matchedData) {
        // Only stores the values; data takes effect only if set before getPreviousData reads it.
        position = matchedPosition;
        data = matchedData;
    }

    @Override
    public void onBackPressed() {
        // Without a deletion no result is set, so the caller gets RESULT_CANCELED.
        if (deleteFlag) {
            Intent intent = new Intent();
            intent.putExtra("REFERSH", true);
            setResult(RESULT_OK, intent);
        }
        new ShowFullScreenAd().loadInterstitialAd();
        super.onBackPressed();
    }


    @OnClick(R.id.moveFileIV)
    public void moveToWManagerDir() {
        // The stored MOVE_FLAG choice pre-ticks the delete-original checkbox; it starts unticked
        // if nothing is stored.
        final Boolean moveFlag = AppInitilizer.sharedPreferences.getBoolean("MOVE_FLAG", false);
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCheckboxMessage("Delete Original File");
        dialog.setChecked(moveFlag);
        // The checkbox is shown only outside SHOW_SAVE mode, where a move can also delete the
        // source.
        if (!getIntent().hasExtra("SHOW_SAVE"))
            dialog.setShowCheckBox(true);
        dialog.createDialog("Move this photo to W-Manager Directory. You can access it from home W-Manager button.");
        dialog.setDialogEvents(new DialogEvents() {
            @Override
            public void onOkClickListener(int position) {
                new ShowFullScreenAd().loadInterstitialAd();
                // The page is read when OK is pressed, not when the dialog opened.
                FileData data = dataList.get(viewPager.getCurrentItem());
                File newFile = new File(WhatsappDirectories.getManagerFilesDir() + "/" + data.getFileName());
                try {
                    WhatsappDirectories.copyFile(new File(data.getFilePath()), newFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy keeps the original file and its page.
                    return;
                }
                // In SHOW_SAVE mode the move stops after the copy, without storing the checkbox
                // state or deleting anything.
                if (getIntent().hasExtra("SHOW_SAVE")) {
                    return;
                }
                // The checkbox choice is saved so the next dialog opens with it.
                AppInitilizer.editor.putBoolean("MOVE_FLAG", dialog.chackBoxView.isChecked());
                AppInitilizer.editor.apply();
                if (dialog.chackBoxView.isChecked()) {
                    File file = new File(data.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                    // Here the page is dropped whatever file.delete returns, and deleteFlag makes
                    // back report the change.
                    dataList.remove(viewPager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    deleteFlag = true;
                }
            }
        });
    }
}
