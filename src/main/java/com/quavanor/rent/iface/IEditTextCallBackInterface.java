package com.quavanor.rent.iface;

/**
 * @Description:$ 编辑文本的回调统一赋值事件
 */
public interface IEditTextCallBackInterface {
    /**
     * 赋值文本内容
     */
    public void editTextCallBackEvent(String strResult);
}
