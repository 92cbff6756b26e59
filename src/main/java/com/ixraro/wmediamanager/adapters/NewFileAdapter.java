/*
 * Renders FileData entries as tiles with an image, a file name, a video badge and a selection
 * badge, and passes taps to a FileClickListener. onBindViewHolder chooses the image source by the
 * entry's type. Photos load through Picasso scaled inside 300x300, and videos through Glide from a
 * file URI. Folders and every other file get drawable icons fitted to the view, the latter chosen
 * from the file name by CommonTasks.iconResourceID. The whole tile, not just the image, takes
 * clicks and long clicks, and the positions sent to the listener index into the constructor's
 * list.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.CommonTasks;
import com.ixraro.wmediamanager.utilities.Constants;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class NewFileAdapter extends  RecyclerView.Adapter<NewFileAdapter.FileHolder> {

  private FileClickListener fileClickListener;
  private Context context;
  private List<FileData> dataList;

  public interface FileClickListener{
    void onFileClick(int position);
    void onFileLongClick(int position);
  }

  public NewFileAdapter(FileClickListener fileClickListener, Context context,
      List<FileData> dataList) {
    this.fileClickListener = fileClickListener;
    this.context = context;
    this.dataList = dataList;
  }

  @Override
  public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newfile_view, parent, false);
    return new FileHolder(view);
  }

  @Override
  public void onBindViewHolder(FileHolder holder, int position) {
    FileData file = dataList.get(position);
    if (file.getFileType().equalsIgnoreCase(Constants.PHOTO.name())){
      // centerInside keeps the whole photo visible within the 300x300 box instead of cropping it.
      Picasso.get().load(new File(file.getFilePath())).resize(300, 300).centerInside().into(holder.itemIV);
      holder.videoIndicator.setVisibility(View.GONE);
    }else if (file.getFileType().equalsIgnoreCase(Constants.VIDEO.name())){
      Glide.with(context).load(Uri.fromFile(new File(file.getFilePath()))).into(holder.itemIV);
      holder.videoIndicator.setVisibility(View.VISIBLE);
    }else if (file.getFileType().equalsIgnoreCase(Constants.DIRECTORY.name())){
      // fit() sizes the image to the view's measured bounds, so Picasso delays the load until the
      // view has been laid out.
      Picasso.get().load(R.drawable.folder).fit().into(holder.itemIV);
      holder.videoIndicator.setVisibility(View.GONE);
    }else {
      holder.videoIndicator.setVisibility(View.GONE);
      // The icon depends only on the file name, so entries of any unlisted type still get a
      // picture.
      Picasso.get().load(CommonTasks.iconResourceID(file.getFileName())).fit().into(holder.itemIV);
    }

    // Both branches run on every bind because recycled holders may still show the badge from a
    // previous entry.
    if (file.getChecked()){
      holder.selectionIndicator.setVisibility(View.VISIBLE);
    }else {
      holder.selectionIndicator.setVisibility(View.GONE);
    }
    holder.itemNameTV.setText(file.getFileName());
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
    @BindView(R.id.itemNameTV)
    TextView itemNameTV;

    public FileHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          fileClickListener.onFileClick(getLayoutPosition());
        }
      });

      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          fileClickListener.onFileLongClick(getLayoutPosition());
          // Returning true stops the ordinary click listener from also firing after a long press.
          return true;
        }
      });

      // The shared typeface is applied once per holder rather than on every bind.
      itemNameTV.setTypeface(AppInitilizer.regular);
    }
  }
}
