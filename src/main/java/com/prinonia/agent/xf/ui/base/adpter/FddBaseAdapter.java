package com.prinonia.agent.xf.ui.base.adpter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for ListView adapters over a list the adapter owns; subclasses build the rows in getView.
 * mList stays null until the first setList or addList.
 */
public abstract class FddBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public FddBaseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Replaces the rows; a null or empty list clears them. */
    public void setList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the rows; a null or empty list changes nothing. */
    public void addList(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /** The adapter's own list (editing it does not notify observers). */
    public List<T> getList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }
}
