/*
 * Feeds image buckets to a list view, one row per bucket showing a cover image, the bucket name
 * and its image count. Rows are recycled through a ViewHolder stored in the view tag, and covers
 * load through the shared ImageDisplayer.
 */
package com.quavanor.app.chat.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * 分组图片列表
 */
public class ImageBucketAdapter extends BaseAdapter {
    private Context context;
    private List<ImageBucket> dataList;

    /**
     * The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
     */
    public ImageBucketAdapter(Context context, List<ImageBucket> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int item) {
        return dataList.get(item);
    }

    @Override
    public long getItemId(int id) {
        // The row id is just the position.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bucket_list, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageBucket bucket = dataList.get(position);
        // The bucket's first image serves as the cover; a null or empty list clears the cover so a
        // recycled row does not keep another bucket's picture.
        if (bucket.images != null && bucket.images.size() > 0) {
            String imagePath = bucket.images.get(0).imagePath;
            String thumbnailPath = bucket.images.get(0).thumbnailPath;
            ImageDisplayer.getInstance(context).display(holder.cover, imagePath, thumbnailPath);
        } else {
            holder.cover.setImageBitmap(null);
        }
        holder.title.setText(bucket.bucketName);
        // The count field is shown rather than images.size(), followed by a counting suffix.
        holder.count.setText(bucket.count + "张");
        return convertView;
    }

    static class ViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView count;
    }
}
