package com.quavanor.app.lv;

import java.util.HashSet;

/**
 * Passes label and image settings on to every loading layout of a pull-to-refresh view.
 */
public class LoadingLayoutProxy {

    private final HashSet<LoadingLayout> layouts = new HashSet<>();

    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout l : layouts) l.setLastUpdatedLabel(label);
    }

    public void setPullLabel(CharSequence label) {
        for (LoadingLayout l : layouts) l.setPullLabel(label);
    }

    public void setReleaseLabel(CharSequence label) {
        for (LoadingLayout l : layouts) l.setReleaseLabel(label);
    }

    public void setRefreshingLabel(CharSequence label) {
        for (LoadingLayout l : layouts) l.setRefreshingLabel(label);
    }

    public void setLoadingDrawable(android.graphics.drawable.Drawable drawable) {
        for (LoadingLayout l : layouts) l.setLoadingDrawable(drawable);
    }
}
