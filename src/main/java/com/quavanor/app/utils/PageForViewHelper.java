package com.quavanor.app.utils;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Switches between the state views (content, loading, load failed, ...) of one screen: the views
 * are looked up once by id inside the parent, and show(id) makes that one visible and hides the
 * others. An id missing from the layout is skipped.
 */
public class PageForViewHelper {

    private final LinkedHashMap<Integer, View> pages = new LinkedHashMap<>();

    public static PageForViewHelper create(View parent, int... ids) {
        PageForViewHelper helper = new PageForViewHelper();
        if (parent != null && ids != null) {
            for (int id : ids) {
                helper.pages.put(id, parent.findViewById(id));
            }
        }
        return helper;
    }

    public void show(int id) {
        for (Map.Entry<Integer, View> page : pages.entrySet()) {
            View view = page.getValue();
            if (view != null) {
                view.setVisibility(page.getKey() == id ? View.VISIBLE : View.GONE);
            }
        }
    }
}
