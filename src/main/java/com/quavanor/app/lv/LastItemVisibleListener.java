package com.quavanor.app.lv;

/**
 * Starts the next page of an endless list when its last item comes into sight and it may load.
 */
public class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {

    private final EndlessListView listView;

    public LastItemVisibleListener(EndlessListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLastItemVisible() {
        if (listView.canLoadMore()) {
            listView.onLoadMore();
        }
    }
}
