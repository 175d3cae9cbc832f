package com.quavanor.house.tools.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs an action on a view and on every view under it.
 */
public class ViewHierarchyUtli {
    public interface ViewHierachyAction {
        void doAction(View child);
    }

    public static void traversalView(View view, ViewHierachyAction action) {
        action.doAction(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                traversalView(group.getChildAt(i), action);
            }
        }
    }
}
