/*
 * Callback interface that receives the position of a clicked RecyclerView header item.
 */
package com.quavanor.house.tools.base.fragment;

/**
 * RecyclerView头部点击事件监听接口
 */

public interface OnHeaderItemClickListener {

    void onHeaderItemClick(int position);
}
