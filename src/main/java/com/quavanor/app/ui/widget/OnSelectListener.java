/*
 * Callback for a chosen item, given its text and its position.
 */
package com.quavanor.app.ui.widget;

public interface OnSelectListener {
    public void onSelect(CharSequence item, int position);
}
