/*
 * Shows a paged, searchable list of houses in which several can be ticked, and returns the ticked
 * HouseDetailVo list to the caller under "houselist" with result code 10010. afterViews sets up
 * the confirm button, the search box and the RefreshLayout with EsfHouseListItemAdapter2, then
 * calls loadData for page 1. Search edits and refreshes reset mPageIndex to 1 before loading,
 * while load-more reuses the index that the previous success already advanced. loadData tags each
 * request with a sequence number, and its listener turns results into EsfCommonHouseListVo rows
 * for onLoadDataSuccess, which replaces or appends adapter data, advances the page and updates the
 * confirm button.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseListVo;
import com.prinonia.agent.xf.entity.pojo.house.EsfHouseSearchRequest;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfHouseListItemAdapter2;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfCommonHouseListVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseItemVo;
import com.prinonia.mobile.esfagent.entity.EsfHouseListSearchVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.prinonia.mobile.esfagent.widget.EsfCommonHouseItemView3;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择房源，多选模式
 */
public class EsfChooseHouseActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {
    private RefreshLayout mRefreshLayout;
    private RecyclerView rv;
    private EsfHouseListItemAdapter2 mAdapter = null;
    /**
     * The page the next loadData will request; onLoadDataSuccess advances it after each delivered
     * page, e.g. 1 to 2 after the first, and search edits and onRefresh set it back to 1.
     */
    private int mPageIndex = 1;// 添加选择房源页面默认拉取第一页
    /**
     * Incremented by each loadData; onResponse drops any response whose captured value no longer
     * matches, so when typing "ab" quickly only the request for "ab" fills the list.
     */
    private int mRequestSeq = 0;

    /**
     * Confirm button; enabled only while the adapter reports at least one selected house, with the
     * count in its label.
     */
    private EsfWidgetRedPaddingButton finish;

    private LoadingHelper loadingHelper = null;
    /**
     * Current search text, re-read from editView on each edit; empty means no keyword.
     */
    private String cellName;
    /**
     * Reused for every request; keyword, page number and page size are rewritten in loadData
     * before conversion.
     */
    private EsfHouseListSearchVo searchVo = new EsfHouseListSearchVo();
    private ClearEditText editView;
    private FrameLayout emptyView;
    /**
     * Request code and result code for the add-own-house screen, both checked in onActivityResult.
     */
    private static int REQUEST_CODE_ADD_OWN_HOUSE = 18990;
    public static int RESPONCE_CODE_ADD_OWN_HOUSE = 18991;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_choose_house;
    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        super.onTitleRightLayoutClick(view);
        finish();
    }

    @Override
    public void afterViews() {

        finish = (EsfWidgetRedPaddingButton) findViewById(R.id.finish);
        finish.setText("确定");
        finish.setEnabled(false);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The adapter's selected list is returned only if it is non-empty; otherwise a
                // toast asks for at least one house.
                if (mAdapter != null && !CollectionUtils.isEmpty(mAdapter.getSelectedData())) {
                    setResult(10010, new Intent().putExtra("houselist", (Serializable) mAdapter.getSelectedData()));
                    getActivity().finish();
                } else {
                    showToast("请至少选择一套房源！");
                }
            }
        });

        // reloadAction calls requestData, which simply runs loadData with the current page.
        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);
        emptyView = (FrameLayout) findViewById(R.id.layout_empty);
        emptyView.setTag("DRAG");

        editView = (com.prinonia.mobile.esfagent.widget.ClearEditText) findViewById(R.id.et_search);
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

                // Resetting the page makes each text change load page 1 for the new keyword, whose
                // response replaces rather than appends.
                mPageIndex = 1;

                cellName = AndroidUtils.getSearchText(editView);

                onRefresh();
            }
        });
        setIsSearchVisible(true);
        setRightText("取消");
        initRefereshLayout();

        loadData();
    }

    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);

        this.pretreatRefreshLayout(mRefreshLayout);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListListener(this);

        // The adapter calls back on every tick change; three selected houses give "确定(3)", and
        // zero disables the button.
        mAdapter = new EsfHouseListItemAdapter2(mRefreshLayout, this, new EsfCommonHouseItemView3.onSelectedCountChanged() {
            @Override
            public void checked() {
                int selectedCount = mAdapter.getSelectedCount();
                Log.e("check", selectedCount + "");
                if (selectedCount <= 0) {
                    finish.setText("确定");
                    finish.setEnabled(false);
                } else {
                    finish.setText("确定(" + selectedCount + ")");
                    finish.setEnabled(true);
                }
            }
        });
        mAdapter.setOnItemClickListener(onItemClickListener);

        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    /**
     * 预处理RefreshLayout
     *
     * @param layout
     */
    protected void pretreatRefreshLayout(RefreshLayout layout) {
        // Pull-down refresh is turned off while load-more and content drag stay on, so further
        // pages arrive through onLoading.
        layout.setRefreshHeadView(new RefreshHeadView(layout.getContext()));
        layout.setRefreshFootView(new RefreshFootView(layout.getContext()));
        layout.setRefreshLayoutEnable(false);
        layout.setLoadingMoreEnable(true);
        layout.setContentDragEnable(true);
    }

    @Override
    public void requestData(Object... obj) {
        this.loadData();
    }

    @Override
    public boolean onRefresh() {
        // Back to the first page, so onLoadDataSuccess replaces the adapter data instead of
        // appending.
        mPageIndex = 1;
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        // No page change here, because mPageIndex already points one past the last delivered page.
        requestData();
        return true;
    }

    protected int getPageSize() {
        return 20;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    protected int getNextPage() {
        // Pre-increment: the new page number is both stored and returned.
        return ++mPageIndex;
    }

    /**
     * 加载数据成功以后处理Adapter 的数据
     *
     * @param dataList
     */
    protected void onLoadDataSuccess(List<EsfCommonHouseListVo> dataList) {
        try {
            if (mAdapter == null) {
                return;
            }
            // mPageIndex still holds the page just loaded here, because it is advanced only
            // further down.
            if (mPageIndex == 1) {
                // The flag passed with the data is true only for a full page: 20 or more rows give
                // true, 7 give false.
                if (dataList != null && dataList.size() >= getPageSize()) {
                    mAdapter.updateData((List) dataList, true);
                } else {
                    mAdapter.updateData((List) dataList, false);
                }
            } else {

                if (dataList != null && dataList.size() >= getPageSize()) {
                    mAdapter.appendData((List) dataList, true);
                } else {
                    mAdapter.appendData((List) dataList, false);
                }
            }
            // The empty view depends on all rows in the adapter, not just this page, so an empty
            // later page keeps earlier rows visible.
            if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                emptyView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            // Advances so the next load-more asks for the following page; this also runs when an
            // appended page is empty.
            getNextPage();
            // The selection count is re-read after the data change so the button matches the
            // adapter.
            int selectedCount = mAdapter.getSelectedCount();
            Log.e("check", selectedCount + "");
            if (selectedCount <= 0) {
                finish.setText("确定");
                finish.setEnabled(false);
            } else {
                finish.setText("确定(" + selectedCount + ")");
                finish.setEnabled(true);
            }
        } catch (Exception e) {
            // Any exception during the update is logged and swallowed; if thrown before
            // getNextPage, the page index stays unchanged.
            Log.e("error", e.toString(), e);
        }
    }


    private View.OnClickListener onItemClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The row's tag under R.raw.tag_0 carries its item; only an EsfHouseItemVo tag opens
            // EsfFinalHouseDetailActivity with that house id.
            Object object = v.getTag(R.raw.tag_0);
            if (object instanceof EsfHouseItemVo) {
                EsfHouseItemVo item = (EsfHouseItemVo) object;
                Intent intent = new Intent(getActivity(), EsfFinalHouseDetailActivity.class);
                intent.putExtra("houseId", item.getHouseId());
                VdsAgent.startActivity(EsfChooseHouseActivity.this, intent);
            }
        }
    };

    private Runnable reloadAction = new Runnable() {
        public void run() {
            requestData();
        }
    };

    private void loadData() {
        List<String> keys = new ArrayList<String>();

        // A non-empty search sets the keyword; otherwise it is cleared so an earlier search does
        // not linger in the reused searchVo.
        if (!TextUtils.isEmpty(cellName)) {
            keys.add("cell_name." + cellName);
            searchVo.setKeyWord(cellName);
        } else {
            searchVo.setKeyWord(null);
        }
        searchVo.setPageNo(getPageIndex());
        searchVo.setPageSize(getPageSize());
        // Page number, size and keyword are set again on the converted request, so they hold
        // whatever convert produces.
        EsfHouseSearchRequest request = EsfHouseListSearchVo.convert(searchVo);
        request.setPageNo(searchVo.getPageNo());
        request.setPageSize(searchVo.getPageSize());
        if (!TextUtils.isEmpty(cellName)) {
            request.setKeyWord(cellName);
        }
        request.setHouseSearchType(null);
        int reqType = 11;
        // Captured by the listener below; any later loadData increments mRequestSeq and makes this
        // response stale.
        final int seq = ++mRequestSeq;
        RestfulNetworkManager.getInstance().loadHouseList(reqType, request,
                new UIDataListener<EsfHouseListVo>() {

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onResponse(EsfHouseListVo response, String code, String msg) {
                        // Only onResponse checks staleness; onFail, onError and onFinished run for
                        // every request.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        loadingHelper.hide();
                        mRefreshLayout.setRefreshComplete();
                        List<EsfCommonHouseListVo> data = new ArrayList<>();
                        // An empty first page shows the empty view without calling onLoadDataSuccess,
                        // so mPageIndex is not advanced.
                        if (!CollectionUtils.isEmpty(response.getResults())) {
                            EsfCommonHouseListVo vo = null;
                            HouseDetailVo detailVo = null;
                            // Each result contributes only its house detail, wrapped in a new
                            // EsfCommonHouseListVo.
                            for (int i = 0, len = response.getResults().size(); i < len; i++) {
                                vo = new EsfCommonHouseListVo();

                                detailVo = response.getResults().get(i).getHouseDetail();

                                vo.setHouseDetailVo(detailVo);
                                data.add(vo);
                            }
                            onLoadDataSuccess(data);
                        } else if (mPageIndex > 1) {
                            onLoadDataSuccess(data);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onFail(EsfHouseListVo response, String code, String msg) {

                        // A failed first page shows the loading helper's error state with
                        // reloadAction; a failed later page marks load-more as failed and keeps
                        // the rows.
                        if (getPageIndex() == 1) {// 首页失败
                            loadingHelper.update(reloadAction);
                            loadingHelper.showLaderr();
                        } else {
                            mRefreshLayout.setLoadingFail();
                        }
                        showToast(msg);
                        return false;
                    }

                    @Override
                    public boolean onError(VolleyError error) {
                        // Network errors show no toast here; loading is marked complete with false
                        // and any progress message is closed.
                        mRefreshLayout.setLoadingComplete(false);
                        toCloseProgressMsg();
                        return false;
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {

                        // Runs after success or failure; the adapter is refreshed so rows and
                        // selection marks are redrawn.
                        mRefreshLayout.updateLoading();
                        toCloseProgressMsg();
                        mRefreshLayout.setRefreshComplete();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the add-own-house request code with result code 18991 and a non-null data
        // intent.
        if (requestCode == REQUEST_CODE_ADD_OWN_HOUSE && resultCode == RESPONCE_CODE_ADD_OWN_HOUSE && data != null) {
            HouseDetailVo houseDetailVo = (HouseDetailVo) data.getSerializableExtra("ownHouse");
            if (houseDetailVo != null) {
                // The returned house goes after any houses already ticked, or forms a one-item
                // list when none are; either list is returned with result code 10010, as the
                // confirm button does.
                if (mAdapter != null && !CollectionUtils.isEmpty(mAdapter.getSelectedData())) {
                    List<HouseDetailVo> selectedData = mAdapter.getSelectedData();
                    selectedData.add(houseDetailVo);
                    setResult(10010, new Intent().putExtra("houselist", (Serializable) selectedData));
                    getActivity().finish();
                } else {
                    List<HouseDetailVo> selectedData = new ArrayList<>();
                    selectedData.add(houseDetailVo);
                    setResult(10010, new Intent().putExtra("houselist", (Serializable) selectedData));
                    getActivity().finish();
                }
            }
        }
    }


}
