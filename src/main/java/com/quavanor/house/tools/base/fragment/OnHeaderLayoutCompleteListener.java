/*
 * Callback that receives a width once the header layout has finished.
 */
package com.quavanor.house.tools.base.fragment;

/**
 * 头部布局完成后的回调
 */

public interface OnHeaderLayoutCompleteListener {
    abstract void doSomethingAfterLayoutComplete(int width);
}
