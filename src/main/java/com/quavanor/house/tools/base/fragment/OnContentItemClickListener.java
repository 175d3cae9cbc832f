/*
 * Callback interface that receives the position of a clicked content item.
 */
package com.quavanor.house.tools.base.fragment;

/**
 * 数据Item点击事件
 */

public interface OnContentItemClickListener {

    void onContentItemClick(int position);
}
