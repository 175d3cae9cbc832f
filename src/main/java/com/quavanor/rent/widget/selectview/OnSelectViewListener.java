/*
 * Callbacks that take a Menu, one each for menu taps, item selections and sub-menu selections.
 */
package com.quavanor.rent.widget.selectview;

import com.quavanor.rent.entities.Menu;

public interface OnSelectViewListener {
    void onItemMenuListener(Menu menu);

    void onItemItemSelectListener(Menu selectedMenu);

    void onItemSubMenuSelectListener(Menu selectedMenu);
}
