package com.quavanor.house.tools.ui.widget.lable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of selectable labels: each cell shows the label's name, outlined and coloured when
 * the label is selected. Selection itself is changed by the screen's item click handler.
 */
public class LabelAdapter extends BaseAdapter {
    private static final int COLOR_SELECTED = 0xFFFF6340;
    private static final int COLOR_NORMAL = 0xFF666666;
    private final Context context;
    private final List<LabelVo> list = new ArrayList<>();

    public LabelAdapter(Context context) {
        this.context = context;
    }

    /** Adds the labels (null is ignored) and refreshes the grid. */
    public void appendToList(List<LabelVo> labels) {
        if (labels != null) {
            list.addAll(labels);
        }
        notifyDataSetChanged();
    }

    public List<LabelVo> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LabelVo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        float density = context.getResources().getDisplayMetrics().density;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int pad = (int) (6 * density);
            tv.setPadding(pad, pad, pad, pad);
        }
        LabelVo item = getItem(position);
        int color = item.isSelected ? COLOR_SELECTED : COLOR_NORMAL;
        tv.setText(item.getTagName());
        tv.setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * density);
        bg.setStroke(Math.max(1, (int) density), item.isSelected ? COLOR_SELECTED : 0xFFDDDDDD);
        bg.setColor(item.isSelected ? 0x1AFF6340 : 0xFFFFFFFF);
        tv.setBackground(bg);
        return tv;
    }
}
