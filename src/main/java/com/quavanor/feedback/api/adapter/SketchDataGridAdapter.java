package com.quavanor.feedback.api.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavanor.feedback.api.bean.SketchData;

import java.util.List;

/**
 * The drawings as a grid, with a "+" cell at the end: a cell selects its drawing, "+" adds one and
 * a long press on a cell deletes it.
 */
public class SketchDataGridAdapter extends BaseAdapter {

    public interface OnActionCallback {
        void onDeleteCallback(int position);

        void onAddCallback();

        void onSelectCallback(SketchData sketchData);
    }

    private final Context context;
    private final List<SketchData> sketchDataList;
    private final OnActionCallback callback;

    public SketchDataGridAdapter(Context context, List<SketchData> sketchDataList, OnActionCallback callback) {
        this.context = context;
        this.sketchDataList = sketchDataList;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return sketchDataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < sketchDataList.size() ? sketchDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        cell.setGravity(Gravity.CENTER);
        final boolean add = position == sketchDataList.size();
        cell.setText(add ? "+" : String.valueOf(position + 1));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    callback.onAddCallback();
                } else {
                    callback.onSelectCallback(sketchDataList.get(position));
                }
            }
        });
        cell.setOnLongClickListener(add ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onDeleteCallback(position);
                return true;
            }
        });
        return cell;
    }
}
