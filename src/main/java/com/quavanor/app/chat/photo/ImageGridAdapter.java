/*
 * Binds ImageItems to grid cells, each showing the picture and a selection mark. Cells are
 * recycled through a ViewHolder kept in the view tag, images come from the shared ImageDisplayer,
 * and each cell's mark is redrawn from the item's selected flag on every bind.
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
 * 用来展示图片列表的Adapter
 */
public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; ImageChooseActivity flips the items' selected flags and then calls
     * notifyDataSetChanged to redraw the cells.
     */
    private List<ImageItem> items;

    public ImageGridAdapter(Context context, List<ImageItem> dataList) {
        this.context = context;
        this.items = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_image_list, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedTag = (ImageView) convertView.findViewById(R.id.selected_tag);
            holder.selectedBg = (TextView) convertView.findViewById(R.id.image_selected_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageItem item = items.get(position);
        // Passes the image path first and the thumbnail path second; the displayer makes its
        // thumbnail from the first path whenever it is set.
        ImageDisplayer.getInstance(context).display(holder.image, item.imagePath, item.thumbnailPath);
        // Both branches set the mark icon and the background, so a recycled cell never keeps the
        // previous item's look.
        if (item.selected) {
            holder.selectedTag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_duoxuan_press));
            holder.selectedBg.setBackgroundResource(R.drawable.image_selected);
        } else {
            holder.selectedTag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_duoxuan_normal));
            holder.selectedBg.setBackgroundResource(R.color.light_gray);
        }
        return convertView;
    }

    static class ViewHolder {
        private ImageView image;
        private ImageView selectedTag;
        private TextView selectedBg;
    }
}
