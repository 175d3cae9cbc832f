package com.prinonia.mobile.esfagent.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T: updateData replaces the rows and redraws; the subclass draws a row.
 */
public abstract class BaseMyAdapter<T> extends BaseAdapter {

    private final List<T> mData = new ArrayList<>();

    public void updateData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
