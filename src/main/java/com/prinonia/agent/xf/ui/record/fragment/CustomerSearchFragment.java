/*
 * Reuses the report-record list page as a search overlay: results are queried with the list type
 * set through setType (default 6) and the text typed in the search bar. initViewValue turns off
 * pull-to-refresh, places the search widget in searchView, focuses it and opens the keyboard. Each
 * text change stores the text in searchCustInfo and calls onRefresh; toLoad is overridden to query
 * through ReportPresenter with the page, the type and that text. Cancel and back both go through
 * searchStopAction, which clears the text, removes this fragment and hides the keyboard.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.utils.InputTools;
import com.prinonia.agent.mobile.xf.utils.SystemStatusManager;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.agent.xf.ui.widget.BaseSearchWidget;
import com.prinonia.agent.xf.ui.widget.SearchWidgetNoButton;

/**
 * 报备列表搜索客户
 */
public class CustomerSearchFragment extends NewCustomerReportRecordPageFragment {

    protected RelativeLayout searchView;
    public SearchWidgetNoButton searchWidget;
    protected View titleContent;
    private View root_view;

    /**
     * Must be set before the fragment is added; it selects the query's list type and which empty
     * view showPageNoCustomer uses.
     */
    private int type = 6;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.customer_search;
    }

    @Override
    public void initViewValue() {
        super.initViewValue();
        // Pull-to-refresh is off because results are fetched only when the search text changes.
        swipeRefreshLayout.setEnabled(false);
        root_view = findViewById(R.id.rooftop_view);
        searchView = (RelativeLayout) findViewById(R.id.search_view_tag);
        titleContent = findViewById(R.id.title_content_tag);

        titleContent.setVisibility(View.VISIBLE);

        SystemStatusManager.handleSystemStatus(getActivity(), root_view);
        initSearchArea();
        searchAction();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void toLoad(int page, int loadT) {
        loadType = loadT;
        // The presenter and model are created and attached on the first load only; later loads
        // reuse them.
        if (mPresenter == null) {
            mPresenter = new ReportPresenter();
            mModel = new ReportModel();
            mPresenter.attachVM(this, mModel);
        }
        // Sends the current search text, which is empty right after the widget is reset.
        mPresenter.queryPeportRecord(page, type, searchCustInfo);

    }

    public void initSearchArea() {
        searchWidget = SearchWidgetNoButton.getInstance(getActivity());
        searchWidget.setNeedIcon(true);
        searchWidget.setListener(new SearchWidgetNoButton.OnTextChangeListener() {

            @Override
            public void OnChange(String custInfo) {
                // Every text change starts a new query at once, with no delay between keystrokes.
                searchCustInfo = custInfo;
                onRefresh();
            }
        });
        searchWidget.setOnCannelListener(new BaseSearchWidget.OnCannelListener() {
            @Override
            public void OnCannel() {
                searchStopAction();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled, after removing this overlay.
        super.onBackPressed();
        searchStopAction();
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisiable) {
        super.setUserVisibleHint(isUserVisiable);
        this.isUserVisiable = isUserVisiable;
    }

    /**
     * 搜索取消事件
     *
     */
    private void searchStopAction() {
        // Clears the text first, then removes the fragment with the same fade animations used when
        // it was added, then hides the keyboard.
        searchCustInfo = "";
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_anim_1, R.anim.fade_out_anim_1);
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
        InputTools.HideKeyboard(searchWidget.getClearEditText());
    }

    @Override
    public void onItemClick(CustomerInfoEntity record, int position, int hiddenCallPhone) {
        CustomerInfoEntity customerInfoEntity = null;
        // Uses the inherited custListType, not this class's type; a record with status 0 opens no
        // detail screen.
        if (record.custStatus == 0 || custListType == 0) {
            return;
        } else {
            // Copies only the fields the detail screen receives into a new entity.
            customerInfoEntity = new CustomerInfoEntity();
            customerInfoEntity.custName = record.custName;
            customerInfoEntity.custMobile = record.custMobile;
            customerInfoEntity.custGender = record.custGender;
            customerInfoEntity.projectName = record.projectName;
            customerInfoEntity.projectId = record.projectId;
            customerInfoEntity.isHideNumber = (record.isHideNumber);
            customerInfoEntity.fullNumberReport = record.fullNumberReport;
            customerInfoEntity.isPlatformCust = record.isPlatformCust;
            customerInfoEntity.saasCustId = record.saasCustId;
            customerInfoEntity.fddCustId = record.fddCustId;

            if (custListType == 0)
                EventLog.onEvent(getActivity(), "待报备_报备详情");
            else if (custListType == 1)
                EventLog.onEvent(getActivity(), "未带看_报备详情");
            else if (custListType == 2)
                EventLog.onEvent(getActivity(), "待成交_报备详情");
        }
        EventLog.onEvent(getActivity(), "报备记录_报备详情");
        UserSpManager.getInstance(getContext()).setIsFresh2(true);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before leaving for the detail screen.
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        ACT_CustomerReportRecordDetail.toHere(getActivity(), customerInfoEntity, null);
    }


    @Override
    public void guide(View view, CustomerInfoEntity cust) {
        // Hides the keyboard before passing on to the inherited guide handling.
        InputTools.HideKeyboard(searchWidget.getClearEditText());
        super.guide(view, cust);
    }

    /**
     * 搜索事件
     *
     */
    private void searchAction() {
        // Clears any earlier text, then empties searchView before adding the widget view so it is
        // not added twice.
        searchWidget.getClearEditText().setText("");
        searchView.setVisibility(View.VISIBLE);
        searchView.removeAllViews();
        searchView.addView(searchWidget.getView());
        AndroidUtils.runOnUiThreadSafety(getActivity(),
                new Runnable() {

                    @Override
                    public void run() {
                        searchWidget.getClearEditText().requestFocus();
                        // The 150 ms delay runs after the focus request, and SHOW_FORCED then
                        // opens the keyboard for the focused field.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(searchWidget.getClearEditText(), InputMethodManager.SHOW_FORCED);
                            }
                        }, 150);
                    }
                });

    }

    /**
     * 没有任何相关记录
     *
     */
    @Override
    protected void showPageNoCustomer() {
        // Returns early when these views are not set up yet.
        if (loading == null || loadFailed == null) {
            return;
        }
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.GONE);
        // Type 6 shows the noCustomer view; any other type, for example 7, shows noData instead.
        if (type == 6) {
            noCustomer.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
            noCustomer.setVisibility(View.GONE);
        }
        closeLoadingAnim();
    }
}
