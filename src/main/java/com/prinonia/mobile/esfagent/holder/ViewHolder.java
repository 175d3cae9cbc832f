/*
 * Caches child views by id in a SparseArray kept in the parent view's tag, so repeated lookups
 * skip findViewById.
 */
package com.prinonia.mobile.esfagent.holder;

import android.util.SparseArray;
import android.view.View;

/**
 * 以控件id缓存View中子控件的工具类
 *
 */
public class ViewHolder {
    // 私有构造函数，不给实例化
    private ViewHolder() {
    }

    /**
     * 获取控件的实例
     *
     * @param id   控件id
     */
    public static <T extends View> T get(View view, int id) {
        // The view's tag must be unset or a SparseArray created here; any other tag object fails
        // the cast.
        SparseArray<View> vHolder = (SparseArray<View>) view.getTag();
        if (vHolder == null) {
            vHolder = new SparseArray<>();
            view.setTag(vHolder);
        }
        View childView = vHolder.get(id);
        if (childView == null) {
            // A child that is not found is stored as null and searched for again on the next call.
            childView = view.findViewById(id);
            vHolder.put(id,childView);
        }

        return (T) childView;
    }
}
