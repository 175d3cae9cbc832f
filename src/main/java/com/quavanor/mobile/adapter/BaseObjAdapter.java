/*
 * Backs a BaseAdapter list with one List field that callers set, replace or extend, and reads
 * counts, items and ids from it. getItem returns null after logging when a position cannot be
 * read, and each item's id comes from BeanUtils.getId.
 */
package com.quavanor.mobile.adapter;

import android.util.Log;
import android.widget.BaseAdapter;

import com.quavanor.mobile.util.BeanUtils;
import com.quavanor.mobile.util.LogUtils;

import java.util.List;

/**
 * 基于IAdapter接口，实现BaseAdapter
 */
public abstract class BaseObjAdapter<T> extends BaseAdapter implements IAdapter<T> {

    public static final String TAG = BaseObjAdapter.class.getSimpleName();

    List<T> listData;

    @Override
    public void addListData(List<T> listData) {
        this.listData.addAll(listData);
    }


    @Override
    public int getCount() {

        // A list that was never set counts as empty, so the view shows no rows.
        if (listData != null) {
            return listData.size();
        }

        return 0;
    }

    @Override
    public T getData(int position) {
        return listData.get(position);
    }


    @Override
    public T getItem(int i) {

        try {
            return listData.get(i);
        } catch (Exception error) {
            LogUtils.error(TAG, Log.getStackTraceString(error));
        }

        return null;
    }

    @Override
    public T getItemById(Long id) {

        try {
            int count = getCount();

            // This is a linear scan. With item ids 5 and 9, asking for 9 matches at i = 1. The
            // long from getItemId is boxed, so equals compares values.
            for (int i = 0; i < count; i ++ ) {

                if(id.equals(getItemId(i))){
                    return getItem(i);
                }
            }
        } catch (Exception error) {
            LogUtils.error(TAG, Log.getStackTraceString(error));
        }

        return null;
    }

    @Override
    public long getItemId(int i) {
        return BeanUtils.getId(getItem(i));
    }


    @Override
    public List<T> getListData() {
        return listData;
    }

    @Override
    public void setListData(List<T> listData) {
        this.listData = listData;
    }


    public void removeAllDate(){

        // Clears the stored list in place rather than dropping it, so the caller that passed this
        // list in also sees it empty.
        if(listData != null){
            listData.clear();
        }

        notifyDataSetChanged();
    }
}
