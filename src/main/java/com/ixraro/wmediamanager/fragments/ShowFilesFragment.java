/*
 * Shows status media as a two-column grid and lets the user open one item or select several to
 * save. onCreateView takes the selection bar views from the host Home activity, attaches the
 * adapter to an empty list, and then fills that list if storage permission is granted. A tap opens
 * a photo or video viewer, and a long press starts selection mode, where taps and long presses
 * toggle items. dataList, checkedFilesList and longClickEnabled are shared by all handlers.
 * Selection mode is on while at least one item is checked, and the selection bar is visible during
 * that time. Menu sorts reorder dataList in place and refresh the whole grid.
 */
package com.ixraro.wmediamanager.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.Home;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.ShowFullScreenAd;
import com.ixraro.wmediamanager.activities.FullDisplay;
import com.ixraro.wmediamanager.activities.VideoPlayer;
import com.ixraro.wmediamanager.adapters.FileAdapter;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.Constants;
import com.ixraro.wmediamanager.utilities.MediaList;
import com.ixraro.wmediamanager.utilities.WhatsappDirectories;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowFilesFragment extends Fragment implements FileAdapter.FileClickListener, View.OnClickListener {
    @BindView(R.id.filesRV)
    RecyclerView filesRV;
    private static final String TAG = "ShowFilesFragment";

    @BindView(R.id.emptyTV)
    TextView emptyTV;
    /**
     * These views belong to the host activity, not to this layout; they are assigned in
     * onCreateView from Home.
     */
    private TextView clearAllTV;
    private TextView saveAllTV;
    private TextView itemCountsTV;
    private RelativeLayout selectionControlls;
    private String showType;

    private FileAdapter adapter;
    private List<FileData> dataList;
    /**
     * Selection mode. When true, taps toggle items instead of opening a viewer.
     */
    private Boolean longClickEnabled = false;
    /**
     * Holds the same FileData objects that are in dataList, so a flag changed through either list
     * is what the adapter draws.
     */
    private List<FileData> checkedFilesList;
    /**
     * Parent folder of the first loaded file, passed to FullDisplay. It stays null when nothing
     * was loaded.
     */
    private String dirPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the root element of show_files_layout are
        // not applied.
        View view = inflater.inflate(R.layout.show_files_layout, null);
        ButterKnife.bind(this, view);
        // The cast requires the host activity to be Home; any other host throws
        // ClassCastException.
        clearAllTV = ((Home) getActivity()).clearAllTV;
        saveAllTV = ((Home) getActivity()).saveAllTV;
        itemCountsTV = ((Home) getActivity()).itemCountsTV;
        selectionControlls = ((Home) getActivity()).selectionControlls;
        setTypeFaces();
        // Both lists are created before setRecyclerView because the adapter keeps this exact list;
        // later loads refill it and do not replace it.
        dataList = new ArrayList<>();
        checkedFilesList = new ArrayList<>();
        // This fragment handles clicks on the host's buttons; onClick tells them apart by view id.
        clearAllTV.setOnClickListener(this);
        saveAllTV.setOnClickListener(this);
        setRecyclerView();

        // Without permission the list stays empty, and the empty text set up by setRecyclerView
        // stays visible.
        if (CommonTasks.checkPermissions(getActivity())){
            loadData();
        }else {
            Toast.makeText(getActivity(), "Please grant storage permissions", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    private void setTypeFaces() {
        clearAllTV.setTypeface(AppInitilizer.regular);
        emptyTV.setTypeface(AppInitilizer.regular);
        saveAllTV.setTypeface(AppInitilizer.regular);
        itemCountsTV.setTypeface(AppInitilizer.regular);
    }

    private void setRecyclerView() {
        filesRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new FileAdapter(this, getActivity(), dataList);
        filesRV.setAdapter(adapter);
        // The list is still empty here, so the empty message shows until loadStatusData hides it.
        showEmptyText(dataList);
    }


    @Override
    public void onFileClick(int position) {
        // The position comes from the adapter and indexes dataList in its current, possibly
        // re-sorted order.
        FileData data = dataList.get(position);
        if (longClickEnabled) {
            if (data.getChecked()) {
                data.setChecked(false);
                // List.remove(Object) drops the first element equal to data.
                checkedFilesList.remove(data);
                adapter.notifyItemChanged(position);
                // Unchecking the last item leaves selection mode and hides the host's selection
                // bar.
                if (checkedFilesList.size() == 0) {
                    longClickEnabled = false;
                    selectionControlls.setVisibility(View.GONE);
                }
            } else {
                data.setChecked(true);
                checkedFilesList.add(data);
                adapter.notifyItemChanged(position);
            }
            setItemCountText();
        } else {
            // FullDisplay gets the folder and the file name, while VideoPlayer gets the full path.
            // Other types open nothing but are still logged.
            if (data.getFileType().equalsIgnoreCase(Constants.PHOTO.name())) {
                Intent intent = new Intent(getActivity(), FullDisplay.class);
                intent.putExtra("RETRIVE_DATA", dirPath);
                intent.putExtra("FILENAME", data.getFileName());
                intent.putExtra("SHOW_SAVE", true);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            } else if (data.getFileType().equalsIgnoreCase(Constants.VIDEO.name())) {
                Intent intent = new Intent(getActivity(), VideoPlayer.class);
                intent.putExtra("PATH", data.getFilePath());
                intent.putExtra("SHOW_SAVE", true);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
            }
            Answers.getInstance().logCustom(new CustomEvent("Status Clicked"));

        }
    }

    @Override
    public void onFileLongClick(int position) {
        Log.d(TAG, "Long Clicked Position " + position);
        // Once selection mode is on, a long press toggles an item exactly like a tap.
        if (longClickEnabled) {
            FileData data = dataList.get(position);
            if (data.getChecked()) {
                data.setChecked(false);
                checkedFilesList.remove(data);
                adapter.notifyItemChanged(position);
                if (checkedFilesList.size() == 0) {
                    longClickEnabled = false;
                    selectionControlls.setVisibility(View.GONE);
                }
            } else {
                data.setChecked(true);
                checkedFilesList.add(data);
                adapter.notifyItemChanged(position);
            }
            setItemCountText();
        } else {
            // The first long press turns on selection mode with the pressed item checked, so the
            // count shows "1 item selected".
            longClickEnabled = true;
            selectionControlls.setVisibility(View.VISIBLE);
            dataList.get(position).setChecked(true);
            checkedFilesList.add(dataList.get(position));
            setItemCountText();
            adapter.notifyItemChanged(position);
            Answers.getInstance().logCustom(new CustomEvent("Status Long Click Enabled"));

        }
    }


    private void loadData() {
        // A switch on a null String throws NullPointerException, so the SHOWTYPE argument must be
        // present. Only "STATUS" loads anything.
        showType = getArguments().getString("SHOWTYPE");
        switch (showType) {
            case "STATUS":
                loadStatusData();
                break;
        }
    }

    private void loadStatusData() {
        // clear plus addAll keeps the list instance the adapter holds.
        dataList.clear();
        dataList.addAll(MediaList.statusList());
        if (dataList.size() > 0) {
            // dirPath is read from the first entry before sorting; only its parent folder is used.
            File f = new File(dataList.get(0).getFilePath());
            dirPath = f.getParent();
        }
        Collections.sort(dataList,FileData.sortByLastModified);
        showEmptyText(dataList);
        // A full refresh is used because the whole content may have changed.
        adapter.notifyDataSetChanged();

    }


    private void setItemCountText() {
        // For example, a count of 1 gives "1 item selected", 3 gives "3 items selected", and 0
        // blanks the text.
        int count = checkedFilesList.size();
        if (count == 1) {
            itemCountsTV.setText(count + " item selected");
        } else if (count > 1) {
            itemCountsTV.setText(count + " items selected");
        } else {
            itemCountsTV.setText("");
        }
    }

    //Clear ALl
    private void clearAllAction() {
        // Checked positions are not tracked, so the flags are cleared through the objects and the
        // whole grid is redrawn.
        for (FileData fd : checkedFilesList) {
            fd.setChecked(false);
        }
        checkedFilesList.clear();
        longClickEnabled = false;
        selectionControlls.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    //Save ALl
    private void saveAllAction() {
        // Each checked file is copied into the manager folder under its own name. An IOException
        // is printed and the loop moves on, and the selection is cleared afterwards even if some
        // copies failed.
        for (FileData data : checkedFilesList) {
            File fileFrom = new File(data.getFilePath());
            // For example, a manager folder "/m" and the file "a.jpg" give the destination
            // "/m/a.jpg".
            File fileTo = new File(WhatsappDirectories.getManagerDir().getPath()+"/" + data.getFileName());
            try {
                WhatsappDirectories.copyFile(fileFrom, fileTo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        clearAllAction();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clearAllTV:
                clearAllAction();
                Answers.getInstance().logCustom(new CustomEvent("Status Long Click Cleared"));
                // Both actions also start loading a full-screen ad.
                new ShowFullScreenAd().loadInterstitialAd();
                break;
            case R.id.saveAllTV:
                saveAllAction();
                Answers.getInstance().logCustom(new CustomEvent("Status Save All Clicked"));
                new ShowFullScreenAd().loadInterstitialAd();
                break;

        }
    }



    @Override
    public void onDestroyView() {
        // The selection bar belongs to the activity and outlives this view, so an active selection
        // is cleared here to hide it and reset the items' flags.
        if (checkedFilesList.size() > 0) {
            clearAllAction();
        }
        super.onDestroyView();

    }

    /**
     * The parameter shadows the field, but callers pass the field itself.
     */
    private void showEmptyText(List<FileData> dataList) {
        if (dataList.size()==0){
            emptyTV.setVisibility(View.VISIBLE);
            emptyTV.setText("Empty! Everything here\nseems empty!!");
        }else {
            emptyTV.setVisibility(View.GONE);
        }
    }

    /**
     * The match is exact and case-sensitive; an unknown label leaves the order unchanged.
     */
    public void onMenuItemClick(String menuItem) {
        switch (menuItem){
            case "Videos First":videosFirst();
                break;
            case "Photos First":
                photosFirst();
                break;
            case "Oldest First":oldestFirst();
                break;
            case "Newest First":newestFirst();
                break;
        }

    }

    public void newestFirst(){
        Collections.sort(dataList, new Comparator<FileData>() {
            @Override
            public int compare(FileData fileData, FileData t1) {
                // The arguments are swapped to sort in descending order, so a file modified at
                // time 200 comes before one modified at 100.
                return Long.compare(t1.getLastModified(),fileData.getLastModified());
            }
        });

        adapter.notifyDataSetChanged();
    }
    public void oldestFirst(){
        Collections.sort(dataList, new Comparator<FileData>() {
            @Override
            public int compare(FileData fileData, FileData t1) {
                // Ascending order by modification time: the oldest file comes first.
                return Long.compare(fileData.getLastModified(),t1.getLastModified());
            }
        });

        adapter.notifyDataSetChanged();
    }

    public void videosFirst(){
        Collections.sort(dataList, new Comparator<FileData>() {
            @Override
            public int compare(FileData fileData, FileData t1) {
                // Reverse String order of the type. If types are stored as "VIDEO" and "PHOTO", V
                // sorts after P, so videos come first. Collections.sort is stable, so each group
                // keeps its previous relative order.
                return t1.getFileType().compareTo(fileData.getFileType());

            }
        });

        adapter.notifyDataSetChanged();
    }
    public void photosFirst(){
        Collections.sort(dataList, new Comparator<FileData>() {
            @Override
            public int compare(FileData fileData, FileData t1) {
                // Natural String order of the type, so "PHOTO" sorts before "VIDEO" under the same
                // assumption.
                return fileData.getFileType().compareTo(t1.getFileType());

            }
        });

        adapter.notifyDataSetChanged();
    }

}
