/*
 * Callback that receives the position of a clicked header item.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

public interface OnHeaderItemClickListener {
    void onHeaderItemClick(int position);
}
