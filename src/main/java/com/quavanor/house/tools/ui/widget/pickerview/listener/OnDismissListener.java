/*
 * Callback for a dismiss event, passed a single untyped Object.
 */
package com.quavanor.house.tools.ui.widget.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
