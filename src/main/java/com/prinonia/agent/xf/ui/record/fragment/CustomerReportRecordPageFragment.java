/*
 * Shows one page of an agent's customer report records as a pull-to-refresh list that loads more
 * rows on pull-up, and handles the actions offered on each row. Pull-down and pull-up both start a
 * background task that calls toLoadData, which asks the ReportPresenter for a page and waits until
 * the presenter signals completion; the result is then handed on the UI thread to the adapter.
 * onResume uses login state, page visibility and a shared refresh flag in UserSpManager to decide
 * whether to reload. Row buttons are routed by custListType and custStatus to a report flow, a
 * guide request or an SMS resend, and each successful resend starts a per-mobile 60-second
 * countdown driven by mHandler.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.manager.AppSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.net.BaseAsyncTaskShowException;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AnimatorDrawUtils;
import com.prinonia.agent.mobile.xf.utils.DensityUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.ModelPutListener;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.PutView;
import com.prinonia.agent.xf.logic.record.IReportContract;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.BaseStateFragment;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.GuideApplicationFormActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.agent.xf.ui.record.adapter.CustomerRecordPageListAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.QRCodeDialog;
import com.quavanor.app.lv.OnLoadListener;
import com.quavanor.app.lv.PullToRefreshBase;
import com.prinonia.agent.xf.ui.widget.lv.PullToRefreshEndlessListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves as the view for ReportPresenter, as its own refresh, load-more and row-click listener,
 * and as the target of guide results; initInject must run before any load, because every load path
 * dereferences mPresenter.
 */
public class CustomerReportRecordPageFragment extends BaseStateFragment implements IReportContract.View, PullToRefreshBase.OnRefreshListener<ListView>, OnLoadListener, CustomerRecordPageListAdapter.OnItemClickListener, PutView<ApplicationFormEntity>, PubBasePresenter.PrePecordCallBack, ModelPutListener {

    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/record/fragment/CustomerReportRecordPageFragment";
    public static final int QR_WIDTH = 220;
    public static final int QR_HEIGHT = 220;
    private static final String TAG = "CustomerReportRecordPageFragment";
    /**
     * Message code for the one-second countdown tick; mHandler ignores messages with any other
     * what value.
     */
    static final int MSG_COUNT = 1304;
    /**
     * Search text sent with every page query; when it is non-empty, toShowPageContent picks the
     * no-search-result panel over every other empty state.
     */
    public String searchCustInfo = "";
    /**
     * Static, so one value is shared by all instances; when it is false,
     * toShowPageLoadingAndRefreshListView hides every empty-state panel instead of requesting
     * data.
     */
    protected static boolean isLoadAllCustomer = true;
    public ReportPresenter mPresenter;
    public ReportModel mModel;
    /**
     * Latest first page, written on the background thread by toLoadDataRefreshBackground and
     * passed whole to the adapter by toUpdateViewList; onResume also reads it offline to decide
     * between cached content and the failure panel.
     */
    protected List<CustomerInfoEntity> listDataRefreshListView;
    /**
     * Most recent extra page fetched by pull-up; onSuccessLoadMore treats an empty list as the end
     * of the data.
     */
    protected List<CustomerInfoEntity> listDataLoad;
    /**
     * Screen position of ll_pop_window as {x, y}, measured in getViewAndChildViewXY; while it is
     * null or its y is 0, showTip does not animate.
     */
    protected int[] location = null;
    protected boolean isUserVisiable = false;
    /**
     * Index of the last page shown. A refresh resets it to 0, pull-up requests pageIndex + 1, and
     * it is incremented only when that page came back non-empty.
     */
    private int pageIndex;
    private PullToRefreshEndlessListView ptrListView;
    private CustomerRecordPageListAdapter mAdapter;
    /**
     * Prevents a second pull-up from starting while one is running; it is set on the calling
     * thread and cleared in the task's onFinished.
     */
    private boolean isLoading;
    public final int MESSAGE_TYPE = 1;
    public final int QRCODE_TYPE = 2;
    public final int POST_TYPE = 3;
    /**
     * List category sent with every query and used to route row clicks; 6 is the default and the
     * only value that shows the no-customer panel when the list is empty.
     */
    public int custListType = 6;
    /**
     * Seconds left before an SMS may be resent, keyed by customer mobile. A ConcurrentHashMap is
     * used so the tick loop can put and remove entries while iterating them without a
     * ConcurrentModificationException.
     */
    ConcurrentHashMap<String, Integer> resendMsg = new ConcurrentHashMap<>();
    AlertDialog dlg = null;
    /**
     * Row view from the last guide click; its tag holds that row's entity.
     */
    View clickedView;
    private LinearLayout ll_pop_window;
    private TextView tv_pop_window;
    /**
     * Bound to the looper of the thread that constructs the fragment. Each MSG_COUNT tick lowers
     * every countdown by one and reschedules itself one second later for as long as any entry
     * remains.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNT) {
                Iterator<Map.Entry<String, Integer>> it = resendMsg.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = it.next();
                    // Example: an entry at 60 becomes 59, while an entry at 1 reaches 0 and is
                    // removed, so onClickMessage never sees a stored 0.
                    int count = entry.getValue() - 1;
                    if (count > 0) {
                        resendMsg.put(entry.getKey(), count);
                    } else {
                        resendMsg.remove(entry.getKey());
                    }
                }
                // Ticking stops once the map is empty; resendMessageSuc restarts it when a new
                // entry arrives.
                if (!resendMsg.isEmpty()) {
                    mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
                }
            }
        }
    };

    /**
     * Creates a new presenter and model on each injection, and attachVM links both to this view so
     * presenter results such as resendMessageSuc arrive here.
     */
    @Override
    public void initInject() {
        this.mPresenter = new ReportPresenter();
        this.mModel = new ReportModel();
        this.mPresenter.attachVM(this, mModel);
    }

    @Override
    public void onDestroy() {

        // Detaches the presenter before the superclass teardown; the check covers the case where
        // initInject never ran.
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();

    }

    /**
     * Applies to the next query and to row routing; an adapter that already exists keeps the type
     * it was created with.
     */
    public void setCustListType(int type) {
        this.custListType = type;
    }

    /**
     * Sets the visibility flag directly, with no call to the superclass hint.
     */
    protected void setUserVisiable(boolean visiable) {
        this.isUserVisiable = visiable;
    }

    /**
     * Mirrors the pager visibility hint into isUserVisiable, which gates onResume, onPause,
     * onRefresh, onLoad and showTip.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisiable = isVisibleToUser;
    }


    @Override
    public int getLayoutId() {
        return R.layout.customer_page_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        initViewContainer();
        // Must come after initViewContainer, because that is where ptrListView is assigned.
        ptrListView.setFooterViewBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void afterViews() {
        super.afterViews();
    }

    @Override
    public void getViewAndChildViewXY() {
        super.getViewAndChildViewXY();
        // Measures only until a non-zero y is obtained. The tip is made visible just for
        // getLocationOnScreen and is hidden again straight after.
        if (ll_pop_window != null && (location == null || location[1] == 0)) {
            location = new int[2];
            ll_pop_window.setVisibility(View.VISIBLE);
            ll_pop_window.getLocationOnScreen(location);
            ll_pop_window.setVisibility(View.GONE);
        }
    }

    /**
     * True once the adapter holds at least one row; onResume treats false as a reason to reload.
     */
    protected boolean isFinishedStart() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who is not logged in gets the not-logged-in page, whether or not this page is
        // visible.
        if (isLogined()) {
            if (isUserVisiable) {
                toShowPageContent();
                boolean canShowTips = isFinishedStart();
                final UserSpManager userSpManager = UserSpManager.getInstance(getContext());
                // Reloads when the list is still empty, or when another screen set the shared
                // fresh flag (onItemClick and onClickRecord set it before navigating away). The
                // flag is cleared one second later, so a single resume consumes it.
                if (!canShowTips || userSpManager.isFreshData2()) {
                    toShowPageLoadingAndRefreshListView();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            userSpManager.setIsFresh2(false);
                        }
                    }, 1000);
                }
                // Offline: rows from the last refresh stay on screen if there were any; otherwise
                // the load-failed panel is shown.
                if (!isNetworkValid()) {
                    if (listDataRefreshListView != null && !listDataRefreshListView.isEmpty()) {
                        toShowPageContent();
                    } else {
                        toShowPageLoadFailed();
                    }
                }
            }
        } else {
            toShowPageNotLogined();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tip animation only on the visible page, since showTip starts it only when the
        // page is visible.
        if (isUserVisiable) {
            AnimatorDrawUtils.stopTipAnimator();
        }
    }


    private void initViewContainer() {
        // 提示
        ll_pop_window = (LinearLayout) findViewById(R.id.ll_pop_window);
        tv_pop_window = (TextView) findViewById(R.id.tv_pop_window);
        if (tv_pop_window != null) {
            tv_pop_window.setText("你知道吗？优秀经纪人60%的业绩都\n来源于老客户，如何维护老客户？");
        }
        ptrListView = (PullToRefreshEndlessListView) findViewById(R.id.ptrListView);
        ptrListView.setRefreshLabel("下拉刷新", "释放刷新", "正在刷新", AndroidUtils.getColor(getActivity(), R.color.head_button_text));
        View emptyView = findViewById(R.id.noDataALL);
        // The list shows noDataALL whenever the adapter is empty; the toShowEmptyView helpers
        // choose which child panel inside it is visible.
        ptrListView.getRefreshableView().setEmptyView(emptyView);
        ptrListView.setOnRefreshListener(CustomerReportRecordPageFragment.this);
        ptrListView.setOnLoadListener(CustomerReportRecordPageFragment.this);
        // 即刻报备
        ((TextView) findViewById(R.id.immediately_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reporting needs a bound store; without one, the user gets the store-status toast
                // or the bind-store dialog instead of the report screen.
                if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                    showApplyCooperationDialog();
                } else {
                    ACT_ReportCustomerNew.toHere(getActivity(), null);
                }
            }
        });
        // 提示
        if (ll_pop_window != null) {
            ll_pop_window.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventLog.onEvent(getActivity(), "报备记录页_滑动浮层");
                    FddEvent.onEvent("报备记录页_滑动浮层");
                    // The in-app web page opens only when a link is stored for argument 3; with an
                    // empty link, the click only logs the two events.
                    String url = UserSpManager.getInstance(AppXfContext.get()).getFddCollegeH5LinkUrl(3);
                    if(!TextUtils.isEmpty(url)) {
                        JsBridgeWebViewActivity.toMyCollage(getActivity(), url, "多多学院",UserSpManager.getInstance(getActivity()).getGlobalCityId(),false);
                    }
                }
            });
        }
    }

    /**
     * 未绑定门店时，根据门店审核状态提示或引导绑定门店
     *
     */
    private void showApplyCooperationDialog() {
        // Status 0 shows a toast and returns; every other status falls through to the bind-store
        // dialog.
        int storeStatus = UserSpManager.getInstance(AppXfContext.get()).getStoreStatus();
        if (storeStatus == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            // For a Toast the instanceof test always holds, so VdsAgent.showToast is the branch
            // that runs.
            if(!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            return;
        }

        AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18)
                .setPositiveButton("绑定门店", Color.rgb(0xdf, 0x49, 0x19), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                    }
                })
                .setNegativeButton("下次再说", Color.rgb(0x80, 0x80, 0x80), null)
                .setCancelable(true)
                .create();
        // Uses the activity's fragment manager, so the dialog is attached to the host activity
        // rather than to this fragment.
        FragmentManager ft = getActivity().getSupportFragmentManager();
        if(!((Object) alertDialog instanceof DialogFragment)) {
            alertDialog.show(ft, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, ft, "");
        }
    }

    /**
     * Blocks the calling thread, so it must run off the UI thread. It starts the query, then
     * sleeps 100 ms at a time until the presenter sets isCustInfoDtoEntityLoadFinish, and returns
     * whatever custInfoDtoEntities holds at that moment. The loop has no timeout, so the call
     * returns only once the presenter sets the flag.
     */
    public List<CustomerInfoEntity> toLoadData(int pageIndex) {
        EventLog.onEvent(getActivity(), "客户详情_刷新");
        // Reset before the query starts, so a flag left true by an earlier load cannot end this
        // wait early.
        mPresenter.isCustInfoDtoEntityLoadFinish = false;
        mPresenter.queryPeportRecord(pageIndex, custListType,searchCustInfo);
        while (true) {// 轮询等待数据加载完成
            SystemClock.sleep(100);
            if (mPresenter.isCustInfoDtoEntityLoadFinish) {
                break;
            }
        }
        return mPresenter.custInfoDtoEntities;
    }

    /**
     * Plays the tip animation only while the stored first-in flag is still false, and only if rows
     * are present, the page is visible, an activity is attached and a non-zero y has been
     * measured.
     */
    private void showTip() {
        if (mAdapter == null || ll_pop_window == null) {
            return;
        }

        if (mAdapter.getCount() > 0) {
            if (isUserVisiable && getActivity() != null
                    && !AppSpManager.getInstance(AppXfContext.get()).getFirstInCustomerFragmnet()
                    && location != null && location.length == 2 && location[1] != 0) {

                // The flag is stored before the animation starts, so later refreshes skip the tip.
                AppSpManager.getInstance(AppXfContext.get()).setFirstInCustomerFragmnet(true);
                ll_pop_window.setVisibility(View.GONE);
                AnimatorDrawUtils.stopTipAnimator();
                // The start position is the measured x and the measured y raised by dip2px(140);
                // for example, if dip2px returns 420 and the measured y is 1500, the animation
                // starts at y 1080.
                AnimatorDrawUtils.tipAnimator(ll_pop_window, location[0], location[1] - DensityUtil.dip2px(getActivity(), 140));
                // Hides the tip and stops the animation 8.1 seconds after it starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_pop_window.setVisibility(View.GONE);
                        AnimatorDrawUtils.stopTipAnimator();
                    }
                }, 8100);
            }
        } else {
            // With no rows, the tip stays hidden.
            ll_pop_window.setVisibility(View.GONE);
        }

    }

    /**
     * Report flow for a row that has a mobile number. Without a bound store it opens registration;
     * otherwise it schedules the shared fresh flag one second later, fills single-item projectIds
     * and mobiles lists on the row entity itself, sets the two hint flags, and hands off to
     * preRecordOrGuide with this fragment as the callback. A row with an empty mobile does
     * nothing.
     */
    @Deprecated
    private void onClickRecord(View view, CustomerInfoEntity custInfo) {

        EventLog.onEvent(getActivity(), "待报备_报备");
        if (!TextUtils.isEmpty(custInfo.custMobile)) {
            if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                RegisterActivity.toHere(getActivity(), 1);
                return;
            } else {
                final UserSpManager userSpManager = UserSpManager.getInstance(getContext());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userSpManager.setIsFresh2(true);
                    }
                }, 1000);
                EventLog.onEvent(getActivity(), "报备记录_报备");
                List<Integer> projectIds = new ArrayList<Integer>();
                projectIds.add(custInfo.projectId);
                custInfo.projectIds = projectIds;
                List<String> mobiles = new ArrayList<>();
                mobiles.add(custInfo.custMobile);
                custInfo.mobiles = mobiles;
                // Only the value 1 turns a hint flag on; any other value, including 0, turns it
                // off.
                if (custInfo.isHideNumber == 1) {
                    isCustSupportHintRecord = true;
                } else {
                    isCustSupportHintRecord = false;
                }
                if (custInfo.fullNumberReport == 1) {
                    isHouseSupportHintRecord = true;
                } else {
                    isHouseSupportHintRecord = false;
                }
                mPresenter.preRecordOrGuide(getFragmentManager(), view, custInfo, 0, this);
            }
        }
    }

    /**
     * Tags the clicked view with the original row entity so it can be updated in place later. It
     * also builds a separate copy with single-item projectIds and mobiles lists, but that copy
     * only feeds the two hint flags; guide receives the original row.
     */
    public void onClickLook(View view, CustomerInfoEntity custInfo) {
        EventLog.onEvent(getActivity(), "报备记录_带看");
        FddEvent.onEvent("带看?houseId=" + custInfo.projectId);
        view.setTag(custInfo);
        clickedView = view;
        CustomerInfoEntity customerInfoDto = new CustomerInfoEntity();
        customerInfoDto.projectId = custInfo.projectId;
        customerInfoDto.projectName = custInfo.projectName;
        customerInfoDto.custMobile = custInfo.custMobile;
        customerInfoDto.custName = custInfo.custName;
        customerInfoDto.custGender = custInfo.custGender;
        customerInfoDto.custStatus = custInfo.custStatus;
        customerInfoDto.isHideNumber = custInfo.isHideNumber;
        customerInfoDto.fullNumberReport = custInfo.fullNumberReport;
        customerInfoDto.projectCooepationType = custInfo.projectCooepationType;
        customerInfoDto.isSupportScan = custInfo.isSupportScan;
        customerInfoDto.custFrom = custInfo.custFrom;
        customerInfoDto.sortValue = custInfo.sortValue;
        customerInfoDto.protectDays = custInfo.protectDays;
        customerInfoDto.saasCustId = custInfo.saasCustId;
        customerInfoDto.isPlatformCust = custInfo.isPlatformCust;
        List<Integer> projectIds = new ArrayList<Integer>();
        projectIds.add(customerInfoDto.projectId);
        customerInfoDto.projectIds = projectIds;
        List<String> mobiles = new ArrayList<>();
        mobiles.add(customerInfoDto.custMobile);
        customerInfoDto.mobiles = mobiles;
        if (customerInfoDto.isHideNumber == 1) {
            isCustSupportHintRecord = true;
        } else {
            isCustSupportHintRecord = false;
        }
        if (customerInfoDto.fullNumberReport == 1) {
            isHouseSupportHintRecord = true;
        } else {
            isHouseSupportHintRecord = false;
        }

        guide(view, custInfo);
    }

    /**
     * Shows a progress message, which putFinish, putSuccess(data, code, info) or putFailure later
     * closes, then sends a request built from the row; the result comes back to this fragment as
     * the PutView.
     */
    @Override
    public void guide(View view, CustomerInfoEntity customerInfoDto) {
        toShowProgressMsg("");
        mPresenter.newCustomerGuide(buildRequest(customerInfoDto), this);
    }

    /**
     * Marks the number as no longer hidden, copies the mobile and hide flag into the entity tagged
     * on the clicked view, then refreshes the list. A null view or a tag of the wrong type is
     * caught, logged and reported to the user with a toast.
     */
    private void notifyListItemAfterGuideApplySuccess(View clickedView, CustomerInfoEntity customerInfoDto) {
        customerInfoDto.isHideNumber = 0;
        //修改对应id的实体的电话号码
        try {
            CustomerInfoEntity tag = (CustomerInfoEntity) clickedView.getTag();
            if (tag != null) {
                tag.custMobile = customerInfoDto.custMobile;
                tag.isHideNumber = customerInfoDto.isHideNumber;
                clickedView.setTag(tag);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            toShowToast("数据有误，退出当前页面后重新操作");
        }
    }

    public void onClickMessage(final View targetView, boolean isLoseCust, final CustomerInfoEntity customerInfo) {
        // Rows whose view carries no tag are ignored. The countdown is looked up by the tagged
        // entity's mobile, which is also the mobile resendMessage sends with.
        if (targetView.getTag() == null) {
            return;
        } else {
            String custMobile = ((CustomerInfoEntity)targetView.getTag()).custMobile;
            // Example: with 42 seconds left, the toast shows 42 and the method returns without
            // sending.
            if (resendMsg.get(custMobile) != null && resendMsg.get(custMobile) > 0) {
                String tipMsg = String.valueOf(resendMsg.get(custMobile));
                toShowToast("已经补发过啦! " + tipMsg + "秒后可再次补发");
                return;
            }
        }
        // For a lost customer a confirmation dialog appears before the resend; any other customer
        // gets the resend at once.
        if (isLoseCust) {
            AlertDialogFragment alertDialog = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("是否补发短信给客户?")
                    .setPositiveButton("确定", Color.rgb(0xdf, 0x49, 0x19), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            resendMessage(targetView, customerInfo);
                        }
                    })
                    .setNegativeButton("取消", Color.rgb(0x80, 0x80, 0x80), null)
                    .create();
            FragmentManager ft = getActivity().getSupportFragmentManager();
            if(!((Object) alertDialog instanceof DialogFragment)) {
                alertDialog.show(ft, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) (Object) alertDialog, ft, "");
            }
        } else {
            resendMessage(targetView, customerInfo);
        }
    }

    /**
     * Reuses one AlertDialog across calls. It is shown before its window content is set, and the
     * layout's OK button dismisses it.
     */
    private void showLook() {
        if (dlg == null) {
            dlg = new AlertDialog.Builder(getActivity()).create();
        }
        if(!(dlg instanceof AlertDialog)) {
            dlg.show();
        } else {
            VdsAgent.showDialog(dlg);
        }
        Window window = this.dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);
        if(!(dlg instanceof AlertDialog)) {
            dlg.show();
        } else {
            VdsAgent.showDialog(dlg);
        }
        window.setContentView(R.layout.customer_look_dialog);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dlg.dismiss();
            }
        });
    }

    /**
     * Sends with the mobile and project of the tagged entity; the customerInfo argument only
     * supplies the project id for the event.
     */
    private void resendMessage(View targetView, CustomerInfoEntity customerInfo) {
        FddEvent.onEvent("带看?houseId=" + customerInfo.projectId);
        CustomerInfoEntity custTag = (CustomerInfoEntity) targetView.getTag();
        mPresenter.resendMessage(custTag.custMobile, custTag.projectId);
    }

    /**
     * 显示弹出的二维码
     *
     * @param qrUrl
     */
    private void showDialogQRCode(String aName, String aAddress, String qrUrl) {
        // Builds a cancelable QR dialog from the name, address and image URL, and shows it under
        // the tag qrCode on this fragment's own fragment manager.
        BaseDialogFragment fragment = new QRCodeDialog.Builder(getActivity())
                .setAddress(aAddress)
                .setName(aName)
                .setQrCode(qrUrl)
                .setCancelable(true)
                .create();
        FragmentManager ft = getFragmentManager();
        if(!(fragment instanceof DialogFragment)) {
            fragment.show(ft, "qrCode");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, ft, "qrCode");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 34 with an is_refresh extra of true triggers a reload, and that reload
        // runs silently, without the pull-down indicator.
        if (requestCode == 34 && data != null) {
            if (data.getBooleanExtra("is_refresh", false)) {
                toRefreshListViewSlient();
            }
        }
    }

    @Override
    public void onItemClick(CustomerInfoEntity customerInfoEntity, int position, int index) {
        // The detail screen opens only for a non-zero custStatus in a list type other than 0. It
        // receives a trimmed copy of the row, and the shared fresh flag is set so onResume reloads
        // on return.
        if (customerInfoEntity.custStatus != 0 && custListType != 0) {
            // 筛选下客户数据
            CustomerInfoEntity customerInfoEntity1 = new CustomerInfoEntity();
            customerInfoEntity1.custName = customerInfoEntity.custName;
            customerInfoEntity1.custMobile = customerInfoEntity.custMobile;
            customerInfoEntity1.custGender = customerInfoEntity.custGender;
            customerInfoEntity1.projectName = customerInfoEntity.projectName;
            customerInfoEntity1.projectId = customerInfoEntity.projectId;
            customerInfoEntity1.isHideNumber = customerInfoEntity.isHideNumber;
            customerInfoEntity1.fullNumberReport = customerInfoEntity.fullNumberReport;
            customerInfoEntity1.isPlatformCust = customerInfoEntity.isPlatformCust;
            customerInfoEntity1.saasCustId = customerInfoEntity.saasCustId;
            customerInfoEntity1.fddCustId = customerInfoEntity.fddCustId;

            // Types without a case here log only the generic event below.
            switch (custListType) {
                case 0:
                    EventLog.onEvent(getActivity(), "待报备_报备详情");
                    break;
                case 1:
                    EventLog.onEvent(getActivity(), "未带看_报备详情");
                    break;
                case 2:
                    EventLog.onEvent(getActivity(), "待成交_报备详情");
                    break;
            }
            EventLog.onEvent(getActivity(), "报备记录_报备详情");
            final UserSpManager userSpManager = UserSpManager.getInstance(getContext());
            userSpManager.setIsFresh2(true);
            ACT_CustomerReportRecordDetail.toHere(getActivity(), customerInfoEntity1, null);
        }

    }

    @Override
    public void onItemChildViewClick(View view, CustomerInfoEntity data, int position) {
        // Type 0 always goes to the report flow. Types 6 and 7 route by status: 0 goes to
        // reporting, and 10, 11, 21, 22 or 23 go to the guide flow. Any other status or list type
        // ignores the click.
        switch (custListType) {
            case 0:
                onClickRecord(view, data);
                break;
            case 6:
            case 7:
                if (data.custStatus == 0) {
                    onClickRecord(view, data);
                } else if(data.custStatus == 10 ||
                           data.custStatus == 11 ||
                           data.custStatus == 21 ||
                           data.custStatus == 22 ||
                           data.custStatus == 23
                          ) {
                    onClickLook(view, data);
                }
                break;
        }
    }

    @Override
    public void putFinish() {
        toCloseProgressMsg();
    }

    @Override
    public void putSuccess(Object obj) {
        // A missing activity triggers reStartApp, but execution still continues to the launch
        // below.
        if (getActivity() == null) {
            reStartApp();
        }
        if (obj != null) {
            ApplicationFormEntity applicationForm = (ApplicationFormEntity)obj;
            GuideApplicationFormActivity.toHere(getActivity(), applicationForm.getGuideId());
        }
    }

    /**
     * Closes the progress message itself, unlike the Object overload, then opens the guide form
     * for the returned guide id.
     */
    @Override
    public void putSuccess(ApplicationFormEntity data, int errorCode, String errorInfo) {
        toCloseProgressMsg();
        if (getActivity() == null) {
            reStartApp();
        }
        if (data != null) {
            GuideApplicationFormActivity.toHere(getActivity(), data.getGuideId());
        }
    }

    @Override
    public void putFailure(int errorCode, String errorMsg) {
        toCloseProgressMsg();
        toShowToast(errorMsg);
    }

    /**
     * Removes every asterisk from the mobile; for example, 138****5678 becomes 1385678.
     * isHideNumber is sent as the request type, and a null mobile throws a NullPointerException.
     */
    public GuideIdentifyRequest buildRequest(CustomerInfoEntity customerInfo) {
        GuideIdentifyRequest guideIdentifyRequest = new GuideIdentifyRequest();
        guideIdentifyRequest.agentId = getUserId().intValue();
        guideIdentifyRequest.custMobile = customerInfo.custMobile.replaceAll("\\*", "");
        guideIdentifyRequest.custName = customerInfo.custName;
        guideIdentifyRequest.projectId = customerInfo.projectId;
        guideIdentifyRequest.projectName = customerInfo.projectName;
        guideIdentifyRequest.type = customerInfo.isHideNumber;
        guideIdentifyRequest.saasCustId = customerInfo.saasCustId;
        guideIdentifyRequest.isPlatformCust = customerInfo.isPlatformCust;
        return guideIdentifyRequest;
    }

    /**
     * Chooses the empty-state panel before the superclass shows the content. Search text takes
     * priority; after that, a type other than 6 shows the per-type panel and type 6 shows the
     * no-customer panel.
     */
    @Override
    public void toShowPageContent() {
        if (!TextUtils.isEmpty(searchCustInfo)) {
            toShowEmptyViewNoSearchResult();
        } else {
            if (custListType != 6) {
                toShowEmptyViewNoTypeResult();
            } else {
                toShowEmptyViewNoCustomer();
            }
        }
        super.toShowPageContent();
    }

    /**
     * Replaces the base failure page with just the load-failed panel inside the list's empty view,
     * leaving the adapter data untouched.
     */
    @Override
    protected void toShowPageLoadFailed() {
        toShowEmptyView(View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * When isLoadAllCustomer is false, no data is requested and every empty-state panel is hidden.
     */
    public void toShowPageLoadingAndRefreshListView() {
        if (isLoadAllCustomer) {
            toRefreshListView();
        } else {
            toShowEmptyView(View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Returns the noDataALL view attached in initViewContainer.
     */
    private View getEmptyView() {
        return ptrListView.getRefreshableView().getEmptyView();
    }

    private void toShowEmptyViewNoCustomer() {
        toShowEmptyView(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    private void toShowEmptyViewNoSearchResult() {
        toShowEmptyView(View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    private void toShowEmptyViewNoTypeResult() {
        toShowEmptyView(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * Each argument is a View visibility for one child of the empty view. Children that are
     * missing are skipped, and the no-data panel's text is reset on every call.
     */
    protected void toShowEmptyView(int noSearchVisibility, int noCustomerVisibility, int noTypeVisibility, int loadFailedVisibility) {
        View emptyView = getEmptyView();
        if (emptyView != null) {
            View noRearchResult = emptyView.findViewById(R.id.noRearchResult);
            if (noRearchResult != null) {
                noRearchResult.setVisibility(noSearchVisibility);
            }
            View noCustomer = emptyView.findViewById(R.id.noCustomer);
            if (noCustomer != null) {
                noCustomer.setVisibility(noCustomerVisibility);
            }
            View noData = emptyView.findViewById(R.id.noData);
            if (noData != null) {
                TextView tv = (TextView) noData.findViewById(R.id.noData_text);
                tv.setText("此分类下暂无客户");
                noData.setVisibility(noTypeVisibility);
            }
            View loadFailed = emptyView.findViewById(R.id.loadFailed);
            if (loadFailed != null) {
                loadFailed.setVisibility(loadFailedVisibility);
            }
        }
    }

    /**
     * 下拉监听 方法
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A page that is not visible returns without ending the spinner. If the network check or
        // toCheckData fails, the spinner ends at once; otherwise a task loads page 0 in the
        // background.
        if (!isUserVisiable) {
            return;
        }
        if (!toCheckNetwork()) {
            onRefreshCompleteListView();
            return;
        }

        if (!toCheckData()) {
            onRefreshCompleteListView();// 防止加载动画一直转圈
            return;
        }
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                new BaseAsyncTaskShowException(getActivity()) {

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected boolean doInBackground() throws Exception {
                        toLoadDataRefreshBackground();
                        return true;
                    }

                    // 下拉加载完成后界面更新
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Ends the pull-down spinner once the task finishes.
                        onRefreshCompleteListView();// 到里面做非空判断和Runnable封装
                    }

                    @Override
                    protected void onFailed() {
                        // A failed refresh shows the load-failed panel, but the adapter keeps its
                        // current rows.
                        toShowPageLoadFailed();
                    }

                    @Override
                    protected void onSuccess() {
                        onSuccessRefreshListView();
                    }

                }.execute();
            }
        });

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoad() {
        // isLoading blocks overlapping pull-ups. The task fetches page pageIndex + 1 in the
        // background, and onFinished clears the flag.
        if (!isUserVisiable) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;

        runOnUiThreadSafety(new Runnable() {

                    @Override
                    public void run() {
                        new BaseAsyncTaskShowException(getActivity()) {

                            @Override
                            protected boolean doInBackground() throws Exception {
                                toLoadDataMoreBackground();
                                return true;
                            }

                            @Override
                            protected void onFinished() {
                                isLoading = false;
                            }

                            @Override
                            protected void onFailed() {
                                onFailedLoadMore();
                            }

                            @Override
                            protected void onSuccess() {
                                onSuccessLoadMore();
                            }

                        }.execute();
                    }
                });
    }

    /**
     * Reloads page 0 through executeSingleTask, without the pull-down indicator; on success it
     * updates the list the same way a pull-down does.
     */
    protected void toRefreshListViewSlient() {
        postNetworkSafety(new Runnable() {
            public void run() {
                executeSingleTask(new CustomerReportRecordPageFragment.TaskRefreshListViewSlient());
            }
        });
    }

    /**
     * Performs the same background load and success handling as the pull-down task, but does not
     * end a spinner and does not override onFailed.
     */
    private class TaskRefreshListViewSlient extends BaseAsyncTaskShowException {

        public TaskRefreshListViewSlient() {
            super(getActivity());
        }

        @Override
        protected boolean doInBackground() throws Exception {
            toLoadDataRefreshBackground();
            return true;
        }

        @Override
        protected void onSuccess() {
            onSuccessRefreshListView();
        }

    }

    // ////////////////////下拉子方法列表//////////////////////////////////////////////////
    // 加载
    protected void toLoadDataRefreshBackground() {
        // The pull-up listener is detached before the blocking page-0 load and attached again
        // after it, so pull-up is kept from firing while the first page is being replaced.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ptrListView.setOnLoadListener(null);
            }
        });
        listDataRefreshListView = toLoadData(0);
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ptrListView.setOnLoadListener(CustomerReportRecordPageFragment.this);
            }
        });
    }

    // 进入界面直接显示刷新
    @Override
    public void toRefreshListViewFirst() {
        // Clears any previous refresh state, then shows the refreshing indicator, both inside
        // postNetworkSafety.
        postNetworkSafety(new Runnable() {
            public void run() {
                ptrListView.onRefreshComplete();
                ptrListView.setRefreshing(true);
            }
        });
    }

    /**
     * Goes through onRefresh, so the visibility, network and toCheckData checks all apply.
     */
    protected void toRefreshListView() {
        onRefresh(ptrListView);
    }

    // 下拉刷新完毕
    protected void onRefreshCompleteListView() {
        if (ptrListView != null) {
            // Posted to the list view so it runs on the UI thread even when called from a task
            // callback; this is also where the tip can first appear after data arrives.
            ptrListView.post(new Runnable() {
                @Override
                public void run() {
                    ptrListView.onRefreshComplete();
                    showTip();
                }
            });
        }
    }

    protected void onLoadCompletedListView() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ptrListView.onLoadCompleted();
            }
        });
    }

    /**
     * Called when a pull-up returns an empty page.
     */
    protected void onLoadCompletedAllListView() {
        if (ptrListView != null) {
            ptrListView.onLoadCompletedAll();
        }
    }

    // 刷新成功，更新界面
    protected void onSuccessRefreshListView() {
        // pageIndex goes back to 0 because the adapter now holds only the first page.
        toShowPageContent();
        pageIndex = 0;
        toUpdateViewList();
    }

    /**
     * The first success creates and attaches the adapter, passing the current custListType only at
     * creation. Later successes swap in the new list and notify the adapter.
     */
    protected void toUpdateViewList() {
        if (mAdapter == null) {
            mAdapter = new CustomerRecordPageListAdapter(getActivity(), custListType);
            mAdapter.setListData(listDataRefreshListView);
            mAdapter.setOnItemClickListsner(this);
            if (ptrListView != null) {
                ptrListView.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setListData(listDataRefreshListView);
            notifyDataSetChanged();
        }
    }

    /**
     * Runs on the UI thread and does nothing until the first adapter exists.
     */
    public void notifyDataSetChanged() {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    ptrListView.postInvalidate();
                }
            }
        });
    }

    // ////////////////////上拉加载更多子方法列表//////////////////////////////////////////////////
    private void onFailedLoadMore() {
        // Ends the load-more footer state without changing pageIndex, so the next pull-up asks for
        // the same page again.
        ptrListView.onLoadCompleted();
    }

    // 加载成功更新界面
    private void onSuccessLoadMore() {
        try {
            // An empty page marks the end of the data and leaves pageIndex as it is; a non-empty
            // page advances it. Example: after a refresh pageIndex is 0, pull-up loads page 1, and
            // a non-empty result makes pageIndex 1. A null listDataLoad is caught and logged here.
            if (listDataLoad.size() == 0) {
                onLoadCompletedAllListView();
            } else {
                pageIndex++;
                onLoadCompletedListView();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        // The page is appended on the UI thread even when it is empty.
        toUpdateListViewMore(listDataLoad);
    }

    protected void toUpdateListViewMore(final List<CustomerInfoEntity> listData) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                mAdapter.addListData(listData);
            }
        });
    }

    /**
     * Runs on the task's background thread; afterwards, the refresh listener is registered again
     * on the UI thread.
     */
    protected void toLoadDataMoreBackground() {
        listDataLoad = toLoadData(pageIndex + 1);
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                ptrListView.setOnRefreshListener(CustomerReportRecordPageFragment.this);
            }
        });
    }

    /**
     * Left empty; page data reaches this class through the presenter fields that toLoadData reads.
     */
    @Override
    public void loadSuccess(List<CustomerInfoEntity> list) {

    }

    @Override
    public void resendMessageSuc(String custPhone) {
        // Starts or restarts a 60-second block for this phone; a second success resets it to 60.
        // The hasMessages check keeps only one tick chain running at a time.
        resendMsg.put(custPhone, 60);
        if (!mHandler.hasMessages(MSG_COUNT)) {
            mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
        }
    }

    @Override
    public void addSelfCustResult(CrossCityProjectEntity crossCityProjectEntity) {

    }

    /**
     * Fixed at 20; the queries in this class do not pass it.
     */
    protected int getPageSize() {
        return 20;
    }

    @Override
    public void queryCustsFollowsult(List<FollowRecord> followRecordList) {

    }

    @Override
    public void queryRecordDetail(CustomerInfoEntity data) {

    }

}
