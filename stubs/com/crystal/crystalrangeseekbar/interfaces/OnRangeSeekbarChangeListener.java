// Stand-in for the crystalrangeseekbar widget (not served by any registry): only the members this
// project calls, drawn and dragged with plain Android views.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
