/*
 * Shows one reported customer in detail: a header with name, phone, buying intention and latest
 * follow note, plus one list row for the project with a status bar and a trace of actions.
 * fetchPage blocks its calling thread while a GET request runs and polls until the request
 * callback sets detailLoaded. It then returns the customer as the only row and posts bindHeader to
 * the UI thread. Clicks on header and bottom-bar views are routed through onClick to other
 * screens, calls, SMS or presenters, and most results come back through onActivityResult or
 * presenter callbacks that end in refreshSilently. One Handler dismisses the viewing dialog and
 * runs a once-per-second countdown over resendCountdowns that limits SMS resends.
 */
package com.quavanor.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportWriteFollow;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_followRecord;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.BarStatus;
import com.quavanor.app.bean.CustomerActionTraceEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.RecordCustomerRequest;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.chat.photo.ImagePreviewActivity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.bean.FillPhoneEntity;
import com.quavanor.app.fddmvp.bean.FillPhoneListEntity;
import com.quavanor.app.fddmvp.presenter.customer.AddSelfCustPresenter;
import com.quavanor.app.fddmvp.presenter.customer.IntiativeFillPhonePresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.LoadView;
import com.quavanor.app.fddmvp.view.LoadViewWithType;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.QRCodeDialog;
import com.quavanor.app.fragment.dialog.RecordDetailTipDialogFragment;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.CustomerRecordStatusNodeView;
import com.quavanor.app.ui.widget.DashLineView;
import com.quavanor.app.ui.widget.HintBaobeiDialog;
import com.quavanor.app.ui.widget.HintRecordCustomerEntity;
import com.quavanor.app.ui.widget.LinkMovementClickMethod;
import com.quavanor.app.ui.widget.PhoneTextView;
import com.quavanor.app.ui.widget.RoundAngleImageView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.MethodUtil;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.app.utils.ViewUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 报备详情
 */
public class CustomerReportRecordDetailFragmentWithCore extends BaseListFragment<CustomerInfoEntity> implements
        View.OnClickListener, LoadView, LoadViewWithType<FillPhoneListEntity>, PutView<ApplicationFormEntity> {

    /**
     * Log tag passed to LogUtils.d when building the request parameters or reading the fill-phone
     * result throws.
     */
    private static final String n = CustomerReportRecordDetailFragmentWithCore.class.getSimpleName();

    /**
     * Request code whose result always triggers a silent refresh 3000 ms later, whatever the
     * result code.
     */
    public static final int REQUEST_DELAYED_REFRESH = 67;

    public static final int REQUEST_EDIT_REPORT = 220;

    public static final int REQUEST_EDIT_CUSTOMER = 220;

    /**
     * Handled by handler: dismisses lookDialog if it is showing and drops any queued
     * refreshMessageWhat message.
     */
    public static final int MSG_DISMISS_LOOK_DIALOG = 1303;

    static final int MSG_RESEND_COUNTDOWN = 1304; // 补发短信倒计时

    /**
     * Passed to IntiativeFillPhonePresenter and checked again in showTypedData, so only results of
     * this type update the shown phone.
     */
    public final static int TYPE_INITIATIVE_FILL = 1;
    private int projectCount;
    private TextView customerTypeView;
    private TextView customerNameView;
    private PhoneTextView phoneView;
    private TextView levelView;
    private Button callButton;
    private RelativeLayout headerTagLayout;
    private Button messageButton;
    private LinearLayout customerLabLayout;
    private AddSelfCustPresenter addSelfCustPresenter;
    private TextView ageLabView;
    private TextView maritalLabView;
    private TextView familyLabView;
    private TextView remarkView;
    private TextView remarkDescView;
    private TextView buyIntentionView;
    private RelativeLayout followRecordLayout;
    private RelativeLayout buyIntentionLayout;
    private LinearLayout yibaobeiLayout;
    private LinearLayout headerExtraLayout;
    private LinearLayout tipLayout;
    private TextView fillPhoneView;
    private TextView initiativeFillPhoneTipView;
    private TextView followRecordView;
    private LinearLayout addFloorLayout;
    /**
     * Written by the request's showLoading callback and read by the polling loop in fetchPage;
     * volatile makes the write visible to the polling thread.
     */
    private volatile boolean detailLoaded;
    private LinearLayout followLayout;
    private LinearLayout reportLayout;
    private TextView daikanView;
    private LinearLayout dealLayout;
    private CustomerInfoEntity customerEntity;
    private RecordCustomerRequest recordRequest;
    /**
     * Customer being shown. initViews takes it from the host activity, fetchPage replaces it with
     * a response that carries a mobile, and several result handlers change its fields in place.
     */
    protected CustomerInfoEntity customerInfo;
    protected View headerView;
    /**
     * Built by bindHeader from name and gender, and used as the contact name when dialling the
     * customer.
     */
    private String custDisplayName;
    public boolean isRefreshing = false;
    /**
     * Lets onResume skip the refresh on the first resume after creation.
     */
    private boolean isFirstResume = true;
    /**
     * Cleared to an empty string each time openRegister runs.
     */
    private String remark = "";
    /** The number last dialled for the customer manager. */
    private String managerMobile;
    /** Whether this customer may be reported with the full number (fullNumberReport == 1). */
    private boolean fullNumberEnabled;
    /**
     * Queued one second later by openRegister and removed in onPause and when the viewing dialog
     * is dismissed through MSG_DISMISS_LOOK_DIALOG.
     */
    private final int refreshMessageWhat = 1302;
    /**
     * Created on first use in showLookDialog and reused after that.
     */
    AlertDialog lookDialog = null;

    /**
     * Created in applyStatusBarPadding; showTypedData reads its phone field after a successful
     * fill.
     */
    IntiativeFillPhonePresenter fillPhonePresenter;

    /**
     * Registered with HandlerManager under "detailhandle" in openRegister and unregistered in
     * onPause, so other code can post to it while the fragment is active.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_LOOK_DIALOG:
                    if (lookDialog != null && lookDialog.isShowing()) {
                        lookDialog.dismiss();
                        handler.removeMessages(refreshMessageWhat);
                    }
                    break;
                case MSG_RESEND_COUNTDOWN:
                    // Each tick takes one second off every countdown and removes entries that
                    // reach zero. An entry set to 60 after a successful resend is 59 after one
                    // tick and is removed on the sixtieth. ConcurrentHashMap allows put and remove
                    // during this iteration without ConcurrentModificationException.
                    for (Map.Entry<String, Integer> enrty : resendCountdowns.entrySet()) {
                        int v = enrty.getValue() - 1;
                        if (v > 0) {
                            resendCountdowns.put(enrty.getKey(), v);
                        } else {
                            resendCountdowns.remove(enrty.getKey());
                        }
                    }
                    // The tick is rescheduled only while countdowns remain, so the chain stops
                    // once the map is empty.
                    if (!resendCountdowns.isEmpty()) {
                        handler.sendEmptyMessageDelayed(MSG_RESEND_COUNTDOWN, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Maps the ideographic space U+3000 to an ASCII space, and full-width forms U+FF01 to U+FF5E
     * to ASCII by subtracting 0xFEE0. For example, a full-width '(' (U+FF08) becomes '(' (U+0028).
     * fillStateTrack depends on this to find parentheses. The content must be non-null.
     */
    private static String toHalfWidth(String content) {
        char[] arr = content.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == 0x3000) {
                arr[i] = (char) 0x0020;
            } else if (arr[i] > 0xFF00 && arr[i] < 0xFF5F) {
                arr[i] = (char) (arr[i] - 0xFEE0);
            }
        }
        return new String(arr);
    }

    /**
     * A masked number gets showHiddenMobileTip instead of the SMS composer. A number is masked
     * when it ends in two stars, or when it is 1, a digit from 3 to 8, one digit, four stars and
     * four digits.
     */
    private void sendSms(String custMobile) {
        EventLog.trackEvent(getActivity(), "报备详情_短信");
        if (custMobile.endsWith("**") || custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
            showHiddenMobileTip(custMobile);
        } else {
            AndroidUtils.sendSms((Context) getActivity(), custMobile, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Customer and project count come from the host activity. An empty entity is used when
        // none is given, so later field reads on customerInfo do not hit null.
        customerInfo = getDetailActivity().getCustomerInfo();
        projectCount = getDetailActivity().getProjectCount();
        if (customerInfo == null) {
            customerInfo = new CustomerInfoEntity();
        }

    }

    /**
     * Loads the first page only when online and no rows are loaded yet. When offline, it shows the
     * failed state only if data was never created. The handler is registered on each call, and any
     * queued refresh message is replaced by one due in a second.
     */
    @Override
    protected void openRegister() {
        setRemark("");
        if (isNetworkConnected()) {
            if (data == null || data.size() <= 0) {
                super.openRegister();
            }
        } else {
            if (data == null) {
                showLoadFailedState();
            }
        }
        HandlerManager.getInstance().registerHandler("detailhandle", handler);
        handler.removeMessages(refreshMessageWhat);
        handler.sendEmptyMessageDelayed(refreshMessageWhat, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses the registration and queued message from openRegister, so nothing posts to this
        // fragment while it is paused.
        HandlerManager.getInstance().unRegisterHandler("detailhandle");
        handler.removeMessages(refreshMessageWhat);
    }

    @Override
    public void applyStatusBarPadding() {
        // The empty view is switched off before super runs. The header is inflated and the
        // bottom-bar views are bound here, and the fill-phone presenter is created before any
        // tv_fill_phone click can reach it.
        showEmptyView = false;
        super.applyStatusBarPadding();
        initHeaderView();
        followLayout = (LinearLayout) findView(R.id.ll_follow);
        reportLayout = (LinearLayout) findView(R.id.ll_report);
        daikanView = (TextView) findView(R.id.tv_daikan);
        dealLayout = (LinearLayout) findView(R.id.ll_chengjiao);
        addFloorLayout = (LinearLayout) findView(R.id.add_floor);
        followLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        fillPhonePresenter = new IntiativeFillPhonePresenter(this, TYPE_INITIATIVE_FILL);
    }

    /**
     * Casts the host; any other host activity causes a ClassCastException.
     */
    public ACT_CustomerReportRecordDetail getDetailActivity() {
        return (ACT_CustomerReportRecordDetail) getActivity();
    }

    @Override
    public List<CustomerInfoEntity> fetchPage(int pageNum) {
        EventLog.trackEvent(getActivity(), "客户详情_刷新");
        detailLoaded = false;
        String mobile = customerInfo.custMobile;
        if (!TextUtils.isEmpty(mobile)) {
            mobile = formatMobile(mobile);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("saasCustId", customerInfo.saasCustId);
            object.put("isPlatformCust", customerInfo.isPlatformCust);
        } catch (Exception e) {
            LogUtils.d(n, Log.getStackTraceString(e));
        }
        String url = "/agents/custs/record/" + mobile + "/" + customerInfo.projectId + "/detail";
        NetJson.getInstance(getActivity()).get(url, object.toString(), new I_OnAttachJson() {

            @Override
            public void onStart() {
            }

            @Override
            public void onBody(String json) {
                // A response that does not parse, or that has an empty mobile, leaves the previous
                // customerInfo in place.
                CustomerInfoEntity cif = new Gson().fromJson(json, CustomerInfoEntity.class);
                if (cif == null) {
                    return;
                }
                if (!TextUtils.isEmpty(cif.custMobile)) {
                    customerInfo = cif;
                }
            }

            @Override
            public boolean handleError(int code, String message) {
                return false;
            }

            // Any call of showLoading, whatever isShow is, ends the wait in fetchPage.
            @Override
            public void showLoading(boolean isShow) {
                detailLoaded = true;
            }
        }, true);
        // wait here until the detail request has finished
        while (true) {
            // Blocks the calling thread in 100 ms steps until detailLoaded is set; there is no
            // timeout.
            SystemClock.sleep(100);
            if (detailLoaded) {
                break;
            }
        }
        // The page holds at most one row, the customer itself, so the list shows one project card.
        List<CustomerInfoEntity> data = new ArrayList<CustomerInfoEntity>();
        if (customerInfo != null) {
            data.add(customerInfo);
        }
        // bindHeader touches views, so it is posted through runOnUiThread2 rather than run on the
        // fetching thread.
        runOnUiThread2(new Runnable() {

            @Override
            public void run() {
                bindHeader();
            }
        });
        return data;
    }

    private void initHeaderView() {
        // Inflated once and added as the list header. Its clickable views all send clicks to this
        // fragment's onClick.
        headerView = getInflater().inflate(R.layout.customer_detail_header_new, null);
        customerTypeView = (TextView) headerView.findViewById(R.id.tv_customer_type);
        customerNameView = (TextView) headerView.findViewById(R.id.customer_name);
        levelView = (TextView) headerView.findViewById(R.id.tv_level);
        phoneView = (PhoneTextView) headerView.findViewById(R.id.customer_phone);
        callButton = (Button) headerView.findViewById(R.id.customer_call);
        headerTagLayout = (RelativeLayout) headerView.findViewById(R.id.header_tag);
        messageButton = (Button) headerView.findViewById(R.id.customer_message);
        customerLabLayout = (LinearLayout) headerView.findViewById(R.id.ll_customer_lab);
        ageLabView = (TextView) headerView.findViewById(R.id.tv_age_lab);
        maritalLabView = (TextView) headerView.findViewById(R.id.tv_marital_lab);
        familyLabView = (TextView) headerView.findViewById(R.id.tv_family_lab);
        remarkView = (TextView) headerView.findViewById(R.id.customer_rem);
        remarkDescView = (TextView) headerView.findViewById(R.id.customer_rem_dec);
        buyIntentionView = (TextView) headerView.findViewById(R.id.tv_buy_intention);
        followRecordLayout = (RelativeLayout) headerView.findViewById(R.id.rl_follow_record);
        buyIntentionLayout = (RelativeLayout) headerView.findViewById(R.id.rl_buy_intention1);
        yibaobeiLayout = (LinearLayout) headerView.findViewById(R.id.ll_yibaobei);
        fillPhoneView = (TextView) headerView.findViewById(R.id.tv_fill_phone);
        initiativeFillPhoneTipView = (TextView) headerView.findViewById(R.id.tv_initiative_fill_phone_tip);
        followRecordView = (TextView) headerView.findViewById(R.id.tv_follow_record);

        buyIntentionLayout.setOnClickListener(this);
        followRecordLayout.setOnClickListener(this);
        callButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        fillPhoneView.setOnClickListener(this);
        addHeader(headerView);
    }

    private void bindHeader() {
        // Everything optional is hidden first, then shown again from the current customer. The
        // fill-phone prompt shows only when isHideNumber is non-zero, and the type tag only when
        // custFrom is 1. Empty intention or follow text gets placeholder text in a lighter colour.
        addFloorLayout.setVisibility(View.VISIBLE);
        customerLabLayout.setVisibility(View.GONE);
        customerTypeView.setVisibility(View.GONE);
        headerTagLayout.setVisibility(View.GONE);
        levelView.setVisibility(View.GONE);
        initiativeFillPhoneTipView.setVisibility(View.GONE);
        fillPhoneView.setVisibility(View.GONE);

        if (customerInfo != null) {
            if (customerInfo.isHideNumber == 0) {
                initiativeFillPhoneTipView.setVisibility(View.GONE);
                fillPhoneView.setVisibility(View.GONE);
            } else {
                initiativeFillPhoneTipView.setVisibility(View.VISIBLE);
                fillPhoneView.setVisibility(View.VISIBLE);
            }
            if (customerInfo.custFrom == 1) {
                customerTypeView.setVisibility(View.VISIBLE);
            } else {
                customerTypeView.setVisibility(View.GONE);
            }

            updateLookButton();

            dealLayout.setVisibility(View.GONE);
            if (customerInfo != null) {
                if (!TextUtils.isEmpty(customerInfo.customerBuyIntention)) {
                    buyIntentionView.setText(customerInfo.customerBuyIntention);
                    buyIntentionView.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    buyIntentionView.setText("暂无购房意向");
                    buyIntentionView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                }
                if (!TextUtils.isEmpty(customerInfo.followRemark)) {
                    followRecordView.setText(customerInfo.followRemark);
                    followRecordView.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    followRecordView.setText("暂无跟进记录");
                    followRecordView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                }
            }

        }
        // Runs outside the null check above, so it depends on initViews and fetchPage keeping
        // customerInfo non-null. Gender 0 appends the title for women and 1 the title for men, so
        // name "X" with gender 1 shows as "X" plus that title; any other value shows the bare
        // name.
        if (customerInfo.custGender == 0) {
            custDisplayName = customerInfo.custName + "女士";
        } else if (customerInfo.custGender == 1) {
            custDisplayName = customerInfo.custName + "先生";
        } else {
            custDisplayName = customerInfo.custName;
        }
        customerNameView.setText(custDisplayName);
        phoneView.setPhoneText(customerInfo.custMobile);
        getView().postInvalidate();
    }

    public void updateLookButton() {
        // Status 0 or 1 shows the apply-for-viewing label, status 2 hides the button, and any
        // other status shows the report label. The tag set here is what lookHouse reads back from
        // the view.
        if (customerInfo.devlopConfirmStatus != 1 && customerInfo.devlopConfirmStatus != 0) {
            if (customerInfo.devlopConfirmStatus == 2) {
                daikanView.setVisibility(View.GONE);
            } else {
                daikanView.setVisibility(View.VISIBLE);
                daikanView.setText("报备");
            }
        } else {
            daikanView.setVisibility(View.VISIBLE);
            daikanView.setText("申请带看");
        }
        daikanView.setOnClickListener(new OnLookClickListener());
        daikanView.setTag(customerInfo);
    }

    private boolean hasCachedDetail() {
        // The cache key is the hash of mobile plus notice id, followed by a fixed suffix; the
        // method only reports whether an entry exists.
        String key = (customerInfo.custMobile + getDetailActivity().getNoticeId());
        Object obj = CacheUtil.getCache(getActivity(), key.hashCode() + "V_6.0");
        return obj != null;
    }

    @Override
    public void initData() {
        super.initData();
        // Presenter used by addToPrivateCustomer; its success comes back through showData.
        addSelfCustPresenter = new AddSelfCustPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; every later resume refreshes the detail silently.
        if (!isFirstResume) {
            refreshSilently();
        }
        isFirstResume = false;
    }

    protected void onContactManagerClick(View v) {
        EventLog.trackEvent(getActivity(), "报备详情_联系经服");

        // The number is stored in managerMobile before dialling. A missing manager name falls back
        // to a generic label, and a missing number only shows a toast.
        managerMobile = customerInfo.custManagerMobile;
        String managerName = TextUtils.isEmpty(customerInfo.custManagerName) ? "客户经理" : customerInfo.custManagerName;

        if (!TextUtils.isEmpty(managerMobile)) {
            AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(), managerName, managerMobile);
        } else {
            showToast("暂无客户经理联系方式");
        }
    }

    /**
     * Passes the status bar height y to the tip dialog.
     */
    private void showTipDialog(int y) {
        new RecordDetailTipDialogFragment.Builder(getActivity()).setStatusBarHeight(y).build()
                .showDialog(getChildFragmentManager(), "tipDialog");
    }

    /**
     * Row views cached by position, so createItemView ignores the convertView passed in.
     * createAdapter clears it so that a new adapter builds fresh rows.
     */
    private SparseArray<View> viewCache = new SparseArray<View>();

    /**
     * Holds the views of one project row and the entity last bound to it.
     */
    class ViewHolder {
        CustomerInfoEntity entity;
        TextView houseNameView;
        Button contactButton;
        LinearLayout statusBarLayout;
        LinearLayout stateTrackLayout;
        FrameLayout moreContentLayout;
        LinearLayout topLayout;

        public ViewHolder(View convertView) {
            houseNameView = (TextView) convertView.findViewById(R.id.tvHouseName);
            contactButton = (Button) convertView.findViewById(R.id.btnContact);
            statusBarLayout = (LinearLayout) convertView.findViewById(R.id.ll_status_bar);
            stateTrackLayout = (LinearLayout) convertView.findViewById(R.id.ll_state_track_content);
            moreContentLayout = (FrameLayout) convertView.findViewById(R.id.fl_more_content);
            topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
        }
    }

    /**
     * Filled by requestLookHouse on each call; projectIdList is cleared first and then holds the
     * single project id.
     */
    private List<Integer> projectIdList = new ArrayList<Integer>();
    @Deprecated
    private CustomerInfoEntity agentCustInfo = new CustomerInfoEntity();
    private ArrayList<String> mobileList = new ArrayList<String>();

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cached view for this position is reused with its stored holder; otherwise one is
        // inflated, tagged with its holder and cached.
        if ((convertView = viewCache.get(position)) == null) {
            convertView = getInflater().inflate(R.layout.customer_detail_optionhouse, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            viewCache.put(position, convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerInfoEntity detail = getItem(position);
        if (detail != null) {
            holder.houseNameView.setText(detail.projectName);
            if (!TextUtils.isEmpty(detail.projectName)) {
                // Names longer than ten characters are cut to ten and followed by "..."; a
                // 12-character name shows its first 10.
                if (detail.projectName.length() > 10) {
                    holder.houseNameView.setText(detail.projectName.substring(0, 10) + "...");
                }
            }
            holder.entity = detail;
            holder.contactButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onContactManagerClick(v);
                }
            });

            // The status bar and action trace are rebuilt on every bind from the entity's lists.
            fillStatusBar(holder.statusBarLayout, detail);
            fillStateTrack(holder, detail.custActionTraceList);
        }
        return convertView;
    }

    private boolean isBarStatusDone(CustomerInfoEntity entity) {
        // True only when there are at least two status entries and the second one is done.
        return (entity != null && entity.barStatusList != null && !entity.barStatusList.isEmpty()
                && entity.barStatusList.size() >= 2 && entity.barStatusList.get(1).isDone);
    }

    private void fillStatusBar(LinearLayout container, CustomerInfoEntity entity) {
        // One node per status, each given width 0 and weight 1 so all nodes share the row equally.
        // The first node hides its leading line and the last hides its trailing one.
        if (entity.barStatusList != null && !entity.barStatusList.isEmpty()) {
            container.removeAllViews();
            int size = entity.barStatusList.size();
            // 构建状态条
            BarStatus barStatus;
            for (int i = 0; i < size; i++) {
                barStatus = entity.barStatusList.get(i);
                CustomerRecordStatusNodeView nodeView = new CustomerRecordStatusNodeView(getActivity());
                if (i == 0) {
                    nodeView.setLineVisibility(false, true);
                }
                if (i == size - 1) {
                    nodeView.setLineVisibility(true, false);
                }

                nodeView.setNodeViewChecked(barStatus.isDone);
                nodeView.setNodeNameText(StringUtil.toDisplayText(barStatus.item));
                if (barStatus.isDone && !TextUtils.isEmpty(barStatus.desc)) {
                    nodeView.setNodeDescText(barStatus.desc);
                }
                // Done nodes get their name as dark-coloured HTML, replacing the plain name set
                // above.
                if (barStatus.isDone) {
                    String html = "<font color=\"#212121\">" + barStatus.item + "</font>";
                    nodeView.setNodeNameText(Html.fromHtml(html));
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                container.addView(nodeView, lp);
            }
            // A second pass colours the connecting lines. Every done node calls
            // setLineChecked(true, true). If the next status is also done, the next node gets
            // setLineChecked(true, false); otherwise this node does. With statuses done, done,
            // pending: node 0 marks node 1, and node 1 marks itself because node 2 is pending.
            int scount = container.getChildCount();
            for (int j = 0; j < scount; j++) {
                CustomerRecordStatusNodeView v = (CustomerRecordStatusNodeView) container.getChildAt(j);
                if (v != null && v.isNodeChecked()) {
                    v.setLineChecked(true, true);
                    if (j < size - 1 && j < scount - 1) {
                        CustomerRecordStatusNodeView ntextView = (CustomerRecordStatusNodeView) container
                            .getChildAt(j + 1);
                        if (entity.barStatusList.get(j + 1).isDone) {
                            ntextView.setLineChecked(true, false);
                        } else {
                            v.setLineChecked(true, false);
                        }
                    }

                }
            }
        }
    }

    private void fillStateTrack(ViewHolder holder, List<CustomerActionTraceEntity> traces) {

        // Rows follow the order of the list. The first row gets the highlighted icon and dark
        // text, and the last row hides its dashed line and shows the cover image. With no traces,
        // the whole trace area is hidden.
        if (traces != null && traces.size() > 0) {
            if (traces.size() > 0) {
                holder.moreContentLayout.setVisibility(View.VISIBLE);
            }
            holder.stateTrackLayout.removeAllViews();
            int cc = traces.size();
            for (int i = 0; i < cc; i++) {
                View trackView = LayoutInflater.from(getContext()).inflate(R.layout.item_agent_state_track, null);
                ImageView iv = (ImageView) trackView.findViewById(R.id.iv_state_track);
                ImageView coverIv = (ImageView) trackView.findViewById(R.id.iv_cover);
                TextView tvAction = (TextView) trackView.findViewById(R.id.tv_state_track_action);
                TextView tvTime = (TextView) trackView.findViewById(R.id.tv_state_track_time);
                DashLineView lineView = (DashLineView) trackView.findViewById(R.id.v_line);
                lineView.setXCord(ViewUtil.getTrackLineX(getActivity()));
                // 申请详情
                TextView tvGuideForm = (TextView) trackView.findViewById(R.id.tv_guide_form);
                ImageView ivGuideForm = (ImageView) trackView.findViewById(R.id.iv_guide_form);
                tvGuideForm.setVisibility(View.GONE);
                ivGuideForm.setVisibility(View.GONE);
                coverIv.setVisibility(View.GONE);

                LinearLayout picContainer = (LinearLayout) trackView.findViewById(R.id.ll_post_pic);
                RoundAngleImageView[] picArr = new RoundAngleImageView[]{
                    (RoundAngleImageView) trackView.findViewById(R.id.iv_picture1),
                    (RoundAngleImageView) trackView.findViewById(R.id.iv_picture2),
                    (RoundAngleImageView) trackView.findViewById(R.id.iv_picture3)};
                final CustomerActionTraceEntity trace = traces.get(i);
                if (trace != null) {
                    // The text inside the first parenthesis pair becomes a clickable
                    // IntentSpanCall that dials it. Both parentheses are replaced with spaces, so
                    // the length is unchanged, and the span position is found again with indexOf.
                    // "call (X)" becomes "call  X " with the span over X.
                    String dt = toHalfWidth(trace.actionDesc);
                    int index = -1;
                    String split = "";
                    if (dt.contains("(")) {
                        index = dt.indexOf("(") + 1;
                        split = dt.substring(index, dt.indexOf(")"));
                        dt = dt.replaceAll("\\(", " ").replaceAll("\\)", " ");
                    }
                    SpannableString ss = new SpannableString(dt);
                    if (index != -1) {
                        int ssIndex = ss.toString().indexOf(split);
                        ss.setSpan(new IntentSpanCall(split), ssIndex, ssIndex + split.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvAction.setText(ss);
                    tvAction.setMovementMethod(LinkMovementClickMethod.getInstance());
                    tvTime.setText(trace.actionTime);
                    // picArr has three slots, so a trace shows at most three certificate images.
                    // Tapping one opens the preview at that index over the whole list.
                    if (trace.certUrls != null && trace.certUrls.length > 0) {
                        picContainer.setVisibility(View.VISIBLE);

                        final ArrayList<ImageItem> imageItemList = new ArrayList<ImageItem>();
                        for (String certUrl : trace.certUrls) {
                            ImageItem item = new ImageItem();
                            item.thumbnailPath = certUrl;
                            imageItemList.add(item);
                        }

                        for (int j = 0; j < trace.certUrls.length; j++) {
                            picArr[j].setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(trace.certUrls[j]).centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.noimages)
                                    .into(picArr[j]);
                            // The loop index is copied into a final local so each click listener
                            // opens its own image.
                            final int pos = j;
                            picArr[j].setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    EventLog.trackEvent(getActivity(), "报备详情_凭证大图");
                                    FddEvent.onEvent("报备详情_凭证大图");
                                    ImagePreviewActivity.start(getActivity(), -1,
                                            pos, imageItemList);
                                }
                            });
                        }
                    }
                    // A non-zero guideId adds a link that opens that viewing application form.
                    if (trace.guideId != 0) {
                        tvGuideForm.setVisibility(View.VISIBLE);
                        ivGuideForm.setVisibility(View.VISIBLE);
                        tvGuideForm.setText(ToolUtil.linkText(getActivity(), "带看申请详情"));
                        tvGuideForm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                FddEvent.onEvent("报备详情_查看申请详情");
                                EventLog.trackEvent(getActivity(), "报备详情_查看申请详情");
                                GuideApplicationFormActivity.launch(getActivity(), trace.guideId);
                            }
                        });
                    }
                }
                // Styling depends only on position: index 0 is highlighted and every later row is
                // dimmed.
                if (i == 0) {
                    iv.setImageResource(R.drawable.icon_daikan_lv_cyan);
                    tvAction.setTextColor(getResources().getColor(R.color.font_color_black));
                    tvTime.setTextColor(getResources().getColor(R.color.font_color_black));
                } else {
                    iv.setImageResource(R.drawable.icon_daikan_lv_light);
                    tvAction.setTextColor(getResources().getColor(R.color.text_color_black_1));
                    tvTime.setTextColor(getResources().getColor(R.color.text_color_black_1));
                }
                if (i == cc - 1) {
                    lineView.setVisibility(View.GONE);
                    coverIv.setVisibility(View.VISIBLE);
                }

                holder.stateTrackLayout.addView(trackView);
            }
        } else {
            holder.moreContentLayout.setVisibility(View.GONE);
        }
    }

    private void showQRCodeDialog(String storeId, String storeAgentName, String cacheKeyId) {
        // The store id goes to the dialog's address field and cacheKeyId becomes the QR content.
        new QRCodeDialog.Builder(getActivity()).setName(storeAgentName).setAddress(storeId).setQrContent(cacheKeyId)
            .setCancelable(true).build().showDialog(getFragmentManager(), "qrCode");
    }

    @Override
    public void onItemClick(View view, CustomerInfoEntity entity, int position) {
        super.onItemClick(view, entity, position);
    }

    @Override
    public void onCallWithHintNumber(View view, final CustomerInfoEntity entity) {
        // After the base handling, a guide identify request is sent with this fragment as the
        // callback target.
        super.onCallWithHintNumber(view, entity);

        sendGuideIdentify(entity, view);
    }

    private void sendGuideIdentify(final CustomerInfoEntity entity, final View v) {
        // The request is built from the current customerInfo through buildGuideIdentifyRequest.
        MethodUtil.requestGuideIdentify(this, buildGuideIdentifyRequest());
    }

    private void showLookDialog() {
        if (lookDialog == null) {
            lookDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // The dialog is shown before its window is used, so the window exists when setContentView
        // replaces the default content with the custom layout.
        lookDialog.show();
        Window window = lookDialog.getWindow();
        lookDialog.setCanceledOnTouchOutside(false);
        lookDialog.show();
        window.setContentView(R.layout.customer_look_dialog);
        Button ok = (Button) window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookDialog.dismiss();
            }
        });

    }

    @Override
    public void updateAdapter() {
        super.updateAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("re", requestCode + "," + resultCode);
        switch (requestCode) {
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    refreshSilently();
                }
                return;
            // Refreshes only when the returned intent carries is_refresh set to true.
            case 0x22:
                if (data != null) {
                    Log.e("fresh", "fresh" + data.getBooleanExtra("is_refresh", false));
                    if (data.getBooleanExtra("is_refresh", false)) {
                        refreshSilently();
                    }
                }
                return;
            case REQUEST_DELAYED_REFRESH:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshSilently();
                    }
                }, 3000);
                return;
            case 0x55:
                if (resultCode == Activity.RESULT_OK) {
                    // The new follow note is shown at once, then the detail is refreshed. An empty
                    // note changes nothing.
                    String followRecordContent = data.getStringExtra("remark");
                    if (!TextUtils.isEmpty(followRecordContent)) {
                        followRecordView.setText(followRecordContent);
                        followRecordView.setTextColor(getResources().getColor(R.color.color_666666));
                        refreshSilently();
                    }
                }
                break;
            case 0x222:
                if (data != null) {
                    // The edited intention comes back as the "cbie" extra. An empty description
                    // shows the placeholder; otherwise the description is shown without its final
                    // character.
                    customerInfo.custIntention = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                    String str = ToolUtil.describeCustomerRequirement(customerInfo.custIntention);
                    if (TextUtils.isEmpty(str)) {
                        buyIntentionView.setText("暂无购房意向");
                        buyIntentionView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                    } else {
                        buyIntentionView.setText(str.substring(0, str.length() - 1));
                        buyIntentionView.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    String mobile = customerInfo.custIntention.custMobile;
                    if (!TextUtils.isEmpty(mobile)) {
                        mobile = formatMobile(mobile);
                        customerInfo.custIntention.custMobile = mobile;
                    }
                    // The intention is saved with a POST under the agent's cache key id and the
                    // formatted mobile, and the detail is refreshed only after the response body
                    // arrives.
                    String url = "/agents/" + getCacheKeyId() + "/custs/" + mobile;
                    NetJson.getInstance(getActivity()).post(url, JSON.toJSONString(customerInfo.custIntention),
                            new I_OnAttachJson() {
                                @Override
                                public void onBody(String json) {
                                    refreshSilently();
                                }

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public boolean handleError(int code, String message) {
                                    return false;
                                }

                                @Override
                                public void showLoading(boolean isShow) {
                                }
                            }, true);
                }
                return;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void resendSms(final View v, boolean needConfirm) {
        // The view's tag, as a string, keys the countdown. While it is above zero, a toast shows
        // the seconds left and nothing is sent. needConfirm asks in a dialog first.
        if (v.getTag() != null) {
            String id = v.getTag().toString();
            if (resendCountdowns.get(id) != null && resendCountdowns.get(id) > 0) {
                showToast("已经补发过啦! " + String.valueOf(resendCountdowns.get(id)) + "秒后可再次补发");
            } else {
                if (needConfirm) {
                    new AlertDialogFragment.Builder(getActivity()).setMessage("是否补发短信给客户?")
                            .setPositiveButton("确定", 0xFFDF4919, new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    sendSmsToCustomer(v, null);
                                }
                            }).setNegativeButton("取消", 0xFF212121, null).create()
                            .showDialog(getActivity().getSupportFragmentManager(), "");
                } else {
                    sendSmsToCustomer(v, null);
                }

            }

        }
    }

    private void sendSmsToCustomer(final View v, final CustomerInfoEntity cmmi) {
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                // The entity comes from the view's tag when a view is given, otherwise from cmmi.
                // The path combines the agent's cache key id, the customer mobile and the project
                // id.
                CustomerInfoEntity item = cmmi;
                if (v != null) {
                    item = (CustomerInfoEntity) v.getTag();
                }
                String path = "/agents/" + getCacheKeyId() + "/custs/" + customerInfo.custMobile + "/guide/"
                        + item.projectId + "/sms";
                FddEvent.onEvent("带看?houseId=" + item.projectId);
                NetJson.getInstance(getActivity()).put(path, "", new I_OnAttachJson() {
                    @Override
                    public void onStart() {
                        CustomerReportRecordDetailFragmentWithCore.this.showLoading("正在补发短信给客户");
                    }

                    @Override
                    public void onBody(String json) {
                        dismissLoading();
                        showToast("短信补发成功");
                        // A successful send starts a 60-second countdown under the tag's string.
                        // The tick is queued only when none is pending, so repeated sends do not
                        // speed it up.
                        resendCountdowns.put(v.getTag().toString(), 60);
                        if (!handler.hasMessages(MSG_RESEND_COUNTDOWN)) {
                            handler.sendEmptyMessageDelayed(MSG_RESEND_COUNTDOWN, 1000);
                        }
                    }

                    @Override
                    public boolean handleError(int code, String message) {
                        dismissLoading();
                        return false;
                    }

                    @Override
                    public void showLoading(boolean isShow) {
                    }
                });
            }
        });
    }

    /**
     * Seconds left before each keyed SMS may be resent; the handler ticks it down and only a
     * successful send adds to it.
     */
    ConcurrentHashMap<String, Integer> resendCountdowns = new ConcurrentHashMap<String, Integer>();

    public void reloadCustomer() {
        // Takes the customer from the host activity again before a full refresh.
        customerInfo = getDetailActivity().getCustomerInfo();
        refresh();
    }

    @Override
    protected void createAdapter() {
        // Clears viewCache so that the new adapter does not reuse rows cached for the old one.
        viewCache.clear();
        super.createAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow: // 写跟进
                // Writing a follow note needs both the customer and its intention; without either,
                // the click does nothing. The result comes back as 0x55.
                if (customerInfo == null) {
                    break;
                }
                if (customerInfo.custIntention == null) {
                    break;
                }
                EventLog.trackEvent(getActivity(), "报备详情_写跟进");
                Intent intent = new Intent(getActivity(), ACT_CustomerReportWriteFollow.class);
                intent.putExtra("phone", customerInfo.custIntention.custMobile);
                intent.putExtra("name", customerInfo.custIntention.custName);
                intent.putExtra("sex", customerInfo.custIntention.custGender);
                intent.putExtra("saasCustId", customerInfo.saasCustId);
                if (!TextUtils.isEmpty(customerInfo.custIntention.customerLevel)) {
                    intent.putExtra("level", customerInfo.custIntention.customerLevel);
                }
                startActivityForResult(intent, 0x55);
                break;
            case R.id.customer_message:
                // With no saasCustId, or with both saasCustId and fddCustId set to 0, this is a
                // plain SMS. With saasCustId set and a non-zero fddCustId, it opens the chat
                // through EsfAPI.
                if (customerInfo.saasCustId == 0) {
                    sendSms(customerInfo.custMobile);
                } else if (customerInfo.fddCustId != 0) {
                    EsfAPI.openCustomerChat(getActivity(), customerInfo.fddCustId);
                } else {
                    sendSms(customerInfo.custMobile);
                }
                break;

            case R.id.customer_call: // 电话
                // Calls branch like messages. Plain calls check for a masked number first and dial
                // through callPhoneWithManager with custDisplayName.
                if (customerInfo.saasCustId == 0) {
                    EventLog.trackEvent(getActivity(), "报备详情_电话");
                    runOnUiThread2(new Runnable() {

                        @Override
                        public void run() {
                            if (customerInfo.custMobile.endsWith("**")
                                    || customerInfo.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                showHiddenMobileTip(customerInfo.custMobile);
                            } else {
                                AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(),
                                        custDisplayName, customerInfo.custMobile);
                            }
                        }
                    });

                } else if (customerInfo.fddCustId != 0) {
                    EsfAPI.callCustomer(getActivity(), customerInfo.fddCustId);
                } else {
                    EventLog.trackEvent(getActivity(), "报备详情_电话");
                    runOnUiThread2(new Runnable() {

                        @Override
                        public void run() {
                            if (customerInfo.custMobile.endsWith("**")
                                    || customerInfo.custMobile.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                showHiddenMobileTip(customerInfo.custMobile);
                            } else {
                                AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(),
                                        custDisplayName, customerInfo.custMobile);
                            }
                        }
                    });

                }
                break;
            case R.id.tv_fill_phone:
                if (customerInfo != null) {
                    FddEvent.onEvent("报备详情_补全号码");
                    EventLog.trackEvent(getActivity(), "报备详情_补全号码");
                    List<Integer> projectList = new ArrayList<Integer>();
                    projectList.add(customerInfo.projectId);
                    // Stars are removed before the confirm dialog; the presenter's result comes
                    // back in showTypedData.
                    String mobile = customerInfo.custMobile.replace("*", "");
                    ToolUtil.showCustomerConfirmDialog(getActivity(), getCacheKeyId().intValue(), mobile, customerInfo.saasCustId, projectList, fillPhonePresenter);
                }

                break;
            case R.id.rl_buy_intention1:
                // Opens the intention editor with request code 0x222, handled in onActivityResult;
                // nothing happens without an intention.
                if (customerInfo == null) {
                    break;
                }
                if (customerInfo.custIntention == null) {
                    break;
                }
                EventLog.trackEvent(getActivity(), "报备详情_购房意向");
                FddEvent.onEvent("报备详情_购房意向");
                ACT_CustomerReportBuyHouseIntention.start(getActivity(), customerInfo.custIntention, 0x222);
                break;
            case R.id.rl_follow_record:
                if (customerInfo == null) {
                    break;
                }
                if (customerInfo.custIntention == null) {
                    break;
                }
                EventLog.trackEvent(getActivity(), "报备详情_跟进记录");
                FddEvent.onEvent("报备详情_跟进记录");
                Act_followRecord.startWithLevel(getActivity(), customerInfo.custIntention.custMobile,
                        customerInfo.custIntention.custName, customerInfo.custIntention.custGender, customerInfo.saasCustId,
                        customerInfo.custIntention.custLevel);
                break;
            case R.id.ll_report:
                // Reporting needs a bound store; otherwise the bind-store dialog is shown. The
                // report screen is started with request code 4096.
                if (UserSpManager.getInstance(AppContext.getInstance()).hasBoundStore()) { // 已经绑定门店
                    if (customerInfo != null) {
                        ACT_ReportCustomerNew.startWithCustomerPlatform(getActivity(), customerInfo.custName, customerInfo.custMobile,
                                customerInfo.custGender, customerInfo.isPlatformCust, customerInfo.saasCustId, 4096);
                    }
                } else { // 未绑定门店
                    showBindStoreDialog();
                }
            default:
                break;
        }
    }

    private void showBindStoreDialog() {
        // Positive button opens RegisterActivity; the negative button only closes the dialog.
        new AlertDialogFragment.Builder(getActivity()).setMessage("您还未绑定门店\n需绑定门店才能报备").setMessageTextSize(18.0F)
                .setPositiveButton("绑定门店", 0xFFDF4919, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getActivity(), 1, 2);
                    }
                }).setNegativeButton("下次再说", 0xFF808080, null).setCancelable(true).create()
                .showDialog(getActivity().getSupportFragmentManager(), "");

    }

    private void requestLookHouse(final View v, CustomerInfoEntity entity) {
        // Builds a RecordCustomerRequest for this single project from the passed entity and the
        // stored store id. The hidden-number and full-number flags come from customerInfo, not
        // from the entity, before showCustomerMobile takes over.
        projectIdList.clear();
        projectIdList.add(entity.projectId);
        agentCustInfo.agentId = getCacheKeyId().intValue();
        agentCustInfo.custMobile = entity.custMobile;
        agentCustInfo.custName = entity.custName;
        agentCustInfo.custGender = entity.custGender;
        agentCustInfo.isHideNumber = entity.isHideNumber;
        mobileList.add(entity.custMobile);

        recordRequest = new RecordCustomerRequest();
        recordRequest.storeId = UserSpManager.getInstance(getActivity()).getStoreId();
        recordRequest.agentCustInfoDto = agentCustInfo;
        recordRequest.recordProjectList = ToolUtil.buildSelectProjectsWithTime(projectIdList, "");
        entity.projectIds = projectIdList;
        List<String> mobiles = new ArrayList<String>();
        mobiles.add(entity.custMobile);
        entity.mobiles = mobiles;
        if(customerInfo.isHideNumber == 1){
            hideNumberEnabled = true;
        }else{
            hideNumberEnabled = false;
        }
        if(customerInfo.fullNumberReport == 1){
            fullNumberEnabled = true;
        }else{
            fullNumberEnabled = false;
        }
        showCustomerMobile(v, entity, 0);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void dismissLoading2() {

    }

    @Override
    public void showData(Object result) {
        showToast("加入私客成功");
        hasAdded2MyCustomer = true;
        if (!TextUtils.isEmpty(pendingMobile)) {
            customerInfo.custMobile = pendingMobile;
            refreshSilently();
        }
    }

    @Override
    public void onTypeChanged(int type) {

    }

    @Override
    public void showTypedData(FillPhoneListEntity result, int type) {
        // Only fill results of TYPE_INITIATIVE_FILL are handled. A first entry with protectDays
        // above zero adds the remaining days to the toast, so 15 shows fifteen days left. The
        // presenter's phone then replaces the masked mobile and isHideNumber becomes 0, so the
        // next bindHeader hides the fill prompt.
        if (type == TYPE_INITIATIVE_FILL) {
            if (result != null) {
                List<FillPhoneEntity> list = new ArrayList<FillPhoneEntity>();
                try {
                    list = result.completeHideMobileDtos;
                } catch (Exception e) {
                    LogUtils.d(n, Log.getStackTraceString(e));
                }
                if (list.size() > 0) {
                    if (list.get(0).protectDays > 0) {
                        showToast("补全号码成功,保护期剩余" + list.get(0).protectDays + "天");
                    } else {
                        showToast("补全号码成功");
                    }
                } else {
                    showToast("补全号码成功");
                }
                customerInfo.custMobile = fillPhonePresenter.phone;
                customerInfo.isHideNumber = 0;
                refreshSilently();
            }
        }
    }

    @Override
    public void onError5(int type, String message) {
        // A positive type shows the server message; zero or a negative type shows a generic
        // network error.
        if (type > 0) {
            showToast(message);
        } else {
            showToast("网络异常，请稍后再试");
        }
    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void onPutSuccess(ApplicationFormEntity result, int type, String message) {
        // A non-null result opens the application form for its guide id.
        if (result != null) {
            GuideApplicationFormActivity.launch(getActivity(), result.getGuideId());
        }
    }

    @Override
    public void onError3(int type, String message) {
        showToast(message);
    }

    public GuideIdentifyRequest buildGuideIdentifyRequest() {
        // Stars are stripped from the mobile, and the hidden-number flag is sent as the request
        // type.
        GuideIdentifyRequest request = new GuideIdentifyRequest();
        request.agentId = getCacheKeyId().intValue();
        request.custMobile = customerInfo.custMobile.replaceAll("\\*", "");
        request.custName = customerInfo.custName;
        request.projectId = customerInfo.projectId;
        request.projectName = customerInfo.projectName;
        request.type = customerInfo.isHideNumber;
        request.isPlatformCust = customerInfo.isPlatformCust;
        request.saasCustId = customerInfo.saasCustId;
        return request;
    }

    public void addToPrivateCustomer() {
        // A masked number has its stars removed and goes through the hint dialog so the user can
        // complete it. An unmasked number is added directly, passed as both arguments, and kept in
        // pendingMobile for showData.
        EventLog.trackEvent(getActivity(), "报备详情_加入私客");
        FddEvent.onEvent("报备详情_加入私客");
        custMobile = customerInfo.custMobile;
        if (CustomerReportRecordDetailFragmentWithCore.this.customerInfo.isHideNumber == 1) {
            custMobile = custMobile.replaceAll("\\*", "");
            showHintDialog(custMobile);
        } else {
            pendingMobile = custMobile;
            addSelfCustPresenter.addSelfCustomer(custMobile, custMobile, customerInfo.projectId, customerInfo.saasCustId);
        }
    }

    private String custMobile; // 加入私客, 号码脱敏
    private String pendingMobile; // 等待转换为非脱敏数据

    /**
     * Set once showData reports that the customer was added.
     */
    private boolean hasAdded2MyCustomer = false;

    private void showHintDialog(final String phone) {
        // The dialog gets a single entry holding the partial phone. On confirm, the phone edited
        // in the builder becomes pendingMobile and is sent along with the original, and exactly
        // one entry must come back.
        ArrayList<HintRecordCustomerEntity> entities = new ArrayList<HintRecordCustomerEntity>();
        HintRecordCustomerEntity entity = new HintRecordCustomerEntity();
        entity.phone = phone;
        entity.name = "";
        entities.add(entity);
        final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(getActivity());
        builder.setEntities(entities);
        builder.setMode(2);
        Log.e("before", phone);
        builder.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<HintRecordCustomerEntity> entities2 = builder.getEntities();
                if (entities2 != null && entities2.size() == 1) {
                    pendingMobile = entities2.get(0).phone;
                    addSelfCustPresenter.addSelfCustomer(phone, entities2.get(0).phone, customerInfo.projectId, customerInfo.saasCustId);
                } else {
                    showToast("客户信息有误,请去报备详情页试试");
                }
            }
        });
        builder.create().showDialog(getChildFragmentManager(), "dialog");
    }

    /**
     * Span over the text found in parentheses in an action trace: drawn underlined in orange, and
     * a click dials that text.
     */
    public class IntentSpanCall extends ClickableSpan {

        String phone;

        public IntentSpanCall(String id) {
            phone = id;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF6340"));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {

            // Clears the selection left on the text before dialling the captured text through
            // callPhoneWithManager, with an empty name.
            Selection.removeSelection((Spannable) ((TextView) widget).getText());
            managerMobile = phone;
            AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(), "", managerMobile);
        }
    };

    private class OnLookClickListener extends OnClickEventCompat {
        @Override
        public void onClickEvent(final View v) {
            // Uses the same status test as updateLookButton. Statuses other than 0 and 1 go
            // through requestLookHouse with a copy of the customer; 0 and 1 go through lookHouse.
            if (customerInfo.devlopConfirmStatus != 1 && customerInfo.devlopConfirmStatus != 0) {
                CustomerInfoEntity entity = new CustomerInfoEntity();
                entity.custGender = customerInfo.custGender;
                entity.custName = customerInfo.custName;
                entity.custMobile = customerInfo.custMobile;
                entity.projectId = customerInfo.projectId;
                entity.projectName = customerInfo.projectName;

                requestLookHouse(v, entity);
            } else {
                EventLog.trackEvent(getActivity(), "客户详情_带看");
                lookHouse(v);
            }
        }
    }

    public void lookHouse(View v) {
        // Reads the entity stored as the view's tag by updateLookButton and copies it into a new
        // entity with one-element project and mobile lists. It sets the hidden-number and
        // full-number flags from customerInfo, then hands off to onCallWithHintNumber, which also
        // sends the guide identify request.
        CustomerInfoEntity entity1 = (CustomerInfoEntity) v.getTag();
        EventLog.trackEvent(getActivity(), "报备详情_带看");
        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.custMobile = entity1.custMobile;
        entity.projectName = entity1.projectName;
        entity.isHideNumber = entity1.isHideNumber;
        entity.custName = entity1.custName;
        entity.projectId = entity1.projectId;

        List<Integer> mProjectList = new ArrayList<Integer>();
        mProjectList.add(entity1.projectId);
        entity.projectIds = mProjectList;
        List<String> mMobileList = new ArrayList<String>();
        mMobileList.add(entity1.custMobile);
        entity.mobiles = mMobileList;
        if(customerInfo.isHideNumber == 1){
            hideNumberEnabled = true;
        }else{
            hideNumberEnabled = false;
        }
        if(customerInfo.fullNumberReport == 1){
            fullNumberEnabled = true;
        }else{
            fullNumberEnabled = false;
        }
        onCallWithHintNumber(v, entity);
    }

}
