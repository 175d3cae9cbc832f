/*
 * Callback that reports the selected item by its int index.
 */
package com.quavanor.house.tools.ui.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
