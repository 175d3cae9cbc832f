/*
 * Callback for a click on a footer item, given its position.
 */
package com.quavanor.fdd_renting.base.fragment;

public interface OnFooterItemClickListener {
    void onFooterItemClick(int position);
}
