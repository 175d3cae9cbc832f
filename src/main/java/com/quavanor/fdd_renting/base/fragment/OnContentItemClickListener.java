/*
 * Callback for a click on a content item, given its position.
 */
package com.quavanor.fdd_renting.base.fragment;

public interface OnContentItemClickListener {
    void onContentItemClick(int position);
}
