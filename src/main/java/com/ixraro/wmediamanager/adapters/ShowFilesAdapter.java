/*
 * Shows a list of FileData as image tiles in a RecyclerView and reports taps on them to a
 * FileClickListener by position. Photos are loaded with Picasso, cropped to 300x300, and videos
 * with Glide, which also shows the video overlay. The selection overlay follows each item's
 * checked flag, so a caller changes selection by setting that flag and then notifying the adapter.
 * Any other file type gets no image load and no video overlay.
 */
package com.ixraro.wmediamanager.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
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

public class ShowFilesAdapter extends RecyclerView.Adapter<ShowFilesAdapter.ShowFileHolder> {
    /**
     * The caller's list is kept as given, not copied, so the caller must notify the adapter after
     * it changes the list; click positions index into this same list.
     */
    private List<FileData> dataList;
    private Context context;
    private FileClickListener fileClickListener;
    public ShowFilesAdapter(FileClickListener fileClickListener,Context context,List<FileData> dataList){
        this.fileClickListener = fileClickListener;
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Declared as an inner class rather than a static one, so its click handlers can reach the
     * adapter's fileClickListener.
     */
    public class ShowFileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemIV)
        ImageView itemIV;
        @BindView(R.id.videoIndicator)
        FrameLayout videoIndicator;
        @BindView(R.id.selectionIndicator)
        FrameLayout selectionIndicator;


        public ShowFileHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            itemIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the position as currently drawn, which can differ
                    // from the adapter position while list updates are still pending.
                    fileClickListener.onFileClick(getLayoutPosition());
                }
            });
            itemIV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    fileClickListener.onFileLongClick(getLayoutPosition());
                    // Returning true consumes the long press, so a plain click is not also sent
                    // for the same touch.
                    return true;
                }
            });
        }
    }

    @NonNull
    @Override
    public ShowFileHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the XML layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_file_design,viewGroup,false);
        return new ShowFileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowFileHolder holder, int position) {
        FileData data = dataList.get(position);
        // The type string is matched against the enum names ignoring case, so "photo" and "PHOTO"
        // both take this branch.
        if (data.getFileType().equalsIgnoreCase(Constants.PHOTO.name())){
            Picasso.get()
                    .load(new File(data.getFilePath()))
                    .resize(300,300).centerCrop()
                    .into(holder.itemIV);
            // Holders are recycled, so every branch sets the overlay explicitly; otherwise a tile
            // reused from a video would keep its overlay.
            holder.videoIndicator.setVisibility(View.GONE);
        } else if (data.getFileType().equalsIgnoreCase(Constants.VIDEO.name())){
            Glide.with(context)
                    .load(Uri.fromFile(new File(data.getFilePath())))
                    .into(holder.itemIV);
            holder.videoIndicator.setVisibility(View.VISIBLE);
        }else {
            holder.videoIndicator.setVisibility(View.GONE);
        }
        // Set in both directions for the same reuse reason, so a recycled tile drops a stale
        // selection mark.
        if (data.getChecked()) {
            holder.selectionIndicator.setVisibility(View.VISIBLE);
        }else {
            holder.selectionIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface FileClickListener {
        void onFileClick(int position);
        void onFileLongClick(int position);
    }
}
