/*
 * Serves the list's first page from the fragment cache: loadFirstPage fetches only when no list is
 * stored under "data" and stores what it fetched, and openRegister shows a cached list straight
 * away instead of refreshing.
 */
package com.quavanor.app.fragment.base;

import android.widget.ListView;

import com.quavanor.app.lv.PullToRefreshBase;

import java.util.List;

public class BaseCacheListFragment<T> extends BaseListFragment<T> {

    @Override
    protected void openRegister() {
        boolean hasData = getCache("data") != null;
        showContentState();
        if (!hasData){
            super.openRegister();
        } else {
            data = getCache("data");
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null) {
                        adapter = new ListDataAdapter();
                        adapter.setListData(data);
                        updateAdapter();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Empties the whole cache, not just "data", so the refresh's loadFirstPage fetches again.
        clearCache();
        super.onRefresh(refreshView);
    }

    @Override
    protected void loadFirstPage() {
        List<T> cacheData = getCache("data");
        if (cacheData == null){
            super.loadFirstPage();
            // Runs on the load task's background thread, after data was replaced by the fetched
            // page.
            putCache("data", data);
        } else {
            data = cacheData;
        }
    }
}
