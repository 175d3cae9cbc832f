/*
 * Shows one status tab of an agent's customer report records as a pull-to-refresh list that loads
 * more pages as it scrolls, and handles the row actions: reporting a customer, requesting a guided
 * visit and resending an SMS. Pull refreshes and silent refreshes run loadFirstPage in a
 * background task. That task blocks inside fetchCustomerPage until the network callback fires,
 * then resetAndLoad binds mCurrentList to the adapter with pageOffset back at 0. Scrolling to the
 * end runs loadNextPage and then applyLoadedPage, which appends mNextPageList and advances
 * pageOffset. Pull refresh and load-more only run while mVisibleToUser is true, and a stored
 * need-refresh flag makes onResume reload the list after a detail screen.
 */
package com.quavanor.app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.RegisterActivity;
import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.my.Act_changeStore;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity;
import com.quavanor.app.fddmvp.adapter.CustomerRecordPageListAdapter;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.base.BaseStateFragment;
import com.quavanor.app.fragment.dialog.QRCodeDialog;
import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.lv.PullToRefreshEndlessListView;
import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.utils.AnimatorDrawUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.MethodUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, the guide-identify request's result view, and the list's
 * load-more and pull-refresh listener, so all of these callbacks arrive here.
 */
public class CustomerReportRecordPageFragment extends BaseStateFragment implements CustomerRecordPageListAdapter.OnItemClickListener, PutView<ApplicationFormEntity>, OnLoadListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private static final String TAG = CustomerReportRecordPageFragment.class.getSimpleName();

    /**
     * Status sent in the request URL; it also chooses the empty view in showContentState and the
     * row-button branch in onViewClick.
     */
    protected int mStatusType = DEFAULT_STATUS_TYPE;
    /**
     * Sent URL-encoded as searchKey; when it is non-empty, an empty list shows the
     * no-search-result view.
     */
    protected String mSearchKey = "";

    /**
     * Number of the last page appended after page 0. resetAndLoad sets it to 0 and applyLoadedPage
     * increments it only when a non-empty page arrives.
     */
    private int pageOffset;
    /**
     * Result of the page-0 fetch that setupAdapter hands to the adapter. It is null if the fetch's
     * body callback did not run.
     */
    protected List<CustomerInfoEntity> mCurrentList;
    /**
     * Result of the most recent load-more fetch, read by applyLoadedPage.
     */
    protected List<CustomerInfoEntity> mNextPageList;
    /**
     * 坐标,大小为2的数组,表示一个点的X,Y
     */
    protected int[] mPopWindowLocation = null;
    /**
     * Set through the user-visible hint; pull refresh, load-more, onResume reloads and the guide
     * tip all check it first.
     */
    protected boolean mVisibleToUser = false;
    /**
     * Guards onLoad so only one load-more task runs at a time; the task's onFinished clears it.
     */
    private boolean mLoadingMore;
    private CustomerRecordPageListAdapter mAdapter;
    private PullToRefreshEndlessListView mListView;
    public static final int DEFAULT_STATUS_TYPE = 6;

    public final int mTypeOne = 1;
    public final int mTypeTwo = 2;
    public final int mTypeThree = 3;
    public static final int POPUP_HEIGHT = 220;
    public static final int BUTTON_WIDTH = 220;
    private LinearLayout mPopWindowLayout;
    private TextView mPopWindowText;
    /**
     * 标志是否有即时的网络请求响应结果
     */
    private volatile boolean responseReceived;

    /**
     * 即时返回的结果
     */
    private List<CustomerInfoEntity> mFetchedList;

    /**
     * 为 true 时刷新列表，否则隐藏所有空布局
     */
    protected static boolean sShowEmptyState = true;

    /**
     * Message code for the one-second SMS cooldown tick handled by mCountdownHandler.
     */
    static final int MSG_COUNTDOWN_TICK = 1304;

    public void setStatusType(int statusType) {
        this.mStatusType = statusType;
    }

    protected void setVisibleToUser(boolean visibleToUser) {
        this.mVisibleToUser = visibleToUser;
    }

    /**
     * Keeps mVisibleToUser in step with the pager's visibility hint, which decides whether this
     * page may load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibleToUser = isVisibleToUser;
    }

    /**
     * 每页加载的条数
     */
    protected int getPageSize() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_page_fragment;
    }

    /**
     * Looks up the list and tip views here, so mListView stays null until this runs; that is why
     * finishRefreshing and markLoadNoMore check it for null.
     */
    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();
        initPopViews();
        mListView.setFooterViewBackgroundColor(getResources().getColor(uk.co.senab.photoview.R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Measures the tip's on-screen position once. A null array or a y of 0 counts as not measured
     * yet, and updateGuideTip also refuses to show the tip at y 0.
     */
    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        if (mPopWindowLayout != null && (mPopWindowLocation == null || mPopWindowLocation[1] == 0)) {
            mPopWindowLocation = new int[2];
            //在获取位置之前先设置显示,否则mPopWindowLocation值为0
            mPopWindowLayout.setVisibility(View.VISIBLE);
            mPopWindowLayout.getLocationOnScreen(mPopWindowLocation);
            mPopWindowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 列表是否已有数据
     */
    protected boolean hasListData() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Shows the not-logged-in state when there is no login. Otherwise, if the page is visible, it
     * reloads when the adapter is empty or the need-refresh flag is set, and without a network it
     * falls back to cached rows or the load-failed view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLoggedIn()) {
            if (mVisibleToUser) {
                showContentState();
                boolean hasData = hasListData();

                final UserSpManager spManager = UserSpManager.getInstance(getContext());
                if (!hasData || spManager.isNeedRefresh()) {
                    onLoginClick();
                    // Clears the need-refresh flag one second later rather than at once, so the
                    // reload started just above has already read it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spManager.setNeedRefresh(false);
                        }
                    }, 1000);
                }

                // Runs after the reload is requested: with no connection, already-loaded rows stay
                // visible and an empty list shows the load-failed view instead.
                if (!isNetworkConnected()) {
                    if (mCurrentList != null && !mCurrentList.isEmpty()) {
                        showContentState();
                    } else {
                        showLoadFailedState();
                    }
                }
            }
        } else {
            showNotLoggedInState();
        }

    }

    /**
     * Stops the guide-tip pulse animation only when this page is the visible one, since that is
     * when updateGuideTip may have started it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVisibleToUser) {
            AnimatorDrawUtils.stopPulse();
        }
    }

    /**
     * Wires up the list's refresh labels, its empty view and its listeners, then the report button
     * and the tip's click.
     */
    private void initPopViews() {
        mPopWindowLayout = (LinearLayout) findView(R.id.ll_pop_window);
        mPopWindowText = (TextView) findView(R.id.tv_pop_window);
        if (mPopWindowText != null) {
            mPopWindowText.setText("你知道吗？优秀经纪人60%的业绩都\n来源于老客户，如何维护老客户？");
        }

        mListView = (PullToRefreshEndlessListView) findView(R.id.ptrListView);
        mListView.setRefreshLabels("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor((Context) getActivity(), R.color.head_button_text));
        View emptyView = findView(R.id.noDataALL);

        // Makes the list show this view when it is empty; setEmptyViewVisibility later picks which
        // of the view's children is visible.
        mListView.getRefreshableView().setEmptyView(emptyView);

        mListView.setOnRefreshListener(this);
        mListView.setOnLoadListener(this);

        findView(R.id.immediately_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Users who are not registered go to the bind-store dialog when needBindStore is
                // true, otherwise to the change-store screen; registered users open a new report
                // with no house preselected.
                if (!UserSpManager.getInstance(getActivity()).isRegistered()) {

                    if (UserSpManager.getInstance(getActivity()).needBindStore()) {
                        showBindStoreDialog();
                    } else {
                        Act_changeStore.start(getActivity());
                    }

                } else {
                    ACT_ReportCustomerNew.startWithHouse(getActivity(), null);
                }
            }
        });

        if (mPopWindowLayout != null) {
            mPopWindowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLog.trackEvent(getActivity(), "报备记录页_滑动浮层");
                    FddEvent.onEvent("报备记录页_滑动浮层");
                    // Opens the web page only when a URL is stored, so a missing URL makes the tap
                    // do nothing beyond logging the events.
                    String url = UserSpManager.getInstance(getAppContext()).getWebUrl(3);
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.start(getActivity(), url, "多多学院", UserSpManager.getInstance(getActivity()).getWebExtra(), false);
                    }
                }
            });
        }
    }

    /**
     * 绑定门店对话框
     */
    private void showBindStoreDialog() {
        // Cancelable confirm dialog; only the positive button has an action, which opens
        // registration, and the negative button just closes it.
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setTextSize(18.0F)
                .setPositiveButton("绑定门店", 0xffdf4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getActivity(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", 0xff808080, null)
                .setCancelable(true)
                .create();

        dialogFragment.showDialog(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * 获取客户信息
     *
     * @param currentNo 当前加载的页数
     * @return 客户信息列表
     */
    public List<CustomerInfoEntity> fetchCustomerPage(int currentNo) {

        // Blocks the calling thread until the request reports back, so callers here run it inside
        // background task bodies only (loadFirstPage and loadNextPage).
        EventLog.trackEvent(getActivity(), "客户详情_刷新");
        // Both fields are shared by every call, so they are reset before each request to keep a
        // stale page from being returned.
        responseReceived = false;
        mFetchedList = null;

        String url = "/agents/" + getCacheKeyId() + "/custs/status/" + mStatusType;
        JSONObject content = new JSONObject();
        JSONObject pageInfoJson = new JSONObject();

        // If building the JSON throws, the error is only logged and the request still goes out
        // with whatever keys were already added.
        try {
            // The key is URL-encoded as UTF-8 before it goes into the JSON body; an empty key
            // encodes to an empty string.
            content.put("searchKey", URLEncoder.encode(mSearchKey, "utf-8"));
            // Pages start at 0. With a page size of 15, page 2 asks the server for the third block
            // of 15 records.
            pageInfoJson.put("pageNo", currentNo);
            pageInfoJson.put("pageSize", getPageSize());
            content.put("pageInfo", pageInfoJson);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }

        NetJson.getInstance(getActivity()).get(url, content.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBody(String result) {
                Gson gson = new Gson();
                // Parses the body as a JSON array of customer entities, so an array of 3 objects
                // gives a list of 3.
                mFetchedList = gson.fromJson(
                    result,
                    new TypeToken<List<CustomerInfoEntity>>() {

                    }.getType()
                );
            }

            @Override
            public void showLoading(boolean flag) {
                // Only this callback sets the flag, so the polling loop below ends when NetJson
                // reports its loading change, not when the body arrives.
                responseReceived = true;
            }

            @Override
            public boolean handleError(int status, String message) {
                return false;
            }
        }, true);

        // Polls every 100 ms, so a response can be noticed up to 100 ms after it arrives.
        do {
            //阻塞当前线程,等待请求的返回结果
            SystemClock.sleep(100);
        } while (!responseReceived);

        // mFetchedList is cleared before the request, so this returns null if onBody did not
        // run for this request.
        return mFetchedList;
    }

    /**
     * Shows the pulsing tip at most once across the app's stored preferences, and only while the
     * list has rows, the page is visible and a non-zero position has been measured. An empty list
     * hides the tip instead.
     */
    private void updateGuideTip() {
        if (mAdapter == null || mPopWindowLayout == null) {
            return;
        }
        if (mAdapter.getCount() > 0) {
            if (mVisibleToUser && getActivity() != null && !AppSpManager.getInstance(getAppContext()).isGuideTipShown()
                    && mPopWindowLocation != null && mPopWindowLocation.length == 2 && mPopWindowLocation[1] != 0) {
                // The shown flag is saved before the animation starts, so even an interrupted
                // pulse counts as shown.
                AppSpManager.getInstance(getAppContext()).setGuideTipShown(true);
                mPopWindowLayout.setVisibility(View.GONE);
                AnimatorDrawUtils.stopPulse();
                // Places the pulse 140 dp above the measured y. For example, with y = 900 px and a
                // density of 3, it starts at 900 - 420 = 480 px.
                AnimatorDrawUtils.startPulse(mPopWindowLayout, mPopWindowLocation[0], mPopWindowLocation[1] - DensityUtil.dip2px(getActivity(), 140.0F));
                // Hides the tip and stops the pulse after 8.1 seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopWindowLayout.setVisibility(View.GONE);
                        AnimatorDrawUtils.stopPulse();
                    }
                }, 8100L);
            }
        } else {
            mPopWindowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a customer with an empty mobile and sends users who are not registered to
     * registration. Otherwise it wraps the single project id and mobile into lists and sets the
     * hide-number flags from the entity before showing the mobile input.
     */
    @Deprecated
    private void reportCustomer(final View v, final CustomerInfoEntity customer) {
        EventLog.trackEvent(getActivity(), "待报备_报备");

        if (!TextUtils.isEmpty(customer.custMobile)) {
            if (!UserSpManager.getInstance(getActivity()).isRegistered()) {
                RegisterActivity.start(getActivity(), 1);
            } else {
                final UserSpManager spManager = UserSpManager.getInstance(getContext());
                // Sets the need-refresh flag one second later, so the next onResume reloads the
                // list after the report flow.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spManager.setNeedRefresh(true);
                    }
                }, 1000);

                EventLog.trackEvent(getActivity(), "报备记录_报备");
                List<Integer> projectIds = new ArrayList<Integer>();
                projectIds.add(customer.projectId);
                customer.projectIds = projectIds;
                List<String> mobiles = new ArrayList<String>();
                mobiles.add(customer.custMobile);
                customer.mobiles = mobiles;
                // isHideNumber and fullNumberReport are compared against 1; any other value,
                // including 0, leaves the flag false.
                if (customer.isHideNumber == 1) {
                    hideNumberEnabled = true;
                } else {
                    hideNumberEnabled = false;
                }

                if (customer.fullNumberReport == 1) {
                    hideMobiles = true;
                } else {
                    hideMobiles = false;
                }

                showCustomerMobile(v, customer, 0);
            }
        }
    }

    /**
     * 带看报备
     */
    public void showLookReport(final View v, CustomerInfoEntity customer) {
        EventLog.trackEvent(getActivity(), "报备记录_带看");
        FddEvent.onEvent("带看?houseId=" + customer.projectId);
        v.setTag(customer);
        mLastClickedView = v;
        final CustomerInfoEntity customerCreate = new CustomerInfoEntity();
        customerCreate.projectId = customer.projectId;
        customerCreate.projectName = customer.projectName;
        customerCreate.custMobile = customer.custMobile;
        customerCreate.custName = customer.custName;
        customerCreate.custGender = customer.custGender;
        customerCreate.custStatus = customer.custStatus;
        customerCreate.isHideNumber = customer.isHideNumber;
        customerCreate.fullNumberReport = customer.fullNumberReport;
        customerCreate.projectCooepationType = customer.projectCooepationType;
        customerCreate.isSupportScan = customer.isSupportScan;
        customerCreate.custFrom = customer.custFrom;
        customerCreate.sortValue = customer.sortValue;
        customerCreate.protectDays = customer.protectDays; //保护期天数
        customerCreate.saasCustId = customer.saasCustId;
        customerCreate.isPlatformCust = customer.isPlatformCust;
        List<Integer> projectIds = new ArrayList<Integer>();
        projectIds.add(customerCreate.projectId);
        customerCreate.projectIds = projectIds;
        List<String> mobiles = new ArrayList<String>();
        mobiles.add(customerCreate.custMobile);
        customerCreate.mobiles = mobiles;
        if (customerCreate.isHideNumber == 1) {
            hideNumberEnabled = true;
        } else {
            hideNumberEnabled = false;
        }

        if (customerCreate.fullNumberReport == 1) {
            hideMobiles = true;
        } else {
            hideMobiles = false;
        }
        // Passes the row's original entity, not the copy, into the guide-identify request.
        onCustomerMobileInputted(v, customer);

    }

    /**
     * Shows a loading indicator and sends the guide-identify PUT. The result comes back through
     * onPutSuccess, onError3 or hideLoading3, and each of them dismisses the loading indicator.
     */
    @Override
    public void onCustomerMobileInputted(View v, CustomerInfoEntity customer) {
        showLoading("");
        MethodUtil.putGuideIdentify(this, buildGuideRequest(customer));
    }

    /**
     * 更新自定义的关键字段
     */
    private void updateCustomerTag(View v, CustomerInfoEntity customer) {
        // Clears the hide-number flag on the passed entity first, so the value copied into the
        // row's tag entity below is always 0.
        customer.isHideNumber = 0;
        try {
            // Throws ClassCastException if the tag holds something else; the catch then logs it
            // and asks the user to leave and retry.
            CustomerInfoEntity listCustomer = (CustomerInfoEntity) v.getTag();
            if (listCustomer != null) {
                listCustomer.custMobile = customer.custMobile;
                listCustomer.isHideNumber = customer.isHideNumber;
                v.setTag(listCustomer);
            }
            notifyAdapterChanged();
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            showToast("数据有误，退出当前页面后重新操作");
        }
    }

    /**
     * 已经补发过短信的客户及剩余的倒计时秒数
     */
    ConcurrentHashMap<String, Integer> mSmsCooldownMap = new ConcurrentHashMap<String, Integer>();

    /**
     * 补发短信给客户
     *
     * @param needConfirm true:需要弹出确认框 false：直接补发短信
     */
    public void sendSmsToCustomer(final View v, boolean needConfirm, final CustomerInfoEntity customer) {
        if (v.getTag() == null) {
            return;
        }

        final String mobile = ((CustomerInfoEntity) v.getTag()).custMobile;
        // A mobile still in the map with a positive count gets a toast with the remaining seconds
        // instead of a resend.
        if (mSmsCooldownMap.get(mobile) != null && mSmsCooldownMap.get(mobile) > 0) {
            showToast("已经补发过啦! " + String.valueOf(mSmsCooldownMap.get(mobile)) + "秒后可再次补发");
            return;
        }

        if (needConfirm) {
            AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("是否补发短信给客户?")
                    .setPositiveButton("确定", 0xffdf4919, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendSms(v, customer);
                        }
                    })
                    .setNegativeButton("取消", 0xff808080, null)
                    .create();

            dialogFragment.showDialog(getActivity().getSupportFragmentManager(), "");
        } else {
            sendSms(v, customer);
        }

    }

    View mLastClickedView;
    AlertDialog confirmDialog = null;

    /**
     * Reuses one dialog instance across calls and sets the dialog layout after it is shown; the
     * layout's OK button only dismisses it.
     */
    private void showLookDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(getActivity()).create();
        }
        confirmDialog.show();
        Window window = confirmDialog.getWindow();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
        window.setContentView(R.layout.customer_look_dialog);
        // 点击确认按钮关闭对话框
        Button ok = (Button) window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

    }

    /**
     * Builds the SMS PUT URL from the tag's mobile and the argument's project id, then sends it
     * from the UI thread.
     */
    private void sendSms(final View v, final CustomerInfoEntity customer) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                final CustomerInfoEntity tag = (CustomerInfoEntity) v.getTag();
                final String url = "/agents/" + getCacheKeyId() + "/custs/" + tag.custMobile + "/guide/" + customer.projectId + "/sms";
                FddEvent.onEvent("带看?houseId=" + customer.projectId);
                NetJson.getInstance(getActivity()).put(url, "", new I_OnAttachJson() {

                    @Override
                    public void onStart() {
                        CustomerReportRecordPageFragment.this.showLoading("正在补发短信给客户");
                    }

                    @Override
                    public void onBody(String result) {
                        dismissLoading();
                        showToast("短信补发成功");

                        // A successful send starts a 60-second cooldown for that mobile.
                        mSmsCooldownMap.put(tag.custMobile, 60);
                        // Starts the ticker only if no tick is pending, so several sends share one
                        // one-second tick instead of counting down faster.
                        if (!mCountdownHandler.hasMessages(MSG_COUNTDOWN_TICK)) {
                            mCountdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
                        }
                    }

                    @Override
                    public void showLoading(boolean flag) {

                    }

                    @Override
                    public boolean handleError(int status, String message) {
                        // Dismisses the loading indicator that onStart showed, whatever the error.
                        dismissLoading();
                        return false;
                    }
                });
            }
        });

    }

    /**
     * 每秒递减补发短信的倒计时，倒计时结束的客户移出列表
     */
    @SuppressLint("HandlerLeak")
    Handler mCountdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN_TICK: {
                    // Each tick lowers every count by one and removes it at zero. A fresh 60
                    // reaches 0 on the 60th tick and is removed, about 60 seconds after the send.
                    for (Map.Entry<String, Integer> entry : mSmsCooldownMap.entrySet()) {
                        int count = entry.getValue() - 1;
                        if (count > 0) {
                            mSmsCooldownMap.put(entry.getKey(), count);
                        } else {
                            mSmsCooldownMap.remove(entry.getKey());
                        }
                    }
                    // Reschedules only while some mobile is still cooling down, so the ticker
                    // stops on its own once the map is empty.
                    if (!mSmsCooldownMap.isEmpty()) {
                        mCountdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TICK, 1000);
                    }
                    break;
                }
            }
        }
    };

    /**
     * 显示二维码对话框
     */
    private void showQrCodeDialog(String mobile, String content, String customerId) {
        new QRCodeDialog.Builder(getActivity())
                .setQrContent(content)
                .setName(mobile)
                .setAddress(customerId)
                .setCancelable(true)
                .build()
                .showDialog(getFragmentManager(), "qrCode");
    }

    /**
     * A result for request code 34 that carries is_refresh = true reloads the list silently,
     * without the pull header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 34:
                if (data != null) {
                    boolean isRefresh = data.getBooleanExtra("is_refresh", false);
                    if (isRefresh) {
                        refreshList();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(CustomerInfoEntity customer, int position, int state) {
        if (customer.custStatus == 0 || mStatusType == 0) {
            return;
        }
        CustomerInfoEntity customerInfo = new CustomerInfoEntity();
        customerInfo.custName = customer.custName;
        customerInfo.custMobile = customer.custMobile;
        customerInfo.custGender = customer.custGender;
        customerInfo.projectName = customer.projectName;
        customerInfo.projectId = customer.projectId;
        customerInfo.isHideNumber = customer.isHideNumber;
        customerInfo.fullNumberReport = customer.fullNumberReport;
        customerInfo.isPlatformCust = customer.isPlatformCust;
        customerInfo.saasCustId = customer.saasCustId;
        customerInfo.fddCustId = customer.fddCustId;
        switch (mStatusType) {
            case 0:
                EventLog.trackEvent(getActivity(), "待报备_报备详情");
                break;
            case 1:
                EventLog.trackEvent(getActivity(), "未带看_报备详情");
                break;
            case 2:
                EventLog.trackEvent(getActivity(), "待成交_报备详情");
                break;

            default:
                break;
        }
        EventLog.trackEvent(getActivity(), "报备记录_报备详情");
        // Set before leaving, so onResume reloads the list when the user comes back from the
        // detail screen.
        UserSpManager.getInstance(getContext()).setNeedRefresh(true);
        ACT_CustomerReportRecordDetail.start(getActivity(), customerInfo, null);
    }

    /**
     * The tap's action depends on the tab status: tab 0 always reports. Tabs 6 and 7 start a
     * guided visit for customer statuses 10, 11, 21, 22 or 23, report for status 0, and do nothing
     * for any other status.
     */
    @Override
    public void onViewClick(View v, CustomerInfoEntity customer, int state) {
        switch (mStatusType) {
            case 0:
                reportCustomer(v, customer);
                break;
            case 6:
            case 7:
                if (customer.custStatus == 10 || customer.custStatus == 11 || customer.custStatus == 21 || customer.custStatus == 22 || customer.custStatus == 23) {
                    showLookReport(v, customer);
                } else if (customer.custStatus == 0) {
                    reportCustomer(v, customer);
                }
                break;
        }

    }

    @Override
    public void hideLoading3() {
        dismissLoading();
    }

    /**
     * Opens the guide application form only when the response entity is non-null; a null entity
     * just clears the loading indicator.
     */
    @Override
    public void onPutSuccess(ApplicationFormEntity t, int statusCode, String msg) {
        dismissLoading();
        if (t != null)
            GuideApplicationFormActivity.launch(getActivity(), t.getGuideId());
    }


    @Override
    public void onError3(int statusCode, String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * 创建带看验证请求
     */
    public GuideIdentifyRequest buildGuideRequest(CustomerInfoEntity customer) {
        GuideIdentifyRequest guideIdentifyRequest = new GuideIdentifyRequest();
        guideIdentifyRequest.agentId = getCacheKeyId().intValue();
        guideIdentifyRequest.custMobile = customer.custMobile.replaceAll("\\*", "");
        guideIdentifyRequest.custName = customer.custName;
        guideIdentifyRequest.projectId = customer.projectId;
        guideIdentifyRequest.projectName = customer.projectName;
        guideIdentifyRequest.type = customer.isHideNumber;
        guideIdentifyRequest.saasCustId = customer.saasCustId;
        guideIdentifyRequest.isPlatformCust = customer.isPlatformCust;
        return guideIdentifyRequest;
    }

    /**
     * Chooses the empty view that shows if the list is empty: no-search-result when a key is set,
     * otherwise no-data for any status other than 6 and no-customer for status 6.
     */
    @Override
    public void showContentState() {
        if (!TextUtils.isEmpty(mSearchKey)) {
            showNoSearchResultView();
        } else if (mStatusType != 6) {
            showNoDataView();
        } else {
            showNoCustomerView();
        }
        super.showContentState();
    }

    @Override
    protected void showLoadFailedState() {
        setEmptyViewVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * Starts a pull refresh when the static flag is true; otherwise it hides all four empty views,
     * so an empty list shows nothing.
     */
    public void onLoginClick() {
        if (sShowEmptyState) {
            initListView();
        } else {
            //取消默认一进来就显示的“无数据”提示
            setEmptyViewVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    private View getListEmptyView() {
        return mListView.getRefreshableView().getEmptyView();
    }

    /**
     * 没有客户时候的空布局
     */
    private void showNoCustomerView() {
        setEmptyViewVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * 没有关键字检索到客户时候的空布局
     */
    private void showNoSearchResultView() {
        setEmptyViewVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    private void showNoDataView() {
        setEmptyViewVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * Sets the visibility of the four children of the list's empty view in a fixed order:
     * no-result, no-customer, no-data and load-failed. A child that is missing is skipped.
     */
    protected void setEmptyViewVisibility(int noResultVisibility, int noCustomerVisibility, int noDataVisibility, int loadFailedVisibility) {
        View view = getListEmptyView();
        if (view != null) {
            View noResultView = view.findViewById(R.id.noRearchResult);
            if (noResultView != null) {
                noResultView.setVisibility(noResultVisibility);
            }
            View noCustomerView = view.findViewById(R.id.noCustomer);
            if (noCustomerView != null) {
                noCustomerView.setVisibility(noCustomerVisibility);
            }
            View noDataView = view.findViewById(R.id.noData);
            if (noDataView != null) {
                TextView noDataText = (TextView) noDataView.findViewById(R.id.noData_text);
                // The no-data text is rewritten on every call, whichever visibility is requested.
                noDataText.setText("此分类下暂无客户");
                noDataView.setVisibility(noDataVisibility);
            }
            View loadFailedView = view.findViewById(R.id.loadFailed);
            if (loadFailedView != null) {
                loadFailedView.setVisibility(loadFailedVisibility);
            }
        }
    }

    /**
     * Only a visible page loads. With no network or with data disabled, the refresh header is
     * closed at once. Otherwise page 0 is fetched on a background task; success rebinds the
     * adapter, failure shows the load-failed view, and finishing closes the header.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mVisibleToUser) {
            if (!checkNetwork()) {
                finishRefreshing();
                return;
            }

            if (!isDataEnabled()) {
                finishRefreshing();
                return;
            }

            runOnUi(new Runnable() {
                               @Override
                               public void run() {
                                   new BaseAsyncTaskShowException(getActivity()) {

                                       @Override
                                       protected void onPreExecute() {
                                           super.onPreExecute();
                                       }

                                       @Override
                                       protected boolean doInBackground() throws Exception {
                                           loadFirstPage();
                                           return true;
                                       }

                                       @Override
                                       protected void onFinished() {
                                           super.onFinished();
                                           finishRefreshing();
                                       }

                                       @Override
                                       protected void onFailed() {
                                           showLoadFailedState();
                                       }

                                       @Override
                                       protected void onSuccess() {
                                           resetAndLoad();
                                       }
                                   }.execute();
                               }
                           }
            );
        }
    }

    /**
     * Loads the next page on a background task. The flag blocks overlapping loads and is cleared
     * in onFinished; success appends the page and failure just closes the load-more footer.
     */
    @Override
    public void onLoad() {
        if (mVisibleToUser && !mLoadingMore) {
            mLoadingMore = true;
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    new BaseAsyncTaskShowException(getActivity()) {

                        @Override
                        protected boolean doInBackground() throws Exception {
                            loadNextPage();
                            return true;
                        }

                        @Override
                        protected void onFinished() {
                            mLoadingMore = false;
                        }

                        @Override
                        protected void onFailed() {
                            finishLoadingUi();
                        }

                        @Override
                        protected void onSuccess() {
                            applyLoadedPage();
                        }
                    }.execute();
                }
            });

        }
    }

    /**
     * Runs the same page-0 load as a pull refresh, if connected, but without moving the pull
     * header.
     */
    protected void refreshList() {
        runIfConnected(new Runnable() {
            @Override
            public void run() {
                executeLoadTask(new TaskRefreshListViewSlient());
            }
        });
    }

    /**
     * Takes the load-more listener off while page 0 is fetched, so no load-more can start during a
     * reset, and puts it back afterwards.
     */
    protected void loadFirstPage() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListView.setOnLoadListener(null);
            }
        });
        mCurrentList = fetchCustomerPage(0);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListView.setOnLoadListener(CustomerReportRecordPageFragment.this);
            }
        });
    }

    /**
     * Completes any refresh in progress, then puts the list back into the refreshing state, when
     * connected.
     */
    protected void triggerRefresh() {
        runIfConnected(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
                mListView.setRefreshing(true);
            }
        });
    }

    protected void initListView() {
        onRefresh(mListView);
    }

    /**
     * Runs after the list's pending UI work, so the refresh completes and the guide tip is
     * re-checked against the new adapter count.
     */
    protected void finishRefreshing() {
        if (mListView != null) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.onRefreshComplete();
                    updateGuideTip();
                }
            });
        }
    }

    protected void finishLoadMore() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListView.onLoadMoreComplete();
            }
        });
    }

    /**
     * 已加载所有数据，没有更多
     */
    protected void markLoadNoMore() {
        if (mListView != null) {
            mListView.onLoadNoMore();
        }
    }

    /**
     * 显示第一页数据
     */
    protected void resetAndLoad() {
        showContentState();
        pageOffset = 0;
        setupAdapter();
    }

    /**
     * Creates the adapter once and attaches it to the list; later calls only swap in mCurrentList
     * and notify the change.
     */
    protected void setupAdapter() {
        if (mAdapter == null) {
            mAdapter = new CustomerRecordPageListAdapter(getActivity(), mStatusType);
            mAdapter.setData(mCurrentList);
            mAdapter.setOnItemClickListener(this);
            if (mListView != null) {
                mListView.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setData(mCurrentList);
            notifyAdapterChanged();
        }

    }

    /**
     * Always runs on the UI thread, so background code may call it; it does nothing until the
     * adapter exists.
     */
    public void notifyAdapterChanged() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    mListView.postInvalidate();
                }
            }

        });
    }

    /**
     * Silent refresh task used by refreshList: it does the same page-0 fetch and rebind as a pull
     * refresh, with no header completion or failure state.
     */
    private class TaskRefreshListViewSlient extends BaseAsyncTaskShowException {
        public TaskRefreshListViewSlient() {
            super(CustomerReportRecordPageFragment.this.getActivity());
        }

        @Override
        protected boolean doInBackground() throws Exception {
            loadFirstPage();
            return true;
        }

        @Override
        protected void onSuccess() {
            resetAndLoad();
        }

    }

    private void finishLoadingUi() {
        mListView.onLoadMoreComplete();
    }

    /**
     * With 15 rows and pageOffset 2, this increments pageOffset to 3 and ends the footer. With 0
     * rows it marks the list as having no more pages. The page is appended in every case.
     */
    private void applyLoadedPage() {
        try {
            // A null mNextPageList throws here and is caught, so pageOffset stays put and the
            // load-more ends; an empty page marks the end instead of advancing.
            if (mNextPageList.size() == 0) {
                markLoadNoMore();
            } else {
                pageOffset++;
                finishLoadMore();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
            finishLoadMore();
        }
        updateAdapterData(mNextPageList);
    }

    /**
     * Appends on the UI thread because this is reached from the task's callbacks.
     */
    protected void updateAdapterData(final List<CustomerInfoEntity> list) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
            }
        });
    }

    /**
     * Asks for the page after the last appended one; pageOffset is advanced later by
     * applyLoadedPage, not here.
     */
    protected void loadNextPage() {
        mNextPageList = fetchCustomerPage(pageOffset + 1);
        runOnUi(new Runnable() {
            @Override
            public void run() {
                mListView.setOnRefreshListener(CustomerReportRecordPageFragment.this);
            }
        });
    }
}
