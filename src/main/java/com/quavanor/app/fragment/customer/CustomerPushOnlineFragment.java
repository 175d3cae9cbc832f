/*
 * Shows the agent's customers that were already pushed online, loaded page by page from the server
 * and filtered by a search box, with each row opening a detail screen. fetchPage sends a GET with
 * the current keyword and page, then blocks until the request callbacks store the parsed
 * CustomerListEntity in listEntity and its rows in custList, which it returns. Rows are bound
 * through createItemView and fillCustomerItem. The latest listEntity is also read by initData and
 * by the add-customer click, which takes its remaining recommend quota. Typing in the search field
 * updates keyword and triggers a refresh, so each fetch uses the current text.
 */
package com.quavanor.app.fragment.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.quavanor.app.activity.customer.ACT_OnlineRecommendCustomer;
import com.quavanor.app.activity.customer.Act_pushCustomerDetail;
import com.quavanor.app.activity.customer.Act_pushCustomerOnline;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustBasePageDataEntity;
import com.quavanor.app.bean.Customer;
import com.quavanor.app.bean.CustomerListEntity;
import com.quavanor.app.bean.MessageListRequest;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 私客列表展示已经推荐的客户
 */
public class CustomerPushOnlineFragment extends BaseListFragment<Customer> implements View.OnClickListener,PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener{
    /**
     * Log tag for the stack trace written when building the request body fails.
     */
    private static final String TAG22 = CustomerPushOnlineFragment.class.getSimpleName();
    /**
     * Empty means no filter. Otherwise it is URL-encoded into the request's "key" field.
     */
    protected String keyword = "";
    private DialogFragment dialogFragment = null;
    private LinearLayout addNewCustomerLayout;
    private LinearLayout noDataLayout;
    private LinearLayout noSearchResultLayout;
    /**
     * The list that fetchPage returns. The callbacks set it to the response rows, or to null on an
     * empty response or an error.
     */
    private List<Customer> custList;
    /**
     * Recorded at the start of each fetch so that an empty response can choose between the no-data
     * layout and the no-search-result layout.
     */
    private boolean noKeyword = true;
    private ImageView searchIcon;
    private EditText searchEditText;
    /**
     * Cleared before each request and set by the showLoading callback. It is volatile so the
     * polling loop in fetchPage sees the write made by the callback.
     */
    private volatile boolean loadFinished;
    private TextView noSearchResultHint;
    private View dividerView;
    private TextView titleText;
    /**
     * Last parsed response. handleError does not clear it, so after a failed load the click
     * handler still reads the quota from the earlier response.
     */
    private CustomerListEntity listEntity;
    private ViewPager viewPager = null;
    private LinearLayout pagerIndicatorLayout = null;
    private SplashAdapter pagerAdapter = null;
    /**
     * Refreshed from the cache on each add-customer click, but only when the cache returns a
     * value. Otherwise the previous value is kept.
     */
    private CustBasePageDataEntity basePageData;

    /**
     * Request code for the recommend screen. onActivityResult matches it to decide whether to
     * reload.
     */
    public static final int REQUEST_RECOMMEND_CUSTOMER = 68;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_push_customer;
    }

    protected int getItemLayoutId() {
        return R.layout.item_push_customer;
    }

    @Override
    protected void initListView() {
        super.initListView();
    }

    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and stores its ViewHolder as the tag. A recycled row reads
        // the holder back, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Customer customer = getItem(position);
        // A null item returns the view without binding it.
        if (customer != null) {
            fillCustomerItem(viewHolder, customer, position);
        }
        return convertView;
    }

    protected void fillCustomerItem(final ViewHolder viewHolder, final Customer customer, final int position) {
        // -1 shows the bare name, 0 appends 女士 and 1 appends 先生. Any other value leaves nameText
        // untouched.
        switch (customer.getCustGender()) {
            case -1://未知
                viewHolder.nameText.setText(customer.getCustName());
                break;
            case 0://女
                viewHolder.nameText.setText(customer.getCustName()+"女士");
                break;
            case 1://男
                viewHolder.nameText.setText(customer.getCustName()+"先生");
                break;
            default:
                break;
        }
        viewHolder.phoneText.setText(customer.getCustMobile());

        // In status 1 a positive dayLeft shows the days remaining, so dayLeft 5 gives "保护期剩5天". A
        // dayLeft of 0 or less shows the same expired text as status 2. Statuses outside 1 to 4
        // leave stateText unchanged.
        switch (customer.getStatus()) {
            case 1:
                if( customer.getDayLeft()>0 ){
                    viewHolder.stateText.setText("保护期剩"+customer.getDayLeft()+"天");
                }
                else{
                    viewHolder.stateText.setText("已过保护期");
                }

                break;
            case 2:
                viewHolder.stateText.setText("已过保护期");
                break;
            case 3://成交
                viewHolder.stateText.setText("已成交");
                break;
            case 4://结佣
                viewHolder.stateText.setText("已结佣");
                break;
            default:
                break;
        }

        // The listener captures this row's customer, and the detail screen is opened with that
        // customer's mobile number.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLog.trackEvent(getActivity(), "线上推客_推客详情");
                Act_pushCustomerDetail.launch(getActivity(), customer.getCustMobile());
            }
        });
    }

    /**
     * Adds the header layout to the inner ListView after the base setup, then looks up the
     * empty-state and search views that fetchPage and the listeners use.
     */
    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        listView.setClickable(false);
        View headView1 = View.inflate(getActivity(), R.layout.push_customer_head1, null);
        listView.getRefreshableView().addHeaderView(headView1);

        noDataLayout = (LinearLayout) findView(R.id.ll_nodata);//无推客

        noSearchResultLayout = (LinearLayout) findView(R.id.ll_nodata2);//无搜索结果
        searchEditText = (EditText) findView(R.id.et_search);
        searchIcon = (ImageView) findView(R.id.iv_search_icon);
        addNewCustomerLayout = (LinearLayout) findView(R.id.ll_add_new_customer);
        noSearchResultHint = (TextView) findView(R.id.tv_no_data_2);

        dividerView = findView(R.id.view_line);
        // Both pull handlers are empty, so the pull gestures add no behaviour beyond what the base
        // list already does.
        listView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {
            @Override
            public void onPullDownToRefresh() {

            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
        listView.setOnListViewScroll(this);

        addNewCustomerLayout.setOnClickListener(this);

        // Gaining focus hides the icon, left-aligns the text and shows the detailed hint. Losing
        // focus restores the centred "搜索" hint and clears the text. Clearing the text fires the
        // text watcher, so the list reloads with an empty keyword.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchIcon.setVisibility(View.GONE);
                    searchEditText.setGravity(Gravity.NO_GRAVITY);
                    searchEditText.setHint("请输入客户姓名/手机号");
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchEditText.setGravity(Gravity.CENTER);
                    searchEditText.setHint("搜索");
                    searchEditText.setText("");
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventLog.trackEvent(getActivity(), "线上推客_搜索");
                keyword = searchEditText.getText().toString();
                onRefresh(listView);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    /**
     * Shows the content state and refreshes without the loading view only when an earlier response
     * already holds customers.
     */
    @Override
    public void initData() {
        super.initData();
        if (listEntity != null && listEntity.custs != null && listEntity.custs.size() != 0) {
            showContentState();
            resetPaging();
            refreshSilently();
        }
    }

    /**
     * When offline, it shows the load-failed state instead of calling the base registration.
     */
    @Override
    protected void openRegister() {
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            showLoadFailedState();
        }
    }

    @Override
    public List<Customer> fetchPage(final int page) {
        // Sets noKeyword for this request before the callbacks run, because onBody reads it to
        // pick the empty-state layout.
        if (keyword.equals("")) {
            noKeyword = true;
        } else {
            noKeyword = false;
        }

        // Must be reset before sending; otherwise the wait loop below could end right away with
        // the previous page's custList.
        loadFinished = false;
        // The agent id from getCacheKeyId goes into the path. The keyword and paging go in the
        // JSON passed as the request body argument.
        String requestUrl = "/agents/" + getCacheKeyId() + "/recommendcusts";

        JSONObject json = new JSONObject();
        // If encoding fails, the trace is logged and the request is still sent with whatever
        // fields were already put.
        try {
            json.put("key", URLEncoder.encode(keyword, "utf-8"));
            MessageListRequest request = new MessageListRequest();
            request.pageNo = page;
            request.pageSize = getPageSize();
            json.put("page", request);
        } catch (Exception e) {
            LogUtils.d(TAG22, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(requestUrl, json.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String body) {
                // The content state is shown even for an empty result. The branches below then
                // switch the divider and empty layouts.
                showContentState();
                listEntity = new Gson().fromJson(body, new TypeToken<CustomerListEntity>() {
                }.getType());

                if (listEntity != null && listEntity.custs != null && listEntity.custs.size() != 0) {
                    dividerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    noSearchResultLayout.setVisibility(View.GONE);
                    custList = listEntity.custs;
                } else {
                    dividerView.setVisibility(View.GONE);
                    // With no keyword, an empty response shows the no-data layout. With a keyword,
                    // it shows the no-result hint. Either way it returns null.
                    if (noKeyword) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        noSearchResultLayout.setVisibility(View.GONE);
                        custList = null;
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        noSearchResultLayout.setVisibility(View.VISIBLE);
                        custList = null;
                        noSearchResultHint.setText(Html.fromHtml("<font color=\"#000000\">没有符合要求的结果<br></font><font color=\"#cccccc\">换个关键词试试</font>"));
                    }
                }

                // Only the first page passes the supported city names to the hosting
                // Act_pushCustomerOnline. The strategy guide shows once, because the shown flag is
                // saved right after.
                if(page==0 && listEntity!=null && listEntity.supportCityNames!=null && getActivity() instanceof Act_pushCustomerOnline){
                    ((Act_pushCustomerOnline) getActivity()).setSupportCityNames(listEntity.supportCityNames);
                    if (!UserSpManager.getInstance(getContext()).isPushCustomerGuideShown()) {
                        EventLog.trackEvent(getActivity(), "线上推客_攻略");
                        showStrategyTip();
                        UserSpManager.getInstance(getContext()).setPushCustomerGuideShown(true);
                    }
                }
            }

            // Hides the divider and makes fetchPage return null. loadFinished is not set here, so
            // the wait still depends on a showLoading call.
            @Override
            public boolean handleError(int errcode, String message) {
                showLoadFailedState();
                dividerView.setVisibility(View.GONE);
                custList = null;
                return false;
            }

            // Any call, whatever bln is, marks the request finished and releases the loop in
            // fetchPage.
            @Override
            public void showLoading(boolean bln) {
                loadFinished = true;
            }
        });

        // wait for the request callback before returning the page
        while (!loadFinished) {
            // Blocks the calling thread, checking the flag every 100 ms until a callback sets it.
            SystemClock.sleep(100L);
        }

        return custList;
    }

    /**
     * Has no body in this class. onBody still marks the guide as shown after calling it.
     */
    public void showStrategyTip(){
    }
    public void onSupportCityNamesLoaded(String supportCityNames[]){
    }


    @Override
    protected int getPageSize() {
        // Sent as pageSize in each request, so page 2 asks for entries 31 to 45 only if the server
        // counts pages from zero, as the page == 0 check above treats the first page.
        return 15;
    }

    /**
     * Holds the row's views so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView nameText;
        TextView stateText;
        TextView phoneText;
        LinearLayout itemLayout;

        public ViewHolder(View convertView) {
            nameText = (TextView) convertView.findViewById(R.id.tv_customer_info);
            stateText = (TextView) convertView.findViewById(R.id.tv_ccustomer_state);
            phoneText = (TextView) convertView.findViewById(R.id.tv_customer_phone);

            itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_push_customer_item);
        }
    }

    /**
     * Checks run in this order: the city must support recommending, then a store must be bound,
     * then a loaded response must show quota left. The first check that fails shows its own
     * message.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_new_customer:
                EventLog.trackEvent(getActivity(), "线上推客_立即推客");

                // 有没有权限  ---- 此判断中包含三个判断
                if (CacheUtil.getCache(getActivity(), "custBasePageDataEntity") != null) {
                    basePageData = (CustBasePageDataEntity) CacheUtil.getCache(getActivity(), "custBasePageDataEntity");
                }
                // A null basePageData skips the city check and moves on to the store check.
                if (basePageData != null && !basePageData.cityIsSupportRecommend) {
                    Toast.makeText(getContext(), "您所服务城市不支持此功能", Toast.LENGTH_SHORT).show();
                } else if (!UserSpManager.getInstance(getActivity()).isStoreBound()) {
                    Toast.makeText(getContext(), "使用该功能前请先绑定门店.", Toast.LENGTH_SHORT).show();
                }
               else{
                    // With no response loaded, a network toast is shown. A leftRecommendCount of 0
                    // opens the quota dialog. A count of 3 opens the recommend screen with 3
                    // passed as recommendCustTotal.
                    if (listEntity != null) {
                        if ( listEntity.leftRecommendCount <= 0) {
                            showNoRecommendQuota();
                        } else {
                            Intent intent = new Intent(getActivity(), ACT_OnlineRecommendCustomer.class);
                            intent.putExtra("recommendCustTotal", listEntity.leftRecommendCount);
                            startActivityForResult(intent, REQUEST_RECOMMEND_CUSTOMER);
                        }
                    } else {
                        showToast("网络异常，请稍后再试");
                    }
                }
                break;

        }
    }

    /**
     * Delegates to BusinessUtils to show the message that no recommend quota is left.
     */
    public void showNoRecommendQuota(){
        BusinessUtils.showRecommandCountEnough(getActivity());
    }

    /**
     * Reloads the list only when the recommend screen returns RESULT_OK for request code 68. Other
     * results leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECOMMEND_CUSTOMER && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onScrollStateChanged(int scrollState) {

    }

    /**
     * Pager adapter whose pages are held in a list. Each page added gets a matching indicator dot,
     * so dot n belongs to page n.
     */
    protected class SplashAdapter extends PagerAdapter {
        private List<View> views = null;
        private LinearLayout indicatorLayout = null;

        public SplashAdapter(LinearLayout indicatorLayout) {
            this.indicatorLayout = indicatorLayout;
            views = new ArrayList<View>();
        }

        /**
         * Appends the page and a 6dp square dot with 4dp side margins in the unselected drawable.
         * The dot's index always equals the page's index.
         */
        public void addPage(View view) {
            views.add(view);
            Context ctx = indicatorLayout.getContext();
            View tag = new View(ctx);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(CommonUtil.dip2px(ctx, 6), CommonUtil.dip2px(ctx, 6));
            int lr = CommonUtil.dip2px(ctx, 4);
            param.setMargins(lr, 0, lr, 0);
            tag.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
            indicatorLayout.addView(tag, param);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself serves as the key object that instantiateItem returns.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for that position, keeping it in the list so it can be added
            // again later.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        /**
         * On the last page the whole indicator row is hidden. On any other page only the dot at
         * index is drawn selected; with 3 pages, index 1 selects the middle dot and index 2 hides
         * the row.
         */
        public void selectIndicator(int index) {
            if (index != getCount() - 1) {
                pagerIndicatorLayout.setVisibility(View.VISIBLE);
                int count = getCount();
                for (int n = 0; n < count; n++) {
                    View tag = indicatorLayout.getChildAt(n);
                    if (n == index) {
                        tag.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_1);
                    } else {
                        tag.setBackgroundResource(R.drawable.agent_icon_viewpager_tag_0);
                    }
                }
            } else {
                pagerIndicatorLayout.setVisibility(View.GONE);
            }
        }
    }

}
