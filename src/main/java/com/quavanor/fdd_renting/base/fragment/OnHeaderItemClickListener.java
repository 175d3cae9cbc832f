/*
 * Callback for a click on a header item, given its position.
 */
package com.quavanor.fdd_renting.base.fragment;

public interface OnHeaderItemClickListener {
    void onHeaderItemClick(int position);
}
