/*
 * Serializable generic listener whose onSelectEvent receives the selected object of type T.
 */
package com.prinonia.agent.mobile.xf.iface;

import java.io.Serializable;

public interface ISelectItemListener<T> extends Serializable {
    /**
     * 选择后的监听回调
     *
     * @param t 选择后的对象
     */
    public void onSelectEvent(T t);
}
