/*
 * Supplies full-screen image pages for a ViewPager from the file paths in a list of FileData.
 * instantiateItem inflates a page, starts a Picasso load of the file into it, adds it to the
 * container and returns the page view itself as the key, and destroyItem removes that same view.
 * getItemPosition always answers POSITION_NONE, so after notifyDataSetChanged every page is
 * dropped and rebuilt from the current list.
 */
package com.ixraro.wmediamanager.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixraro.wmediamanager.R;
import com.ixraro.wmediamanager.pojo.FileData;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImagesPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<FileData> dataList;

    public ImagesPagerAdapter(Context context, List<FileData> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The inflater is looked up once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.fullimage_pager_view, container, false);
        ImageView imageView = view.findViewById(R.id.fullImageView);
        Picasso.get().load(new File(dataList.get(position).getFilePath())).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
