/*
 * Shows a paged customer list that the user can narrow with a search box and two single-choice
 * filter tabs. initPresenter reads the starting filter indices from the arguments and builds the
 * tab data in filterViews, which initViews then hands to the tab widget. loadPage sends the
 * cityId, adapterType, page, search text and both filter indices to the presenter, which answers
 * through showList or onError5. Editing the search text, picking a filter option, or resuming
 * while visible after the first resume all restart loading through showLoading4 and
 * addHeaderView2.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomizeSelectTitleEntity;
import com.quavanor.app.bean.CustomizeSelectTitleObject;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.adapter.CustomerAdapter;
import com.quavanor.app.fddmvp.adapter.FddBaseAdapter;
import com.quavanor.app.fddmvp.bean.CustomerEntity;
import com.quavanor.app.fddmvp.fragment.FddBaseListFragment;
import com.quavanor.app.fddmvp.presenter.customer.CustomerPresenter;
import com.quavanor.app.fddmvp.request.PageInfo;
import com.quavanor.app.fddmvp.view.ListLoadView;
import com.quavanor.app.ui.widget.customizeSelectTab.CustomizePopWindow;
import com.quavanor.app.ui.widget.customizeSelectTab.CustomizeSelectTab;
import com.quavanor.app.utils.EsfRouterJumper;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.utils.AnalysisUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */
public class EsfCustomerFragment extends FddBaseListFragment implements ListLoadView<CustomerEntity>,
        CustomizeSelectTab.OnTabSelectedListener {

    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.img_search_center)
    ImageView img_search_center;
    @InjectView(R.id.img_search_left)
    ImageView img_search_left;

    /**
     * Created in initPresenter; loadPage calls it, so loading must not start before initPresenter
     * has run.
     */
    CustomerPresenter presenter;

    /**
     * Built in createAdapter with adapterType, the same value loadPage sends to the presenter.
     */
    CustomerAdapter adapter3;
    /**
     * Holds the value from getAgentId() and is sent as the first argument of every loadCustomers
     * call.
     */
    int cityId;

    @InjectView(R.id.tv_baobei)
    protected TextView tv_baobei;

    @InjectView(R.id.ctm_select_tab)
    protected CustomizeSelectTab ctm_select_tab;

    @InjectView(R.id.ll_search_content)
    protected LinearLayout ll_search_content;

    /**
     * One entry is appended per addFilterTab call that has options and a pop window; nothing
     * clears the list, so each setFilters call adds two more tabs.
     */
    List<CustomizeSelectTab.CustomizeDataView> filterViews;

    /**
     * 带看状态
     */
    int guideStatus;
    /**
     * 看房时间
     */
    int guideTime;

    /**
     * 带看状态文字
     */
    private String guideStatusTitle = "带看状态";
    /**
     * 带看状态选项
     */
    private String[]  guideStatusOptions = {"不限","未带看 ","即将带看 ","带看成功"};
    /**
     * 看房时间文字
     */
    private String guideTimeTitle = "看房时间";
    /**
     * 看房时间选项
     */
    private String[]  guideTimeOptions = {"不限","今日看房","本周看房","本月看房"};
    /**
     * These are the titleId values stored on each tab object and matched in the onItemsSelected
     * switch.
     */
    public final static int TAB_GUIDE_STATUS = 0;
    public final static int TAB_GUIDE_TIME = 1;

    /**
     * Starts false, so onResume neither logs nor reloads until setUserVisible(true) has been
     * called.
     */
    protected boolean userVisible = false;

    /**
     * Marks that the first visible resume has happened, so that only later resumes reload.
     */
    boolean resumed = false;
    /**
     * Sent to both the adapter and the presenter, so the rows drawn and the data requested use the
     * same type.
     */
    int adapterType = 2;

    protected void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new CustomerPresenter(this);

        // Stored before setFilters, although only loadPage reads it.
        cityId = getAgentId();

        // With no arguments, or a missing key, both filters stay 0, which is the first option of
        // each tab.
        if(getArguments() != null){
            guideStatus = getArguments().getInt("guideStatus");
            guideTime = getArguments().getInt("guideTime");
        }

        // Fills filterViews now, because initViews passes it to the tab widget and would otherwise
        // pass null.
        setFilters(guideStatus, guideTime);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ptrListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", getResources().getColor(R.color.head_button_text));

        ll_search_content.setVisibility(View.GONE);

        // Tapping the search label swaps the centered hint for the edit field and left icon,
        // focuses it and toggles the soft keyboard.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLog.trackEvent(getActivity(), "二手房客户列表_搜索");

                tv_search.setVisibility(View.GONE);
                img_search_center.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);
                img_search_left.setVisibility(View.VISIBLE);
                et_search.requestFocus();
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Every edit reloads, including deleting the last character; when the text becomes empty
        // the keyboard is also hidden.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString())) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                }

                showLoading4();
                addHeaderView2(ptrListView);
            }
        });

        // setDataViews receives the tab data built in setFilters, with this fragment as the
        // listener for the callbacks below.
        ctm_select_tab.setScrollable(false);
        ctm_select_tab.setDataViews(filterViews, this, ctm_select_tab);
    }

    @Override
    protected String getEmptyText() {
        return "暂无客户\n快去撩客进行带看吧";
    }

    @Override
    protected FddBaseAdapter createAdapter() {
         adapter3 = new CustomerAdapter(getActivity(), adapterType);
        // Item clicks are accepted but nothing happens.
        adapter3.setOnMyItemClickListener(new CustomerAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, CustomerEntity data) {
            }
        });
        return adapter3;
    }

    /**
     * Logs the two view events for this list; nothing else in this fragment calls it.
     */
    public void setupSystemUi() {
        FddEvent.onEvent("全部客户_二手房");

        AnalysisUtil.onEvent(getActivity(), "ESF_V8_7_ESF_Event_Customer");

    }

    @Override
    public void onResume() {
        // The first visible resume only sets resumed; each later visible resume reloads, e.g.
        // resume 1 shows the existing data, resume 2 refreshes it.
        super.onResume();
        if (userVisible) {
            FddEvent.onEvent("全部客户_二手房");
            if(!resumed){
                resumed = true;
            }else {
                resumed = true;
                showLoading4();
                addHeaderView2(ptrListView);
            }
        }
    }

    @Override
    protected int getPageSize() {
        // Each request asks for 10 customers.
        return 10;
    }

    @Override
    protected void loadPage(int pageNo) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.pageNo = pageNo;
        pageInfo.pageSize = getPageSize();

        // An empty search box sends an empty string, and the two filters send their current option
        // indices.
        presenter.loadCustomers(cityId, adapterType, pageInfo, et_search.getText().toString(), guideStatus, guideTime);
    }

    @Override
    protected void showEmpty() {

        // The action link is set up only when its view is bound; if the search box has text, the
        // empty message changes and the link is hidden again, so an empty search result reads
        // differently from an empty list.
        super.showEmpty();
        if (tv_baobei != null) {
            tv_baobei.setText("去撩客户");
            tv_baobei.setVisibility(View.VISIBLE);
            tv_baobei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EsfRouterJumper.Builder(getActivity()).setActivity("/esf_potential_customer").build().start();

                }
            });

        }

        if (noData_text != null && !TextUtils.isEmpty(et_search.getText().toString())) {
            noData_text.setText("暂无匹配客户");
            tv_baobei.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fdd_fragment_list_new_house_customer;
    }

    /**
     * While a search term is present, focus returns to the search field after loading so typing
     * can continue; the pull-to-refresh indicator is always closed.
     */
    @Override
    public void dismissLoading2() {
        if (!TextUtils.isEmpty(et_search.getText().toString())) {
            et_search.requestFocus();
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
        }

        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
    }

    @Override
    public void showList(List<CustomerEntity> customerEntities) {
        // A null list leaves only the content view shown; an empty list on page 0 shows the empty
        // state, while an empty later page still goes to showData.
        showContent();

        if (customerEntities != null) {
            if (customerEntities.size() == 0 && pageNo == 0) {
                showEmpty();
            } else {
                showData(customerEntities);
            }
        }
    }

    @Override
    public void onError5(int errorCode, String msg) {
        // The error code and message are ignored; every failure shows the same failed state.
        showLoadFailed();
    }

    /**
     * Stores both indices, then builds one tab per filter, each with its own pop window.
     */
    public void setFilters( int guideStatus, int guideTime ){
        this.guideStatus = guideStatus;
        this.guideTime = guideTime;

        CustomizePopWindow dsw = new CustomizePopWindow(getActivity());
        addFilterTab(TAB_GUIDE_STATUS, guideStatusTitle, guideStatusOptions, dsw, guideStatus);

        dsw = new CustomizePopWindow(getActivity());
        addFilterTab(TAB_GUIDE_TIME, guideTimeTitle, guideTimeOptions, dsw, guideTime);
    }

    /**
     * Adds nothing when titles is null or empty or popWindow is null. A non-zero curPosition must
     * be a valid index into titles, because its text becomes the tab label.
     */
    private void addFilterTab( int titleId, String curShowTitle, String[] titles, CustomizePopWindow popWindow, int curPosition) {
        if ( filterViews == null ) {
            filterViews = new ArrayList<>();
        }
        if (titles != null && titles.length != 0 && popWindow != null) {

            // Position 0 keeps the filter's own name as the label; any other position shows the
            // chosen option, e.g. curPosition 2 shows titles[2].
            String showTitle = curShowTitle;
            if ( curPosition != 0 ) {
                showTitle = titles[curPosition];
            }

            List<CustomizeSelectTitleEntity> stes = new ArrayList<>();
            // Each option is tagged with its index, and only the one at curPosition is marked
            // selected.
            for (int i = 0; i < titles.length; i++) {
                if ( curPosition == i) {
                    CustomizeSelectTitleEntity ste = new CustomizeSelectTitleEntity(i, titles[i], true);
                    stes.add(ste);
                } else {
                    CustomizeSelectTitleEntity ste = new CustomizeSelectTitleEntity(i, titles[i], false);
                    stes.add(ste);
                }
            }
            // The tab object keeps the base title and titleId, while curShowTitle holds the label
            // chosen above.
            CustomizeSelectTitleObject cstitleObject = new CustomizeSelectTitleObject(curShowTitle, titleId, stes);
            cstitleObject.hierarchy = 0;
            cstitleObject.curShowTitle = showTitle ;
            CustomizeSelectTab.CustomizeDataView areaDataView = new CustomizeSelectTab.CustomizeDataView(cstitleObject, popWindow);

            //添加到筛选条件的tab
            filterViews.add(areaDataView);
        }
    }

    /**
     * A null object or list closes the popup and returns without reloading. A single selection
     * stores its index in the filter named by titleId and logs an event; a multiple selection
     * leaves both filters unchanged. Every non-null call then reloads.
     */
    @Override
    public void onItemsSelected(final CustomizeSelectTab selectTab, final CustomizeSelectTitleObject selectObject, final List<CustomizeSelectTitleEntity> selectList, final int index) {
        if (selectObject == null || selectList == null) {
            selectTab.dismissPopup(index);
            return;
        }

        if(selectList.size() == 1) {

            int titleId = selectObject.titleId;
            // The tag is the index set in addFilterTab, e.g. picking the third option gives 2.
            int itemTitle = (Integer) selectList.get(0).tag;

            switch (titleId) {
                /**
                 * 带看状态
                 */
                case TAB_GUIDE_STATUS:

                    guideStatus = itemTitle;

                    // Only indices 0 to 3 log an event; other values are still stored in
                    // guideStatus.
                    switch (itemTitle) {
                        //不限
                        case 0:
                            //埋点
                            EventLog.trackEvent(getActivity(), "客户筛选_带看不限");
                            FddEvent.onEvent("二手房客户筛选_带看不限");
                            break;
                        //未带看
                        case 1:
                            //埋点
                            EventLog.trackEvent(getActivity(), "客户筛选_未带看");
                            FddEvent.onEvent("二手房客户筛选_未带看");
                            break;
                        //即将带看
                        case 2:
                            //埋点
                            EventLog.trackEvent(getActivity(), "客户筛选_即将带看");
                            FddEvent.onEvent("二手房客户筛选_即将带看");
                            break;
                        //已带看
                        case 3:
                            //埋点
                            EventLog.trackEvent(getActivity(), "客户筛选_已带看");
                            FddEvent.onEvent("二手房客户筛选_已带看");
                            break;
                    }
                    break;


                    case TAB_GUIDE_TIME:

                        guideTime = itemTitle;

                        // Only indices 0 to 3 log an event; other values are still stored in
                        // guideTime.
                        switch (itemTitle) {
                            //时间不限
                            case 0:

                                EventLog.trackEvent(getActivity(), "客户筛选_时间不限");
                                FddEvent.onEvent("二手房客户筛选_时间不限");
                                break;
                            //今日
                            case 1:

                                EventLog.trackEvent(getActivity(), "客户筛选_今日");
                                FddEvent.onEvent("二手房客户筛选_今日");
                                break;
                            //本周
                            case 2:
                                EventLog.trackEvent(getActivity(), "客户筛选_本周");
                                FddEvent.onEvent("二手房客户筛选_本周");
                                break;
                            //本月
                            case 3:
                                EventLog.trackEvent(getActivity(), "客户筛选_本月");
                                FddEvent.onEvent("二手房客户筛选_本月");
                                break;
                        }
                        break;

            }

        }else{
            StringBuilder itemTitles = new StringBuilder();
            for(CustomizeSelectTitleEntity entity : selectList){
                itemTitles.append(entity.itemTitle);
                itemTitles.append(",");
            }
        }

        // This reloads even when the chosen option equals the current one.
        showLoading4();
        addHeaderView2(ptrListView);
    }

    @Override
    public void onTabClicked(CustomizeSelectTab selectTab, CustomizeSelectTitleObject selectObject) {
    }

    @Override
    public void onPopupDismissed(CustomizeSelectTab selectTab, CustomizeSelectTitleObject selectObject) {

    }
}
