/*
 * Abstract BaseAdapter over a List that leaves getView to subclasses and uses each item's position
 * as its id.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdatper<T> extends BaseAdapter {

    protected List<T> mList;
    protected Context mContext;

    public ArrayListAdatper(Context context, List<T> l) {

        this.mContext = context;
        this.mList = l;
    }

    /**
     * Leaves the list null, which counts as zero items and makes getItem return null.
     */
    public ArrayListAdatper(Context context) {

        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    /**
     * Holds the given list itself rather than a copy and asks attached views to refresh.
     */
    public void setList(List<T> l) {
        mList = l;
        notifyDataSetChanged();
    }

    public List<T> getList() {

        return mList;
    }

    /**
     * Copies the array into a new ArrayList in the same order; a null array throws.
     */
    public void setList(T[] l) {

        List<T> list = new ArrayList<T>(l.length);
        for (T object : l) {
            list.add(object);
        }
        setList(list);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    abstract public View getView(int position, View convertView, ViewGroup parent);
}
