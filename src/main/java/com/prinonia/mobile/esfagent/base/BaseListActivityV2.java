/*
 * Base list activity built on BaseActivity that pages data into a RefreshLayout through a
 * RefreshAdapter. The subclass calls initRefreshView after setting its layout, implements
 * requestData, and passes each loaded batch to onLoadDataSuccess. pageIndex starts at 1, every
 * refresh path resets it to 1, and it grows by one after each successful batch. A batch smaller
 * than getPageSize is handed to the adapter with a false flag.
 */
package com.prinonia.mobile.esfagent.base;

import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshAdapter;
import com.prinonia.mobile.esfagent.base.RefreshLayout.RefreshHeadView;
import com.prinonia.mobile.esfagent.base.RefreshLayout.ViewAdapter;

import java.util.List;

public abstract class BaseListActivityV2<T> extends BaseActivity implements
        ViewAdapter {

    protected RefreshLayout mRefreshLayout  = null;
    protected RefreshAdapter<T> mAdapter = null;


    protected LoadingHelper loadingHelper = null;
    protected LoadingHelper smallLoadingHelper = null;
    /**
     * Reloads from the first page, showing loadingHelper when one is set.
     */
    protected Runnable reloadAction = new Runnable() {

        @Override
        public void run() {
            refreshViewFirst();
        }
    };

    protected void initRefreshView() {
        // The layout must already be set, because the refresh layout is found by
        // R.id.refresh_layout.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        pretreatRefreshLayout(mRefreshLayout);
        mAdapter = new RefreshAdapter<>(mRefreshLayout,this);
    }

    public void refreshViewFirst() {
        if (loadingHelper != null) {
            loadingHelper.showLoading();
        }
        pageIndex = 1;
        requestData(pageIndex);
    }

    public void refreshViewNormal() {
        mRefreshLayout.refresh();
    }

    public void refreshViewBackground() {
        pageIndex = 1;
        requestData(pageIndex);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    @Override
    public boolean onRefresh() {
        pageIndex = 1;
        requestData(pageIndex);
        return true;
    }


    @Override
    public boolean onLoading() {
        // No page number is passed; pageIndex was moved forward by the previous successful batch
        // and so names the next page.
        requestData();
        return true;
    }

    /**
     * Example with page size 20: a first page of 20 items calls updateData(result, true) and moves
     * pageIndex to 2. A second page of 7 items calls appendData(result, false) and moves it to 3.
     * A null result goes to the false branch.
     */
    protected void onLoadDataSuccess(List<T> result) {
        try {
            if (pageIndex == 1) {
                if (result != null && result.size() >= getPageSize()) {
                    mAdapter.updateData(result, true);
                } else {
                    mAdapter.updateData(result,false);
                }
            } else {
                if (result != null && result.size() >= getPageSize()) {
                    mAdapter.appendData(result, true);
                } else {
                    mAdapter.appendData(result,false);
                }
            }

            // Not reached if the adapter throws, so the page only advances after a successful
            // update.
            getNextPage();
        }catch (Exception ex){
            AgentLog.e(getClass().getName(),"onLoadDataSuccess",ex);
        }
    }

    protected int pageIndex = 1;

    protected int getPageIndex() {
        return pageIndex;
    }

    protected int getNextPage() {
        pageIndex++;
        return pageIndex;
    }

    protected int getPageSize() {
        return 20;
    }

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(true);
        refreshLayout.setContentDragEnable(true);
    }


    public void clear() {
        try {
            mAdapter.updateData(null);
        }catch (Exception ex){
            AgentLog.e(getClass().getName(),"clear",ex);
            // When clearing throws, a new adapter bound to the same layout takes the old one's
            // place.
            mAdapter = new RefreshAdapter<>(mRefreshLayout,this);
        }
    }

}
