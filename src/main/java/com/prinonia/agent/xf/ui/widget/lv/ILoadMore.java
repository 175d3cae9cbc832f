/*
 * Declares a load-more footer's state: query whether it is loading or has loaded everything,
 * switch between its three states, and style its labels.
 */
package com.prinonia.agent.xf.ui.widget.lv;

public interface ILoadMore {
    public boolean isLoadedAll();

    public boolean isLoading();

    public void setHasLoadedAll();

    public void setLabelColor(int color);

    public void setLoading();

    public void setLoadLabel(CharSequence look,
                             CharSequence load,
                             CharSequence loadedAll);

    public void setLookForMore();
}
