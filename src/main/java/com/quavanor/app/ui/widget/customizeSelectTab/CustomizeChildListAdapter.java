/*
 * Single-choice list adapter over CustomizeSelectTitleEntity rows. getView shows each entity's
 * title, drawn red with a check icon when its isSelect flag is set and black without the icon
 * otherwise. setSelectedItem rewrites those flags on the entity objects themselves, so the caller
 * must call notifyDataSetChanged afterwards to redraw the rows. level records which list depth the
 * adapter serves.
 */
package com.quavanor.app.ui.widget.customizeSelectTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.bean.CustomizeSelectTitleEntity;
import com.quavanor.mobile.adapter.BaseObjAdapter;
import com.quavanor.mobile.agent.R;

import java.util.List;

/**
 * Description 自定义筛选的父类tab的item的适配器
 */
public class CustomizeChildListAdapter extends BaseObjAdapter<CustomizeSelectTitleEntity> {

    protected Context context;
    /** 该listview所在的层级 */
    public int level;

    /** 设置数据和层级 */
    public CustomizeChildListAdapter(Context context, List<CustomizeSelectTitleEntity> datas, int level) {
        setListData(datas);
        this.level = level;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CustomizeSelectTitleEntity entity = getData(position);
        ViewHolder holder;
        // Rows are recycled: a new view is inflated only when none is passed in, and its holder is
        // kept in the tag so later binds can skip findViewById.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(entity.itemTitle);

        // Both branches set the color and the icon visibility, because a recycled row still
        // carries the previous row's state.
        if (entity.isSelect){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder{
        private TextView titleView;
        private ImageView checkIcon;
        private View bottomLine;

        public ViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_pw_parent);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_pw_parent);
            bottomLine = itemView.findViewById(R.id.v_bottom_line);
        }
    }

    /**
     * An index at or past getCount is ignored and all flags stay unchanged; otherwise every entity
     * is cleared first, so only the given row ends up flagged.
     */
    public void setSelectedItem(int selectedItem) {
        if (selectedItem < getCount()){
            // 将所有的item设为未选择
            for (CustomizeSelectTitleEntity entity : getListData()){
                entity.isSelect = false;
            }

            // 设置选中项
            CustomizeSelectTitleEntity selectedEntity = getItem(selectedItem);
            selectedEntity.isSelect = true;

        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
