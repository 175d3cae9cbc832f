/*
 * Callback that receives the position of a clicked content item.
 */
package com.quavanor.app.fddmvp.base.recyclerview;

public interface OnContentItemClickListener {
    void onContentItemClick(int position);
}
