/*
 * Shows the detail page of one reported customer: a header with name, masked or full phone,
 * gender, buy intention and latest follow-up, above a list whose only row is the customer's
 * project, with its status bar and action trace. toLoadData asks the presenter for fresh detail,
 * then polls a volatile flag that the queryRecordDetail callback sets. It returns mCustomerVo as
 * the single row and fills the header on the UI thread. Taps on calls, SMS, phone completion,
 * reporting, guided viewing and follow-up pass through onClick. Results come back through
 * onActivityResult request codes or presenter callbacks, which update mCustomerVo and trigger a
 * refresh. A Handler counts down a per-mobile SMS resend cooldown in one-second ticks.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavanor.app.manager.HandlerManager;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.util.AndroidUtils;
import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.mobile.xf.utils.CacheUtil;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.mobile.xf.utils.ViewUtil;
import com.prinonia.agent.mobile.xf.widget.dialog.BaseDialogFragment;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.ImageItem;
import com.prinonia.agent.xf.entity.pojo.customer.BarStatus;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerActionTraceEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.customer.HintRecordCustomerEntity;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.ModelPutListener;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.record.IReportContract;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.customer.ACT_CustomerReportBuyHouseIntention;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.GuideApplicationFormActivity;
import com.prinonia.agent.xf.ui.img.ImagePreviewActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportWriteFollow;
import com.prinonia.agent.xf.ui.record.Act_followRecord;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.CustomerRecordStatusNodeView;
import com.prinonia.agent.xf.ui.widget.DashLineView;
import com.quavanor.app.ui.widget.LinkMovementClickMethod;
import com.prinonia.agent.xf.ui.widget.PhoneTextView;
import com.prinonia.agent.xf.ui.widget.RecordDetailTipDialogFragment;
import com.prinonia.agent.xf.ui.widget.RoundAngleImageView;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.ui.widget.dialog.HintBaobeiDialog;
import com.prinonia.agent.xf.ui.widget.dialog.QRCodeDialog;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.prinonia.agent.xf.utils.ToolUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomerReportRecordDetailFragment extends BaseListFragment<ReportPresenter, ReportModel, CustomerInfoEntity> implements View.OnClickListener
        , IReportContract.View, PubBasePresenter.PrePecordCallBack, PubBasePresenter.FillPhoneCallBack {

    static String GROWINGIONAME = "com/prinonia/agent/xf/ui/record/fragment/CustomerReportRecordDetailFragment";

    private static final String TAG = CustomerReportRecordDetailFragment.class.getSimpleName();

    /**
     * Select-building request code; onActivityResult matches the literal 67 to this value and
     * refreshes after a delay.
     */
    public static final int REQUEST_CODE_SELECT_BUILDING = 67;
    public static final int REQUEST_TYPE_FILL_PHONE = 1;

    public boolean isRefresh = false;
    /**
     * Lets onResume skip the refresh on the first resume, because the base list already loads
     * then; every later resume refreshes.
     */
    private boolean isFirstIn = true;

    private ImageView cusPhoneCall, cusCall;
    private PhoneTextView cusPhone;
    private TextView cusName;
    private TextView customer_rem;
    private TextView customer_rem_dec;
    private TextView tv_customer_type;
    private LinearLayout ll_chengjiao;
    private LinearLayout ll_customer_lab;
    private RelativeLayout header_tag;
    private TextView tv_customer_gender;
    private String desc;
    private TextView tv_level;
    private LinearLayout ll_follow, ll_report;
    /**
     * Cleared to an empty string on every onResumeAction; only the public getter and setter below
     * read or write it otherwise.
     */
    private String phoneOfLastGuide = "";
    private LinearLayout addFloor;
    private LinearLayout ll_push_customer_progress_content;
    private LinearLayout ll_push_customer_progress;
    private TextView tv_age_lab;
    private TextView tv_marital_lab;
    private TextView tv_family_lab;
    private TextView tv_daikan;
    private TextView tv_follow_record;
    private TextView tv_buy_intention;
    private LinearLayout ll_yibaobei;
    private RelativeLayout rl_buy_intention1;
    private RelativeLayout rl_follow_record;
    private TextView tv_fill_phone;
    private TextView tv_initiative_fill_phone_tip;
    private CustomerInfoEntity recordCustEntity;

    /**
     * What codes mHandler handles: MSG_CLOSE dismisses dlg, MSG_COUNT drives the resend countdown,
     * and MSG_TEXT is only queued and removed here.
     */
    private final int MSG_TEXT = 1302;
    public static final int MSG_CLOSE = 1303;
    static final int MSG_COUNT = 1304;

    /**
     * Dialog created lazily by showLook and reused; MSG_CLOSE dismisses it only while it is
     * showing.
     */
    AlertDialog dlg = null;
    /**
     * Maps a mobile string to the seconds left before an SMS may be resent. It is a
     * ConcurrentHashMap, so the countdown can remove entries while iterating over entrySet without
     * a ConcurrentModificationException.
     */
    ConcurrentHashMap<String, Integer> resendMsg = new ConcurrentHashMap<String, Integer>();

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // MSG_TEXT is removed only when the dialog was actually showing and got dismissed.
                case MSG_CLOSE:
                    if (dlg != null && dlg.isShowing()) {
                        dlg.dismiss();
                        mHandler.removeMessages(MSG_TEXT);
                    }
                    break;
                case MSG_COUNT:
                    // Each tick lowers every cooldown by one and drops entries that reach zero.
                    // For example, 60 becomes 59 after one tick, and an entry at 1 becomes 0 and
                    // is removed, so after a put of 60 the mobile is free again after 60 ticks.
                    Iterator iter = resendMsg.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        int v = (Integer) entry.getValue() - 1;
                        if (v > 0)
                            resendMsg.put((String) entry.getKey(), v);
                        else
                            resendMsg.remove((String) entry.getKey());
                    }
                    // The tick re-arms itself only while some cooldown remains, so the countdown
                    // stops by itself once the map is empty.
                    if (!resendMsg.isEmpty()) {
                        mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Current customer record, read by nearly every method. initExtras seeds it from the host
     * activity, and queryRecordDetail, Fresh and the fill-phone callbacks replace or edit it.
     */
    protected CustomerInfoEntity mCustomerVo;
    protected View vHeader;

    public static final int QR_WIDTH = 220;
    public static final int QR_HEIGHT = 220;
    /**
     * Row views cached by list position. getItemView reuses them instead of convertView, and
     * toUpdateViewList clears the cache so rows are rebuilt.
     */
    private SparseArray<View> viewCacheHouseTypeImg = new SparseArray<>();
    private int projectCount;

    /**
     * Masked numbers cannot be texted. A mobile ending in "**", or eleven characters with four
     * stars after the first three digits such as 139****0000, opens the hint dialog instead of the
     * SMS app.
     */
    private void sendMessage(String mobile) {
        EventLog.onEvent(getActivity(), "报备详情_短信");
        // 带*号的隐藏号码不能直接发短信
        if (mobile.endsWith("**") || mobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
            showHintCallTipDialog(mobile);
        } else {
            AndroidUtils.sendMsg(getActivity(), mobile, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_list;
    }

    /**
     * Copies the customer entity and project count from the host activity. A null entity becomes
     * an empty CustomerInfoEntity, so later field reads do not hit a null reference on first load.
     */
    @Override
    public void initExtras() {
        super.initExtras();
        mCustomerVo = getCustomerDetailActivity().getCustomerVo();
        projectCount = getCustomerDetailActivity().getProjectCount();
        if (mCustomerVo == null) {
            mCustomerVo = new CustomerInfoEntity();
        }
    }

    /**
     * Loads only when the list is still empty, so returning to the page does not reload. With no
     * network and no list yet, it shows the load-failed page instead.
     */
    @Override
    protected void onResumeAction() {
        setPhoneOfLastGuide("");
        if (isNetworkValid()) {
            if (listDataRefreshListView == null
                    || listDataRefreshListView.size() <= 0) {
                super.onResumeAction();
            }
        } else if (listDataRefreshListView == null){
            toShowPageLoadFailed();
        }
        // Registration happens on every resume and is undone in onPause, so the handler is
        // reachable through HandlerManager only while the fragment is resumed.
        HandlerManager.getInstance().registerHandler("detailhandle", mHandler);
        mHandler.removeMessages(MSG_TEXT);
        mHandler.sendEmptyMessageDelayed(MSG_TEXT, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        HandlerManager.getInstance().unRegisterHandler("detailhandle");
        mHandler.removeMessages(MSG_TEXT);
    }


    /**
     * The empty view is disabled before super.initViews() runs. The header is then inflated and
     * added, and the bottom follow and report buttons are wired to this fragment's onClick.
     */
    @Override
    public void initViews() {
        isHasEmptyView = false;
        super.initViews();
        initViewHeader();
        ll_follow = (LinearLayout) findViewById(R.id.ll_follow);
        ll_report = (LinearLayout) findViewById(R.id.ll_report);
        tv_daikan = (TextView) findViewById(R.id.tv_daikan);
        ll_chengjiao = (LinearLayout) findViewById(R.id.ll_chengjiao);
        addFloor = (LinearLayout) findViewById(R.id.add_floor);
        ll_follow.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        // City regions are requested only when the shared context has none cached and a presenter
        // exists.
        if (MyXfContext.getMyInstance().getCityAreas() == null) {
            if (mPresenter != null)
                mPresenter.requestCityRegion(getCityId(), null);
        }
    }

    /**
     * Precondition: the host must be an ACT_CustomerReportRecordDetail, otherwise the cast throws
     * ClassCastException.
     */
    public ACT_CustomerReportRecordDetail getCustomerDetailActivity() {
        return (ACT_CustomerReportRecordDetail) getActivity();
    }


    /**
     * Volatile because the load loop and the presenter callback that sets it can run on different
     * threads; without it the loop might never see the update.
     */
    private volatile boolean isCustomerDetailLoadFinish;

    /**
     * pageIndex is ignored; each call reloads the single customer record. The mobile is passed
     * through getMobileWithoutHint before querying, and an empty mobile is passed unchanged.
     */
    @Override
    public List<CustomerInfoEntity> toLoadData(int pageIndex) {
        EventLog.onEvent(getActivity(), "客户详情_刷新");
        isCustomerDetailLoadFinish = false;
        // 增加最新的客户详情
        String custPhone = mCustomerVo.custMobile;

        if (!TextUtils.isEmpty(custPhone)) {
            custPhone = getMobileWithoutHint(custPhone);
        }
        //调用队接口
        mPresenter.queryRecordDetail(mCustomerVo.saasCustId, custPhone, mCustomerVo.projectId,
                mCustomerVo.isPlatformCust);
        // Sleeps 100 ms per pass on the calling thread until queryRecordDetail sets the flag. The
        // loop has no other exit, so the presenter must always deliver that callback.
        while (true) {
            SystemClock.sleep(100);
            if (isCustomerDetailLoadFinish) {
                break;
            }
        }

        // The list holds at most one element, mCustomerVo, so the adapter shows a single project
        // row.
        List<CustomerInfoEntity> list = new ArrayList<CustomerInfoEntity>();
        if (mCustomerVo != null) {
            list.add(mCustomerVo);
        }
        // The header views are touched only through runOnUiThreadSafety, because this method does
        // not run its view work directly on the main thread.
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                initHeaderData();
            }
        });

        return list;
    }

    /**
     * Inflates the header once and keeps references to its views. Only the buy-intention row,
     * follow-record row, call, message and fill-phone views route taps to onClick.
     */
    private void initViewHeader() {
        vHeader = getLayoutInflater().inflate(R.layout.xf_customer_detail_header_new, null);

        tv_customer_type = (TextView) vHeader.findViewById(R.id.tv_customer_type);
        cusName = (TextView) vHeader.findViewById(R.id.customer_name);
        tv_customer_gender = (TextView) vHeader.findViewById(R.id.tv_customer_gender);
        tv_level = (TextView) vHeader.findViewById(R.id.tv_level);
        cusPhone = (PhoneTextView) vHeader.findViewById(R.id.customer_phone);
        cusCall = (ImageView) vHeader.findViewById(R.id.customer_call);
        header_tag = (RelativeLayout) vHeader.findViewById(R.id.header_tag);
        cusPhoneCall = (ImageView) vHeader.findViewById(R.id.customer_message);
        ll_customer_lab = (LinearLayout) vHeader.findViewById(R.id.ll_customer_lab);
        tv_age_lab = (TextView) vHeader.findViewById(R.id.tv_age_lab);
        tv_marital_lab = (TextView) vHeader.findViewById(R.id.tv_marital_lab);
        tv_family_lab = (TextView) vHeader.findViewById(R.id.tv_family_lab);
        customer_rem = (TextView) vHeader.findViewById(R.id.customer_rem);
        customer_rem_dec = (TextView) vHeader.findViewById(R.id.customer_rem_dec);
        tv_buy_intention = (TextView) vHeader.findViewById(R.id.tv_buy_intention);
        rl_follow_record = (RelativeLayout) vHeader.findViewById(R.id.rl_follow_record);
        rl_buy_intention1 = (RelativeLayout) vHeader.findViewById(R.id.rl_buy_intention1);
        ll_yibaobei = (LinearLayout) vHeader.findViewById(R.id.ll_yibaobei);
        tv_fill_phone = (TextView) vHeader.findViewById(R.id.tv_fill_phone);
        tv_initiative_fill_phone_tip = (TextView) vHeader.findViewById(R.id.tv_initiative_fill_phone_tip);
        tv_follow_record = (TextView) vHeader.findViewById(R.id.tv_follow_record);

        rl_buy_intention1.setOnClickListener(this);
        rl_follow_record.setOnClickListener(this);
        cusCall.setOnClickListener(this);
        cusPhoneCall.setOnClickListener(this);
        tv_fill_phone.setOnClickListener(this);

        addHeaderView(vHeader);
    }

    /**
     * Resets every optional header part to GONE first, then shows the parts the current record
     * calls for, so a refresh never leaves views visible from an earlier record.
     */
    private void initHeaderData() {
        addFloor.setVisibility(View.VISIBLE);
        ll_customer_lab.setVisibility(View.GONE);
        tv_customer_type.setVisibility(View.GONE);
        header_tag.setVisibility(View.GONE);
        tv_level.setVisibility(View.GONE);
        tv_initiative_fill_phone_tip.setVisibility(View.GONE);
        tv_fill_phone.setVisibility(View.GONE);
        if (mCustomerVo != null) {
            if (mCustomerVo.isHideNumber == 0) {//客户为主动报备或号码公开报备客户
                tv_initiative_fill_phone_tip.setVisibility(View.GONE);
                tv_fill_phone.setVisibility(View.GONE);
            } else {
                tv_initiative_fill_phone_tip.setVisibility(View.VISIBLE);
                tv_fill_phone.setVisibility(View.VISIBLE);
            }
            // Only custFrom == 1 shows the customer-type label.
            if (mCustomerVo.custFrom == 1) {
                tv_customer_type.setVisibility(View.VISIBLE);
            } else {
                tv_customer_type.setVisibility(View.GONE);
            }
            // Status label and click handler are recomputed for each load, because
            // devlopConfirmStatus can change between refreshes.
            setDaikanEvent();
            ll_chengjiao.setVisibility(View.GONE);

            if (mCustomerVo != null) {
                // An empty value falls back to placeholder text in the lighter grey colour; a real
                // value uses the darker text colour. The follow-record row below uses the same
                // rule.
                if (!TextUtils.isEmpty(mCustomerVo.customerBuyIntention)) {
                    tv_buy_intention.setText(mCustomerVo.customerBuyIntention);
                    tv_buy_intention.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    tv_buy_intention.setText("暂无购房意向");
                    tv_buy_intention.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                }
                if (!TextUtils.isEmpty(mCustomerVo.followRemark)) {
                    tv_follow_record.setText(mCustomerVo.followRemark);
                    tv_follow_record.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    tv_follow_record.setText("暂无跟进记录");
                    tv_follow_record.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                }
            }
        }

        // 0 shows the female title, 1 the male title, and any other value hides the gender label.
        if (mCustomerVo.custGender == 0) {
            tv_customer_gender.setText("女士");
            tv_customer_gender.setVisibility(View.VISIBLE);
        } else if (mCustomerVo.custGender == 1) {
            tv_customer_gender.setText("先生");
            tv_customer_gender.setVisibility(View.VISIBLE);
        } else {
            tv_customer_gender.setVisibility(View.GONE);
        }
        cusName.setText(mCustomerVo.custName);
        cusPhone.setPhoneText(mCustomerVo.custMobile);
        getView().postInvalidate();
    }

    /**
     * Chooses the guided-viewing button from devlopConfirmStatus: 0 or 1 shows the
     * apply-for-viewing label, 2 hides the button, and any other value shows the report label.
     * OnLookClickListener acts only on 0 or 1.
     */
    public void setDaikanEvent(){
        if(mCustomerVo.devlopConfirmStatus == 1 || mCustomerVo.devlopConfirmStatus == 0){
            tv_daikan.setVisibility(View.VISIBLE);
            tv_daikan.setText("申请带看");
        }else if(mCustomerVo.devlopConfirmStatus == 2){
            tv_daikan.setVisibility(View.GONE);
        }else {
            tv_daikan.setVisibility(View.VISIBLE);
            tv_daikan.setText("报备");
        }
        // The tag holds the record itself; onClickLook reads it back from the clicked view to
        // build the guide entity.
        tv_daikan.setOnClickListener(new OnLookClickListener());
        tv_daikan.setTag(mCustomerVo);
    }

    /**
     * The cache key is the hashCode of the mobile joined with the notice id, with "V_6.0"
     * appended; the method reports whether CacheUtil holds content for that key.
     */
    private boolean hasCache() {
        return CacheUtil.getRequestContent(getActivity(),
                (mCustomerVo.custMobile + getCustomerDetailActivity().getNoticeId()).hashCode() + "V_6.0") != null;
    }

    @Override
    public void afterViews() {
        super.afterViews();
    }

    /**
     * First resume only clears isFirstIn; every later resume pulls a fresh copy through onRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstIn) {
            onRefresh(ptrListView);
        }
        isFirstIn = false;
    }

    /**
     * Debounced click handler for the viewing button. It acts only for devlopConfirmStatus 0 or 1,
     * which matches the label setDaikanEvent shows then.
     */
    private class OnLookClickListener extends OnClickEventCompat {

        @Override
        public void onClickEvent(View v) {
            if(mCustomerVo.devlopConfirmStatus == 1 || mCustomerVo.devlopConfirmStatus == 0){
                EventLog.onEvent(getActivity(), "客户详情_带看");
                // A hidden number on a project that does not allow hidden-number viewing must be
                // completed first. The fill-phone dialog opens with type 4 and the current project
                // as a one-item list, and the result comes back through this fragment's callbacks.
                if(mCustomerVo.isHideNumber ==1 && mCustomerVo.supportHiddenguidesee == 0){
                    if (mCustomerVo != null) {
                        //调补全号码接口
                        FddEvent.onEvent("报备详情_补全号码");
                        EventLog.onEvent(getActivity(), "报备详情_补全号码");
                        List<Integer> list = new ArrayList<Integer>();
                        list.add(mCustomerVo.projectId);
                        // Strips the mask so only known digits are sent; for example,
                        // "139****0000" becomes "1390000".
                        String custPhone = mCustomerVo.custMobile.replace("*","");
                        mPresenter.showFillPhoneDialog(getActivity(),
                                4,
                                getAgentId().intValue(),
                                custPhone,
                                mCustomerVo.saasCustId, list, CustomerReportRecordDetailFragment.this);
                    }
                }else {
                    onClickLook(v);
                }
            }
        }
    }

    /**
     * Builds a fresh entity from the tagged record, with a single project id and a single mobile,
     * so the guide flow does not edit the record in place. Hint-record support flags are set from
     * mCustomerVo before guide runs.
     */
    public void onClickLook(View v) {
        CustomerInfoEntity tag = (CustomerInfoEntity) v.getTag();
        EventLog.onEvent(getActivity(), "报备详情_带看");
        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.custMobile = tag.custMobile;
        entity.projectName = tag.projectName;
        entity.isHideNumber = tag.isHideNumber;
        entity.custName = tag.custName;
        entity.projectId = tag.projectId;
        List<Integer> list = new ArrayList<Integer>();
        list.add(tag.projectId);
        entity.projectIds = list;
        List<String> strings = new ArrayList<String>();
        strings.add(tag.custMobile);
        entity.mobiles = strings;
        // isCustSupportHintRecord and isHouseSupportHintRecord are inherited fields; each is true
        // only when its source flag equals 1.
        if(mCustomerVo.isHideNumber == 1){
            isCustSupportHintRecord = true;
        }else{
            isCustSupportHintRecord = false;
        }
        if(mCustomerVo.fullNumberReport == 1){
            isHouseSupportHintRecord = true;
        }else {
            isHouseSupportHintRecord = false;
        }
        guide(v, entity);//如果报备虚拟号，带看也传虚拟号
    }

    /**
     * The request comes from buildRequest, which reads mCustomerVo, not entityV. On success it
     * opens the guide application form for the returned guide id, and on failure it toasts the
     * server message.
     */
    private void doLook(final CustomerInfoEntity entityV, final View v) {
        mPresenter.newCustomerGuide(buildRequest(), new ModelPutListener<ApplicationFormEntity>() {

            @Override
            public void putSuccess(ApplicationFormEntity t) {
                // The callback can arrive after the fragment has detached; with no activity, the
                // app restarts instead of navigating.
                if (getActivity() == null) {
                    reStartApp();
                    return;
                }
                if (t != null) {
                    GuideApplicationFormActivity.toHere(getActivity(), t.getGuideId());
                }
            }

            @Override
            public void putFailure(int errorNo, String errorMessage) {
                toShowToast(errorMessage);
            }

            @Override
            public void putFinish() {

            }
        });
	}

    /**
     * Shows a confirm-only dialog that dismisses itself on OK. The same dlg instance is reused
     * across calls, and MSG_CLOSE can also close it.
     */
    private void showLook() {
        if (dlg == null) dlg = new AlertDialog.Builder(getActivity()).create();
        AlertDialog dd = dlg;
        if (dd instanceof AlertDialog) {
            VdsAgent.showDialog(dd);
        } else {
            dd.show();
        }
        // The window's layout is replaced after the dialog has been shown. Setting it before show
        // would let AlertDialog install its own layout over it.
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);
        AlertDialog ddd = dlg;
        if (ddd instanceof AlertDialog) {
            VdsAgent.showDialog(ddd);
        } else {
            ddd.show();
        }
        window.setContentView(R.layout.customer_look_dialog);
        Button btn = (Button) window.findViewById(R.id.btn_ok);
        btn.setOnClickListener(new View.OnClickListener() {

            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dlg.dismiss();
            }
        });
    }


    @Override
    public void setAdapterToListView() {
        super.setAdapterToListView();
    }

    /**
     * Routes results by request code: 546 buy intention, 85 written follow-up, 17 generic refresh,
     * 34 phone completion, and 67 building selection. Only 85 and unknown codes also reach the
     * base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("re", requestCode + "," + resultCode);
        // The returned intention entity replaces custIntention, the header text is rebuilt, and
        // recommendations are requested again for the unmasked mobile.
        if (requestCode == 546) {
            if (data != null) {
                mCustomerVo.custIntention = (CustomerInfoEntity) data.getSerializableExtra("cbie");
                String custIntent = ToolUtil.buildCustIntent(mCustomerVo.custIntention);
                if (TextUtils.isEmpty(custIntent)) {
                    tv_buy_intention.setText("暂无购房意向");
                    tv_buy_intention.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                } else {
                    // The built intention string has its last character removed before display; an
                    // empty build shows the placeholder instead.
                    tv_buy_intention.setText(custIntent.substring(0, custIntent.length() - 1));
                    tv_buy_intention.setTextColor(getResources().getColor(R.color.color_666666));
                }
                //重新调用推荐接口
                String custMobile = mCustomerVo.custIntention.custMobile;
                if (!TextUtils.isEmpty(custMobile)) {
                    custMobile = getMobileWithoutHint(custMobile);
                    mCustomerVo.custIntention.custMobile = custMobile;
                }
                mPresenter.customerRecommend(custMobile, mCustomerVo.custIntention);
            }
        } else if (requestCode == 85) {//跟进成功后返回刷新
            // Only a successful return with a non-empty remark updates the follow-up text right
            // away and reloads the record.
            if(resultCode == Activity.RESULT_OK){
                String remark = data.getStringExtra("remark");
                if(!TextUtils.isEmpty(remark)){
                    tv_follow_record.setText(remark);
                    tv_follow_record.setTextColor(getResources().getColor(R.color.color_666666));
                    onRefresh(ptrListView);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 17) {
            if(resultCode == Activity.RESULT_OK){
                toRefreshListViewSlient();
            }
        } else if (requestCode == 34) {//补全号码返回刷新
            // A refresh happens only if the returning screen set "is_refresh" to true.
            if(data != null){
                Log.e("fresh", "fresh" + data.getBooleanExtra("is_refresh", false));
                if(data.getBooleanExtra("is_refresh", false)){
                    toRefreshListViewSlient();
                }
            }
        } else if (requestCode == 67) {//选楼盘
            // The silent refresh runs 3000 ms after returning from building selection, on a
            // Handler bound to the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toRefreshListViewSlient();
                }
            },3000);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Shows the progress tip dialog on the child fragment manager under the tag "tipDialog", sized
     * to the given height.
     */
    private void showRecordProgressUpdateTipDialog(int tipViewHeight) {
        BaseDialogFragment dialogFragment = new RecordDetailTipDialogFragment.Builder(getActivity())
                .setViewHeight(tipViewHeight)
                .create();
        FragmentManager fm = getChildFragmentManager();
        if (dialogFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "tipDialog");
        } else {
            dialogFragment.show(fm, "tipDialog");
        }
    }


    /**
     * The view's tag must carry the mobile; an untagged view does nothing. A mobile still in
     * cooldown gets a toast with the seconds left instead of a resend.
     */
    public void onClickMessage(final View v, boolean isCustSupportHintRecord) {

        if (v.getTag() == null)
            return;
        final String custMobile = v.getTag().toString();
        if (resendMsg.get(custMobile) != null && resendMsg.get(custMobile) > 0) {
            toShowToast("已经补发过啦! " + String.valueOf(resendMsg.get(custMobile)) + "秒后可再次补发");
            return;
        }
        // When hint records are supported, the resend needs confirmation in a dialog; otherwise it
        // goes out at once.
        if (isCustSupportHintRecord) {
            AlertDialogFragment fragment = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("是否补发短信给客户?")
                    .setPositiveButton("确定", -2143975, new View.OnClickListener() {

                        @Instrumented
                        @Override
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            resendMessage(v, null);
                        }

                    })
                    .setNegativeButton("取消", -14606047, null)
                    .create();
            FragmentActivity activity = getActivity();
            FragmentManager fm = activity.getSupportFragmentManager();
            if ((Object) fragment instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) (Object) fragment, fm, "");
            } else {
                fragment.show(fm, "");
            }

        } else {
            resendMessage(v, null);
        }
    }

    /**
     * Chooses the project for the resend in this order: the view's tag if it is a
     * CustomerInfoEntity, then _vo, then mCustomerVo. The mobile sent is always
     * mCustomerVo.custMobile.
     */
    private void resendMessage(View v, final CustomerInfoEntity _vo) {
        runOnUiThreadSafety(new Runnable() {
            @Override
            public void run() {
                CustomerInfoEntity vv = (null != v && v.getTag() instanceof CustomerInfoEntity)
                        ? (CustomerInfoEntity) v.getTag() : (_vo != null ? _vo : mCustomerVo);
                mPresenter.resendMessage(mCustomerVo.custMobile, vv.projectId);
                FddEvent.onEvent("带看?houseId=" + vv.projectId);
            }
        });
    }


    /**
     * Re-reads the entity from the host activity and reloads the list; unlike initExtras, this
     * does not substitute an empty entity for null.
     */
    public void Fresh() {
        mCustomerVo  = getCustomerDetailActivity().getCustomerVo();
        toRefreshListView();
    }

    /**
     * The per-position view cache is cleared before the base class updates the list, so stale rows
     * are not reused with new data.
     */
    @Override
    protected void toUpdateViewList() {
        viewCacheHouseTypeImg.clear();
        super.toUpdateViewList();
    }

    /**
     * Each position keeps its own inflated view in viewCacheHouseTypeImg and ignores convertView,
     * so a row's status views persist until toUpdateViewList clears the cache.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View vv = null;
        ViewHolder holder;
        vv = viewCacheHouseTypeImg.get(position);
        if (vv==null) {
            vv = getLayoutInflater().inflate(
                    R.layout.customer_detail_optionhouse, null);
            holder = new ViewHolder(vv);
            vv.setTag(holder);
            viewCacheHouseTypeImg.put(position, vv);
        }else{
            holder = (ViewHolder) vv.getTag();
        }
        CustomerInfoEntity pro = getItem(position);
        if (pro != null) {
            holder.tvHouseName.setText(pro.projectName);
            if (!TextUtils.isEmpty(pro.projectName)) {
                // Names longer than 10 characters are cut to their first 10 followed by "..."; a
                // 12-character name keeps only its first 10 characters.
                if (pro.projectName.length() > 10)
                holder.tvHouseName.setText(pro.projectName.substring(0, 10) + "...");
            }
            holder.project = pro;
            // The contact button calls the customer manager from mCustomerVo, not from the row's
            // project.
            holder.btnContact.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onClickServicesCmmissioner(v);
                }
            });
            // Builds the status bar from barStatusList and the action trace from
            // custActionTraceList, both rebuilt on every bind.
            updateBarStatus2(holder.ll_status_bar, pro);
            updateProgressDetailItem(holder, pro.custActionTraceList);
        }
        return vv;
    }

    /**
     * Caches the row's child views so rebinding a cached row skips findViewById.
     */
    class ViewHolder{
        TextView tvHouseName;
        Button btnContact;
        LinearLayout ll_status_bar;
        LinearLayout ll_state_track_content;
        FrameLayout fl_more_content;
        LinearLayout ll_top;
        CustomerInfoEntity project;

        public ViewHolder(View convertView) {
            tvHouseName = (TextView) convertView.findViewById(R.id.tvHouseName);
            btnContact = (Button) convertView.findViewById(R.id.btnContact);
            ll_status_bar = (LinearLayout) convertView.findViewById(R.id.ll_status_bar);
            ll_state_track_content = (LinearLayout) convertView.findViewById(R.id.ll_state_track_content);
            fl_more_content = (FrameLayout) convertView.findViewById(R.id.fl_more_content);
            ll_top = (LinearLayout) convertView.findViewById(R.id.ll_top);
        }
    }

    /**
     * Uses the manager's mobile from mCustomerVo and falls back to a generic manager title when no
     * name is present. With no mobile, it only shows a toast.
     */
    protected void onClickServicesCmmissioner(View v) {
        EventLog.onEvent(getActivity(), "报备详情_联系经服");
        mobile = mCustomerVo.custManagerMobile;
        String name = TextUtils.isEmpty(mCustomerVo.custManagerName) ? "客户经理" : mCustomerVo.custManagerName;
        if (!TextUtils.isEmpty(mobile)) {
            AppUtils.callWithName(getActivity(), getChildFragmentManager(), name, mobile);
        } else {
            toShowToast("暂无客户经理联系方式");
        }
    }

    /**
     * True only when at least two status entries exist and the second is done; for a null, empty
     * or one-entry list it returns false.
     */
    private boolean isShowChildStatusNode(CustomerInfoEntity record) {
        if (record == null || record.barStatusList == null
                || record.barStatusList.isEmpty()
                || record.barStatusList.size() < 2) {
            return false;
        }

        BarStatus barStatus2 = record.barStatusList.get(1);
        if (barStatus2.isDone) {
            return true;
        }
        return false;
    }

    /**
     * Draws one equally weighted node per status. A null or empty list leaves the old bar
     * untouched, because the early return comes before removeAllViews.
     */
    private void updateBarStatus2(LinearLayout ll_status_bar, CustomerInfoEntity record) {
        if (record.barStatusList == null || record.barStatusList.isEmpty()) {
            return;
        }
        ll_status_bar.removeAllViews();

        int size = record.barStatusList.size();
        for (int i = 0; i < size; i++) {
            BarStatus barStatus = record.barStatusList.get(i);
            CustomerRecordStatusNodeView statusNodeView = new CustomerRecordStatusNodeView(getActivity());

            // The first and last nodes each pass a different pair of flags to
            // setStatusBarVisibility; with a single status both calls run and the last one wins.
            if (i == 0) {
                statusNodeView.setStatusBarVisibility(false, true);
            }
            if (i == size - 1) {
                statusNodeView.setStatusBarVisibility(true, false);
            }

            statusNodeView.setNodeViewChecked(barStatus.isDone);
            statusNodeView.setNodeNameText(StringUtil.setEmptyNotNull(barStatus.item));
            if (barStatus.isDone && !TextUtils.isEmpty(barStatus.desc)) {
                statusNodeView.setNodeDescText(barStatus.desc);
            }
            // A done node's name is set again as dark HTML text, replacing the plain name set just
            // above.
            if (barStatus.isDone) {
                statusNodeView.setNodeNameText(Html.fromHtml("<font color=\"#212121\">" + barStatus.item + "</font>"));
            }
            ll_status_bar.addView(statusNodeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Second pass over the nodes. Each checked node marks both bar flags, then either the next
        // node's flags become (true, false) when its status is done, or this node's become (true,
        // false) when it is not. For statuses done, done, not done: node0 ends (true, true) and
        // node1 ends (true, false).
        int childCount = ll_status_bar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CustomerRecordStatusNodeView nodeView = (CustomerRecordStatusNodeView) ll_status_bar.getChildAt(i);
            if (nodeView == null) {
                continue;
            }
            if (nodeView.isNodeViewChecked()) {
                nodeView.setStatusBarChecked(true, true);
                if (i >= size - 1 || i >= childCount - 1) {
                    continue;
                }
                CustomerRecordStatusNodeView nextNode = (CustomerRecordStatusNodeView) ll_status_bar.getChildAt(i + 1);
                if (record.barStatusList.get(i + 1).isDone) {
                    nextNode.setStatusBarChecked(true, false);
                } else {
                    nodeView.setStatusBarChecked(true, false);
                }
            }
        }
    }

    /**
     * Clickable phone span drawn underlined in a fixed orange colour; a tap dials the captured
     * number with no display name.
     */
    public class IntentSpanCall extends ClickableSpan {

        String phone;

        public IntentSpanCall(String phone) {
            this.phone = phone;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF6340"));
            ds.setUnderlineText(true);
        }

        @Instrumented
        @Override
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            // Clearing the selection stops the tapped text from staying highlighted. The number is
            // also stored in the inherited mobile field before dialing.
            Spannable spannable = (Spannable) ((TextView) widget).getText();
            Selection.removeSelection(spannable);
            mobile = phone;
            AppUtils.callWithName(getActivity(), getChildFragmentManager(), "", mobile);
        }
    }

    /**
     * Fills one row's action trace: an empty or null list hides the trace area, otherwise one item
     * per action is rebuilt from scratch. Items are ordered as given, with the first highlighted
     * and the last ending the dashed line.
     */
    private void updateProgressDetailItem(ViewHolder holder, List<CustomerActionTraceEntity> list) {
        if (list == null || list.size() <= 0) {
            holder.fl_more_content.setVisibility(View.GONE);
            return;
        }

        if (list.size() > 0) {
            holder.fl_more_content.setVisibility(View.VISIBLE);
            holder.ll_state_track_content.removeAllViews();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_agent_state_track, null);

                ImageView iv_state_track = (ImageView) view.findViewById(R.id.iv_state_track);
                ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
                TextView tv_action = (TextView) view.findViewById(R.id.tv_state_track_action);
                TextView tv_action_time = (TextView) view.findViewById(R.id.tv_state_track_time);
                DashLineView v_line = (DashLineView) view.findViewById(R.id.v_line);
                v_line.setXCord(ViewUtil.getScreenWidth(getActivity()));

                TextView tv_guide_form = (TextView) view.findViewById(R.id.tv_guide_form);
                ImageView iv_guide_form = (ImageView) view.findViewById(R.id.iv_guide_form);
                tv_guide_form.setVisibility(View.GONE);
                iv_guide_form.setVisibility(View.GONE);
                iv_cover.setVisibility(View.GONE);

                final LinearLayout ll_post_pic = (LinearLayout) view.findViewById(R.id.ll_post_pic);
                final RoundAngleImageView[] iv_picture = new RoundAngleImageView[3];
                iv_picture[0] = (RoundAngleImageView) view.findViewById(R.id.iv_picture1);
                iv_picture[1] = (RoundAngleImageView) view.findViewById(R.id.iv_picture2);
                iv_picture[2] = (RoundAngleImageView) view.findViewById(R.id.iv_picture3);

                final CustomerActionTraceEntity vo = list.get(i);
                if (vo != null) {
                    // Full-width characters are made half-width first, so a full-width "（" becomes
                    // "(" and the bracket check below finds it.
                    final String actiion = ToDBC(vo.actionDesc);
                    int startPostion = -1;
                    String mobile = "";
                    String actionNew = actiion;
                    // Text between the first "(" and the first ")" is taken as a phone number.
                    // Both brackets become spaces, so the length stays the same. For "Visit
                    // A(0000)" the mobile is "0000" and the shown text is "Visit A 0000 ".
                    if (actiion.contains("(")) {
                        startPostion = actiion.indexOf("(") + 1;
                        mobile = actiion.substring(startPostion, actiion.indexOf(")"));
                        actionNew = actiion.replaceAll("\\(", " ").replaceAll("\\)", " ");
                    }
                    SpannableString actionSpannableString = new SpannableString(actionNew);
                    if (startPostion != -1) {
                        String info = actionSpannableString.toString();
                        // The span goes on the first occurrence of the number in the rewritten
                        // text and covers exactly its length.
                        int index = info.indexOf(mobile);
                        actionSpannableString.setSpan(new IntentSpanCall(mobile), index, index + mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tv_action.setText(actionSpannableString);
                    //设置点击事件能生效
                    tv_action.setMovementMethod(LinkMovementClickMethod.getInstance());

                    tv_action_time.setText(vo.actionTime);
                    //设置凭证图片可查看
                    if (vo.certUrls != null && vo.certUrls.length > 0) {
                        // Every certificate URL becomes an ImageItem, so a preview opens with the
                        // full set and starts at the tapped index.
                        ll_post_pic.setVisibility(View.VISIBLE);
                        final ArrayList<ImageItem> contents = new ArrayList<>();
                        for (String url : vo.certUrls) {
                            ImageItem item = new ImageItem();
                            item.sourcePath = url;
                            contents.add(item);
                        }

                        // The URL at index j fills image view j of the three slots; Glide caches
                        // all sizes on disk and shows the noimages placeholder while loading.
                        for (int j = 0; j < vo.certUrls.length; j++) {
                            iv_picture[j].setVisibility(View.VISIBLE);
                            Glide.with(getActivity())
                                    .load(vo.certUrls[j])
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.noimages)
                                    .into(iv_picture[j]);
                            // The index is copied into a final local so each listener opens the
                            // preview at its own picture.
                            final int select = j;
                            iv_picture[j].setOnClickListener(new View.OnClickListener() {
                                @Instrumented
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    EventLog.onEvent(getActivity(), "报备详情_凭证大图");
                                    FddEvent.onEvent("报备详情_凭证大图");
                                    ImagePreviewActivity.toHere(getActivity(), -1, select, contents);
                                }
                            });
                        }
                    }

                    // A non-zero guide id shows an underlined link that opens the guide
                    // application form for that id.
                    if (vo.guideId != 0L) {
                        tv_guide_form.setVisibility(View.VISIBLE);
                        iv_guide_form.setVisibility(View.VISIBLE);
                        tv_guide_form.setText(ToolUtil.makeUnderlineText(getActivity(), "带看申请详情"));
                        tv_guide_form.setOnClickListener(new View.OnClickListener() {
                            @Instrumented
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                FddEvent.onEvent("报备详情_查看申请详情");
                                EventLog.onEvent(getActivity(), "报备详情_查看申请详情");
                                GuideApplicationFormActivity.toHere(getActivity(), vo.guideId);
                            }
                        });
                    }
                }

                // Only the newest item, the first in the list, uses the highlighted icon and black
                // text; older items use the lighter icon and colour.
                if (i == 0) {
                    iv_state_track.setImageResource(R.drawable.icon_daikan_lv_cyan);
                    tv_action.setTextColor(getResources().getColor(R.color.font_color_black));
                    tv_action_time.setTextColor(getResources().getColor(R.color.font_color_black));
                } else {
                    iv_state_track.setImageResource(R.drawable.icon_daikan_lv_light);
                    tv_action.setTextColor(getResources().getColor(R.color.text_color_black_1));
                    tv_action_time.setTextColor(getResources().getColor(R.color.text_color_black_1));
                }

                // The last item hides its dashed connector and shows the cover view, which closes
                // off the timeline.
                if (i == size - 1) {
                    v_line.setVisibility(View.GONE);
                    iv_cover.setVisibility(View.VISIBLE);
                }
                holder.ll_state_track_content.addView(view);
            }
        }
    }

    /**
     * Converts full-width characters to half-width. The ideographic space 12288 becomes an
     * ordinary space 32, and any char from 65281 to 65374 moves down by 65248; for example,
     * full-width "(" at 65288 becomes 40, the ASCII "(".
     */
    private static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Shows a cancelable QR code dialog with the given name, address and code, using the fragment
     * manager under the tag "qrCode".
     */
    private void showDialogQRCode(String number, String address, String qrCode) {
        BaseDialogFragment dialogFragment = new QRCodeDialog.Builder(getActivity())
                .setAddress(address)
                .setName(number)
                .setQrCode(qrCode)
                .setCancelable(true)
                .create();
        FragmentManager fm = getFragmentManager();
        if (dialogFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "qrCode");
        } else {
            dialogFragment.show(fm, "qrCode");
        }
    }

    /**
     * The full mobile used for add-to-private-customer. addSelfCustResult copies it into
     * mCustomerVo once the server confirms.
     */
    private String addSelfCustHintFullMobile;
    private String addSelfCustPresenterMobile;

    /**
     * Handles every click in the header and bottom bar by view id. Views with no matching id are
     * ignored.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_follow) {
            // Follow-up writing needs the intention entity, because the name, gender, mobile and
            // level come from it. Request code 85 makes onActivityResult refresh after saving.
            if(mCustomerVo == null || mCustomerVo.custIntention == null){
                return;
            }
            EventLog.onEvent(getActivity(), "报备详情_写跟进");
            Intent intent = new Intent(getActivity(), ACT_CustomerReportWriteFollow.class);
            intent.putExtra("phone", mCustomerVo.custIntention.custMobile);
            intent.putExtra("name", mCustomerVo.custIntention.custName);
            intent.putExtra("sex", mCustomerVo.custIntention.custGender);
            intent.putExtra("saasCustId", mCustomerVo.saasCustId);
            if (!TextUtils.isEmpty(mCustomerVo.custIntention.customerLevel)){
                intent.putExtra("level",mCustomerVo.custIntention.customerLevel);
            }
            startActivityForResult(intent, 85);
        } else if (id == R.id.ll_report) {

            // Reporting needs a bound store; without one, the user gets the store status toast or
            // a bind-store prompt instead.
            if (UserSpManager.getInstance(AppXfContext.get()).isHasStroreId()) {
                if (mCustomerVo != null) {
                    ACT_ReportCustomerNew.toHere(getActivity(),
                            mCustomerVo.custName,
                            mCustomerVo.custMobile,
                            mCustomerVo.custGender,
                            mCustomerVo.isPlatformCust,
                            mCustomerVo.saasCustId,
                            4096);
                }
            } else {
                showApplyCooperationDialog();
            }
        } else if (id == R.id.customer_call) {
            // A record with no SaaS id is dialed directly. A masked number, which ends in "**" or
            // has four stars in the middle, opens the hint dialog instead of the dialer. The last
            // else branch repeats this path for records whose fddCustId is 0.
            if (mCustomerVo.saasCustId == 0){
                // 电话呼叫
                EventLog.onEvent(getActivity(), "报备详情_电话");
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        // 带*号开始不让拨打
                        if (mCustomerVo.custMobile.endsWith("**")
                                || mCustomerVo.custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
                            showHintCallTipDialog(mCustomerVo.custMobile);
                        } else {
                            AppUtils.callWithName(getActivity(), getChildFragmentManager(), desc,
                                    mCustomerVo.custMobile);
                        }
                    }
                });
            } else if (mCustomerVo.fddCustId != 0){
                // With a platform customer id, the call goes through the toNewAxb flow. The masked
                // state is passed along as isHintRecord instead of blocking the call.
                boolean isHintRecord = mCustomerVo.custMobile.endsWith("**")
                        || mCustomerVo.custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$");
                EsfHouseImpi.getInstance().getIEsfHouseAPI()
                        .toNewAxb(getActivity(),
                                mCustomerVo.saasCustId,
                                mCustomerVo.fddCustId,
                                mCustomerVo.custMobile,
                                mCustomerVo.custName,
                                isHintRecord);
            } else {
                // 电话呼叫
                EventLog.onEvent(getActivity(), "报备详情_电话");
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        // 带*号开始不让拨打
                        if (mCustomerVo.custMobile.endsWith("**")
                                || mCustomerVo.custMobile.matches("^[1][3-9][0-9]\\*{4}\\d{4}$")) {
                            showHintCallTipDialog(mCustomerVo.custMobile);
                        } else {
                            AppUtils.callWithName(getActivity(), getChildFragmentManager(), desc,
                                    mCustomerVo.custMobile);
                        }
                    }
                });
            }
        } else if (id == R.id.customer_message) {
            // SMS follows the same branches as calling: direct SMS when there is no SaaS id or no
            // platform id, and the chat page when fddCustId is set.
            if (mCustomerVo.saasCustId == 0){
                sendMessage(mCustomerVo.custMobile);
            } else if (mCustomerVo.fddCustId != 0){
                EsfHouseImpi.getInstance().getIEsfHouseAPI().gotoChatPage(getActivity(), mCustomerVo.fddCustId);
            } else {
                sendMessage(mCustomerVo.custMobile);
            }
        } else if (id == R.id.tv_fill_phone) {
            // Opens the phone-completion dialog for the current project with the stars removed
            // from the mobile; the result returns through intiativeFillPhoneResult.
            if(mCustomerVo != null){
                //调补全号码接口
                FddEvent.onEvent("报备详情_补全号码");
                EventLog.onEvent(getActivity(), "报备详情_补全号码");
                List<Integer> list = new ArrayList<Integer>();
                list.add(mCustomerVo.projectId);
                String custPhone = mCustomerVo.custMobile.replace("*","");
                mPresenter.showInitiativeFillPhoneDialog(getActivity(),
                        getAgentId().intValue(),
                        custPhone,
                        mCustomerVo.saasCustId,
                        list,
                        CustomerReportRecordDetailFragment.this);
            }
        } else if (id == R.id.rl_buy_intention1) {
            // Request code 546 returns the edited intention entity under the "cbie" extra to
            // onActivityResult.
            if(mCustomerVo == null || mCustomerVo.custIntention == null){
                return;
            }
            EventLog.onEvent(getActivity(), "报备详情_购房意向");
            FddEvent.onEvent("报备详情_购房意向");
            ACT_CustomerReportBuyHouseIntention.toHere(getActivity(),
                    mCustomerVo.custIntention,
                    546);
        } else if (id == R.id.rl_follow_record) {
            // Opens the follow-record list with the intention entity's contact fields. It is
            // started without a request code, so no result comes back here.
            if(mCustomerVo == null || mCustomerVo.custIntention == null){
                return;
            }
            EventLog.onEvent(getActivity(), "报备详情_跟进记录");
            FddEvent.onEvent("报备详情_跟进记录");
            Act_followRecord.toHere(getActivity(),
                    mCustomerVo.custIntention.custMobile,
                    mCustomerVo.custIntention.custName,
                    mCustomerVo.custIntention.custGender,
                    mCustomerVo.saasCustId,
                    mCustomerVo.custIntention.custLevel);
        }
    }


    /**
     * Store status 0 means the store is still under review, so only a toast appears. Any other
     * status offers to bind a store through RegisterActivity.
     */
    private void showApplyCooperationDialog() {
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
            return;
        } else {
            AlertDialogFragment fragment = new AlertDialogFragment.Builder(getActivity())
                    .setMessage("您还未绑定门店\n需绑定门店才能报备")
                    .setButtonTxtSize(18)
                    .setPositiveButton("绑定门店", -2143975, new View.OnClickListener() {

                        @Instrumented
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                        }

                    })
                    .setNegativeButton("下次再说", -8355712, null)
                    .setCancelable(true)
                    .create();

            FragmentManager fm = getActivity().getSupportFragmentManager();
            if ((Object) fragment instanceof DialogFragment) {
                VdsAgent.showDialogFragment((DialogFragment) (Object) fragment, fm, "");
            } else {
                fragment.show(fm, "");
            }
        }
    }

    /**
     * Shared project-id list that Baobei clears and refills on each call.
     */
    private List<Integer> pIds = new ArrayList<Integer>();

    /**
     * Builds the report entity and hands it to the presenter's hint-record report dialog.
     * entity.projectIds points to the shared pIds list, so the next Baobei call clears and refills
     * that same list.
     */
    private void Baobei(final View v, final CustomerInfoEntity entity) {
        pIds.clear();
        pIds.add(entity.projectId);
        cbie.agentId = getUserId().intValue();
        cbie.custMobile = entity.custMobile;
        cbie.custName = entity.custName;
        cbie.custGender = entity.custGender;
        cbie.isHideNumber = entity.isHideNumber;

        // custMobileList only grows; each call appends the mobile again, even a duplicate.
        custMobileList.add(entity.custMobile);
        entity.projectIds = pIds;
        List<String> strings = new ArrayList<String>();
        strings.add(entity.custMobile);
        entity.mobiles = strings;
        if(mCustomerVo.isHideNumber == 1){
            isCustSupportHintRecord = true;
        }else{
            isCustSupportHintRecord = false;
        }
        if(mCustomerVo.fullNumberReport == 1){
            isHouseSupportHintRecord = true;
        }else {
            isHouseSupportHintRecord = false;
        }
        mPresenter.showBaobeiByHintDialog(getFragmentManager(), v, entity, 0, CustomerReportRecordDetailFragment.this);
    }

    /**
     * Report draft that Baobei fills with agent id, mobile, name, gender and hide flag.
     */
    @Deprecated
    private CustomerInfoEntity cbie = new CustomerInfoEntity();
    private ArrayList<String> custMobileList = new ArrayList<String>();
    /**
     * Set to true once the server confirms the add to private customers.
     */
    private boolean isAlreadAdd = false;

    public String getPhoneOfLastGuide() {
        return phoneOfLastGuide;
    }

    public void setPhoneOfLastGuide(String phoneOfLastGuide) {
        this.phoneOfLastGuide = phoneOfLastGuide;
    }


    @Override
    public void record(View v, CustomerInfoEntity entity) {

    }

    /**
     * A null result does nothing. Otherwise every branch shows the same success toast, and the
     * record then takes the completed mobile with isHideNumber set to 0 before reloading, so the
     * header hides the fill-phone prompt.
     */
    @Override
    public void intiativeFillPhoneResult(final String custMobile, FillPhoneListEntity fillPhoneListEntity) {
        if(fillPhoneListEntity != null){
            List<FillPhoneEntity> fillPhoneEntityList = new ArrayList<>();
            // An exception while reading the DTO list is only logged, leaving the empty list,
            // which still counts as success.
            try {
                fillPhoneEntityList = fillPhoneListEntity.completeHideMobileDtos;
            }catch (Exception e){
                LogUtils.e(TAG,Log.getStackTraceString(e));
            }
            if(fillPhoneEntityList != null && fillPhoneEntityList.size() > 0){
                if(fillPhoneEntityList.get(0).protectDays > 0){
                    toShowToast("补全号码成功");
                }else {
                    toShowToast("补全号码成功");
                }
            }else {
                toShowToast("补全号码成功");
            }
            mCustomerVo.custMobile = custMobile;
            mCustomerVo.isHideNumber = 0;
            onRefresh(ptrListView);
        }
    }

    /**
     * Starts a 60-tick cooldown for the returned key. A new tick is queued only if none is
     * pending, so several resends share one countdown and it never runs twice as fast.
     */
    @Override
    public void resendMessageSuc(String recommendResult) {
        resendMsg.put(recommendResult, 60);
        if (!mHandler.hasMessages(MSG_COUNT)) {
            mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);//60s倒计时
        }
    }

    /**
     * Adopts the server entity only when it is non-null and has a mobile; otherwise the previous
     * record stays. The flag is always set, so the waiting toLoadData loop ends in either case.
     */
    @Override
    public void queryRecordDetail(CustomerInfoEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.custMobile)) {
            mCustomerVo = entity;
        }
        isCustomerDetailLoadFinish = true;
    }

    @Override
    public void queryCustsFollowsult(List<FollowRecord> list) {
    }

    @Override
    public void toRefreshListViewFirst() {
        onRefresh(ptrListView);
    }

    @Override
    public void loadSuccess(List<CustomerInfoEntity> list) {

    }

    /**
     * Shows a toast and marks the customer as added. If a full mobile was recorded, it replaces
     * the masked one and the page reloads.
     */
    @Override
    public void addSelfCustResult(CrossCityProjectEntity result) {
        toShowToast("加入私客成功");
        isAlreadAdd = true;
        if(!TextUtils.isEmpty(addSelfCustHintFullMobile)){
            mCustomerVo.custMobile = addSelfCustHintFullMobile;
            onRefresh(ptrListView);
        }
    }

    /**
     * Runs the base guide handling, then starts the guided-viewing request.
     */
    @Override
    public void guide(View v, CustomerInfoEntity entity) {
        super.guide(v,entity);
        doLook(entity, v);
    }

    /**
     * Builds the guided-viewing request from mCustomerVo. Stars are removed from the mobile, so
     * "139****0000" is sent as "1390000", and type carries the isHideNumber value.
     */
    public GuideIdentifyRequest buildRequest() {
        GuideIdentifyRequest r = new GuideIdentifyRequest();
        r.agentId = getUserId().intValue();
        r.custMobile = mCustomerVo.custMobile.replaceAll("\\*", "");
        r.custName = mCustomerVo.custName;
        r.projectId = mCustomerVo.projectId;
        r.projectName = mCustomerVo.projectName;
        r.type = mCustomerVo.isHideNumber;
        r.isPlatformCust = mCustomerVo.isPlatformCust;
        r.saasCustId = mCustomerVo.saasCustId;
        return r;
    }

    /**
     * A hidden number needs the full number entered in a dialog before the add; a visible number
     * is sent at once as both the short and the full mobile.
     */
    public void addSelfCust() {
        EventLog.onEvent(getActivity(), "报备详情_加入私客");
        FddEvent.onEvent("报备详情_加入私客");
        addSelfCustPresenterMobile = mCustomerVo.custMobile;
        if (mCustomerVo.isHideNumber == 1) {//addSelfCustPresenterMobile传shortMobile，hintMobile隐藏号码对应,custMobile全号码
            // Only the known digits remain and serve as the source mobile that the dialog
            // pre-fills.
            addSelfCustPresenterMobile = addSelfCustPresenterMobile.replaceAll("\\*","");
            showAddSelfCustByHintDialog(addSelfCustPresenterMobile);
        }else{
            addSelfCustHintFullMobile = addSelfCustPresenterMobile;
            mPresenter.addSelfCust(addSelfCustPresenterMobile, addSelfCustPresenterMobile, mCustomerVo.projectId,mCustomerVo.saasCustId);
        }
    }

    /**
     * Shows a one-row entry dialog of type 2 pre-filled with the digits. Confirming passes both
     * the source digits and the entered full mobile to addSelfCust and stores the full mobile for
     * addSelfCustResult.
     */
    private void showAddSelfCustByHintDialog(final String sourceMobile) {
        ArrayList<HintRecordCustomerEntity> data = new ArrayList<>();
        HintRecordCustomerEntity hintRecordCustomerEntity = new HintRecordCustomerEntity();
        hintRecordCustomerEntity.customerMobile = sourceMobile;// 未经脱敏处理
        hintRecordCustomerEntity.projectName = "";

        data.add(hintRecordCustomerEntity);

        final HintBaobeiDialog.Builder builder = new HintBaobeiDialog.Builder(getActivity());
        builder.setData(data);
        builder.setType(2);
        Log.e("before", sourceMobile);

        builder.setClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ArrayList<HintRecordCustomerEntity> data = builder.getData();
                // Exactly one row must come back from the builder; any other count shows an error
                // toast instead of submitting.
                if(data!=null && data.size()==1) {
                    addSelfCustHintFullMobile = data.get(0).customerMobile;
                    mPresenter.addSelfCust(sourceMobile, data.get(0).customerMobile, mCustomerVo.projectId,mCustomerVo.saasCustId);
                }
                else {
                    toShowToast("客户信息有误,请去报备详情页试试");
                }
            }
        });
        HintBaobeiDialog dialog = builder.create();
        FragmentManager fm = getChildFragmentManager();
        if ((Object) dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment((DialogFragment) (Object) dialog, fm, "dialog");
        } else {
            dialog.show(fm, "dialog");
        }
    }

}
