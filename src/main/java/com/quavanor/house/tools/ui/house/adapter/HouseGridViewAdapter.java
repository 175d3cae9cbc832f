/*
 * Feeds a GridView with photos, each showing its image and a caption chosen by photo type, and
 * reuses item views through a tag-stored ViewHolder. changeGridView sizes the grid so every photo
 * sits in one horizontal row: one fixed-width column per photo, with the total width set on the
 * grid itself. It reads list.size() at call time, so it must be called again after the list
 * changes.
 */
package com.quavanor.house.tools.ui.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;

import java.util.List;

public class HouseGridViewAdapter extends BaseAdapter {

    List<PhotoInfo> list;
    Context context;

    public HouseGridViewAdapter(Context context, List<PhotoInfo> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder isHolder = null;
        // A recycled convertView already holds its ViewHolder in the tag, so the child lookups run
        // only when a view is first inflated.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.hm_house_img_grid_item, null);
            isHolder = new ViewHolder(convertView);
            convertView.setTag(isHolder);
        } else {
            isHolder = (ViewHolder) convertView.getTag();
        }

        PhotoInfo p = list.get(position);
        // Images are centre-cropped, cached on disk in every form, and shown without the fade so a
        // recycled cell swaps images directly; the placeholder covers the loading gap.
        Glide.with(context).load(p.getUrl()).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.noimages).into(isHolder.id_item_image);
        // Types 1, 2 and 3 get the indoor, floor-plan and estate captions; any other type sets an
        // empty caption, which also clears text left by a recycled view.
        if (p.getType() == 1)
            isHolder.tv_img_title.setText("室内图");
        else if (p.getType() == 2)
            isHolder.tv_img_title.setText("户型图");
        else if (p.getType() == 3)
            isHolder.tv_img_title.setText("小区图");
        else
            isHolder.tv_img_title.setText("");

        return convertView;
    }

    class ViewHolder {


        private ImageView id_item_image;
        private TextView tv_img_title;

        public ViewHolder(View itemView) {
            tv_img_title = (TextView) itemView.findViewById(R.id.tv_img_title);
            id_item_image = (ImageView) itemView.findViewById(R.id.id_item_image);
        }
    }

    public void changeGridView(GridView gridView) {
        int columnWidth = DensityUtil.dip2px(context, 120);//每个item的宽度
        int horizontalSpacing = DensityUtil.dip2px(context, 8);//间距
        // Every item counts one gap, including the last. With 3 photos at density 2: 3 × (240 +
        // 16) = 768 px.
        int allWidth = list.size() * (columnWidth + horizontalSpacing);//计算得到该图的总宽度
        // LinearLayout.LayoutParams is used here, so the GridView has to sit inside a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(columnWidth);
        gridView.setHorizontalSpacing(horizontalSpacing);
        // NO_STRETCH keeps columns at the fixed width instead of spreading them over the computed
        // width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(list.size());//设置列数量=列表集合数
    }
}
