/*
 * Callback interface that receives the position of a long-pressed content item.
 */
package com.quavanor.house.tools.base.fragment;

/**
 * 数据Item长按事件
 */

public interface OnContentItemLongClickListener {

    void onContentItemLongClick(int position);
}
