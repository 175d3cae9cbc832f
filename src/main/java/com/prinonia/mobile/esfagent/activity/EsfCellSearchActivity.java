/*
 * Searches house listings by community name, one page at a time. Each edit of the search text
 * resets to page 1 and reloads. loadData sends the filter "cell_name.<name>" with the current
 * page, a page size of 20 and the list type from the intent. On success, onLoadDataSuccess
 * replaces the list for page 1 or appends to it for later pages. It decides whether more pages may
 * follow from whether the page came back full, switches between the empty view and the list, and
 * advances the page. A failed first page shows a retryable error through LoadingHelper, while a
 * failed later page marks the load-more footer as failed.
 */
package com.prinonia.mobile.esfagent.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseListItemAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EsfCellSearchActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {

    /**
     * Intent key for the list type sent with each request; 1 is used when the extra is absent.
     */
    public static final String EXTRA_DEFAULT_LIST_TYPE = "extra_default_list_type";

    private RefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private EsfHouseListItemAdapter mAdapter = null;
    /**
     * Page to request next; it is 1 for the first page and advances only after a page loads
     * successfully.
     */
    private int mPageIndex = 1;
    private LoadingHelper loadingHelper = null;
    private int mExtraDefaultListType = 1;
    private FrameLayout emptyView;
    private ClearEditText editView;
    /**
     * Stays null until the first edit; loadData shows the empty view instead of requesting while
     * it is empty.
     */
    private String cellName;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_cell_search_activity;
    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        super.onTitleRightLayoutClick(view);
        // The right title button, labeled cancel, closes the search.
        finish();
    }

    @Override
    public void afterViews() {
        mExtraDefaultListType = getIntent().getIntExtra(EXTRA_DEFAULT_LIST_TYPE, 1);
        // reloadAction is a field set at construction, so it is already non-null here even though
        // it is declared at the end of the class.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        emptyView = (FrameLayout) findViewById(R.id.layout_empty);
        emptyView.setTag("DRAG");
        editView = (ClearEditText) findViewById(R.id.et_search);
        editView.setFocusable(true);
        editView.setFocusableInTouchMode(true);
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a new search from page 1 with the text then in the field.
                mPageIndex = 1;
                cellName = AndroidUtils.getSearchText(editView);
                onRefresh();
            }
        });
        setIsSearchVisible(true);//显示搜索栏
        setRightText("取消");
        initRefereshLayout();
    }

    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);
        pretreatRefreshLayout(mRefreshLayout);//调整布局
        rv.setLayoutManager(new LinearLayoutManager(this));
        //设置listener
        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter = new EsfHouseListItemAdapter(mRefreshLayout, this);
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    /**
     * 预处理 某些特殊控件
     */
    protected void pretreatRefreshLayout(RefreshLayout rl) {
        //加载数据 头部
        rl.setRefreshHeadView(new RefreshHeadView(rl.getContext()));
        //加载数据 尾部
        rl.setRefreshFootView(new RefreshFootView(rl.getContext()));
        // Turns on pull-to-refresh, load-more at the bottom, and content dragging for the list.
        rl.setRefreshLayoutEnable(true);
        rl.setLoadingMoreEnable(true);
        rl.setContentDragEnable(true);
    }

    @Override
    public void requestData(Object... objects) {
        loadData();
    }

    @Override
    public boolean onRefresh() {
        // Pull-to-refresh restarts from the first page.
        mPageIndex = 1;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        // No reset here: mPageIndex was advanced after the last successful load, so this fetches
        // the following page.
        requestData();
        return true;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    protected int getNextPage() {
        // Pre-increment, so it returns the new page number; for example, 1 becomes 2 and 2 is
        // returned.
        return ++mPageIndex;
    }

    protected void onLoadDataSuccess(List<EsfCommonHouseListVo> result) {
        try {
            if (mAdapter == null) {
                return;
            }
            // Example with a page size of 20: a first page of 20 items calls updateData(result,
            // true), so more may follow, while 13 items or a null result calls updateData(result,
            // false). Later pages use appendData in the same way.
            if (mPageIndex == 1) {//第一页
                if (result != null && result.size() >= getPageSize()) {
                    mAdapter.updateData(result, true);
                } else {
                    mAdapter.updateData(result, false);
                }
            } else {
                if (result != null && result.size() >= getPageSize()) {
                    mAdapter.appendData(result, true);
                } else {
                    mAdapter.appendData(result, false);
                }
            }
            // Checked on the adapter's data after the update, so a null or empty first page shows
            // the empty view.
            if (CollectionUtils.isEmpty(mAdapter.getData())) {
                emptyView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }

            // The page advances only here. A failed or throwing load leaves mPageIndex unchanged,
            // so the next load-more asks for the same page again.
            getNextPage();
        } catch (Exception e) {
            Log.e("error", e.toString(), e);
        }
    }

    protected int getPageSize() {
        // The same value is both the requested page size and the full-page threshold that decides
        // whether more data may exist.
        return 20;
    }

    private void loadData() {
        // With no search text, no request is made and the empty view replaces the list.
        if (TextUtils.isEmpty(cellName)) {
            emptyView.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> s = new ArrayList<>();
        // The filter is the field name and value joined by a dot; the text "Garden" becomes
        // "cell_name.Garden".
        s.add("cell_name." + cellName);
        RestfulNetworkManager.getInstance().getCommonHouseList(mPageIndex, getPageSize(), mExtraDefaultListType, s, new UIDataListener<ArrayList<EsfCommonHouseListVo>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onResponse(ArrayList<EsfCommonHouseListVo> dataObj, String code, String msg) {
                loadingHelper.hide();
                onLoadDataSuccess(dataObj);
            }

            @Override
            public boolean onFail(ArrayList<EsfCommonHouseListVo> dataObj, String code, String msg) {
                // Page 1 failing replaces the content with a loading error that retries through
                // reloadAction; a later page only flags the footer. In both cases the server
                // message is shown as a toast.
                if (getPageIndex() == 1) {
                    loadingHelper.update(reloadAction);
                    loadingHelper.showLaderr();
                } else {
                    mRefreshLayout.setLoadingFail();
                }
                showToast(msg);
                return false;
            }

            @Override
            public boolean onError(VolleyError volleyError) {
                // Unlike onFail, a network error shows no message and only ends the loading state.
                mRefreshLayout.setLoadingComplete(false);
                toCloseProgressMsg();
                return false;
            }

            @Override
            public void onFinished(boolean succ) {
                // Resets the load-more and refresh indicators and redraws the list after the
                // request ends.
                mRefreshLayout.updateLoading();
                toCloseProgressMsg();
                mRefreshLayout.setRefreshComplete();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Retries the request for the current mPageIndex, which is still the failed page because it
     * only advances on success.
     */
    private Runnable reloadAction = new Runnable() {
        public void run() {
            requestData();
        }
    };
}
