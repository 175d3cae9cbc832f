/*
 * Runs the screen where an agent records a house viewing for one buyer: the chosen customer, a
 * viewing time, the houses shown and a remark. Intent extras seed the customer; picker results
 * arrive through onActivityResult (houses, customer) and the TimeBack callback timeSelected
 * (time); the footer's remark listener fills remark. Each change that affects readiness calls
 * overseeCanSubmit, which enables the confirm button only once a time is set and the adapter holds
 * houses. submit checks the data again, posts it through RetrofitApiManager, broadcasts a refresh
 * and closes the screen. Both back paths ask for confirmation before leaving.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.EsfTakeLookHouseAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.TakeLookResponseVo;
import com.prinonia.mobile.esfagent.entity.TakeLookVoNew;
import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.holder.EsfTakeLookFooterHolder;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.EsfWidgetRedPaddingButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EsfTakeLookHouseInputActivity extends BaseActivityWithTitle implements View.OnClickListener, BusinessUtils.TimeBack{

    private RecyclerView rv;
    private List<HouseDetailVo> houseList;
    private EsfTakeLookHouseAdapter mAdapter;
    private EsfWidgetRedPaddingButton add;
    /**
     * Compared against resultCode in onActivityResult, and also passed as the request code in
     * chooseCustomer.
     */
    public final static int RESOULT_CODE_ADD_CUSTOMER = 10008;
    public final static int RESOULT_CODE_ADD_HOUSE = 10010;
    private final static int REQUEST_CODE_ADD_HOUSE = 10009;

    /**
     * Viewing time in epoch milliseconds; 0 means none chosen yet, which keeps the confirm button
     * disabled and makes submit refuse.
     */
    private long guideTime;
    private String customerName;
    /**
     * Stays null until the footer reports an edit, and is sent as is.
     */
    private String remark;
    private String cellNum;
    private long apCustId;

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_take_look_house;
    }

    @NonNull
    public static Intent getIntent(long apCustId, @Nullable String customerName, @NonNull String cellnum) {
        Intent intent = new Intent(AgentApplication.getAppContext(), EsfTakeLookHouseInputActivity.class);
        // NEW_TASK is needed because the intent is built on the application context and may be
        // started from outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("apCustId", apCustId);
        // An empty or null name is replaced by "买家", so afterViews never reads an empty
        // customerName from this intent.
        intent.putExtra("customerName", TextUtils.isEmpty(customerName) ? "买家" : customerName);
        intent.putExtra("cellNum", cellnum);
        return intent;
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void afterViews() {
        super.afterViews();
        // Missing extras fall back to 0 for apCustId and null for the strings.
        apCustId = getIntent().getLongExtra("apCustId", 0);
        customerName = getIntent().getStringExtra("customerName");
        cellNum = getIntent().getStringExtra("cellNum");

        init();

        add = findViewById(R.id.add_take_look);
        add.setOnClickListener(new View.OnClickListener() {//点击提交带看
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        add.setText("确认录入");
        // Starts disabled because guideTime is still 0; overseeCanSubmit turns it on later.
        add.setEnabled(false);
        setTitleText("带看录入");
        AnalysisUtil.onEvent("ESF_V8_6_ESF_Event_AddHouseLookOrder");//带看房源录入页 - 查看次数
    }


    private void init() {
        rv = findViewById(R.id.rv);
        // A single-column staggered grid, so rows lay out as a vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        mAdapter = new EsfTakeLookHouseAdapter(this);
        rv.setAdapter(mAdapter);
        houseList = new ArrayList<>();

        mAdapter.setOnItemClickLitener(new EsfTakeLookHouseAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, final int position) {

                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("确认删除该房源？");
                dialog.hideContentView();
                dialog.setRightBtn("确认删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Adapter positions are one ahead of the data index, so position 0 is
                        // skipped and the dialog stays open; position 3, for example, removes data
                        // index 2.
                        if(position > 0){
                            List<HouseDetailVo> houseVoList = mAdapter.getData();
                            if(!CollectionUtils.isEmpty(houseVoList)){
                                houseVoList.remove(position - 1);
                                mAdapter.setData(houseVoList);
                            }

                            dialog.dismiss();
                            // Re-checks readiness, since removing the last house must disable the
                            // button again.
                            overseeCanSubmit();//提交按钮是否可用
                        }
                    }
                });
                dialog.show();
            }
        });

        // The footer row reports each remark edit here; submit reads the latest value.
        mAdapter.setRemarkChangedListener(new EsfTakeLookFooterHolder.remarkChanged() {
            @Override
            public void changed(String remark) {
                EsfTakeLookHouseInputActivity.this.remark = remark;
            }
        });

        mAdapter.setData(houseList);

        // The adapter gets true only when both name and phone are present, e.g. a name with an
        // empty cellNum passes false.
        if(!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(cellNum)){
            mAdapter.setUserInfo(true, customerName, cellNum);
        } else {
            mAdapter.setUserInfo(false, customerName, cellNum);
        }
        mAdapter.setTips("填入带看时间，平台会及时提醒买家找您看房", false);
    }


    public void toAddHouse(View view){
        Intent intent = new Intent(getActivity(), EsfChooseHouseActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_HOUSE);
    }

    //选择带看时间
    public void toAddTime(View view){
        // The pick is delivered back through timeSelected, because this activity is the TimeBack
        // callback.
        BusinessUtils.selectedTakeLookTime(32, -2, 3, 6, false, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on the result code set by the child screen, not on the request code.
        if(RESOULT_CODE_ADD_HOUSE == resultCode){

            List<HouseDetailVo> houseVoList = (ArrayList<HouseDetailVo>)(data.getSerializableExtra("houselist"));
            if(!CollectionUtils.isEmpty(houseVoList)){
                Log.e("houselist","" + houseVoList.size());

                List<HouseDetailVo> filterHouseVoList = new ArrayList();
                for(int i = 0; i < houseVoList.size(); i ++){
                    HouseDetailVo vo = houseVoList.get(i);
                    // Each returned house is checked only against houses already in houseList. Ids
                    // of 0 or less, or an empty houseList, skip the check and the house is added.
                    // For example, with ids 5 and 7 present and 7, 9 and 0 returned, only 9 and 0
                    // are added.
                    if(vo.getHouseId() > 0 && !CollectionUtils.isEmpty(houseList)){
                        boolean isExist = false;
                        for (int j = 0; j < houseList.size(); j++){
                            HouseDetailVo detailVo = houseList.get(j);
                            if(detailVo.getHouseId() == vo.getHouseId()){
                                isExist = true;
                                break;
                            }
                        }

                        if(isExist){
                            //已添加过
                        } else {
                            //未添加过
                            filterHouseVoList.add(vo);                                //房源Id不存在时，新增房源
                        }

                    } else {
                        filterHouseVoList.add(vo);
                    }
                }
                if(!CollectionUtils.isEmpty(filterHouseVoList)){
                    // Only houses that pass the filter are appended; if all were duplicates, the
                    // list and button state stay unchanged.
                    houseList.addAll(filterHouseVoList);
                    mAdapter.setData(houseList);

                    //提交按钮能否可用判断条件 -- 判断 填入带看时间、录入房源 是否录入
                    overseeCanSubmit();
                }
            }

        }else if(RESOULT_CODE_ADD_CUSTOMER == resultCode){
            // A customer picked here replaces all three values, including apCustId, which falls
            // back to 0 if absent.
            cellNum = data.getStringExtra("cellNum");
            customerName = data.getStringExtra("customerName");
            apCustId = data.getLongExtra("apCustId", 0);
            if(!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(cellNum)){
                mAdapter.setUserInfo(true, customerName, cellNum);
            } else {
                mAdapter.setUserInfo(false, customerName, cellNum);
            }
        }
    }

    /**
     * 判断提交按钮能否可用，
     */
    private void overseeCanSubmit() {
        // Both conditions must hold: a time above 0 and at least one house in the adapter.
        boolean noEmpty = guideTime > 0;
        noEmpty &= !CollectionUtils.isEmpty(mAdapter.getData());
        add.setEnabled(noEmpty ? true : false);
    }

    /**
     * 点击提交带看
     */
    private void submit() {
        // Repeats the button's rule, because submit should not rely on the button's enabled state
        // alone.
        if (guideTime <= 0) {
            showToast("请选择带看时间");
            return;
        }

        List<HouseDetailVo> houseVoList = mAdapter.getData();
        // An empty list returns silently with no toast.
        if(!CollectionUtils.isEmpty(houseVoList)){

            // The server request carries at most 10 houses; 11 shows this toast and nothing is
            // sent.
            if(houseVoList.size() > 10){
                showToast("一次带看最多录入10套房源，请择优录入。");
                return;
            }

            this.toShowProgressMsg("数据获取中...");
            TakeLookVoNew takeLookVoNew = new TakeLookVoNew();
            takeLookVoNew.setApCustId(apCustId);
            takeLookVoNew.setGuideTime(guideTime);
            takeLookVoNew.setRemark(remark);
            takeLookVoNew.setName(customerName);
            takeLookVoNew.setMobile(cellNum);

            // Only house ids are sent, in adapter order.
            List<Long> houseIdList = new ArrayList<>();
            for (int i = 0; i < houseVoList.size(); i++) {
                houseIdList.add(houseVoList.get(i).getHouseId());
            }

            takeLookVoNew.setHouseIdList(houseIdList);

            RetrofitApiManager.postApTakeLook(getActivity(), takeLookVoNew, new EsfNetworkResponseListener<TakeLookResponseVo>() {
                @Override
                protected void onFinished() {
                    toCloseProgressMsg();
                }

                @Override
                protected void onSucceeded(TakeLookResponseVo content, int code, String message) {
                    // The screen closes only when the response carries a positive guideId; other
                    // successful responses leave it open.
                    if(content != null && content.getGuideId() > 0){
                        showToast("提交成功！");
                        //带看成功后发广播刷新用户详情页面
                        LocalBroadcastManager.getInstance(AgentApplication.getAppContext()).sendBroadcast(new Intent("broadcast_action_refresh_customre_profile"));
                        toCloseProgressMsg();

                        getActivity().finish();
                    }
                }

                @Override
                protected void onFailed(int code, String message) {
                    toCloseProgressMsg();
                    showToast(message);
                }
            });

        }
    }

    @Override
    public void timeSelected(long timeStr) {
        guideTime = timeStr;
        // Formats the chosen millis for display, e.g. a pick at 14:30 shows as "yyyy-MM-dd 14:30"
        // with that day's date.
        String timestr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeStr);
        mAdapter.setTime(timestr);

        // A time in the past switches the tip to the "recorded as completed" message with its flag
        // set to true.
        if(timeStr < System.currentTimeMillis()){
            mAdapter.setTips("带看时间已过，将补录为已完成带看", true);
        } else {
            mAdapter.setTips("填入带看时间，平台会及时提醒买家找您看房", false);
        }

        //提交按钮能否可用判断条件 -- 判断 填入带看时间、录入房源 是否录入
        overseeCanSubmit();
    }

    @Override
    public Activity getUiContext() {
        return getActivity();
    }

    @Override
    protected void onTitleLeftLayoutClick(View v) {
        back();
    }

    /**
     * 带看点击返回按钮取消弹框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event is handled, so holding back does not stack dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            back();
            // Returning true consumes the key, so the activity stays open until "退出" is tapped in
            // the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回键
     */
    private void back() {
        if(getActivity()!=null){
            // Errors while building or showing the dialog are logged instead of crashing, and the
            // screen stays open.
            try {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("带看信息未完成录入，是否退出？");
                dialog.hideContentView();
                dialog.setRightBtn("退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                AgentLog.e("error", e.toString(), e);
            }
        }
    }

    /**
     * 跳转用户选择页面
     */
    public void chooseCustomer(View view) {
        // The picked customer comes back through the RESOULT_CODE_ADD_CUSTOMER branch of
        // onActivityResult when the search screen returns that result code.
        startActivityForResult(EsfCustomerSearchActivity.toCustomerSearch(getActivity(), false, 0, true, false), RESOULT_CODE_ADD_CUSTOMER);
    }
}
