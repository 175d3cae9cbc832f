/*
 * Lists the cells returned by getMyFeildCells, filtered by a name typed in the search box, and
 * hands the chosen cell back to the caller as an activity result. Each text change stores the text
 * in cellName and starts a new request. loadData records a fresh FeildCellListener as
 * latestListener, so only the newest request's response reaches the list. Clicking a cell either
 * opens EsfChooseBuildingActivity for a result or returns at once. Results from that page are
 * passed on to this page's caller together with the shared sellHouseVo.
 */
package com.prinonia.mobile.esfagent.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfMyfeildAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfMyFeildVo;
import com.prinonia.mobile.esfagent.entity.EsfSellHouseVo;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.ClearEditText;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;
import com.prinonia.mobile.esfagent.widget.RefreshFootView;
import com.prinonia.mobile.esfagent.widget.RefreshHeadView;
import com.prinonia.mobile.esfagent.widget.RefreshLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class EsfMyFeildActivity extends BaseActivityWithTitle implements RefreshLayout.OnRefreshListListener {
    private RecyclerView rv;
    private RefreshLayout mRefreshLayout;
    private EsfMyfeildAdapter mAdapter = null;
    private LoadingHelper loadingHelper = null;
    private ClearEditText editView; //输入小区名
    private String cellName;//小区名字
    private FrameLayout emptyView;
    /**
     * Carries the selected cell to the next page or to the caller; item clicks write cellId and
     * cellName into this same object before passing it on.
     */
    private EsfSellHouseVo sellHouseVo = new EsfSellHouseVo();
    /**
     * When true, no item click listener is attached, so cells cannot be chosen from this page.
     */
    private boolean isFromNew = false;
    /**
     * Request code for EsfChooseBuildingActivity; onActivityResult acts only on results for this
     * code.
     */
    public static int GET_BUILDINGINFO = 30001;


    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_my_feild;
    }

    @Override
    protected void onTitleRightLayoutClick(View v) {
        super.onTitleRightLayoutClick(v);
        finish();
    }

    @Override
    public void afterViews() {
        if(getIntent() != null) {
            isFromNew = getIntent().getBooleanExtra("isFromNew", false);
        }
        // The incoming extra is read under the key sellHouseVo, while results and the building
        // page use sellerHouseVo; without the extra, the new empty EsfSellHouseVo is kept.
        if((EsfSellHouseVo) getIntent().getSerializableExtra("sellHouseVo") != null) {
            this.sellHouseVo = (EsfSellHouseVo) getIntent().getSerializableExtra("sellHouseVo");
        }

        loadingHelper = new LoadingHelper(getSupportFragmentManager(), R.id.container_layout, reloadAction);

        emptyView =(FrameLayout)findViewById( R.id.layout_empty );
        emptyView.setTag("DRAG");
        editView = (ClearEditText) findViewById(R.id.et_search);
        editView.setHint("请输入您要发房的小区名称");
        editView.requestFocus();
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, reloads the list with the new filter
                // text as returned by getSearchText.
                cellName = AndroidUtils.getSearchText(editView);
                onRefresh();
            }
        });

        setIsSearchVisible(true);
        setRightText("取消");

        initRefereshLayout();
        // The first load runs with cellName still unset, because no text change has happened yet.
        loadData();
    }


    private void initRefereshLayout() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        rv = (RecyclerView) findViewById(R.id.rv);

        pretreatRefreshLayout(mRefreshLayout
        );

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        mRefreshLayout.setOnRefreshListListener(this);
        mAdapter = new EsfMyfeildAdapter(mRefreshLayout, this);
        if(!isFromNew ) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        rv.setAdapter(mAdapter);

        rv.addOnScrollListener(new RefreshLayout.RecyclerLoadMoreListener(mAdapter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_BUILDINGINFO) {
            // Only result codes above 2 are handled, so the standard OK (-1), canceled (0) and
            // first-user (1) codes leave this page open. The four listed codes are forwarded
            // unchanged with the sellerHouseVo from the returned intent. Any other code is
            // forwarded as 20481 with this page's own sellHouseVo. For example, 1286 returns 1286
            // with the building page's object, while 5 returns 20481 with the local one.
            if (resultCode > 2) {
                if(resultCode == 20481
                        ||resultCode == 20483
                        ||resultCode == 1285
                        ||resultCode == 1286
                        ){

                    // data must be non-null for these codes, since the extra is read without a
                    // check.
                    sellHouseVo = (EsfSellHouseVo) data.getSerializableExtra("sellerHouseVo");
                    if(resultCode == 20481){
                        setResult(20481,new Intent().putExtra("sellerHouseVo",sellHouseVo));
                        finish();
                    }else if(resultCode == 20483){
                        setResult(20483,new Intent().putExtra("sellerHouseVo",sellHouseVo));
                        finish();
                    }else if(resultCode == 1285){
                        setResult(1285,new Intent().putExtra("sellerHouseVo",sellHouseVo));
                        finish();
                    }else if(resultCode == 1286){
                        setResult(1286,new Intent().putExtra("sellerHouseVo",sellHouseVo));
                        finish();
                    }


                }else{
                    setResult(20481,new Intent().putExtra("sellerHouseVo",sellHouseVo));
                    finish();
                }
            }
        }
    }

    /**
     * Retry action handed to loadingHelper; it reloads with the current cellName.
     */
    private Runnable reloadAction = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    protected void pretreatRefreshLayout(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeadView(new RefreshHeadView(refreshLayout.getContext()));
        refreshLayout.setRefreshFootView(new RefreshFootView(refreshLayout.getContext()));

        // Pull-to-refresh is on and load-more is off, matching onLoading returning false, so each
        // request fetches the full filtered list.
        refreshLayout.setRefreshLayoutEnable(true);
        refreshLayout.setLoadingMoreEnable(false);
        refreshLayout.setContentDragEnable(true);
    }

    @Override
    public void requestData(Object... args) {
        loadData();
    }

    @Override
    public boolean onRefresh() {
        requestData();
        return true;
    }

    @Override
    public boolean onLoading() {
        return false;
    }

    /**
     * Shows the loaded cells, or the empty view when there are none.
     *
     */
    protected void onLoadDataSuccess(List<EsfMyFeildVo> settlementItems) {
        try {
            if (mAdapter != null) {
                // A non-null list replaces the adapter's data, while a null one goes to
                // appendData. The empty check below reads the adapter's data after either call,
                // not the response.
                if (settlementItems != null) {
                    mAdapter.updateData(settlementItems, true);
                } else {
                    mAdapter.appendData(settlementItems, false);
                }
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    emptyView.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("error", "error", e);
        }
    }

    /**
     * Listener of the newest request; older listeners compare themselves to it and drop their
     * responses.
     */
    private FeildCellListener latestListener;

    private void loadData() {
        // A new listener per request makes earlier in-flight requests stale. If a and then ab are
        // typed quickly, requests go out for both, and only the ab listener matches
        // latestListener, whatever order the responses arrive in.
        latestListener = new FeildCellListener();
        RestfulNetworkManager.getInstance().getMyFeildCells(latestListener, cellName);
    }

    private class FeildCellListener implements UIDataListener<List<EsfMyFeildVo>> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(List<EsfMyFeildVo> response, String code, String msg) {
            // Stale responses are dropped before they touch the loading view or the list.
            if (this != latestListener) {
                return;
            }
            loadingHelper.hide();
            onLoadDataSuccess(response);
        }

        @Override
        public boolean onFail(List<EsfMyFeildVo> response, String code, String msg) {
            // Switches the loading area to its error state with a retry; msg is shown as the toast
            // text.
            loadingHelper.update(reloadAction);
            loadingHelper.showLaderr();

            showToast(msg);
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            mRefreshLayout.setLoadingComplete(false);
            return false;
        }

        @Override
        public void onFinished(boolean success) {

            mRefreshLayout.updateLoading();
            mRefreshLayout.setRefreshComplete();
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private View.OnClickListener onItemClickListener = new ItemClickListener();

    private class ItemClickListener implements View.OnClickListener {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The clicked view must carry an EsfMyFeildVo tag under R.raw.tag_0; any other click
            // is ignored.
            if (v.getTag(R.raw.tag_0) instanceof EsfMyFeildVo) {
                EsfMyFeildVo entity = (EsfMyFeildVo) v.getTag(R.raw.tag_0);

                // A cell whose getCanAdd is below 1, such as 0, only shows a one-button limit
                // dialog, and nothing is selected.
                if(entity.getCanAdd() < 1) {
                    CommonDialog commonDialog = new CommonDialog(getActivity());
                    commonDialog.hideTitle();
                    commonDialog.setContentTxt("发房量超过小区限额了。\n房不在多，在于精，\n专心服务好已发业主吧。");
                    commonDialog.setLeftBtnText("确定");
                    commonDialog.hideRightButton();
                    commonDialog.show();
                    return;
                }

                // Cells with ifHasDic open EsfChooseBuildingActivity for a result that
                // onActivityResult handles; other cells return to the caller at once with code
                // 20481. Either way, the cell id and name are first written into the shared
                // sellHouseVo.
                if (entity.isIfHasDic()) {
                    Intent intent = new Intent(getActivity(), EsfChooseBuildingActivity.class);
                    sellHouseVo.setCellId(entity.getCellId());
                    sellHouseVo.setCellName(entity.getCellName());
                    intent.putExtra("sellerHouseVo", sellHouseVo);
                    startActivityForResult(intent, GET_BUILDINGINFO);
                } else {
                     Intent intent = new Intent();
                    sellHouseVo.setCellId(entity.getCellId());
                    sellHouseVo.setCellName(entity.getCellName());
                    intent.putExtra("sellerHouseVo", sellHouseVo);
                    setResult(20481, intent);
                    finish();
                }

            }
        }

    }
}
