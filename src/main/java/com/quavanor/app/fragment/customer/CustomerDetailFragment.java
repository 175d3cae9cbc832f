/*
 * Shows one customer's details: a header with name, phone, level, tags, remark, buy intention and
 * latest follow-up, a list with one row per reported project and its progress bar, and a footer.
 * initViews seeds customerInfo from the hosting ACT_CustomerDetail, and fetchPage then loads the
 * full record by mobile, replaces customerInfo when the reply carries a mobile, binds the header
 * on the UI thread and returns the project rows. Clicks open other screens, and their results come
 * back through onActivityResult, which patches views, posts edits or triggers reloads. The
 * fill-phone presenter reports back through showTypedData, and customerInfo is the state every
 * handler reads and most of them write.
 */
package com.quavanor.app.fragment.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavanor.app.AppContext;
import com.quavanor.app.RegisterActivity;
import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportBuyHouseIntention;
import com.quavanor.app.activity.customer.ACT_CustomerReportRecordDetail;
import com.quavanor.app.activity.customer.ACT_CustomerReportWriteFollow;
import com.quavanor.app.activity.customer.ACT_ReportCustomerNew;
import com.quavanor.app.activity.customer.Act_followRecord;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.BarStatus;
import com.quavanor.app.bean.CustProjectInfoListEntity;
import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.activity.customer.GuideApplicationFormActivity;
import com.quavanor.app.fddmvp.bean.ApplicationFormEntity;
import com.quavanor.app.fddmvp.presenter.customer.IntiativeFillPhonePresenter;
import com.quavanor.app.fddmvp.request.GuideIdentifyRequest;
import com.quavanor.app.fddmvp.view.LoadViewWithType;
import com.quavanor.app.fddmvp.view.PutView;
import com.quavanor.app.fragment.AlertDialogFragment;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.CustomerRecordStatusNodeView;
import com.quavanor.app.ui.widget.PhoneTextView;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.MethodUtil;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.app.utils.ToolUtil;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.mobile.esfagent.sdk.EsfAPI;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerDetailFragment extends BaseListFragment<CustProjectInfoListEntity> implements OnClickListener, LoadViewWithType, PutView<ApplicationFormEntity> {
    public static final String TAG = CustomerDetailFragment.class.getSimpleName();

    /**
     * Request codes handed to startActivityForResult and matched in onActivityResult;
     * REQUEST_FOLLOW_REMARK is used by the follow button in onClick.
     */
    public static final int REQUEST_EDIT_CUSTOMER = 0x79;
    public static final int REQUEST_SELECT_GUIDE = 0x85;
    public static final int REQUEST_REFRESH = 0x82;
    public static final int REQUEST_REFRESH_ON_RESULT = 0x8c;
    public static final int REQUEST_REFRESH_DELAYED = 0x43;
    public static final int REQUEST_FOLLOW_REMARK = 0x55;
    public static final int REQUEST_OTHER_REPORT = 0x88;
    /**
     * Type given to the fill-phone presenter and checked again in showTypedData to recognise its
     * success callback.
     */
    public static final int FILL_PHONE_TYPE = 1;

    private TextView customerTypeView;
    private TextView customerNameView;
    private PhoneTextView customerPhoneView;
    private TextView levelView;
    private Button callButton;
    private RelativeLayout headerTagLayout;
    private Button messageButton;
    private LinearLayout customerLabLayout;
    private TextView ageLabView;
    private TextView maritalLabView;
    private TextView familyLabView;
    private TextView remarkView;
    private TextView remarkDescView;
    private TextView buyIntentionView;
    private RelativeLayout followRecordLayout;
    private RelativeLayout buyIntentionLayout;
    private LinearLayout yibaobeiLayout;
    private LinearLayout pushProgressLayout;
    private LinearLayout pushProgressContentLayout;
    private TextView fillPhoneView;
    private TextView initiativeFillPhoneTipView;
    private TextView followRecordView;
    /**
     * Created in applyStatusBarPadding, before any click can reach tv_fill_phone; after a
     * successful fill its phone field holds the completed number.
     */
    IntiativeFillPhonePresenter fillPhonePresenter;

    /**
     * The one customer model for this screen. It is seeded from the activity, replaced by
     * fetchPage or by the buy-intention result, and read by every click handler and by
     * buildGuideRequest.
     */
    protected CustomerInfoEntity customerInfo;
    protected View headerView;
    protected View footerView;
    /**
     * Volatile so that the write in the request callback is seen by the polling loop in fetchPage,
     * whichever threads each runs on.
     */
    private volatile boolean dataLoaded;
    /**
     * Row views keyed by list position, reused in place of the adapter's convertView;
     * createAdapter clears it.
     */
    private SparseArray<View> optionViewCache = new SparseArray<>();
    private SparseArray<View> otherViewCache = new SparseArray<>();
    /**
     * Phone returned by the report record detail screen. When it is not empty it replaces the
     * customer's own mobile in the fetch URL.
     */
    private String phoneOfLastGuide = "";
    /**
     * Lets onResume skip the reload on the first resume and reload on every later one.
     */
    private boolean firstResume = true;
    private LinearLayout followLayout;
    private TextView daikanView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_list_ssk;
    }

    @Override
    protected int getPageSize() {
        // fetchPage ignores pageIndex and returns the whole project list, so one page of
        // Integer.MAX_VALUE holds every row.
        return Integer.MAX_VALUE;
    }

    @Override
    public void initViews() {
        // Copies the extras the hosting activity holds, so the header and the first request have a
        // mobile and ids before any network reply. The activity's customerId becomes saasCustId.
        super.initViews();
        customerInfo = new CustomerInfoEntity();
        customerInfo.custMobile = getCustomerActivity().getCustomerPhone();
        customerInfo.custGender = getCustomerActivity().getCustomerSex();
        customerInfo.custName = getCustomerActivity().getCustomerName();
        customerInfo.custLevel = getCustomerActivity().getCustomerLevel();
        customerInfo.saasCustId = getCustomerActivity().customerId;
        customerInfo.isPlatformCust = getCustomerActivity().platformCustFlag;
    }

    /**
     * Delegates to the base only while no data has loaded. Offline with no data it shows the
     * failed state, and once data exists it does nothing in either case.
     */
    @Override
    protected void openRegister() {
        if (isNetworkConnected()) {
            if (data == null) {
                super.openRegister();
            }
        } else {
            if (data == null) {
                showLoadFailedState();
            }
        }
    }

    /**
     * Builds the header and footer and wires the bottom bar. The bottom bar's clicks and the
     * header's clicks all land in this fragment's onClick switch.
     */
    @Override
    public void applyStatusBarPadding() {
        showEmptyView = false;
        super.applyStatusBarPadding();
        initHeaderView();
        initFooterView();
        followLayout = (LinearLayout) findView(R.id.ll_follow);
        daikanView = (TextView) findView(R.id.tv_daikan);
        followLayout.setOnClickListener(this);
        daikanView.setOnClickListener(this);
        daikanView.setText("报备其他楼盘");
        fillPhonePresenter = new IntiativeFillPhonePresenter(this, FILL_PHONE_TYPE);
    }

    /**
     * Casts the host, so a host of another type throws ClassCastException. It returns null while
     * the fragment is detached.
     */
    public ACT_CustomerDetail getCustomerActivity() {
        return (ACT_CustomerDetail) getActivity();
    }

    /**
     * Blocks its thread until the request callback reports, binds the header on the UI thread,
     * then returns customerInfo's project list, or an empty list when customerInfo is null. For
     * example, with phoneOfLastGuide "13900001111" the URL ends "/custs/13900001111" whatever the
     * stored mobile is. Otherwise it ends with the formatted stored mobile.
     */
    @Override
    public List<CustProjectInfoListEntity> fetchPage(int pageIndex) {
        EventLog.trackEvent(getActivity(), "客户详情_刷新");
        // Cleared before the request so the loop below waits for this request's callback and not
        // one from an earlier load.
        dataLoaded = false;
        String mobile = customerInfo.custMobile;
        if (!TextUtils.isEmpty(mobile)) {
            mobile = formatMobile(mobile);
        }
        if (!TextUtils.isEmpty(phoneOfLastGuide)) {
            mobile = phoneOfLastGuide;
        }
        JSONObject jObj = new JSONObject();
        // A failure here is only logged, and the request still goes out with whatever fields were
        // put.
        try {
            jObj.put("saasCustId", customerInfo.saasCustId);
            jObj.put("isPlatformCust", customerInfo.isPlatformCust);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        String url = "/agents/" + getCacheKeyId()
                + "/custs/" + mobile;
        NetJson.getInstance(getActivity()).get(url, jObj.toString(),
            new I_OnAttachJson() {

                @Override
                public void onStart() {

                }

                @Override
                public void onBody(String result) {
                    // A reply without a mobile leaves the current customerInfo in place, so the
                    // seeded values stay on screen.
                    CustomerInfoEntity cus = new Gson().fromJson(result, CustomerInfoEntity.class);
                    if (cus != null && !TextUtils.isEmpty(cus.custMobile)) {
                        customerInfo = cus;
                    }
                    if (getActivity() instanceof ACT_CustomerDetail) {
                        ((ACT_CustomerDetail) getActivity()).setSendResultOnFinish(true);
                    }
                    // A stored guide phone turns the flag set just above back off.
                    if (!TextUtils.isEmpty(phoneOfLastGuide)) {
                        ((ACT_CustomerDetail) getActivity()).setSendResultOnFinish(false);
                    }

                }

                @Override
                public boolean handleError(int code, String msg) {
                    // Error code 90102, or a message containing the not-found text, turns the
                    // activity's send-result flag off. Other errors leave it unchanged.
                    if (code == 90102 || msg.contains("指定的客户信息不存在")) {
                        if (getActivity() instanceof ACT_CustomerDetail) {
                            ((ACT_CustomerDetail) getActivity()).setSendResultOnFinish(false);
                        }
                    }
                    return false;
                }

                @Override
                public void showLoading(boolean show) {
                    // The only place dataLoaded becomes true. Any call, showing or hiding,
                    // releases the loop in fetchPage.
                    dataLoaded = true;
                }
            }, true);
        // 等待请求回调结束
        SystemClock.sleep(100);
        // Polls every 100 ms, and the calling thread makes no progress until the callback above
        // has run.
        while(!dataLoaded){
            SystemClock.sleep(100);
        }
        // Views are touched through runOnUiThread2 because Android views may only change on the UI
        // thread.
        runOnUiThread2(new Runnable() {
            @Override
            public void run() {
                bindCustomerInfo();
            }
        });
        return customerInfo == null ? new ArrayList<CustProjectInfoListEntity>() : customerInfo.custProjectInfoList;
    }

    /**
     * Inflates the list header with no parent, looks up its views and points the clickable ones at
     * this fragment, so their ids are dispatched in onClick.
     */
    private void initHeaderView() {
        headerView = getInflater().inflate(R.layout.customer_detail_header_new, null);
        customerTypeView = (TextView) headerView.findViewById(R.id.tv_customer_type);
        customerNameView = (TextView) headerView.findViewById(R.id.customer_name);
        levelView = (TextView) headerView.findViewById(R.id.tv_level);
        customerPhoneView = (PhoneTextView) headerView.findViewById(R.id.customer_phone);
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

        // The header is added to the list, so it scrolls with the project rows.
        this.addHeader(headerView);
    }

    /**
     * The footer holds the push progress section, whose visibility bindCustomerInfo sets.
     */
    private void initFooterView() {
        footerView = getInflater().inflate(R.layout.customer_detail_footer_new, null);
        pushProgressLayout = (LinearLayout) footerView.findViewById(R.id.ll_push_customer_progress);
        pushProgressContentLayout = (LinearLayout) footerView.findViewById(R.id.ll_push_customer_progress_content);
        addFooter(footerView);
    }

    /**
     * Shows each tag only for values it knows, and shows the tag row only when at least one tag is
     * visible. Age shows when above 0. Marriage status 1 gives unmarried and 2 married. Family
     * structure 1, 2 and 3 each have a label, and 4 or more share one. For example, age 0,
     * marriage 2 and family 0 leave only the marital tag, and the row is visible.
     */
    private void bindCustomerTags() {
        if (customerInfo == null) {
            customerLabLayout.setVisibility(View.GONE);
            return;
        }
        boolean hasLab = false;
        if (customerInfo.custAge > 0) {
            hasLab = true;
            ageLabView.setVisibility(View.VISIBLE);
            ageLabView.setText(customerInfo.custAge + "岁");
        } else {
            ageLabView.setVisibility(View.GONE);
        }
        if (customerInfo.custMarriageStatus == 1) {
            hasLab = true;
            maritalLabView.setVisibility(View.VISIBLE);
            maritalLabView.setText("未婚");
        } else if (customerInfo.custMarriageStatus == 2) {
            hasLab = true;
            maritalLabView.setVisibility(View.VISIBLE);
            maritalLabView.setText("已婚");
        } else {
            maritalLabView.setVisibility(View.GONE);
        }
        // 1:单身,2:小两口,3:三口之家,4及以上:四口及以上,其他不显示
        if (customerInfo.custFamilyStructure == 1) {
            hasLab = true;
            familyLabView.setVisibility(View.VISIBLE);
            familyLabView.setText("单身");
        } else if (customerInfo.custFamilyStructure == 2) {
            hasLab = true;
            familyLabView.setVisibility(View.VISIBLE);
            familyLabView.setText("小两口");
        } else if (customerInfo.custFamilyStructure == 3) {
            hasLab = true;
            familyLabView.setVisibility(View.VISIBLE);
            familyLabView.setText("三口之家");
        } else if (customerInfo.custFamilyStructure >= 4) {
            hasLab = true;
            familyLabView.setVisibility(View.VISIBLE);
            familyLabView.setText("四口及以上");
        } else {
            familyLabView.setVisibility(View.GONE);
        }

        if (hasLab) {
            customerLabLayout.setVisibility(View.VISIBLE);
        } else {
            customerLabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole header from customerInfo. It is called after each fetch, so it must set
     * every view for both branches of each check, or values from an earlier customer would stay on
     * screen.
     */
    private void bindCustomerInfo() {
        if (customerInfo == null) {

        } else {
            // The customer is attached as the tag of the report-other-project button.
            daikanView.setTag(customerInfo);

            customerTypeView.setVisibility(View.GONE);
            initiativeFillPhoneTipView.setVisibility(View.GONE);
            fillPhoneView.setVisibility(View.GONE);
            if (customerInfo != null) {
                // A non-zero isHideNumber means the mobile is masked, so the fill-phone prompt and
                // its tip are shown.
                if (customerInfo.isHideNumber == 0) {
                    initiativeFillPhoneTipView.setVisibility(View.GONE);
                    fillPhoneView.setVisibility(View.GONE);
                } else {
                    initiativeFillPhoneTipView.setVisibility(View.VISIBLE);
                    fillPhoneView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(customerInfo.followRemark)) {
                    followRecordView.setText(customerInfo.followRemark);
                    followRecordView.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    followRecordView.setText("暂无跟进记录");
                    followRecordView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                }
                if (customerInfo.custType == 1) {
                    customerTypeView.setVisibility(View.VISIBLE);
                } else {
                    customerTypeView.setVisibility(View.GONE);
                }
            }

            String custname;
            // Gender 0 appends the Ms. suffix and 1 the Mr. suffix, and any other value shows the
            // bare name.
            if (customerInfo.custGender == 0) {
                custname = customerInfo.custName + "女士";
            } else if (customerInfo.custGender == 1) {
                custname = customerInfo.custName + "先生";
            } else {
                custname = customerInfo.custName;
            }
            customerNameView.setText(custname);
            // The name is capped at 7 characters. A six-character name plus a two-character suffix
            // gives 8, so the first 7 are kept and "..." is added.
            if (custname.length() > 7) {
                customerNameView.setText(custname.substring(0, 7) + "...");
            }
            customerPhoneView.setPhoneText(customerInfo.custMobile);
            bindCustomerTags();
            if (TextUtils.isEmpty(customerInfo.custLevel)) {
                levelView.setBackgroundResource(R.drawable.round_rectangle_e);
                levelView.setText("E级");
                levelView.setVisibility(View.GONE);
            } else {
                // The checks run A, B, C, D on the upper-cased level and the first contained
                // letter wins, so "ab" shows A. An empty level or one with none of these letters
                // hides the badge.
                if (customerInfo.custLevel.toUpperCase().contains("A")) {
                    levelView.setBackgroundResource(R.drawable.round_rectangle_a);
                    levelView.setText("A级");
                    levelView.setVisibility(View.VISIBLE);
                } else if (customerInfo.custLevel.toUpperCase().contains("B")) {
                    levelView.setBackgroundResource(R.drawable.round_rectangle_b);
                    levelView.setText("B级");
                    levelView.setVisibility(View.VISIBLE);
                } else if (customerInfo.custLevel.toUpperCase().contains("C")) {
                    levelView.setBackgroundResource(R.drawable.round_rectangle_c);
                    levelView.setText("C级");
                    levelView.setVisibility(View.VISIBLE);
                } else if (customerInfo.custLevel.toUpperCase().contains("D")) {
                    levelView.setBackgroundResource(R.drawable.round_rectangle_d);
                    levelView.setText("D级");
                    levelView.setVisibility(View.VISIBLE);
                } else {
                    levelView.setBackgroundResource(R.drawable.round_rectangle_c);
                    levelView.setText("E级");
                    levelView.setVisibility(View.GONE);
                }
            }
            // Shows the remark, or a no-remark placeholder when it is empty.
            if (!TextUtils.isEmpty(customerInfo.custRemark)) {
                headerTagLayout.setVisibility(View.GONE);
                remarkDescView.setText(customerInfo.custRemark);
            } else {
                headerTagLayout.setVisibility(View.GONE);
                remarkDescView.setText("暂无备注");
            }
            // Shows the buy intention in the normal colour, or a placeholder in the light grey
            // colour when it is empty.
            if (!TextUtils.isEmpty(customerInfo.customerBuyIntention)) {
                buyIntentionView.setText(customerInfo.customerBuyIntention);
                buyIntentionView.setTextColor(getResources().getColor(R.color.color_666666));
            } else {
                buyIntentionView.setText("暂无购房意向");
                buyIntentionView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
            }
            if (customerInfo.recommendProgress != null && customerInfo.recommendProgress.size() > 0) {
                pushProgressLayout.setVisibility(View.GONE);
            } else {
                pushProgressLayout.setVisibility(View.GONE);
            }
            // The view is redrawn after all header fields change.
            getView().postInvalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when coming back from any other screen, so edits made there show up. The first
        // resume is skipped.
        if (!firstResume) {
            onRefresh(listView);
        }
        firstResume = false;
    }


    /**
     * Keeps one inflated view per position and ignores destView, so each position is inflated once
     * until createAdapter clears the cache. The listeners are set on every call so they capture
     * the project now at that position.
     */
    @Override
    public View createItemView(int position, View destView, ViewGroup parent) {
        View contentView = optionViewCache.get(position);
        ViewHolder holder;
        if (contentView == null) {
            contentView = getInflater().inflate(
                    R.layout.customer_detail_optionhouse_new, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
            optionViewCache.put(position, contentView);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        final CustProjectInfoListEntity project = this.getItem(position);
        if (project != null) {
            holder.nameView.setText(project.projectName);
            holder.project = project;
            fillBarStatus(holder.statusBarLayout, project);
            // The row's guide button sends a guide identify request built for this row's project.
            holder.daikanView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    identifyGuide(project);
                }
            });
        }
        contentView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the row's project id and full-number flag into the shared customerInfo
                // before opening the record detail. The list size is passed as the count. Its
                // result arrives under ACT_CustomerReportRecordDetail.REQUEST_CODE.
                customerInfo.projectId = project.projectId;
                customerInfo.fullNumberReport = project.fullNumberReport;
                int count = 0;
                if(customerInfo != null && customerInfo.custProjectInfoList != null){
                    count = customerInfo.custProjectInfoList.size();
                }
                EventLog.trackEvent(getActivity(), "客户详情_查看报备记录");
                ACT_CustomerReportRecordDetail.startForResultWithCount(getActivity(),customerInfo, null, count,ACT_CustomerReportRecordDetail.REQUEST_CODE);
            }
        });
        return contentView;
    }

    /**
     * Builds one node per status with equal weight. The first node gets
     * setStatusBarVisibility(false, true) and the last gets (true, false), and a single status
     * gets both calls in that order. When the list is null or empty the layout keeps the children
     * it already had.
     */
    private void fillBarStatus(LinearLayout statusBarLayout, CustProjectInfoListEntity project) {
        if (project.barStatusList != null
                && !project.barStatusList.isEmpty()) {
            statusBarLayout.removeAllViews();
            int rawCount = project.barStatusList.size();
            for (int j = 0; j < rawCount; j++) {
                BarStatus status = project.barStatusList.get(j);
                CustomerRecordStatusNodeView nodeView = new CustomerRecordStatusNodeView(
                        getActivity());
                if (j == 0) {
                    nodeView.setStatusBarVisibility(false, true);
                }
                if (j == rawCount - 1) {
                    nodeView.setStatusBarVisibility(true, false);
                }
                // Done nodes get their description, if one is set, and have their name set again
                // as HTML in the darker colour.
                nodeView.setNodeViewChecked(status.isDone);
                nodeView.setNodeNameText(StringUtil.nullToEmpty(status.item));
                if (status.isDone && !TextUtils.isEmpty(status.desc)) {
                    nodeView.setNodeDescText(status.desc);
                }
                if(status.isDone){
                    nodeView.setNodeNameText(Html.fromHtml("<font color=\"#212121\">"+status.item+"</font>"));
                }
                statusBarLayout.addView(nodeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            }
            int count = statusBarLayout.getChildCount();
            // Second pass over the nodes. Each checked node gets images (true, true). Then, if the
            // next status is done, the next node gets (true, false); otherwise this node is
            // changed to (true, false). For done, done, not done: node 1 first gets (true, false)
            // from step 0, then (true, true) and finally (true, false), since node 2 is not done.
            // Node 2 is left untouched.
            for (int j = 0; j < count; j++) {
                CustomerRecordStatusNodeView nodeView = (CustomerRecordStatusNodeView) statusBarLayout.getChildAt(j);
                if (nodeView != null && nodeView.isNodeViewChecked()) {
                    nodeView.setStatusBarImages(true, true);
                    if (j < rawCount - 1) {
                        if (j < count - 1) {
                            CustomerRecordStatusNodeView nodeView2 = (CustomerRecordStatusNodeView) statusBarLayout.getChildAt(j + 1);
                            if (project.barStatusList.get(j + 1).isDone) {
                                nodeView2.setStatusBarImages(true, false);
                            } else {
                                nodeView.setStatusBarImages(true, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the views found once per inflated row and the project last bound to it; it is stored
     * as the row view's tag.
     */
    class ViewHolder {
        TextView nameView;
        LinearLayout stateTrackContent;
        FrameLayout moreContent;
        LinearLayout statusBarLayout;
        CustProjectInfoListEntity project;
        TextView daikanView;

        public ViewHolder(View root) {
            this.nameView = (TextView) root
                    .findViewById(R.id.tvHouseName);
            this.stateTrackContent = (LinearLayout) root
                    .findViewById(R.id.ll_state_track_content);
            this.moreContent = (FrameLayout) root
                    .findViewById(R.id.fl_more_content);
            this.statusBarLayout = (LinearLayout) root
                    .findViewById(R.id.ll_status_bar);
            this.daikanView = (TextView) root
                    .findViewById(R.id.tv_item_daikan);

        }
    }

    /**
     * Passes this fragment as the callback for the request, so success arrives in onPutSuccess and
     * failure in the error callbacks.
     */
    private void identifyGuide(CustProjectInfoListEntity project) {
        MethodUtil.requestGuideIdentify(this, buildGuideRequest(project));
    }

    @Override
    public void onCallWithHintNumber(final View view, final CustomerInfoEntity project) {
        super.onCallWithHintNumber(view, project);
    }

    /**
     * Reloads without the visible refresh state.
     */
    public void refresh3() {
        refreshSilently();
    }

    @Override
    public void updateAdapter() {
        super.updateAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_REFRESH_DELAYED:
                // new Handler() binds to the calling thread's looper, and the silent reload runs
                // 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshSilently();
                    }
                }, 3*1000);
                break;
            case CustomerDetailFragment.REQUEST_FOLLOW_REMARK: {
                // The remark is shown at once, before the full reload replaces it.
                if (resultCode == Activity.RESULT_OK) {
                    String followRemark = data.getStringExtra("remark");
                    if (!TextUtils.isEmpty(followRemark)) {
                        followRecordView.setText(followRemark);
                        followRecordView.setTextColor(getResources().getColor(R.color.color_666666));
                        onRefresh(listView);
                    }
                }
                break;
            }
            case CustomerDetailFragment.REQUEST_REFRESH: {
                refreshSilently();
                break;
            }
            case CustomerDetailFragment.REQUEST_REFRESH_ON_RESULT: {
                // Reloads only when the launched screen reports RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    refreshSilently();
                }
                break;
            }
            case 0x222: {// 购房意向返回
                // Only data is checked here, not resultCode. customerInfo is replaced by the
                // returned "cbie" extra, and the activity receives the "ci" extra.
                if (data != null) {
                    getCustomerActivity().resultCustomer = (CustomerInfoEntity) data.getSerializableExtra("ci");
                    customerInfo = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                    String intention = ToolUtil.describeCustomerRequirement(customerInfo);
                    if (TextUtils.isEmpty(intention)) {
                        buyIntentionView.setText("暂无购房意向");
                        buyIntentionView.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                    } else {
                        // 去掉最后一个字符
                        buyIntentionView.setText(intention.substring(0, intention.length() - 1));
                        buyIntentionView.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    String customerMobile = customerInfo.custMobile;
                    if (!TextUtils.isEmpty(customerMobile)) {
                        customerMobile = formatMobile(customerMobile);
                        customerInfo.custMobile = customerMobile;
                    }
                    // Posts the whole updated customer, serialised with fastjson, to the same path
                    // fetchPage reads. A successful reply triggers a reload; errors are not
                    // consumed here.
                    String url = "/agents/" + getCacheKeyId() + "/custs/" + customerMobile;
                    NetJson.getInstance(this.getActivity()).post(
                            url, JSON.toJSONString(customerInfo),
                            new I_OnAttachJson() {

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onBody(String res) {
                                    onRefresh(listView);
                                }

                                @Override
                                public boolean handleError(int what, String msg) {
                                    return false;
                                }

                                @Override
                                public void showLoading(boolean b) {

                                }

                            }, true);
                }
                break;
            }
            // The request code used when a project row is clicked. The stored guide
            // phone takes effect on the next fetchPage, even if is_refresh is false.
            case ACT_CustomerReportRecordDetail.REQUEST_CODE: {// 报备记录详情返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // An absent extra gives null, which TextUtils.isEmpty treats as empty, so
                    // fetchPage keeps using the customer's own mobile.
                    phoneOfLastGuide = data.getStringExtra("phone_of_last_guide");
                    boolean isRefresh = data.getBooleanExtra("is_refresh", false);
                    if (isRefresh) {
                        refreshSilently();
                    }
                }
                break;
            }
            default:
                // Request codes not listed above, such as the 0x1000 used by the
                // report-other-project button, go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void createAdapter() {
        // The cache is cleared first so a new adapter does not show rows built from earlier data.
        optionViewCache.clear();
        super.createAdapter();
    }

    /**
     * Dispatches by view id for the header, bottom bar and dialog clicks. Each branch does nothing
     * when customerInfo is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow:{
                if(customerInfo!=null){
                    EventLog.trackEvent(getActivity(), "客户详情_写跟进");
                    Intent intent = new Intent(getActivity(), ACT_CustomerReportWriteFollow.class);
                    intent.putExtra("phone", customerInfo.custMobile);
                    intent.putExtra("name", customerInfo.custName);
                    intent.putExtra("sex", customerInfo.custGender);
                    intent.putExtra("saasCustId", customerInfo.saasCustId);
                    // The level extra is added only when present, so the follow screen sees a
                    // missing extra, not an empty one.
                    if (!TextUtils.isEmpty(customerInfo.custLevel)) {
                        intent.putExtra("level", customerInfo.custLevel);
                    }
                    startActivityForResult(intent, CustomerDetailFragment.REQUEST_FOLLOW_REMARK);
                }
                break;

            }
            case R.id.customer_message:
                if (customerInfo != null) {
                    EventLog.trackEvent(getActivity(), "客户详情_推客进度_短信");
                    // A zero saasCustId always goes to plain SMS. Otherwise a non-zero fddCustId
                    // sends through EsfAPI, and anything else falls back to SMS.
                    if (customerInfo.saasCustId == 0) {
                        AndroidUtils.sendSms((Context) getActivity(), customerInfo.custMobile,"");
                        return;
                    }
                    if (customerInfo.fddCustId != 0) {
                        EsfAPI.sendMessage(getActivity(), customerInfo.fddCustId);
                        return;
                    }
                    AndroidUtils.sendSms((Context) getActivity(), customerInfo.custMobile,"");
                }
                break;
            case R.id.customer_call:
                if (customerInfo != null) {
                    // The call branch uses the same order as messaging. A zero saasCustId dials
                    // directly, a non-zero fddCustId calls through EsfAPI, and the rest dial
                    // directly.
                    if (customerInfo.saasCustId == 0) {
                        EventLog.trackEvent(getActivity(), "客户详情_推客进度_电话");
                        runOnUiThread2(new Runnable() {
                            @Override
                            public void run() {
                                String phoneNumber = customerInfo.custMobile;
                                // A number ending in "**", or shaped like "138****1234", is
                                // masked, so a tip dialog is shown in place of dialling.
                                if (phoneNumber.endsWith("**") || phoneNumber.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                    showCallTipDialog(customerInfo.custMobile);
                                } else {
                                    AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(), customerInfo.custName, customerInfo.custMobile);
                                }
                            }
                        });
                        return;
                    }
                    if (customerInfo.fddCustId != 0) {
                        EsfAPI.callCustomer(getActivity(), customerInfo.fddCustId);
                        return;
                    }
                    EventLog.trackEvent(getActivity(), "客户详情_推客进度_电话");
                    runOnUiThread2(new Runnable() {
                        @Override
                        public void run() {
                            String phoneNumber = customerInfo.custMobile;
                            if (phoneNumber.endsWith("**") || phoneNumber.matches("^[1][3-8][0-9]\\*{4}\\d{4}$")) {
                                showCallTipDialog(customerInfo.custMobile);
                            } else {
                                AppUtils.callPhoneWithManager(getActivity(), getChildFragmentManager(), customerInfo.custName, customerInfo.custMobile);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_fill_phone: {
                if (customerInfo != null) {
                    FddEvent.onEvent("客户详情_补全号码");
                    EventLog.trackEvent(getActivity(), "客户详情_补全号码");
                    // Collects every reported project id for the confirm dialog. Asterisks are
                    // then stripped, so "138****1234" becomes "1381234". Success comes back
                    // through showTypedData.
                    List<Integer> projectIds = new ArrayList<Integer>();
                    if (customerInfo.custProjectInfoList != null) {
                        for (CustProjectInfoListEntity item : customerInfo.custProjectInfoList) {
                            projectIds.add(item.projectId);
                        }
                    }
                    String prefixMobile = customerInfo.custMobile.replace("*","");
                    ToolUtil.showCustomerConfirmDialog(getActivity(), getCacheKeyId().intValue(), prefixMobile, customerInfo.saasCustId, projectIds, fillPhonePresenter);
                }
                break;
            }
            case R.id.rl_buy_intention1: {
                if (customerInfo != null) {
                    EventLog.trackEvent(getActivity(), "客户详情_购房意向");
                    FddEvent.onEvent("客户详情_购房意向");
                    ACT_CustomerReportBuyHouseIntention.start(getActivity(), customerInfo, 0x222);
                }
                break;
            }
            case R.id.rl_follow_record: {
                if (customerInfo != null) {
                    EventLog.trackEvent(getActivity(), "客户详情_跟进记录");
                    FddEvent.onEvent("客户详情_跟进记录");
                    Act_followRecord.startWithLevel(getActivity(), customerInfo.custMobile, customerInfo.custName, customerInfo.custGender, customerInfo.saasCustId, customerInfo.custLevel);
                }
                break;
            }
            case R.id.tv_daikan: {
                if (customerInfo != null) {
                    // Reporting needs a bound store; without one a dialog offers to bind.
                    if (UserSpManager.getInstance(AppContext.getInstance()).isStoreBound()) {
                        EventLog.trackEvent(getActivity(), "客户详情_报备楼盘_v6");
                        ACT_ReportCustomerNew.startWithCustomerPlatform(getActivity(),
                                customerInfo.custName, customerInfo.custMobile, customerInfo.custGender,
                                customerInfo.isPlatformCust, customerInfo.saasCustId,0x1000);

                    } else {//未绑定门店
                        showBindStoreDialog();
                    }
                    break;
                }
            }
            default:
                break;
        }
    }

    /**
     * The positive button opens RegisterActivity with the arguments shown, and the negative button
     * only closes the dialog. The colours are ARGB ints.
     */
    private void showBindStoreDialog() {
        new AlertDialogFragment.Builder(this.getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备").setTextSize(18.0f)
                .setPositiveButton("绑定门店", 0xffdf4919, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RegisterActivity.start((Context) getActivity(), 1, 2);
                    }
                }).setNegativeButton("下次再说", 0xff808080, null).setCancelable(true)
                .create().showDialog(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void onPutSuccess(ApplicationFormEntity item, int type, String message) {
        if (item != null) {
            GuideApplicationFormActivity.launch(getActivity(), item.getGuideId());
        }
    }

    @Override
    public void onError3(int type, String message) {
        // Shows the error message as a toast.
        showToast(message);
    }

    @Override
    public void onTypeChanged(int type) {

    }

    @Override
    public void showTypedData(Object data, int type) {
        // On a successful fill the presenter's phone becomes the customer's mobile and
        // isHideNumber is cleared. The reload then fetches by the full number and hides the fill
        // prompt.
        if (type == FILL_PHONE_TYPE) {
            showToast("补全号码成功");
            customerInfo.custMobile = fillPhonePresenter.phone;
            customerInfo.isHideNumber = 0;
            onRefresh(listView);
        }
    }

    @Override
    public void onError5(int type, String message) {
        // Shows the error message as a toast.
        showToast(message);
    }

    /**
     * Builds the guide identify request from the current customer and the given project. Asterisks
     * are stripped from the mobile, so "138****1234" is sent as "1381234". isHideNumber is sent as
     * the type, so the server can tell masked numbers apart.
     */
    public GuideIdentifyRequest buildGuideRequest(CustProjectInfoListEntity project) {
        GuideIdentifyRequest request = new GuideIdentifyRequest();

        request.agentId = getCacheKeyId().intValue();
        request.custMobile = customerInfo.custMobile.replaceAll("\\*", "");
        request.custName = customerInfo.custName;
        request.projectId = project.projectId;
        request.projectName = project.projectName;
        request.type = customerInfo.isHideNumber;
        request.isPlatformCust = customerInfo.isPlatformCust;
        request.saasCustId = customerInfo.saasCustId;

        return request;
    }
}
