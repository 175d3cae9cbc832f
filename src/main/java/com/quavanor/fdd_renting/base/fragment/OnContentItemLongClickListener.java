/*
 * Callback for a long click on a content item, given its position.
 */
package com.quavanor.fdd_renting.base.fragment;

public interface OnContentItemLongClickListener {
    void onContentItemLongClick(int position);
}
