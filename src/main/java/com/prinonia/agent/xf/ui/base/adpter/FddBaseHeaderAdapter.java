/*
 * Keeps the adapter's backing list non-null and replaces its whole contents on each setList call,
 * then refreshes the view. A flag lets subclasses record whether they inserted an empty
 * placeholder item.
 */
package com.prinonia.agent.xf.ui.base.adpter;

import android.content.Context;

import com.prinonia.agent.mobile.xf.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 给列表添加头部的adpter
 * 不能单独使用，必须继承给管理类使用
 */
public abstract class FddBaseHeaderAdapter<T> extends FddBaseAdapter<T> {
    public static final String TAG = FddBaseHeaderAdapter.class.getSimpleName();

    //判断是否添加了空元素
    protected boolean hasAddNullItem = false;

    public FddBaseHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List<T> lst) {
        // A null list is only logged at debug level, through an exception that is thrown and
        // caught at once. Execution continues, so the list simply ends up empty.
        if (null == lst) {
            try {
                throw new Exception("list must have at least one item to show headerView");
            } catch (Exception ex) {
                LogUtils.d(TAG, ex.getMessage());
            }
        }
        // mList is created lazily here so that the clear() below never meets null, even on the
        // first call.
        if (null == mList) {
            mList = new ArrayList<>();
        }
        mList.clear();
        // A null or empty input leaves mList empty.
        if (null != lst && lst.size() > 0) {
            mList.addAll(lst);
        }
        notifyDataSetChanged();
    }

    public boolean isHasAddNullItem() {
        return hasAddNullItem;
    }

    /**
     * This only stores the flag; the adapter never reads it itself, so subclasses must set it and
     * act on it.
     */
    public void setHasAddNullItem(boolean hasAddNullItem) {
        this.hasAddNullItem = hasAddNullItem;
    }
}
