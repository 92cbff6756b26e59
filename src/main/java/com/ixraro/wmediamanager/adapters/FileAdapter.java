/*
 * Shows a list of FileData entries in a RecyclerView as thumbnails with a video badge and a
 * selection badge. onBindViewHolder picks the loader by the entry's type string: photos and the
 * folder icon go through Picasso, center-cropped to 300x300, and videos go through Glide from a
 * file URI. Clicks and long clicks on the thumbnail reach the FileClickListener as the holder's
 * layout position, which the caller maps back into the list it passed in. The adapter keeps that
 * list by reference, so the caller's edits show up once it notifies the adapter.
 */
package com.ixraro.wmediamanager.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.Constants;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {

    private FileClickListener fileClickListener;
    private Context context;
    /**
     * Same list object the caller passed in; positions reported to the listener index into it.
     */
    private List<FileData> dataList;

    public interface FileClickListener{
        void onFileClick(int position);
        void onFileLongClick(int position);
    }

    public FileAdapter(FileClickListener fileClickListener, Context context, List<FileData> dataList) {
        this.fileClickListener = fileClickListener;
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item_view, parent, false);
        return new FileHolder(view);
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        FileData file = dataList.get(position);
        // The match ignores case, so a stored type of "photo" or "PHOTO" both equal the constant's
        // name().
        if (file.getFileType().equalsIgnoreCase(Constants.PHOTO.name())){
            Picasso.get().load(new File(file.getFilePath())).resize(300, 300).centerCrop().into(holder.itemIV);
            holder.videoIndicator.setVisibility(View.GONE);
        }else if (file.getFileType().equalsIgnoreCase(Constants.VIDEO.name())){
            Glide.with(context).load(Uri.fromFile(new File(file.getFilePath()))).into(holder.itemIV);
            holder.videoIndicator.setVisibility(View.VISIBLE);
        }else if (file.getFileType().equalsIgnoreCase(Constants.DIRECTORY.name())){
            Picasso.get().load(R.drawable.folder).resize(300, 300).centerCrop().into(holder.itemIV);
            holder.videoIndicator.setVisibility(View.GONE);
        }else {
            holder.videoIndicator.setVisibility(View.GONE);
        }

        // Both branches set visibility because holders are reused; setting only one would leave
        // the badge shown by an earlier item.
        if (file.getChecked()){
            holder.selectionIndicator.setVisibility(View.VISIBLE);
        }else {
            holder.selectionIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class FileHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemIV)
        ImageView itemIV;
        @BindView(R.id.videoIndicator)
        FrameLayout videoIndicator;
        @BindView(R.id.selectionIndicator)
        FrameLayout selectionIndicator;

        public FileHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the position as currently drawn, which is what the
                    // user tapped even if adapter updates are pending.
                    fileClickListener.onFileClick(getLayoutPosition());
                }
            });

            itemIV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    fileClickListener.onFileLongClick(getLayoutPosition());
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }
}
