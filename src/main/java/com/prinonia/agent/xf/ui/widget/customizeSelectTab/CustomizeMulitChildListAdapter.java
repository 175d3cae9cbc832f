/*
 * Multi-choice list adapter in which row 0 is an exclusive choice and every other row toggles on
 * its own. As in the single-choice adapter, the state is each entity's isSelect flag in the shared
 * list. getView hides the checkbox image on row 0 and shows a separate marker when row 0 is
 * selected. Other rows show a pressed or normal checkbox image. The divider under the last row is
 * hidden. setItemPositionSelected applies the toggle rules, and the caller must then call
 * notifyDataSetChanged.
 */
package com.prinonia.agent.xf.ui.widget.customizeSelectTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.mobile.adapter.BaseObjAdapter;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomizeSelectTitleEntity;

import java.util.List;

public class CustomizeMulitChildListAdapter extends BaseObjAdapter<CustomizeSelectTitleEntity> {
    protected Context context;
    public int hierarchy;

    public CustomizeMulitChildListAdapter(Context context, List<CustomizeSelectTitleEntity> list, int hierarchy) {
        setListData(list);
        this.hierarchy = hierarchy;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomizeSelectTitleEntity data = getData(position);
        MultiViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent_multichoice, null);
            holder = new MultiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MultiViewHolder) convertView.getTag();
        }
        holder.tv_pw_parent.setText(data.itemTitle);
        // Row 0 needs its own branch because it has no checkbox, only the marker shown when it is
        // selected.
        if (position == 0){
            holder.rb_select.setVisibility(View.GONE);
            if (data.isSelect){
                holder.tv_pw_parent.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                holder.rb_select.setImageResource(R.drawable.icon_danxuangou);
                holder.iv_first_item.setVisibility(View.VISIBLE);
            }else {
                holder.tv_pw_parent.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.iv_first_item.setVisibility(View.GONE);
            }
        }else {
            // The first-row marker is hidden here, so a recycled row that last showed row 0 does
            // not keep it.
            holder.iv_first_item.setVisibility(View.GONE);
            holder.rb_select.setVisibility(View.VISIBLE);
            if (data.isSelect){
                holder.tv_pw_parent.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_press_fdd);
            }else {
                holder.tv_pw_parent.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.rb_select.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            }
        }
        // With 4 rows only position 3 loses its bottom line; every other row sets it visible
        // again, because rows are recycled.
        if (position == getCount() - 1){
            holder.v_bottom_line.setVisibility(View.GONE);
        }else {
            holder.v_bottom_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Example with rows [first, A, B] and first selected: selecting 1 gives first off and A on.
     * Selecting 1 again turns A off, leaving no row selected. Selecting 0 then turns A and B off
     * and first on.
     */
    public void setItemPositionSelected(int position) {
        if (position >= getCount()) {
            return;
        }

        // Choosing row 0 clears every other row, so it is never selected together with them.
        if (position == 0){
            for (CustomizeSelectTitleEntity childData : getListData()) {
                childData.isSelect = false;
            }
            getItem(position).isSelect = true;
        }else {
            getItem(0).isSelect = false;//清除第一个的选择
            // Other rows flip their own flag, so a second click undoes the first.
            getItem(position).isSelect = !getItem(position).isSelect;
        }
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    private class MultiViewHolder {

        private TextView tv_pw_parent;
        private ImageView rb_select;
        private ImageView iv_first_item;
        private View v_bottom_line;

        public MultiViewHolder(View convertView) {
            tv_pw_parent = (TextView) convertView.findViewById(R.id.tv_pw_parent);
            iv_first_item = (ImageView) convertView.findViewById(R.id.iv_first_item);
            rb_select = (ImageView) convertView.findViewById(R.id.rb_select);
            v_bottom_line = convertView.findViewById(R.id.v_bottom_line);
        }
    }

}
