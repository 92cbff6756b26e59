/*
 * Lists non-media files as rows of an icon and a name, and reports taps and long presses to an
 * OtherFileClickListener by layout position. In onBindViewHolder only entries whose type matches
 * DOCUMENTS, ignoring case, get the document icon and their name. The item count still includes
 * every entry in the list. The typeface and both listeners are set once when a holder is created,
 * so binding changes only the icon and the text.
 */
package com.ixraro.wmediamanager.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixraro.wmediamanager.AppInitilizer;
import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.pojo.FileData;
import com.ixraro.wmediamanager.utilities.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OtherFilesAdapter extends RecyclerView.Adapter<OtherFilesAdapter.OtherFileHolder> {

    private OtherFileClickListener fileClickListener;
    private Context context;
    private List<FileData> dataList;

    public interface OtherFileClickListener{
        void onOtherFileClick(int position);
        void onOtherFileLongClick(int position);
    }

    public OtherFilesAdapter(OtherFileClickListener fileClickListener, Context context, List<FileData> dataList) {
        this.fileClickListener = fileClickListener;
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public OtherFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_files_design, parent, false);
        return new OtherFileHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherFileHolder holder, int position) {
        // Rows whose type is not DOCUMENTS are not updated here, and their views keep whatever
        // they already hold.
        if (dataList.get(position).getFileType().equalsIgnoreCase(Constants.DOCUMENTS.name())){
            // centerCrop needs the 200x200 resize in the same request; the order of the builder
            // calls does not matter.
            Picasso.get().load(R.drawable.document_ic).centerCrop().resize(200, 200).into(holder.itemIC);
            holder.fileNameTV.setText(dataList.get(position).getFileName());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class OtherFileHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.itemIC)
        ImageView itemIC;
        @BindView(R.id.fileNameTV)
        TextView fileNameTV;

        public OtherFileHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Set once per holder, since the label view is reused across binds.
            fileNameTV.setTypeface(AppInitilizer.regular);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fileClickListener.onOtherFileClick(getLayoutPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    fileClickListener.onOtherFileLongClick(getLayoutPosition());
                    // Returning true consumes the long press, so onOtherFileClick is not also
                    // called.
                    return true;
                }
            });
        }
    }
}
