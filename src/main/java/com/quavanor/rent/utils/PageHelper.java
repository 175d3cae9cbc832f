/*
 * Holds views keyed by resource id and switches their visibility to show chosen pages; subclasses
 * supply findViewById, and until init fills the map every show or hide call does nothing.
 */
package com.quavanor.rent.utils;

import android.view.View;

import java.util.LinkedHashMap;

public abstract class PageHelper {
    /**
     * Keeps the order of resIds; an id whose view is not found maps to null and is skipped by
     * setViewVisibility.
     */
    protected LinkedHashMap<Integer, View> pagesContainer = new LinkedHashMap<Integer, View>();
    private int[] resIds;

    public PageHelper(int... resIds) {
        this.resIds = resIds;
    }

    public void hidePage(int id) {
        setViewVisibility(id, View.GONE);
    }

    protected void init() {
        if (resIds != null) {
            for (int i = 0; i < resIds.length; i++) {
                pagesContainer.put(resIds[i], findViewById(resIds[i]));
            }
        }

    }

    protected void setViewVisibility(int id, int visibility) {
        View v = pagesContainer.get(id);
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    /**
     * An id that was never registered hides every page.
     */
    public void showOnlyPage(int id) {
        for (Integer viewId : pagesContainer.keySet()) {
            if (viewId.equals(id)) {
                showPage(viewId);
            } else {
                hidePage(viewId);
            }
        }
    }

    public void showPage(int id) {
        setViewVisibility(id, View.VISIBLE);
    }

    protected abstract View findViewById(int resId);
}
