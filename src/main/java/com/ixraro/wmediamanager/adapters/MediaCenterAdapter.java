/*
 * Lists HomeDir entries as text rows and reports which row was tapped. Each row shows only the
 * entry's name. The click is bound on the text view and passed to the OnMediaCenterClick callback
 * as the holder's layout position, which indexes into the same list given to the constructor. The
 * list is neither copied nor sorted, so row order matches it.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.pojo.HomeDir;

import java.util.List;

public class MediaCenterAdapter extends RecyclerView.Adapter<MediaCenterAdapter.MediaCenterHolder> {

    private OnMediaCenterClick centerClick;
    private List<HomeDir> dataList;

    public interface OnMediaCenterClick {
        void onMediaCenterClick(int position);
    }

    public MediaCenterAdapter(OnMediaCenterClick centerClick, List<HomeDir> dataList) {
        this.centerClick = centerClick;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MediaCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_control_item, parent, false);

        return new MediaCenterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaCenterHolder holder, int position) {
        holder.mediaCenterItemTV.setText(dataList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MediaCenterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mediaCenterItemTV)
        TextView mediaCenterItemTV;

        public MediaCenterHolder(View itemView) {
            super(itemView);

            // Binding fills mediaCenterItemTV and also attaches the @OnClick handler below, so it
            // must run before the holder is used.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.mediaCenterItemTV)
        public void onMediaCenterItemClick(){
            // The position is read at tap time rather than stored at bind time, so it stays
            // correct after rows move.
            centerClick.onMediaCenterClick(getLayoutPosition());
        }
    }
}
