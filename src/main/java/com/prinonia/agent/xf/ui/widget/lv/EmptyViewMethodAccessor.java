package com.prinonia.agent.xf.ui.widget.lv;

import android.view.View;

/**
 * Exposes the setEmptyView method of a list view.
 */
public interface EmptyViewMethodAccessor {
    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);
}
