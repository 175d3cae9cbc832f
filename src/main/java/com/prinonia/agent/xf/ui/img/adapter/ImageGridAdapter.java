package com.prinonia.agent.xf.ui.img.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.chat.photo.ImageDisplayer;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.ImageItem;

import java.util.List;

/**
 * The pictures of one album in the picker, each marked when selected. The list is the activity's
 * own, so its isSelected flags show after notifyDataSetChanged.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageItem> items;

    public ImageGridAdapter(Context context, List<ImageItem> dataList) {
        this.context = context;
        this.items = dataList;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_list, null);
        }
        ImageItem item = items.get(position);
        ImageDisplayer.getInstance(context).display((ImageView) convertView.findViewById(R.id.image),
                item.sourcePath, item.thumbnailPath);
        ImageView selectedTag = (ImageView) convertView.findViewById(R.id.selected_tag);
        TextView selectedBg = (TextView) convertView.findViewById(R.id.image_selected_bg);
        selectedTag.setImageResource(item.isSelected ? R.drawable.icon_duoxuan_press : R.drawable.icon_duoxuan_normal);
        if (item.isSelected) {
            selectedBg.setBackgroundResource(R.drawable.image_selected);
        } else {
            selectedBg.setBackgroundResource(R.color.light_gray);
        }
        return convertView;
    }
}
