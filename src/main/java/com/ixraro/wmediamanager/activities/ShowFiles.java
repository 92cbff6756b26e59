/*
 * Shows the media files of one directory in a three-column grid and lets the user open,
 * multi-select, sort, hide and delete them. onCreate reads the directory and flags from the
 * launching intent, attaches ShowFilesAdapter to filesList and then fills that list, so the
 * adapter and the activity share one list and every change to it is followed by a notify call. A
 * long click starts selection mode, in which checkedFilesList holds exactly the items whose
 * checked flag is set, and the hide, clear and delete buttons act on that list. Delete goes
 * through a confirmation dialog whose OK arrives in onOkClickListener with id 101, and the photo
 * or video viewer reports back through onActivityResult when the directory must be reloaded.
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
import com.ixraro.wmediamanager.adapters.ShowFilesAdapter;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.Constants;
import com.ixraro.wmediamanager.utilities.DialogEvents;
import com.ixraro.wmediamanager.utilities.MediaList;
import com.ixraro.wmediamanager.utilities.SortData;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowFiles extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener, DialogEvents, ShowFilesAdapter.FileClickListener{
    /**
     * Backing list shared with ShowFilesAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<FileData> filesList;
    /**
     * Items currently selected; each has its checked flag set, so taking one out of this list must
     * also clear its flag, as onFileClick and onClearAction do.
     */
    private List<FileData> checkedFilesList;
    private ShowFilesAdapter adapter;
    /**
     * Passed to MediaList.getDirFiles on every load; set from the ISHIDDEN extra.
     */
    private Boolean isHidden=false;
    /**
     * True while selection mode is on; a plain click then toggles selection instead of opening the
     * file.
     */
    private Boolean longClickEnabled=false;
    /**
     * Forwarded unchanged to FullDisplay and VideoPlayer; stays true when the extra is absent.
     */
    private Boolean SHOW_MOVE_FLAG=true;
    @BindView(R.id.emptyTV)TextView emptyTV;
    @BindView(R.id.countTV) TextView countTV;
    @BindView(R.id.titleTV) TextView titleTV;
    @BindView(R.id.controllsView)
    LinearLayout controllsView;
    @BindView(R.id.leftIV) ImageView leftIV;
    @BindView(R.id.rightIV1) ImageView rightIV1;
    @BindView(R.id.rightIV2) ImageView rightIV2;
    @BindView(R.id.filesRV)
    RecyclerView filesRV;
    private PopupMenu popupMenu;
    /**
     * Request code for both viewer activities, matched in onActivityResult.
     */
    private static final int nextRequestCode=11;
    /**
     * Directory whose files are listed; set once from the PATH extra and reused on every reload.
     */
    private File currentDir;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_files);
        ButterKnife.bind(this);
        Answers.getInstance().logCustom(new CustomEvent("New Show Files View"));
        filesList=new ArrayList<>();
        checkedFilesList=new ArrayList<>();
        setTypeFaces();
        getPreviousData();
        setFilesRV();
        loadData(currentDir);
        CommonTasks.loadBannerAdd(findViewById(R.id.adView),this);
    }

    /**
     * Each flag is read only when its extra is present, so a missing extra keeps the field
     * default, false for hidden and true for move.
     */
    private void getPreviousData() {
        if (getIntent().hasExtra("ISHIDDEN")){
            isHidden=getIntent().getBooleanExtra("ISHIDDEN",false);
        }
        if (getIntent().hasExtra("SHOW_MOVE_FLAG")){
            SHOW_MOVE_FLAG=getIntent().getBooleanExtra("SHOW_MOVE_FLAG",true);
        }
        String path=getIntent().getStringExtra("PATH");
        currentDir=new File(path);
    }

    private void setFilesRV() {
        // The adapter gets this activity twice, as its context and as its FileClickListener, and
        // is handed filesList itself rather than a copy.
        filesRV.setLayoutManager(new GridLayoutManager(this,3));
        adapter=new ShowFilesAdapter(this,this,filesList);
        filesRV.setAdapter(adapter);
    }
    /**
     * Replaces the list contents with the directory listing sorted by last-modified time, then
     * refreshes the grid and the empty message; a directory with no matching files leaves
     * filesList at size 0 and shows emptyTV.
     */
    private void loadData(File filesDir){
        filesList.clear();
        filesList.addAll(MediaList.getDirFiles(filesDir,isHidden));
        Collections.sort(filesList,FileData.sortByLastModified);
        adapter.notifyDataSetChanged();
        showEmptyText(filesList);

    }
    private void setTypeFaces(){
        titleTV.setText("Media Manager");
        titleTV.setTypeface(AppInitilizer.semiBold);
        countTV.setTypeface(AppInitilizer.regular);
        emptyTV.setTypeface(AppInitilizer.regular);
    }
    /**
     * Shows the empty message only when the list has no items; called after loading and after
     * deletion.
     */
    private void showEmptyText(List<FileData> list){
        if (list.size()==0){
            emptyTV.setVisibility(View.VISIBLE);
            emptyTV.setText("Empty! Everything here\nseems empty!!");
        }else {
            emptyTV.setVisibility(View.GONE);
        }
    }
    /**
     * Runs only after the delete dialog is confirmed. A file already gone from disk is still taken
     * out of the grid; one that could not be deleted stays in it.
     */
    private void deleteAction(){
        for (FileData fileData :checkedFilesList) {
            File file = new File(fileData.getFilePath());
            if (file.exists()) {
                if (!file.delete()) continue;
            }
            filesList.remove(fileData);

        }
        showEmptyText(filesList);
        // deleteAction itself sends no notify call; the notifyDataSetChanged inside onClearAction
        // is what redraws the grid without the removed items, after unchecking the rest and
        // leaving selection mode.
        onClearAction();
    }

    @OnClick(R.id.leftIV)
    public void onBackAction(){
        onBackPressed();
    }
    @OnClick(R.id.rightIV1)
    public void onArrageClick(){
        setUpPopUpMenu();
    }
    @OnClick(R.id.rightIV2)
    public void shareClick(){
        CommonTasks.shareAppUrl(this);
    }
    @OnClick(R.id.hideIV)
    public void onHideClickEvent(){
        CommonTasks.showToastMessage("HIDE DATA");
        File destinationFile;
        for (FileData fileData: checkedFilesList) {
            try {
                destinationFile = new File(WhatsappDirectories.getHiddenManagerDir(), CommonTasks.getBase64String(fileData.getFileName()));
                WhatsappDirectories.copyFile(new File(fileData.getFilePath()), destinationFile);
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.clearIV)
    public void onClearAction(){
        for (FileData fileData: checkedFilesList) {
            fileData.setChecked(false);
        }
        checkedFilesList.clear();
        longClickEnabled=false;
        controllsView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        Answers.getInstance().logCustom(new CustomEvent("Files List Clear Clicked"));
        new ShowFullScreenAd().loadInterstitialAd();
    }
    @OnClick(R.id.deleteIV)
    public void onDeleteClick(){
        String message="";
        if (checkedFilesList.size()==1){
            message="Are you sure to delete this item.";
        }else if (checkedFilesList.size()>1){
            message= "Are you sure to delete these "+checkedFilesList.size()+" items.";
        }
        CommonTasks.createDialog(this,message,this,101);

    }
    private void  setUpPopUpMenu(){
        // The item titles double as the keys matched in onMenuItemClick, so renaming one here
        // needs the same change there.
        popupMenu=new PopupMenu(this,rightIV1);
        popupMenu.getMenu().add("By Type");
        popupMenu.getMenu().add("Newest First");
        popupMenu.getMenu().add("Oldest First");
        popupMenu.getMenu().add("Large Files");
        popupMenu.getMenu().add("Small Files");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Each title maps to a SortData key, with "By Type" using the PHOTOS key; sortList
        // reorders filesList in place and a full notify redraws the grid.
        switch (item.getTitle().toString()){
            case "By Type":
                SortData.getINSTANCE().sortList(filesList,"PHOTOS");
                adapter.notifyDataSetChanged();
                break;
            case "Newest First":
                SortData.getINSTANCE().sortList(filesList,"LATEST");
                adapter.notifyDataSetChanged();
                break;
            case "Oldest First":
                SortData.getINSTANCE().sortList(filesList,"OLDEST");
                adapter.notifyDataSetChanged();
                break;
            case "Large Files":
                SortData.getINSTANCE().sortList(filesList,"LARGE");
                adapter.notifyDataSetChanged();
                break;
            case "Small Files":
                SortData.getINSTANCE().sortList(filesList,"SMALL");
                adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    @Override
    public void onFileClick(int position) {
        FileData selectedItem=filesList.get(position);
        if (longClickEnabled){
            if (selectedItem.getChecked()){
                selectedItem.setChecked(false);
                checkedFilesList.remove(selectedItem);
                adapter.notifyItemChanged(position);
                if (checkedFilesList.size()==0){
                    longClickEnabled=false;
                    controllsView.setVisibility(View.GONE);
                }
            }else {
                selectedItem.setChecked(true);
                checkedFilesList.add(selectedItem);
                adapter.notifyItemChanged(position);
            }
            setItemCountText();
        }else {
            // Types are compared with the Constants enum names, ignoring case.
            if (selectedItem.getFileType().equalsIgnoreCase(Constants.PHOTO.name())){
                Intent intent=new Intent(this,FullDisplay.class);
                intent.putExtra("RETRIVE_DATA",currentDir.getPath());
                intent.putExtra("FILENAME",selectedItem.getFileName());
                intent.putExtra("SHOW_MOVE_FLAG",SHOW_MOVE_FLAG);
                // Started for a result so that a delete or move in the viewer can trigger a reload
                // through onActivityResult.
                startActivityForResult(intent,nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right,R.anim.no_anim);
            }else if (selectedItem.getFileType().equalsIgnoreCase(Constants.VIDEO.name())){
                Intent intent=new Intent(this,VideoPlayer.class);
                intent.putExtra("PATH",selectedItem.getFilePath());
                intent.putExtra("SHOW_MOVE_FLAG",SHOW_MOVE_FLAG);
                startActivityForResult(intent,nextRequestCode);
                overridePendingTransition(R.anim.slide_in_right,R.anim.no_anim);
            }else {
                CommonTasks.showToastMessage("Not Able To Open File");
            }
            Answers.getInstance().logCustom(new CustomEvent("Files List File Clicked"));
        }
    }

    @Override
    public void onFileLongClick(int position) {
        FileData selectedItem=filesList.get(position);
        if (longClickEnabled){
            if (selectedItem.getChecked()){
                selectedItem.setChecked(false);
                checkedFilesList.remove(selectedItem);
                adapter.notifyItemChanged(position);
                if (checkedFilesList.size()==0){
                    longClickEnabled=false;
                    controllsView.setVisibility(View.GONE);
                }
            }else {
                selectedItem.setChecked(true);
                checkedFilesList.add(selectedItem);
                adapter.notifyItemChanged(position);
            }
            setItemCountText();
        }else {
            longClickEnabled=true;
            controllsView.setVisibility(View.VISIBLE);
            selectedItem.setChecked(true);
            checkedFilesList.add(selectedItem);
            adapter.notifyItemChanged(position);
            setItemCountText();
            Answers.getInstance().logCustom(new CustomEvent("Files List File Long Clicked"));
        }
    }

    private void setItemCountText(){
        int count=checkedFilesList.size();
        countTV.setText(String.valueOf(count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode==nextRequestCode){

            Boolean refreshFlag=data.getBooleanExtra("REFERSH",false);
            if (refreshFlag){
                loadData(currentDir);
            }
        }
    }

    @Override
    public void onOkClickListener(int dialogId) {
        if (dialogId==101){
            Answers.getInstance().logCustom(new CustomEvent("Files List Delete Clicked"));
            deleteAction();
            new ShowFullScreenAd().loadInterstitialAd();
        }
    }
}
