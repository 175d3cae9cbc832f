package com.quavanor.rent.iface;

/**
 * @Description:$ 当附件选择后处理公共响应事件
 */
public interface ISelectAttachmentListener<T> {

    /**
     * 当点击附件选择的时候事件回调
     */
    public void iSelectAttachmentEvent(T object);
}
