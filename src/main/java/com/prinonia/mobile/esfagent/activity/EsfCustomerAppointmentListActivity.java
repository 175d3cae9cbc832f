/*
 * Shows a paged list of buyer viewing appointments, 10 per request, with a filter bar and a
 * statistics line above the rows. Filter conditions come either from the select bar or from a
 * non-empty "filter" intent extra, and are sent unchanged with every list request. The filter bar
 * first shows cached options and then replaces them with options fetched from the network, which
 * are cached again. When page 1 arrives, a device clock reading and a server timestamp are
 * recorded, and every row holder receives both when it binds. An empty page with two shortcut
 * buttons appears when page 1 has no items.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.VolleyError;
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseListActivity;
import com.prinonia.mobile.esfagent.entity.EsfAppointDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerAppointsRequestVo;
import com.prinonia.mobile.esfagent.entity.EsfSelectFilterVo;
import com.prinonia.mobile.esfagent.holder.EsfCustomerAppointListHolderV2;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;
import com.prinonia.mobile.esfagent.widget.EsfEmptyPageView;
import com.prinonia.mobile.esfagent.widget.EsfSelectBar;
import com.prinonia.mobile.esfagent.widget.LoadingHelper;

import java.util.ArrayList;

@Route(path = "/esf/page/esf_appoint_customer")
public class EsfCustomerAppointmentListActivity extends BaseListActivity<EsfAppointDetailVo> implements BusinessUtils.ActivityCallBack{
    private TextView mStatisticsTextView;
    private EsfSelectBar mEsfSelectBar;


    /**
     * SystemClock.elapsedRealtime() taken when a page 1 response arrives; it is handed with
     * mServerTime to every row's bindData.
     */
    private long mSystemBaseTimeOfRequest;
    /**
     * Server timestamp of the first item on page 1, or the device wall clock when that is 0 or
     * negative; an empty page 1 keeps the previous value unless that is also non-positive.
     */
    private long mServerTime;
    private EsfEmptyPageView mEmptyView;

    /**
     * Intent extra keys; a non-empty FILTER switches the screen into single-filter mode (see
     * handleIntentData).
     */
    public static final String TITLE = "title";
    public static final String FILTER = "filter";
    /**
     * Stays null until the bar reports a selection or an intent filter is added; a bar selection
     * replaces it with the bar's own list.
     */
    private ArrayList<String> mFilterConditions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esf_customer_appointment_list_v2;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("接待买家");
        mEsfSelectBar = (EsfSelectBar) findViewById(R.id.esf_customer_appoint_list_selectbar);
        mEsfSelectBar.setOnSelectListener(new EsfSelectBar.OnSelectListener() {
            @Override
            public void onSelectListener(ArrayList<String> mResult, int position) {
                // The new conditions take effect on the next requestData, which the refresh below
                // triggers.
                mFilterConditions = mResult ;
                if(mRefreshLayout != null){
                    mRefreshLayout.refresh();
                }

            }
        });
        mStatisticsTextView = (TextView) findViewById(R.id.esf_appoint_list_statistics);


        initEmptyView();
        initRefreshView();
        loadingHelper = new LoadingHelper(getSupportFragmentManager(),R.id.esf_appoint_list_container_layout,reloadAction);
    }

    @Override
    public void afterViews() {
        // Must run before the first refresh so that the first request already carries the intent
        // filter.
        handleIntentData();
        if(mRefreshLayout != null){
            mRefreshLayout.refresh();
        }
        // Cached options fill the bar at once; requestSelectData later overwrites them and the
        // cache with fresh data.
        ArrayList<EsfSelectFilterVo> selectFilterVos = SharedPref.getInstance().getCustomerSelectData();
        mEsfSelectBar.setContent(selectFilterVos);
        requestSelectData();
    }

    /**
     * 处理外链数据
     */
    private void handleIntentData(){
        // A missing or empty filter extra leaves everything untouched and ignores the title extra
        // too; otherwise the filter is appended, the bar is hidden so it cannot change the
        // conditions, and a "全部工单" button appears.
        String title = getIntent().getStringExtra(TITLE);
        String filter = getIntent().getStringExtra(FILTER);
        if(!TextUtils.isEmpty(filter)){

            if(mFilterConditions == null){
                mFilterConditions = new ArrayList<String>();
            }
            mFilterConditions.add(filter);

            if(!TextUtils.isEmpty(title)){
                setTitleText(title);
            }
            setRightVisible();
            setRightText("全部工单");
            mEsfSelectBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTitleRightLayoutClick(View view) {
        super.onTitleRightLayoutClick(view);
        // The relaunch carries no extras, so the new screen shows the unfiltered list with the
        // bar, and finish() keeps the filtered screen off the back stack.
        Intent intent = new Intent(EsfCustomerAppointmentListActivity.this, EsfCustomerAppointmentListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    public void requestData(Object... params) {
        super.requestData(params);
        RestfulNetworkManager.getInstance().getCustomerAppointList(getPageIndex(),getPageSize(),
                mFilterConditions,new AppointDataListener());
    }

    /**
     * 筛选项数据请求
     */
    private void requestSelectData(){
        RestfulNetworkManager.getInstance().getSelectFilterData(1,new FilterListener());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder kept in the view tag; all rows get the same two time
        // values from the latest page 1 response.
        EsfAppointDetailVo appointDetailVo = mAdapter.getItem(position);
        EsfCustomerAppointListHolderV2 holder ;
        if(convertView == null){
            holder = new EsfCustomerAppointListHolderV2(this,parent);
            convertView = holder.mHolderView;
            convertView.setTag(holder);
        }else{
            holder = (EsfCustomerAppointListHolderV2) convertView.getTag();
        }
        holder.bindData(appointDetailVo,mSystemBaseTimeOfRequest,mServerTime);
        return convertView;
    }

    @Override
    public void showShortToast(String msg) {
        this.showToast(msg);
    }

    @Override
    public Activity getUiContext() {
        return this;
    }

    @Override
    public void onSuccessUpdateUi() {
        // Redraws the rows after a business action reports success through the ActivityCallBack.
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化空页面
     */
    private void initEmptyView(){
        // Each button logs its analytics event before navigating: one by route path to house
        // publishing, the other directly to the potential-customer screen.
        mEmptyView = (EsfEmptyPageView) findViewById(R.id.esf_appoint_list_empty_view);
        mEmptyView.setTipImageView(true,R.mipmap.esf_icon_no_data_tip);
        mEmptyView.setTipTextView(true,"当前条件下，暂无买家预约看房单");
        mEmptyView.setLeftButton("发房待新客", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.onEvent("ESF_Event_Customers_From_Platform_Empty_NewHouse_Button");
                ARouter.getInstance().build("/esf/page/esf_publish_house_introduction").navigation();
            }
        });
        mEmptyView.setRightButton("主动撩买家", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalysisUtil.onEvent("ESF_Event_Customers_From_Platform_Empty_LiaoKe_Button");
                Intent intent = new Intent(EsfCustomerAppointmentListActivity.this,EsfPotentialCustomerActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 筛选接口数据回调
     */
    private class FilterListener implements UIDataListener<ArrayList<EsfSelectFilterVo>>{

        @Override
        public void onPreExecute() {
            // The progress dialog opened here is closed in onFail, onError and onFinished;
            // onResponse leaves closing to onFinished.
            toShowProgressMsg("加载筛选数据");
        }

        @Override
        public void onResponse(ArrayList<EsfSelectFilterVo> data, String code, String msg) {
            SharedPref.getInstance().setCustomerSelectData(data);
            mEsfSelectBar.setContent(data);
        }

        @Override
        public boolean onFail(ArrayList<EsfSelectFilterVo> data, String code, String msg) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            toCloseProgressMsg();
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }
    }


    /**
     * 设置统计文案
     * @param cnt  统计内容
     */
    private void setStatisticsText(EsfCustomerAppointsRequestVo.EsfAppointStatistics cnt){
        // A null statistics object leaves the text view in its current state. Otherwise the three
        // counts are formatted into the string resource and parsed with Html.fromHtml, so markup
        // in that resource renders as styled text.
        if(cnt == null){
            return;
        }
        mStatisticsTextView.setVisibility(View.VISIBLE);
        String contentString = getResources().getString(R.string.esf_customer_appoint_list_statistics,cnt.getCellCnt(),
                cnt.getHouseCnt(),cnt.getAppointCnt());
        Spanned spanned = Html.fromHtml(contentString);
        mStatisticsTextView.setText(spanned);
    }

    private class AppointDataListener implements UIDataListener<EsfCustomerAppointsRequestVo> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onResponse(EsfCustomerAppointsRequestVo data, String code, String msg) {
            // The loading overlay is hidden on any response, including one with null data.
            loadingHelper.hide();
            if(data != null){
                setStatisticsText(data.getAppointStatistics());
            }
            // Only page 1 resets the time base. For example, if the first item's server timestamp
            // is 0, mServerTime falls back to System.currentTimeMillis().
            if(getPageIndex() == 1){
                mSystemBaseTimeOfRequest = SystemClock.elapsedRealtime();
                if(data != null && data.getAppointDetailVos() != null && data.getAppointDetailVos().size() > 0){
                    mServerTime = data.getAppointDetailVos().get(0).getServerTimeStamp();
                    mEmptyView.setVisibility(View.GONE);
                }else{
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                if(mServerTime <= 0){
                    mServerTime = System.currentTimeMillis();
                }
            }
            // A null list adds nothing, so existing rows are kept.
            if(data != null && data.getAppointDetailVos() != null) {
                onLoadDataSuccess(data.getAppointDetailVos());
            }

        }

        @Override
        public boolean onFail(EsfCustomerAppointsRequestVo data, String code, String msg) {
            // A failure on page 1 replaces the content with the error page that retries through
            // reloadAction; on later pages only the footer shows the failure and loaded rows stay.
            if(getPageIndex() == 1){
                loadingHelper.update(reloadAction);
                loadingHelper.showLaderr();
            }else{
                mRefreshLayout.setLoadingFail();
            }
            return false;
        }

        @Override
        public boolean onError(VolleyError error) {
            if(getPageIndex() == 1){
                loadingHelper.update(reloadAction);
                loadingHelper.showLaderr();
            }else{
                mRefreshLayout.setLoadingFail();
            }
            return false;
        }

        @Override
        public void onFinished(boolean success) {
            // Runs after every outcome, so the refresh indicator always stops and the rows are
            // redrawn.
            mRefreshLayout.setRefreshComplete();
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }

    }
}
