/*
 * Callback interface that receives the position of a clicked RecyclerView footer item.
 */
package com.quavanor.house.tools.base.fragment;

/**
 * RecyclerView底部点击事件监听接口
 */

public interface OnFooterItemClickListener {

    void onFooterItemClick(int position);
}
