/*
 * Notified when a WheelView's value changes from oldValue to newValue.
 */
package com.prinonia.mobile.esfagent.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
