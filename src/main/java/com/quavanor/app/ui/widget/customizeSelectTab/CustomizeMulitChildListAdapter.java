/*
 * Multi-choice list adapter in which row 0 is an exclusive "no limit" entry and every other row
 * toggles independently. getView draws row 0 with only a tick icon when it is selected, and draws
 * every other row with a pressed or normal multiselect icon, all driven by each entity's isSelect
 * flag. setSelectedItem updates those flags in place so that after each in-range call row 0 is
 * never selected together with another row. Callers must call notifyDataSetChanged afterwards for
 * the rows to redraw.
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
 * Description 自定义筛选父类tabitem的选择适配器
 */
public class CustomizeMulitChildListAdapter extends BaseObjAdapter<CustomizeSelectTitleEntity> {

    protected Context context;
    /** 该listview所在的层级 */
    public int level;

    /** 设置数据和层级 */
    public CustomizeMulitChildListAdapter(Context context, List<CustomizeSelectTitleEntity> datas, int level) {
        setListData(datas);
        this.level = level;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CustomizeSelectTitleEntity entity = getData(position);
        MultiViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent_multichoice, null);
            holder = new MultiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MultiViewHolder) convertView.getTag();
        }

        holder.titleView.setText(entity.itemTitle);

        // Row 0 keeps selectIcon hidden and uses firstItemIcon as its tick, so it never looks like
        // a checkbox.
        if (position == 0){
            holder.selectIcon.setVisibility(View.GONE);
            if (entity.isSelect){
                holder.titleView.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                holder.selectIcon.setImageResource(R.drawable.icon_danxuangou);
                holder.firstItemIcon.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.firstItemIcon.setVisibility(View.GONE);
            }
        } else {
            holder.firstItemIcon.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
            if (entity.isSelect){
                holder.titleView.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                holder.selectIcon.setImageResource(R.drawable.icon_multiselect_press_fdd);
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.selectIcon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            }
        }

        // The separator under the last row is hidden. Both branches set it because recycled rows
        // keep the old visibility.
        if (position == getCount() - 1){
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class MultiViewHolder {
        private TextView titleView;
        private ImageView firstItemIcon;
        private ImageView selectIcon;
        private View bottomLine;

        public MultiViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tv_pw_parent);
            firstItemIcon = (ImageView) itemView.findViewById(R.id.iv_first_item);
            selectIcon = (ImageView) itemView.findViewById(R.id.rb_select);
            bottomLine = itemView.findViewById(R.id.v_bottom_line);
        }
    }

    public void setSelectedItem(int selectedItem) {
        // An index at or past getCount leaves every flag unchanged.
        if (selectedItem < getCount()){
            // 如果是第一项则代表选择的是“不限”
            if (selectedItem == 0){
                // 将所有的item设为未选择
                for (CustomizeSelectTitleEntity entity : getListData()){
                    entity.isSelect = false;
                }

                // 设置选中项
                CustomizeSelectTitleEntity selectedEntity = getItem(selectedItem);
                selectedEntity.isSelect = true;
            } else {// 选择了不是不限的项目
                CustomizeSelectTitleEntity tempEntity = getItem(0);
                tempEntity.isSelect = false;

                CustomizeSelectTitleEntity selectedEntity = getItem(selectedItem);
                // Tapping an already selected row deselects it, which can leave no row selected;
                // the popup's save handler covers that case by selecting row 0 again.
                selectedEntity.isSelect = !selectedEntity.isSelect;
            }
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
