/*
 * Gives a PagerAdapter the same list-backed data access as the list adapter, with pages handled as
 * plain Views. destroyItem detaches the page object as a View, and isViewFromObject treats page
 * object and view as one, so instantiateItem must return the page View itself. Page state is
 * neither saved nor restored, and the remaining lifecycle callbacks only write debug logs.
 */
package com.quavanor.mobile.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.util.BeanUtils;
import com.quavanor.mobile.util.LogUtils;

import java.util.List;

/**
 * 基于IAdapter接口，实现PagerAdapter
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter implements IAdapter<T> {

    private final String TAG = LogUtils.getTag(getClass());

    private List<T> listData;

    @Override
    public void addListData(List<T> listData) {
        this.listData.addAll(listData);
    }

    protected void debug(String message){
        LogUtils.debug(TAG, message);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        debug("destroyItem="+position);

        // The page object must be a View, or this cast throws ClassCastException.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {
        debug("finishUpdate");
    }

    @Override
    public int getCount() {

        // When the list is unset, size() throws. The exception is logged and the pager sees zero
        // pages.
        try {
            return listData.size();
        } catch (Exception error) {
            LogUtils.error(TAG, Log.getStackTraceString(error));
        }

        return 0;
    }

    @Override
    public T getData(int position) {
        return listData.get(position);
    }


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

    public long getItemId(int i) {

        try {
            // Returns -1 instead when reading the item or its id throws. getItemById compares
            // against whatever this returns.
            return BeanUtils.getId(getItem(i));
        } catch (Exception error) {
            LogUtils.error(TAG, Log.getStackTraceString(error));
        }

        return -1;
    }

    @Override
    public List<T> getListData() {
        return listData;
    }

    @Override
    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        debug("isViewFromObject="+object);

        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

        debug("restoreState");
    }

    @Override
    public Parcelable saveState() {

        // Returning null means nothing about the pages is kept for restoreState, which ignores its
        // input anyway.
        debug("saveState");

        return null;
    }

    @Override
    public void startUpdate(View container) {
        debug("startUpdate");
    }

}
