/*
 * Recycles page Views. Each page the pager destroys is queued in viewStack, and building a page
 * takes the oldest queued view and passes it to the subclass as convertView.
 */
package com.quavanor.mobile.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quavanor.mobile.util.LogUtils;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * 可以重用 View 的基类adapter，继承这个类之后，就可以重用 View 了
 * 重用的 view 是 destroyItem 的时候放进 View 栈中
 * 缺点是例如在 ViewPager 中，如果移除了/重置了数据，不能立刻重新加载，有个间隔，因为要等到移出的 view
 * 放进去了view 栈之后，才能重用他，然后才能调用他的 getView 方法来重新设置它的值
 */
public abstract class BasePagerViewAdapter<T> extends BasePagerCanDeleteAdapter<T> {

    public static final String TAG = BasePagerViewAdapter.class.getSimpleName();

    protected LinkedList<View> viewStack = new LinkedList<View>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // The view is queued only after the base classes have detached it and dropped its cache
        // entry.
        viewStack.add((View) object);
    }

    @Override
    protected View getView(ViewGroup container, int position) {

        debug("getView="+position);

        View convertView = null;
        try {
            // An empty queue throws NoSuchElementException. It is logged and convertView stays
            // null, so the subclass must then inflate a new view.
            convertView = viewStack.removeFirst();
        } catch (NoSuchElementException e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }

        return this.getView(position, convertView, container);
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);
}
