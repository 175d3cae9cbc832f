/*
 * Single-choice list adapter over CustomizeSelectTitleEntity rows. The selection lives in each
 * entity's isSelect flag, so the list passed in is the shared state and changes are seen by
 * whoever else holds it. getView paints the selected row with red text and a visible marker icon.
 * setItemPositionSelected moves the flag to one row, and the caller must then call
 * notifyDataSetChanged for the rows to repaint. hierarchy records which level this list serves.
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

public class CustomizeChildListAdapter extends BaseObjAdapter<CustomizeSelectTitleEntity> {
    protected Context context;
    /**
     * The popup compares this with its total level count to decide whether a click finishes the
     * selection.
     */
    public int hierarchy;

    public CustomizeChildListAdapter(Context context, List<CustomizeSelectTitleEntity> list, int hierarchy) {
        setListData(list);
        this.hierarchy = hierarchy;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomizeSelectTitleEntity data = getData(position);
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs once per inflated
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pw_parent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_pw_parent.setText(data.itemTitle);
        // Both branches set colour and icon visibility, because a recycled row would otherwise
        // keep the look of the row it last showed.
        if (data.isSelect) {
            holder.tv_pw_parent.setTextColor(context.getResources().getColor(R.color.font_color_red_2));
            holder.iv_pw_parent.setVisibility(View.VISIBLE);
        } else {
            holder.tv_pw_parent.setTextColor(context.getResources().getColor(android.R.color.black));
            holder.iv_pw_parent.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setItemPositionSelected(int position) {
        // Positions past the end are ignored; with 5 items, position 5 leaves every flag
        // unchanged.
        if (position >= getCount()) {
            return;
        }

        // Clearing every flag first leaves exactly one selected row afterwards, whichever row was
        // selected before.
        for (CustomizeSelectTitleEntity childData : getListData()) {
            childData.isSelect = false;
        }

        getItem(position).isSelect = true;
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(int hierarchy) {
        this.hierarchy = hierarchy;
    }

    private class ViewHolder {

        private TextView tv_pw_parent;
        private ImageView iv_pw_parent;
        private View v_bottom_line;

        public ViewHolder(View convertView) {
            tv_pw_parent = (TextView) convertView.findViewById(R.id.tv_pw_parent);
            iv_pw_parent = (ImageView) convertView.findViewById(R.id.iv_pw_parent);
            v_bottom_line = convertView.findViewById(R.id.v_bottom_line);
        }
    }

}
