/*
 * Abstract base for selection popups built on BasePopupBuyWindow. Subclasses share three Menu
 * lists (menus, selected, lastSelected), each starting empty, and a listener that takes a Menu
 * list.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;

import com.quavanor.rent.entities.Menu;
import com.quavanor.rent.pop.BasePopupBuyWindow;

import java.util.ArrayList;
import java.util.List;

public  abstract  class BaseSelectViewPopupWindow extends BasePopupBuyWindow {
    protected List<Menu> menus = new ArrayList<>();
    protected List<Menu> selected = new ArrayList<>();
    protected List<Menu> lastSelected = new ArrayList<>();
    protected OnSelectListener mOnSelectListener;

    /**
     * Package-private flag, false by default.
     */
    boolean isMultiple = false;

    public BaseSelectViewPopupWindow(Context context) {
        super(context);
    }

    /**
     * 设置选择监听
     *
     * @param listener
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public interface OnSelectListener {

        void OnSelect(List<Menu> menus);
    }
}
