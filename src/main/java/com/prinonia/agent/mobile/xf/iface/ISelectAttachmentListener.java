/*
 * Generic single-method listener that receives the selected value of type T.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface ISelectAttachmentListener<T> {
    /**
     * 选择后的监听回调
     */
    public void iSelectAttachmentEvent(T t);
}
