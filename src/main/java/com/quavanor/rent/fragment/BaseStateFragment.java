/*
 * Switches a fragment between content, failed, loading and empty pages through PageForViewHelper,
 * showing one at a time. When the failed page's reload button is tapped, it retries through
 * toRefreshView.
 */
package com.quavanor.rent.fragment;

import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.utils.PageForViewHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class BaseStateFragment extends BaseFragment {
    protected PageForViewHelper pageHelper;



    /**
     * Subclasses may override this to change the page ids, which are handed to the helper in
     * initViews.
     */
    protected int[] getPages() {
        return new int[]{R.id.content, R.id.loadFailed, R.id.loading, R.id.noData};
    }

    @Override
    public void initViews() {
        super.initViews();

        // The helper is created here, so the toShowPage methods must not be called before
        // initViews.
        pageHelper = PageForViewHelper.getInstance(getView(), getPages());

        initViewLoadFailed();
    }

    /**
     * Layouts without the failed page or its reload button are left without a handler instead of
     * failing.
     */
    private void initViewLoadFailed() {
        View viewFailed = findViewById(R.id.loadFailed);
        if(viewFailed == null) {
            return;
        }
        View btnRefresh = viewFailed.findViewById(R.id.btnReLoad);
        if(btnRefresh == null) {
            return;
        }
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Subclasses put their reload logic in toRefreshView, which this click reaches.
                toRefreshView();
            }
        });

    }


    protected void toShowPageContent() {
        pageHelper.showOnlyPage(R.id.content);
    }

    protected void toShowPageLoadFailed() {
        pageHelper.showOnlyPage(R.id.loadFailed);
    }

    protected void toShowPageLoading() {
        pageHelper.showOnlyPage(R.id.loading);
    }
    protected void toShowPageNoData() {
        pageHelper.showOnlyPage(R.id.noData);
    }


    /** 刷新界面*/
    protected void toRefreshView() {

    }
}
