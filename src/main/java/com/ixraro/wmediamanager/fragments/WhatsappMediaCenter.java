/*
 * Shows the home folder entries from the shared HomeItemsSetup list as a two-column grid and opens
 * an activity for the entry tapped. The route depends on the entry's type. A missing type opens
 * AllFilesAndDir with the entry's path. W_FILES and W_HIDDEN open ShowFiles with the path, with
 * W_FILES setting SHOW_MOVE_FLAG to false and W_HIDDEN setting ISHIDDEN to true. Any other type
 * opens FilesList with only the type name. Each time the view is created, an analytics event is
 * logged.
 */
package com.ixraro.wmediamanager.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixraro.wmediamanager.HomeItemsSetup;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.activities.AllFilesAndDir;
import com.ixraro.wmediamanager.activities.FilesList;
import com.ixraro.wmediamanager.activities.ShowFiles;
import com.ixraro.wmediamanager.adapters.MediaCenterAdapter;
import com.ixraro.wmediamanager.pojo.HomeDir;
import com.ixraro.wmediamanager.utilities.ShowType;

import java.util.List;

public class WhatsappMediaCenter extends Fragment implements MediaCenterAdapter.OnMediaCenterClick {
    @BindView(R.id.mediaCenterRV)
    RecyclerView mediaCenterRV;
    private List<HomeDir> dataList;
    private MediaCenterAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstance) {
        View view = layoutInflater.inflate(R.layout.media_center_layout, null);
        ButterKnife.bind(this, view);

        Answers.getInstance().logCustom(new CustomEvent("Media Center Opened"));

        setUpCenterRV();
        return view;
    }

    private void setUpCenterRV() {
        mediaCenterRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The list is passed straight to the adapter, so the positions sent to onMediaCenterClick
        // index this same list.
        dataList = HomeItemsSetup.getINSTANCE().getHomeDirList();
        adapter = new MediaCenterAdapter(this, dataList);
        mediaCenterRV.setAdapter(adapter);
    }


    @Override
    public void onMediaCenterClick(int position) {
        HomeDir homeDir = dataList.get(position);
        Intent intent;
        // The null check must come first, because calling equalsIgnoreCase on a null type would
        // throw.
        if (homeDir.getType() == null) {
            intent = new Intent(getActivity(), AllFilesAndDir.class);
            intent.putExtra("PATH", homeDir.getPath());

        } else {
            if (homeDir.getType().equalsIgnoreCase(ShowType.W_FILES.name())) {
                intent = new Intent(getActivity(), ShowFiles.class);
                intent.putExtra("SHOW_MOVE_FLAG", false);
                intent.putExtra("PATH", homeDir.getPath());
            } else if (homeDir.getType().equalsIgnoreCase(ShowType.W_HIDDEN.name())) {
                intent = new Intent(getActivity(), ShowFiles.class);
                intent.putExtra("PATH", homeDir.getPath());
                intent.putExtra("ISHIDDEN", true);
            } else {
                // This route passes the type name, not a folder path, so FilesList is given no
                // location.
                intent = new Intent(getActivity(), FilesList.class);
                intent.putExtra("TYPE", homeDir.getType());
            }
        }
        startActivity(intent);
        // The screen slides in from the right; overridePendingTransition must come after
        // startActivity to apply to it.
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);

    }

}
