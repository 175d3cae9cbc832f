package com.prinonia.agent.xf.ui.img.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.chat.photo.ImageDisplayer;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageBucket;

import java.util.List;

/** The albums of the picture picker: cover (first picture), name and "N张". */
public class ImageBucketAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageBucket> dataList;

    public ImageBucketAdapter(Context context, List<ImageBucket> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bucket_list, null);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
        ImageBucket bucket = dataList.get(position);
        if (bucket.imageList != null && !bucket.imageList.isEmpty()) {
            ImageDisplayer.getInstance(context).display(cover, bucket.imageList.get(0).sourcePath,
                    bucket.imageList.get(0).thumbnailPath);
        } else {
            cover.setImageBitmap(null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(bucket.bucketName);
        ((TextView) convertView.findViewById(R.id.count)).setText(bucket.count + "张");
        return convertView;
    }
}
