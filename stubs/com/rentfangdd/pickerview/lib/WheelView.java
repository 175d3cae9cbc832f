// Stand-in for the maker's pickerview library (com.rentfangdd.pickerview, not served): one wheel, here a NumberPicker.
package com.rentfangdd.pickerview.lib;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
