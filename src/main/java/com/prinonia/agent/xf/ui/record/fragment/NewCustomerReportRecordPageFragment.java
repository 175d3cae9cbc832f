/*
 * Lists reported customers for one list type (custListType, 6 by default) as pages of 20, fetched
 * through ReportPresenter only while the page is visible to the user. Presenter callbacks such as
 * loadSuccess and onFail switch the screen between one of five states: loading, content, no
 * customer, no search result and load failed. Tapping a row opens the report detail. Tapping a
 * row's button starts a report, asks the user to complete a hidden number, or starts a guided
 * visit, whose result comes back through putSuccess, putFailure and putFinish. A handler counts
 * down a 60 second timer for each number in resendMsg, once a second.
 */
package com.prinonia.agent.xf.ui.record.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;
import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FollowRecord;
import com.prinonia.agent.xf.entity.pojo.house.CrossCityProjectEntity;
import com.prinonia.agent.xf.logic.ModelPutListener;
import com.prinonia.agent.xf.logic.PubBasePresenter;
import com.prinonia.agent.xf.logic.record.IReportContract;
import com.prinonia.agent.xf.logic.record.ReportModel;
import com.prinonia.agent.xf.logic.record.ReportPresenter;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerFragment;
import com.prinonia.agent.xf.ui.customer.ACT_ReportCustomerNew;
import com.prinonia.agent.xf.ui.customer.GuideApplicationFormActivity;
import com.prinonia.agent.xf.ui.record.ACT_CustomerReportRecordDetail;
import com.prinonia.agent.xf.ui.record.adapter.NewCustomerRecordPageAdapter;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;
import com.prinonia.agent.xf.utils.OnClickEventCompat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NewCustomerReportRecordPageFragment extends BaseRecyclerFragment<ReportPresenter, ReportModel, NewCustomerRecordPageAdapter, CustomerInfoEntity>
        implements NewCustomerRecordPageAdapter.OnItemClickListener, IReportContract.View, PubBasePresenter.PrePecordCallBack, ModelPutListener, PubBasePresenter.FillPhoneCallBack {
    private static final String TAG = NewCustomerReportRecordPageFragment.class.getSimpleName();
    /**
     * Sent with every page query and copied into the adapter only in constructListAdapter. Value 0
     * sends every row button to onClickRecord and turns off row taps. Value 6 picks the noCustomer
     * empty page, and any other value picks noData.
     */
    public int custListType = 6;

    public int getCustListType() {
        return custListType;
    }

    /**
     * Setting this back to false makes the next visible toLoad show the full-screen loading layout
     * again.
     */
    public void setAlreadLoad(boolean alreadLoad) {
        isAlreadLoad = alreadLoad;
    }

    public void setCustListType(int custType) {
        this.custListType = custType;
    }

    /**
     * Sent as the search filter. When a first page comes back empty, an empty filter shows the
     * no-customer page and a non-empty one shows the no-search-result page.
     */
    public String searchCustInfo = "";
    @BindView(R.id.pbLoading)
    View pbLoading;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.noCustomer)
    View noCustomer;
    @BindView(R.id.loadFailed)
    View loadFailed;
    @BindView(R.id.noRearchResult)
    View noRearchResult;
    @BindView(R.id.noData)
    View noData;

    /**
     * Maps a number to its seconds left. It is a concurrent map because handleMessage puts and
     * removes entries while it iterates entrySet.
     */
    ConcurrentHashMap<String, Integer> resendMsg = new ConcurrentHashMap<>();
    final static int MSG_COUNT = 1304;

    /**
     * Only toLoad reads this flag: while it is false, no query is sent.
     */
    protected boolean isUserVisiable = false;
    protected boolean isAlreadLoad = false;

    protected void setUserVisiable(boolean userVisiable) {
        isUserVisiable = userVisiable;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisiable = isVisibleToUser;
    }

    /**
     * Each MSG_COUNT tick lowers every counter by one and removes it when it reaches zero. A
     * counter set to 60 is removed on the 60th tick. The handler queues the next tick one second
     * later only while entries remain, so the loop stops by itself.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COUNT) {
                for (Map.Entry<String, Integer> entry : resendMsg.entrySet()) {
                    int count = entry.getValue() - 1;
                    if (count > 0) {
                        resendMsg.put(entry.getKey(), count);
                    } else {
                        resendMsg.remove(entry.getKey());
                    }
                }
                if (!resendMsg.isEmpty()) {
                    mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
                }
            }
        }
    };

    @Override
    protected void initViewValue() {
        super.initViewValue();
        TextView buttonRecord = (TextView) findViewById(R.id.immediately_record);
        buttonRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a bound store the user gets a store-binding prompt, or a review toast.
                // Otherwise the new-report screen opens with no preset customer.
                if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                    showApplyCooperationDialog();
                } else {
                    ACT_ReportCustomerNew.toHere(getActivity(),null);
                }
            }
        });
    }

    @Override
    protected NewCustomerRecordPageAdapter constructListAdapter() {
        mAdapter = new NewCustomerRecordPageAdapter(getActivity());
        mAdapter.setCustListType(custListType);
        mAdapter.setOnItemClickListsner(this);
        return mAdapter;
    }

    /**
     * When the page is hidden the call does nothing, so no request is sent. The full-screen
     * loading layout appears only on the first visible load. Later loads keep the list on screen
     * and only record loadType for the base class.
     */
    @Override
    protected void toLoad(int initCount, int type) {
        if (isUserVisiable) {
            if (!isAlreadLoad) {
                showLoadingLayout();
                isAlreadLoad = true;
            }
            loadType = type;
            mPresenter.queryPeportRecord(initCount, custListType, searchCustInfo);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.customer_report_record_layout;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    public void onItemClick(CustomerInfoEntity item, int position, int viewid) {
        // Rows whose custStatus is 0, and every row in list type 0, ignore taps. The detail screen
        // gets a fresh entity holding a subset of the row's fields, not the adapter's own item.
        if (item.custStatus != 0 && custListType != 0) {
            CustomerInfoEntity entity = new CustomerInfoEntity();
            entity.custName = item.custName;
            entity.custMobile = item.custMobile;
            entity.custGender = item.custGender;
            entity.projectName = item.projectName;
            entity.projectId = item.projectId;
            entity.isHideNumber = item.isHideNumber;
            entity.fullNumberReport = item.fullNumberReport;
            entity.isPlatformCust = item.isPlatformCust;
            entity.saasCustId = item.saasCustId;
            entity.fddCustId = item.fddCustId;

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
            // The refresh flag in UserSpManager is set before the detail screen opens.
            UserSpManager.getInstance(getContext()).setIsFresh2(true);
            ACT_CustomerReportRecordDetail.toHere(getActivity(), entity,null);
        }
    }

    @Override
    public void onItemChildViewClick(View child_View, CustomerInfoEntity item, int child_viewid) {
        // List type 0 always reports. For types 6 and 7, statuses 10, 11, 21, 22 and 23 either
        // complete a hidden number or start a visit, and status 0 reports. Any other status or
        // list type does nothing.
        if (custListType != 0) {
            switch (custListType) {
                case 6:
                case 7:
                    if (item.custStatus == 10 || item.custStatus == 11
                            || item.custStatus==21||item.custStatus==22
                            || item.custStatus==23) {
                        // 判断是否是隐藏号码
                        if (item.isHideNumber == 1&&item.supportHiddenguidesee==0) {
                            // 点击统计
                            FddEvent.onEvent("报备详情_补全号码");
                            EventLog.onEvent(getActivity(), "报备详情_补全号码");
                            List<Integer> projectIds = new ArrayList<>();
                            projectIds.add(item.projectId);
                            // The masked number is sent without its asterisks, so "138****5678"
                            // becomes "1385678". The presenter gets type 4, the agent id and a
                            // one-item project list. Its answer comes back to
                            // intiativeFillPhoneResult, because this fragment is the
                            // FillPhoneCallBack.
                            String mobile = item.custMobile.replace("*", "");
                            mPresenter.showFillPhoneDialog(this.getActivity(), 4, getAgentId().intValue(), mobile,
                                    item.saasCustId, projectIds, this);
                        } else {
                            onClickLook(child_View, item);
                        }
                    } else if (item.custStatus == 0) {
                        onClickRecord(child_View, item);
                    }
                    break;
            }
        } else { // 待报备
            onClickRecord(child_View, item);

        }
    }

    @Deprecated
    private void onClickRecord(View v, CustomerInfoEntity item) {
        EventLog.onEvent(getActivity(), "待报备_报备");
        // A row with an empty mobile does nothing. Without a store id the user goes to
        // RegisterActivity. Otherwise the refresh flag is set one second later, not right away.
        if (!TextUtils.isEmpty(item.custMobile)) {
            if (!UserSpManager.getInstance(getActivity()).isHasStroreId()) {
                RegisterActivity.toHere(getActivity(), 1);
            } else {
                final UserSpManager userSpManager = UserSpManager.getInstance(getContext());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        userSpManager.setIsFresh2(true);
                    }
                }, 1000); // 这里是延迟时间

                EventLog.onEvent(getActivity(), "报备记录_报备");
                // These one-item lists are written onto the adapter's own item before it goes to
                // preRecordOrGuide. The presenter's answer comes back through this fragment as
                // PrePecordCallBack.
                List<Integer> ids = new ArrayList<>();
                ids.add(item.projectId);
                item.projectIds = ids;

                List<String> mobiles = new ArrayList<>();
                mobiles.add(item.custMobile);
                item.mobiles = mobiles;

                mPresenter.preRecordOrGuide( getFragmentManager(), v, item, 0,this);
            }
        }
    }

    // 点击带看操作
    public void onClickLook(View v, CustomerInfoEntity item) {
        // The project id is put into the event name, and the row's button is tagged with the item
        // before the visit request starts.
        EventLog.onEvent(getActivity(), "报备记录_带看");
        FddEvent.onEvent("带看?houseId=" + item.projectId);
        v.setTag(item);

        CustomerInfoEntity entity = new CustomerInfoEntity();
        entity.projectId = item.projectId;
        entity.projectName = item.projectName;
        entity.custMobile = item.custMobile;
        entity.custName = item.custName;
        entity.custGender = item.custGender;
        entity.custStatus = item.custStatus;
        entity.isHideNumber = item.isHideNumber;
        entity.fullNumberReport = item.fullNumberReport;
        entity.projectCooepationType = item.projectCooepationType;
        entity.isSupportScan = item.isSupportScan;
        entity.custFrom = item.custFrom;
        entity.sortValue = item.sortValue;
        entity.protectDays = item.protectDays;
        entity.saasCustId = item.saasCustId;
        entity.isPlatformCust = item.isPlatformCust;

        List<Integer> ids = new ArrayList<Integer>();
        ids.add(entity.projectId);
        entity.projectIds = ids;

        List<String> mobiles = new ArrayList<String>();
        mobiles.add(entity.custMobile);
        entity.mobiles = mobiles;

        // The visit request is built from the original row item through buildRequest.
        guide(v, item);
    }
/**
 * replaceAll takes a regex, so the asterisk is escaped, and every asterisk is dropped.
 * "138****5678" becomes "1385678". The request type is the row's isHideNumber value.
 */
public GuideIdentifyRequest buildRequest(CustomerInfoEntity item) {
    GuideIdentifyRequest request = new GuideIdentifyRequest();
    request.agentId = getAgentId().intValue();
    request.custMobile = item.custMobile.replaceAll("\\*", "");
    request.custName = item.custName;
    request.projectId = item.projectId;
    request.projectName = item.projectName;
    request.type = item.isHideNumber;
    request.saasCustId = item.saasCustId;
    request.isPlatformCust=item.isPlatformCust;
    return request;
    }

    private void showApplyCooperationDialog() {

        // Store status 0 shows only a toast and returns early. Any other status opens the
        // two-button store-binding dialog.
        int status = UserSpManager.getInstance(AppXfContext.get()).getStoreStatus();
        if (status == 0) {
            Toast toast = Toast.makeText(getActivity(), "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT);
            if(toast instanceof Toast){
                VdsAgent.showToast(toast);
            }else {
                toast.show();
            }
            return;
        }
        // The toast above and this dialog are both shown through VdsAgent.
        AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder(getActivity())
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18)
                .setPositiveButton("绑定门店", 0xFFDF4919, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the store-binding registration flow with arguments 1 and 2.
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(getActivity(), 1, 2);
                    }
                }).setNegativeButton("下次再说", 0xFF808080, null)
                .setCancelable(true)
                .create();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if(dialogFragment instanceof DialogFragment){
            VdsAgent.showDialogFragment(dialogFragment,fm, "");
        }else {
            dialogFragment.show(fm, "");
        }

    }

    @Override
    public void queryRecordDetail(CustomerInfoEntity item) {

    }

    @Override
    public void queryCustsFollowsult(List<FollowRecord> list) {
    }

    /**
     * After a failed page load the user sees the message, then the failure page with its reload
     * button.
     */
    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        toShowToast(message);
        showPageLoadFailed();
    }

    @Override
    public void addSelfCustResult(CrossCityProjectEntity body) {

    }

    @Override
    public void toRefreshListViewFirst() {
    }

    /**
     * Each success sets the number's counter back to 60, even if it was already counting down. A
     * new tick is queued only when none is pending, so repeated calls never run two loops at once
     * or speed up the countdown.
     */
    @Override
    public void resendMessageSuc(String num) {
        resendMsg.put(num, 60);
        if (!mHandler.hasMessages(MSG_COUNT)) {
            mHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
        }
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    /**
     * An empty or null first page (pageIndex 0) picks an empty page, but the list is still passed
     * on to notifyDataSetChanged. An empty later page leaves the content shown.
     */
    @Override
    public void loadSuccess(List<CustomerInfoEntity> list) {
        showContent();
        // 第一页没有数据
        if (pageIndex == 0 && (list == null || list.size() == 0)) {
            // 暂无客户
            if (TextUtils.isEmpty(searchCustInfo)) {
                showPageNoCustomer();
            } else {
                showPageNoSearchResult();
            }
        }
        notifyDataSetChanged(list);
    }

    @Override
    public void record(View v, CustomerInfoEntity item) {

    }

    /**
     * The progress message opened here is closed by putFinish or putFailure, because this fragment
     * is the ModelPutListener for the request.
     */
    @Override
    public void guide(final View v, final CustomerInfoEntity item) {
        toShowProgressMsg("");
        mPresenter.newCustomerGuide(buildRequest(item), this);
    }

    @Override
    public void putFinish() {
        toCloseProgressMsg();
    }

    /**
     * A non-null result must be an ApplicationFormEntity, or the cast throws. Its guide id opens
     * the guide application form.
     */
    @Override
    public void putSuccess(Object mdata) {
        // 判断是否获取到Activity
        if(getActivity() == null){
            reStartApp();
        }
        if(mdata != null){
            ApplicationFormEntity applicationFormEntity = (ApplicationFormEntity)mdata;
            GuideApplicationFormActivity.toHere(getActivity(),applicationFormEntity.getGuideId());
        }
    }

    @Override
    public void putFailure(int code, String message) {
        toCloseProgressMsg();
        toShowToast(message);
    }

    /**
     * Each show method makes exactly one state view visible and hides the rest. They return early
     * when loading or loadFailed is null, as happens before binding or after unbind, and expect
     * the other bound views to be present whenever those two are.
     */
    protected void showLoadingLayout() {
        if (loading == null || loadFailed == null)
            return;
        recyclerView.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        noCustomer.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        startLoadingAnim();

    }

    protected void showContent() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadFailed.setVisibility(View.GONE);
        noCustomer.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    protected void showPageNoCustomer() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.GONE);
        // List type 6 uses the noCustomer page, and every other type uses the generic noData page.
        if (custListType == 6) {
            noCustomer.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
            noCustomer.setVisibility(View.GONE);
        }
        closeLoadingAnim();
    }

    protected void showPageNoSearchResult() {

        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.GONE);
        noCustomer.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        closeLoadingAnim();
    }

    protected void showPageLoadFailed() {
        if (loading == null || loadFailed == null)
            return;
        loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadFailed.setVisibility(View.VISIBLE);
        noCustomer.setVisibility(View.GONE);
        noRearchResult.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        closeLoadingAnim();
        // The reload listener is set again each time the failure page appears, and each call
        // replaces the last listener.
        initViewLoadFailed();
    }

    protected void initViewLoadFailed() {
        if (loadFailed == null)
            return;
        View btnReload = loadFailed.findViewById(R.id.btnReLoad);
        if (btnReload != null) {
            btnReload.setOnClickListener(new OnClickEventCompat() {
                @Override
                public void onClickEvent(View v) {
                    // Shows the loading layout first, then refreshes, so a repeated failure ends
                    // on the failure page again through onFail.
                    showLoadingLayout();
                    onRefresh();
                }
            });
        }
    }

    /**
     * The frame animation is stopped only if the image's drawable is an AnimationDrawable. The
     * view is hidden either way.
     */
    protected void closeLoadingAnim() {
        if (pbLoading != null) {
            ImageView imgLoading = (ImageView) pbLoading;
            if (imgLoading.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) imgLoading.getDrawable();
                animationDrawable.stop();
            }
            pbLoading.setVisibility(View.GONE);
        }
    }

    protected void startLoadingAnim() {
        if (pbLoading != null) {
            pbLoading.requestFocus();
            ImageView imgLoading = (ImageView) pbLoading;
            // The rotate animation runs on the view itself, with loadingbg2 as the image.
            imgLoading.setImageResource(R.drawable.loadingbg2);
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_loading);
            imgLoading.startAnimation(operatingAnim);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null result does nothing. Every non-null result shows the same success toast, whichever
     * branch the first entry's protectDays picks, and then reloads the list with onRefresh.
     */
    @Override
    public void intiativeFillPhoneResult(String mobile, FillPhoneListEntity fillPhoneEntity) {
        if (fillPhoneEntity != null) {
            List<FillPhoneEntity> fillPhones = new ArrayList<FillPhoneEntity>();
            try {
                fillPhones = fillPhoneEntity.completeHideMobileDtos;
            } catch (Exception e) {
                LogUtils.e(TAG, Log.getStackTraceString(e));
            }

            if (fillPhones != null && fillPhones.size() > 0) {
                FillPhoneEntity entity = fillPhones.get(0);
                if (entity.protectDays > 0) {
                    toShowToast("补全号码成功");
                } else {
                    toShowToast("补全号码成功");
                }
            } else {
                toShowToast("补全号码成功");
            }
            onRefresh();
        }
    }
}
