/*
 * Shows one customer's report and guided-viewing records in a pull-to-refresh list and lets the
 * agent act on each record. startActivity packs the customer ids, mobile number and flag into the
 * intent. afterViews reads them back and calls loadData, which fetches the records and hands them
 * to EsfCustomerProfileAdapter. Row clicks reach mGuideAndReportListener, which reads the row's
 * EsfGuideAndReportVo from the view tag and opens a dialog, time picker, phone call or detail
 * page. Each successful status or time change calls loadData again, and closing the screen sends a
 * local broadcast.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.mobile.basecore.util.ToastUtil;
import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfCustomerProfileAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivity;
import com.prinonia.mobile.esfagent.commonui.EsfCommonTitleBar;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportListDTO;
import com.prinonia.mobile.esfagent.entity.EsfGuideAndReportVo;
import com.prinonia.mobile.esfagent.entity.TakeLookResponseVo;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.prinonia.mobile.esfagent.utils.AndroidUtils;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import com.prinonia.mobile.esfagent.widget.RecycleViewDivider;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description : 已报备/已带看列表
 *
 */

public class EsfGuideAndReportListActivity extends BaseActivity {

    /**
     * Filled from the launch intent in afterViews and never changed afterwards; loadData and the
     * report-detail jump reuse them on every call.
     */
    private long mApCustomerId;
    private long mCustomerId;
    /**
     * Stays null when the launcher passed no mobile; it is forwarded as is to the report detail
     * page.
     */
    private String mMobile;
    private boolean mIsFddCustomer;

    private RecyclerView mRecyclerView;
    /**
     * Created on the first successful load, so it is null before then; the null check in loadData
     * uses it as the marker that the list is already wired up.
     */
    private EsfCustomerProfileAdapter mAdapter;
    private EsfCommonTitleBar mTitleBar;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * The four extra keys written here must match the keys afterViews reads, or the new screen
     * falls back to ids of 0, a null mobile and false.
     */
    public static void startActivity(Context context, long apCustomerId, long customerId,
                                     String mobile,
                                     boolean isFddCust){
        Intent intent = new Intent(context, EsfGuideAndReportListActivity.class);
        intent.putExtra("apCustomerId", apCustomerId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("mobile", mobile);
        intent.putExtra("isFddCust", isFddCust);

        if(context instanceof Context){
            VdsAgent.startActivity(context, intent);
        }else{
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_guide_and_report_list;
    }

    @Override
    public void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.esf_guide_and_report_rv);
        mTitleBar = (EsfCommonTitleBar) findViewById(R.id.esf_guide_and_report_titlebar);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.esf_guide_and_report_refresh);
    }

    @Override
    public void afterViews() {
        // Missing extras give ids of 0, a null mobile and false, and these defaults are sent
        // unchanged to the list request.
        mApCustomerId = getIntent().getLongExtra("apCustomerId", 0);
        mCustomerId = getIntent().getLongExtra("customerId", 0);
        mMobile = getIntent().getStringExtra("mobile");
        mIsFddCustomer = getIntent().getBooleanExtra("isFddCust", false);

        mTitleBar.setTitle("全部报备带看");
        // The spinner is scaled, starts 40 px above the top and comes to rest 60 dp below it;
        // dip2px converts the 60 for the screen density.
        mRefreshLayout.setProgressViewOffset(true,
                -40,
                AndroidUtils.dip2px(this, 60));
        // A pull reloads the whole list; the spinner started by the pull is cleared in loadData's
        // onFinished callback.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load runs right after the intent is read, because the list request needs both
        // ids.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on the app-local broadcast bus so any receiver registered for this action can
        // reload its own data after changes made here.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
        manager.sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));
    }

    /**
     * Fetches the records for the apCustomerId and customerId pair and replaces the adapter's
     * list. It runs on open, on each pull and after every successful status or time change.
     */
    private void loadData() {
        // Shown for every load, including pull refreshes, and closed again in onFinished.
        toShowProgressMsg("正在加载数据");
        RetrofitApiManager.getGuideAndReportList(mApCustomerId, mCustomerId, new EsfNetworkResponseListener<EsfGuideAndReportListDTO>() {
            @Override
            protected void onFinished() {
                // Closes the progress message only while the screen is still alive, then clears
                // the swipe spinner in every case.
                if(EsfGuideAndReportListActivity.this != null &&
                        !EsfGuideAndReportListActivity.this.isFinishing()){
                    toCloseProgressMsg();
                }
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSucceeded(EsfGuideAndReportListDTO esfGuideAndReportListDTO, int code, String msg) {
                // A null body leaves the current list in place and shows no toast.
                if(esfGuideAndReportListDTO == null){
                    return;
                }
                // The response can arrive after the user has left, so views are touched only while
                // the activity is not finishing.
                if(EsfGuideAndReportListActivity.this != null &&
                        !EsfGuideAndReportListActivity.this.isFinishing()){
                    // Only the first success sets up the list: a vertical layout, a 10 dp divider
                    // in the activity background colour, and the adapter. Later loads skip this
                    // block, so the divider is added once.
                    if(mAdapter == null){
                        mAdapter = new EsfCustomerProfileAdapter(EsfGuideAndReportListActivity.this, mGuideAndReportListener);

                        LinearLayoutManager layoutManager =
                                new LinearLayoutManager(EsfGuideAndReportListActivity.this);
                        mRecyclerView.addItemDecoration(new RecycleViewDivider(EsfGuideAndReportListActivity.this,
                                LinearLayoutManager.VERTICAL,
                                AndroidUtils.dip2px(EsfGuideAndReportListActivity.this, 10),
                                EsfGuideAndReportListActivity.this.getResources().getColor(R.color.esf_bg_activity)));
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                    // Each load hands the whole result list to the adapter, replacing what was
                    // shown before.
                    mAdapter.setGuideAndReportList(esfGuideAndReportListDTO.getResults());
                }
            }

            @Override
            protected void onFailed(int code, String msg) {
                // On failure the previous list stays on screen and only a toast is shown.
                if(EsfGuideAndReportListActivity.this != null &&
                        !EsfGuideAndReportListActivity.this.isFinishing()){
                    showToast("加载数据失败");
                }
            }
        });
    }

    /**
     * One click handler shared by all row views. Each clickable view carries its record as the
     * view tag, and the view id picks the action.
     */
    private EsfCustomerProfileActivityV2.ICustomerProfileClickListener mGuideAndReportListener = new EsfCustomerProfileActivityV2.ICustomerProfileClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            Object tag = v.getTag();

            if(id == R.id.esf_guide_house_ll){ //带看
                if(tag != null && tag instanceof EsfGuideAndReportVo){

                    EsfGuideAndReportVo vo = (EsfGuideAndReportVo) tag;
                    // Records of type 3 open the rental guide detail page; every other type opens
                    // EsfTakeLookHouseListActivity for the record's guide id.
                    if (vo.getType() == 3) {
                        NewHouseAPIImpl.gotoZFGuideDetailPage(getActivity(), vo.getGuideId());
                    } else {
                        onGuideHouseClick(((EsfGuideAndReportVo) tag).getGuideId());
                    }
                }

            }else if(id == R.id.esf_guide_cancle_tv){//取消带看-按钮
                if(tag != null && tag instanceof EsfGuideAndReportVo){
                    onCacelGuideClick((EsfGuideAndReportVo) tag);
                }
            }else if(id == R.id.esf_guide_success_tv){ //成功带看按钮
                if(tag != null && tag instanceof EsfGuideAndReportVo){
                    onSuccessGuideClick((EsfGuideAndReportVo) tag);
                }
            }else if(id == R.id.esf_guide_modify_time_tv){ // 修改带看时间
                if(tag != null && tag instanceof EsfGuideAndReportVo){
                    onModifyTimeClick((EsfGuideAndReportVo) tag);
                }
            }else if(id == R.id.esf_customer_profile_report_contract){ //联系报备经纪人
                if(tag != null && tag instanceof EsfGuideAndReportVo){
                    // Dials the custManagerMobile stored on the record.
                    AndroidUtils.call(EsfGuideAndReportListActivity.this, ((EsfGuideAndReportVo) tag).getCustManagerMobile());
                }
            }else if(id == R.id.esf_customer_profile_report_ll){ // 点击进入报备详情
                if(tag != null && tag instanceof EsfGuideAndReportVo){
                    // The record's house id is passed as the report id, together with the screen's
                    // ap customer id, mobile and flag.
                    long reportId = ((EsfGuideAndReportVo) tag).getHouseId();
                    NewHouseAPIImpl.gotoNewHouseReportDetail(EsfGuideAndReportListActivity.this,
                            reportId, mApCustomerId, mMobile, mIsFddCustomer);
                }
            }else if (id == R.id.zf_change_time) {
                if (tag != null && tag instanceof EsfGuideAndReportVo) {
                    if (tag != null && tag instanceof EsfGuideAndReportVo) {
                        onModifyZFTimeClick((EsfGuideAndReportVo) tag);
                    }
                }
            }else if (id == R.id.zf_customer_profile_report_ll) {
                NewHouseAPIImpl.gotoZFGuideDetailPage(EsfGuideAndReportListActivity.this, ((EsfGuideAndReportVo) tag).getGuideId());
            }else if (id == R.id.zf_guide_modify_time_tv) {
                if (tag != null && (tag instanceof EsfGuideAndReportVo)) {
                    EsfGuideAndReportVo vo = (EsfGuideAndReportVo) tag;
                    // Only the first rent house's contact phone is used. A null or empty house
                    // list, or a blank phone, shows a toast instead of dialling.
                    if (vo.getSzRentHouseSimpleDTOList() != null && vo.getSzRentHouseSimpleDTOList().size() > 0) {
                        if (TextUtils.isEmpty(vo.getSzRentHouseSimpleDTOList().get(0).getContactPhone())) {
                            ToastUtil.showMsg("此公寓暂无联系电话");
                        } else {
                            AndroidUtils.call(getActivity(), vo.getSzRentHouseSimpleDTOList().get(0).getContactPhone());
                        }
                    } else {
                        ToastUtil.showMsg("此公寓暂无联系电话");
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves long presses unconsumed, so this listener takes no action on
            // them.
            return false;
        }
    };


    /**
     * 点击带看结果-成功点击事件
     * @param guideVo
     */
    public void onSuccessGuideClick(final EsfGuideAndReportVo guideVo) {
        // Builds a single-choice dialog with four outcome reasons, an optional note and, when
        // available, a location. Submitting posts status 1 for this guide.
        RadioGroupDialog radioDialog = new RadioGroupDialog();
        radioDialog.title("成功带看");
        final String[] checkList = {
                "买家意向明确，准备交易",
                "考虑中，继续看房",
                "房子不满意",
                "其它"
        };
        radioDialog.checkLitContentArray(checkList);

        //定位
        if (!CollectionUtils.isEmpty(guideVo.getGuideHouseList())) {
            EsfGuideHouseVo guideHouseVo = guideVo.getGuideHouseList().get(0);
            RadioGroupDialog.LocationData locationData = new RadioGroupDialog.LocationData();
            locationData.lat = guideHouseVo.getLat();
            locationData.lng = guideHouseVo.getLng();
            locationData.cellName = guideHouseVo.getCellName();
            radioDialog.hasLocation(true, locationData);
        }

        radioDialog.setEditTextHint("最多输入20个字");
        radioDialog.cancleBtn("点错了",
                new RadioGroupDialog.ButtonClickCallBack() {
                    @Override
                    public void onClick(RadioGroupDialog dialog, int checkIndex, String inputText) {
                        // Dismissing with state loss allowed avoids an exception if the activity
                        // has already saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                });
        radioDialog.sumbitBtn("成功带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int checkIndex, String inputText) {

                long customerId = guideVo.getCustomerId();
                long guideId = guideVo.getGuideId();
                toShowProgressMsg("正在提交");
                // An empty note is replaced by the chosen reason's text. For example, checkIndex 1
                // with no note sends the second reason. With an index outside 0 to 3, the typed
                // note is kept, even when it is empty.
                if(TextUtils.isEmpty(inputText) && ((checkIndex >= 0) && (checkIndex < checkList.length))){
                    inputText = checkList[checkIndex];
                }

                // Coordinates come from the dialog's current location, turned into strings;
                // without a location both stay null.
                String lat = null;
                String lng = null;
                if(dialog.getNowLocation() != null){
                    lat = String.valueOf(dialog.getNowLocation().latitude);
                    lng = String.valueOf(dialog.getNowLocation().longitude);
                }

                // Status 1 marks the viewing as successful. The reason code is checkIndex + 1, so
                // the first reason sends 1 and the fourth sends 4.
                RetrofitApiManager.setGuideStatus(customerId, guideId,
                        1, checkIndex + 1, inputText, lat, lng,
                        new EsfNetworkResponseListener<TakeLookResponseVo>() {
                    @Override
                    protected void onFinished() {
                        toCloseProgressMsg();
                    }

                    @Override
                    protected void onSucceeded(TakeLookResponseVo result,int code, String msg) {

                        if(EsfGuideAndReportListActivity.this != null &&
                                !EsfGuideAndReportListActivity.this.isFinishing()){
                            toCloseProgressMsg();
                            showToast("带看请求成功");
                            dialog.dismiss();

                            // The credit and score popup is anchored to the list and appears only
                            // when the response has a body; the list is reloaded in both cases.
                            if(result != null){
                                BusinessUtils.takeLookSuccess(mRecyclerView,
                                        result.getCredit(), result.getScore(),
                                        "带看成功", "积极跟进买家，别让成交溜走~",
                                        null);
                            }
                            loadData();
                        }
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        if(EsfGuideAndReportListActivity.this != null &&
                                !EsfGuideAndReportListActivity.this.isFinishing()){
                            toCloseProgressMsg();
                            showToast("带看请求失败");
                        }
                    }
                });
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        if (radioDialog instanceof DialogFragment) {
            // The tag reportSuccess names this dialog in the fragment manager.
            VdsAgent.showDialogFragment(radioDialog, fm, "reportSuccess");
        } else {
            radioDialog.show(fm, "reportSuccess");
        }
    }

    /**
     * 点击带看结果-失败点击事件
     *
     * @param guideVo
     */
    public void onCacelGuideClick(final EsfGuideAndReportVo guideVo) {
        // Follows the same dialog flow as onSuccessGuideClick, but with six cancellation reasons,
        // no location and status 2.
        RadioGroupDialog radioDialog = new RadioGroupDialog();
        radioDialog.title("取消带看");
        final String[] checkList = {
                "买家放弃看房",
                "业主不方便接待",
                "房子已经卖掉了",
                "房子暂时不卖了",
                "无法联系到业主",
                "其它"
        };
        radioDialog.checkLitContentArray(checkList);
        radioDialog.setEditTextHint("最多输入20个字");
        radioDialog.cancleBtn("点错了",
                new RadioGroupDialog.ButtonClickCallBack() {
                    @Override
                    public void onClick(RadioGroupDialog dialog, int checkIndex, String inputText) {
                        dialog.dismissAllowingStateLoss();
                    }
                });
        radioDialog.sumbitBtn("取消带看", new RadioGroupDialog.ButtonClickCallBack() {
            @Override
            public void onClick(final RadioGroupDialog dialog, int checkIndex, String inputText) {
                long customerId = guideVo.getCustomerId();
                long guideId = guideVo.getGuideId();
                toShowProgressMsg("正在取消");
                // For example, index 4 with no note sends reason code 5 together with the fifth
                // reason's text.
                if(TextUtils.isEmpty(inputText) && ((checkIndex >= 0) && (checkIndex < checkList.length))){
                    inputText = checkList[checkIndex];
                }
                // Status 2 with null coordinates, because no location is gathered for a
                // cancellation.
                RetrofitApiManager.setGuideStatus(customerId, guideId,
                        2, checkIndex + 1, inputText, null, null,
                        new EsfNetworkResponseListener<TakeLookResponseVo>() {

                            @Override
                            protected void onFinished() {
                                toCloseProgressMsg();
                            }

                            @Override
                            protected void onSucceeded(TakeLookResponseVo result,int code, String msg) {

                                if(EsfGuideAndReportListActivity.this != null &&
                                        !EsfGuideAndReportListActivity.this.isFinishing()){
                                    toCloseProgressMsg();
                                    showToast("取消成功");
                                    dialog.dismiss();
                                    // Unlike the success path, no score popup appears; the list is
                                    // only reloaded so the record shows its new state.
                                    loadData();
                                }
                            }

                            @Override
                            protected void onFailed(int code, String msg) {

                                if(EsfGuideAndReportListActivity.this != null &&
                                        !EsfGuideAndReportListActivity.this.isFinishing()){
                                    toCloseProgressMsg();
                                    showToast("取消失败");
                                }
                            }
                        });
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        if (radioDialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment(radioDialog, fm, "reportFail");
        } else {
            radioDialog.show(fm, "reportFail");
        }
    }

    /**
     * 点击更改带看时间
     *
     * @param guideVo
     */
    public void onModifyTimeClick(final EsfGuideAndReportVo guideVo) {
        // Opens the shared viewing-time picker. The TimeBack callback gives the picker this
        // activity and its fragment manager to host it, and receives the chosen time in
        // milliseconds.
        BusinessUtils.selectedTakeLookTime(30,
                0,
                1,
                6,
                true,
                new BusinessUtils.TimeBack() {
                    @Override
                    public void timeSelected(long timeMillis) {
                        toShowProgressMsg("正在提交");

                        // Sends the new time with both the customer id and the guide id; on
                        // success the list is reloaded.
                        RetrofitApiManager.setGuideTime(guideVo.getCustomerId(),
                                guideVo.getGuideId(),
                                timeMillis,
                                new EsfNetworkResponseListener() {
                                    @Override
                                    protected void onFinished() {
                                        toCloseProgressMsg();
                                    }

                                    @Override
                                    protected void onSucceeded(Object result,int code, String msg) {
                                        if(EsfGuideAndReportListActivity.this != null &&
                                                !EsfGuideAndReportListActivity.this.isFinishing()){
                                            toCloseProgressMsg();
                                            showToast("修改时间成功");
                                            loadData();
                                        }
                                    }

                                    @Override
                                    protected void onFailed(int code, String msg) {
                                        if(EsfGuideAndReportListActivity.this != null &&
                                                !EsfGuideAndReportListActivity.this.isFinishing()){
                                            toCloseProgressMsg();
                                            showToast("请求失败");
                                        }
                                    }
                                });

                    }

                    @Override
                    public Activity getUiContext() {
                        return getActivity();
                    }

                    @Override
                    public FragmentManager getSupportFragmentManager() {
                        // The picker is hosted in this activity's own support fragment manager.
                        return EsfGuideAndReportListActivity.this.getSupportFragmentManager();
                    }
                });
    }

    /**
     * 点击更改带看时间
     *
     * @param guideVo
     */
    public void onModifyZFTimeClick(final EsfGuideAndReportVo guideVo) {
        // Uses the same picker with the same arguments as onModifyTimeClick, but serves the rental
        // records opened from the zf_change_time view.
        BusinessUtils.selectedTakeLookTime(30,
                0,
                1,
                6,
                true,
                new BusinessUtils.TimeBack() {
                    @Override
                    public void timeSelected(long timeMillis) {
                        toShowProgressMsg("正在提交");
                        // The rental time request takes only the guide id and the new time, with
                        // no customer id.
                        RetrofitApiManager.setZFGuideTime(guideVo.getGuideId(), timeMillis, new EsfNetworkResponseListener() {
                            @Override
                            protected void onFinished() {
                                toCloseProgressMsg();
                            }

                            @Override
                            protected void onSucceeded(Object result, int code, String msg) {
                                if(EsfGuideAndReportListActivity.this != null &&
                                        !EsfGuideAndReportListActivity.this.isFinishing()){
                                    toCloseProgressMsg();
                                    showToast("修改时间成功");
                                    loadData();
                                }
                            }

                            @Override
                            protected void onFailed(int code, String msg) {
                                if(EsfGuideAndReportListActivity.this != null &&
                                        !EsfGuideAndReportListActivity.this.isFinishing()){
                                    toCloseProgressMsg();
                                    showToast("请求失败");
                                }
                            }
                        });

                    }

                    @Override
                    public Activity getUiContext() {
                        return getActivity();
                    }

                    @Override
                    public FragmentManager getSupportFragmentManager() {
                        return EsfGuideAndReportListActivity.this.getSupportFragmentManager();
                    }
                });
    }

    /**
     * 跳转至带看房源列表页
     *
     * @param guideId
     */
    public void onGuideHouseClick(long guideId) {
        // Opens EsfTakeLookHouseListActivity with the guide id stored under that screen's
        // EXTRA_GUIDE_ID key.
        Intent intent = new Intent(this, EsfTakeLookHouseListActivity.class);
        intent.putExtra(EsfTakeLookHouseListActivity.EXTRA_GUIDE_ID, guideId);
        if(this instanceof Context){
            VdsAgent.startActivity((Context) this, intent);
        }else{
            startActivity(intent);
        }
    }

}
