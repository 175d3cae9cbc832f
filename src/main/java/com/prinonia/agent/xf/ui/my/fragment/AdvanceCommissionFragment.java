/*
 * Shows a pull-to-refresh list of advance-commission records under a header with credit figures,
 * and lets the user switch between "applyable" and "applied" records. For the first page,
 * toLoadData sends query code 100 to the presenter and polls a volatile flag until
 * queryMyInfoResult passes the result to initListPage. initListPage stores the list, animates the
 * credit ring and the available amount, then sets the flag. Tab clicks change commisionType and
 * query with code 101 or 102, whose results refreshData1 and refreshData write straight into the
 * adapter. freshTab keeps the header tabs and the floating tab bar in step, and onScroll swaps
 * title styles and attaches or detaches the header.
 */
package com.prinonia.agent.xf.ui.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinonia.agent.mobile.xf.utils.StringUtil;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommisionPageEntity;
import com.prinonia.agent.xf.entity.pojo.my.AdvanceCommissionEntity;
import com.prinonia.agent.xf.entity.pojo.my.CommissionEntity;
import com.prinonia.agent.xf.logic.my.IMyCommissContract;
import com.prinonia.agent.xf.logic.my.MyCommissModel;
import com.prinonia.agent.xf.logic.my.MyCommissPresenter;
import com.prinonia.agent.xf.ui.JsBridgeWebViewActivity;
import com.prinonia.agent.xf.ui.base.fragment.BaseListFragment;
import com.prinonia.agent.xf.ui.widget.RoundProgressBar;
import com.quavanor.app.activity.my.ACT_AdvanceComissionDetail;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments bind the presenter, model and row entity for BaseListFragment; the
 * interfaces route tab and rule clicks to onClick, list scrolling to onScroll, and presenter
 * results to queryMyInfoResult.
 */
public class AdvanceCommissionFragment extends BaseListFragment<MyCommissPresenter, MyCommissModel, AdvanceCommissionEntity> implements View.OnClickListener , PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener, IMyCommissContract.View {

    /**
     * Filter sent with every query, either "applyable" or "applied" as set in onClick; it also
     * decides whether rows show the apply button and which tab freshTab highlights.
     */
    protected String commisionType = "applyable";

    @Override
    protected void onResumeAction() {
        // Base resume loading runs only with a valid network; otherwise the load-failed page is
        // shown and this method starts no load.
        if (isNetworkValid()) {
            super.onResumeAction();
        } else {
            toShowPageLoadFailed();
        }
    }

    @Override
    protected void initListViewArea() {
        super.initListViewArea();
        // Registers this fragment as the list's scroll listener so onScroll can drive the title
        // style, the floating tab bar and the header attachment.
        ptrListView.setOnListViewScroll(this);
    }

    @Override
    public void initInject() {
        super.initInject();
    }

    @Override
    public int getLayoutId() {
        // Views looked up with findViewById in initViews outside the header (tvTitle, ll_tab, the
        // tab_* views, title_tag) are expected in this layout.
        return R.layout.fragment_list6;
    }


    protected int getItemViewRes() {
        return R.layout.advance_commision_head;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Holder pattern: a new row inflates its views and caches them in a ViewHolder tag; a
        // recycled row reuses that tag. Recycled rows keep their old state, so toUpdateViewItem
        // sets each visibility in both branches.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_advance_commision, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_userinfo = (TextView)convertView.findViewById(R.id.tv_userinfo);
            viewHolder.tv_deal_project = (TextView)convertView.findViewById(R.id.tv_deal_project);
            viewHolder.tv_project_name = (TextView)convertView.findViewById(R.id.tv_project_name);
            viewHolder.tv_deal_time = (TextView)convertView.findViewById(R.id.tv_deal_time);
            viewHolder.tv_deal_award = (TextView)convertView.findViewById(R.id.tv_deal_award);
            viewHolder.tv_apply_commision = (TextView)convertView.findViewById(R.id.tv_apply_commision);
            viewHolder.tv_un_commision = (TextView)convertView.findViewById(R.id.tv_un_commision);
            viewHolder.tv_advance_commision = (TextView)convertView.findViewById(R.id.tv_advance_commision);
            viewHolder.tv_customer_push = (TextView)convertView.findViewById(R.id.tv_customer_push);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // With a null item the row is returned unchanged, so a recycled view would still show the
        // previous row's content.
        final AdvanceCommissionEntity item = getItem(position);
        if (item != null) {
            toUpdateViewItem(viewHolder, item, position);
        }
        return convertView;
    }

    /**
     * Binds one row: the customer name with the mobile number in parentheses, then deal project,
     * deal time and commission as Html, each a grey label followed by a dark or orange-red value.
     */
    protected void toUpdateViewItem(final ViewHolder viewHolder, final AdvanceCommissionEntity item, final int position) {
        viewHolder.tv_userinfo.setText(item.custName+" ("+ item.custMobile+")");
        viewHolder.tv_deal_project.setText(Html.fromHtml("<font color=\"#888888\">成交楼盘:&nbsp;&nbsp;&nbsp;</font>" + "<font color=\"#212121\">" + item.projectName + "</font>"));
        viewHolder.tv_deal_time.setText(Html.fromHtml("<font color=\"#888888\">成交时间:&nbsp;&nbsp;&nbsp;</font>" + "<font color=\"#212121\">" + item.dealTime + "</font>"));
        // The balance goes through StringUtil.stringToMoney and is prefixed with a currency sign.
        viewHolder.tv_deal_award.setText(Html.fromHtml("<font color=\"#888888\">佣&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;金:&nbsp;&nbsp;&nbsp;</font>" + "<font color=\"#ff6340\">￥"+ StringUtil.stringToMoney(item.balance) +"</font>"));

        // Only the applyable list shows the apply button. The row's entity is stored as the
        // button's tag so applyAdvanceCommision can read its commissionId from the clicked view.
        if(commisionType.equals("applyable")){
            viewHolder.tv_advance_commision.setVisibility(View.VISIBLE);
            viewHolder.tv_advance_commision.setTag(item);
            viewHolder.tv_advance_commision.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Instrumentation hook called before the click is handled.
                    VdsAgent.onClick(this, view);
                    applyAdvanceCommision(view);
                }
            });
            viewHolder.tv_advance_commision.setTag(item);
        }else{
            viewHolder.tv_advance_commision.setVisibility(View.GONE);
        }

        // A tag value of 1 shows the customer-push marker; any other value hides it.
        if(item.tag == 1){
            viewHolder.tv_customer_push.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_customer_push.setVisibility(View.GONE);
        }
        // Rows with existPrepay show the applied-amount line and may show the non-prepaid line;
        // rows without it hide both.
        if(item.existPrepay){
            viewHolder.tv_apply_commision.setVisibility(View.VISIBLE);
            viewHolder.tv_un_commision.setVisibility(View.VISIBLE);

            String sappStatus = "";
            // appliedStatus 1 gives a pending suffix, 2 a settled suffix that includes
            // paidAppliedBalance, and any other value a plain settled suffix. In each case the fee
            // part is added only when to2AndDelEndOfZero(fee) is not the string "0".
            if(item.appliedStatus == 1){
                sappStatus = StringUtil.to2AndDelEndOfZero(item.fee).equals("0")?" (待结)":" (待结，保理手续费"+StringUtil.to2AndDelEndOfZero(item.fee)+"元)";
            }else if(item.appliedStatus == 2){
                sappStatus = StringUtil.to2AndDelEndOfZero(item.fee).equals("0")?" (已结"+StringUtil.to2AndDelEndOfZero(item.paidAppliedBalance)+"元)":" (已结"+StringUtil.to2AndDelEndOfZero(item.paidAppliedBalance)+"元，保理手续费"+StringUtil.to2AndDelEndOfZero(item.fee)+"元)";
            }else{
                sappStatus = StringUtil.to2AndDelEndOfZero(item.fee).equals("0")?" (已结)":" (已结，保理手续费"+StringUtil.to2AndDelEndOfZero(item.fee)+"元)";
            }
            viewHolder.tv_apply_commision.setText("已申请提前结佣:  " + StringUtil.to2AndDelEndOfZero(item.appliedBalance) + "元" + sappStatus);

            String  unStatus =  "";
            // nonPrepayStatus 1 means pending and 2 settled; any other value, 0 included, shows
            // the text saying it becomes payable after the developer settles.
            if(item.nonPrepayStatus == 1){
                unStatus = " (待结)";
            }else if(item.nonPrepayStatus == 2){
                unStatus = " (已结)";
            }else{
                unStatus = " (开发商结算后可结)";
            }

            // A non-prepaid amount that normalizes to "0" hides the line, overriding the VISIBLE
            // set just above.
            if(StringUtil.to2AndDelEndOfZero(item.nonPrepayBalance).equals("0")){
                viewHolder.tv_un_commision.setVisibility(View.GONE);
            }else{
                viewHolder.tv_un_commision.setVisibility(View.VISIBLE);
                viewHolder.tv_un_commision.setText("非提前结佣佣金:  " + StringUtil.to2AndDelEndOfZero(item.nonPrepayBalance) + "元" + unStatus);
            }
        }else {
            viewHolder.tv_apply_commision.setVisibility(View.GONE);
            viewHolder.tv_un_commision.setVisibility(View.GONE);
        }

    }


    /**
     * Row view cache stored as each convertView's tag; the fields are filled once on inflation and
     * reused on recycling.
     */
    class ViewHolder {
        public TextView tv_userinfo;
        public TextView tv_deal_project;
        public TextView tv_project_name;
        public TextView tv_deal_time;
        public TextView tv_deal_award;
        public TextView tv_apply_commision;
        public TextView tv_un_commision;
        public TextView tv_advance_commision;
        public TextView tv_customer_push;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 is the request code used by applyAdvanceCommision. Only RESULT_OK triggers the
        // silent reload, so a cancelled detail screen leaves the list as it was.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            // 重新加载当前数据
            toRefreshListViewSlient();
        }
    }

    private void applyAdvanceCommision(View view){
        // The commission's application (提前结佣详情); its RESULT_OK reloads the list (onActivityResult, 291).
        Intent intent = new Intent(getActivity(), ACT_AdvanceComissionDetail.class);
        // The cast relies on the tag set in toUpdateViewItem. The extra key "commssionId" must
        // match the key the detail screen reads.
        intent.putExtra("commssionId", ((AdvanceCommissionEntity) view.getTag()).commissionId);
        startActivityForResult(intent, 291);
    }


    /**
     * Header views, filled in initViews; onClick and onScroll detach headView from the list and
     * attach it again.
     */
    private View headView;
    private TextView tv_available_Credit,tv_total_Credit;
    private TextView tv_unapplay,tv_applay;
    private View line_unapplay,line_applay;
    private View divider_line;
    private LinearLayout ll_nodata;
    /**
     * Ring whose progress the initListPage animation raises from step up to the credit proportion.
     */
    public RoundProgressBar roundProgressBar;
    @Override
    public void initViews() {
        super.initViews();
        // Makes onScroll skip the first time it finds the divider under the floating tab bar, so
        // the bar is not shown on entry.
        isFistEnter = true;
        ptrListView.setClickable(false);


        headView = View.inflate(getContext(),R.layout.advance_commision_head,null);
        tv_available_Credit = (TextView)headView.findViewById(R.id.tv_available_Credit);
        tv_total_Credit =  (TextView)headView.findViewById(R.id.tv_total_Credit);
        roundProgressBar = (RoundProgressBar)headView.findViewById(R.id.roundProgressBar);
        tv_unapplay =  (TextView)headView.findViewById(R.id.tv_unapplay);
        tv_applay =  (TextView)headView.findViewById(R.id.tv_applay);
        line_applay =  headView.findViewById(R.id.line_applay);
        line_unapplay =  headView.findViewById(R.id.line_unapplay);
        divider_line = headView.findViewById(R.id.divider_line);

        // headView scrolls with the rows. Elsewhere a header count above 1 is read as headView
        // being attached.
        ptrListView.getRefreshableView().addHeaderView(headView);
        tv_applay.setOnClickListener(this);
        tv_unapplay.setOnClickListener(this);
        headView.findViewById(R.id.tv_rule).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("提前结佣");
        ll_tab = findViewById(R.id.ll_tab);
        // Cached once and added to the tab bar height to form the threshold in onScroll.
        statusBarHeight = getStatusBarHeight(getContext());
        tab_tv_unapplay = (TextView)findViewById(R.id.tab_tv_unapplay);
        tab_tv_applay = (TextView)findViewById(R.id.tab_tv_applay);
        tab_line_applay = findViewById(R.id.tab_line_applay);
        tab_line_unapplay = findViewById(R.id.tab_line_unapplay);

        ll_nodata = (LinearLayout)headView.findViewById(R.id.ll_nodata);
        // Header tabs and floating tabs all click into onClick, which tells them apart by id.
        tab_tv_applay.setOnClickListener(this);
        tab_tv_unapplay.setOnClickListener(this);
        titleLayout = (RelativeLayout)findViewById(R.id.title_tag);

        ptrListView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {
            @Override
            public void preparePullToRefresh() {

            }

            @Override
            public void releasePullToRefresh() {
                // A pull reloads only when timeStep is 0. The ring animation resets timeStep to 0
                // when it ends, so a pull during the animation does nothing.
                if(timeStep == 0){
                    toRefreshListViewSlient();
                }
            }
        });
    }

    /**
     * State from the latest page result: commissionsEntities is the last list received, curAvl and
     * precentStep drive the counting animation of the available amount, and timeStep and step
     * drive the ring animation.
     */
    private List<AdvanceCommissionEntity> commissionsEntities;
    private double curAvl;
    private double precentStep;
    private int timeStep, step;
    /**
     * Handles request code 100. It stores the list, shows the total, animates the ring and the
     * available amount in 30 ms ticks, syncs the tabs and the empty placeholder, and finally sets
     * the flag that toLoadData waits for.
     */
    private void initListPage(final AdvanceCommisionPageEntity customerInfoDtoEntity){
        if(customerInfoDtoEntity != null){
            commissionsEntities = customerInfoDtoEntity.commissions;
            if(!TextUtils.isEmpty(customerInfoDtoEntity.totalCredit) && !TextUtils.isEmpty(customerInfoDtoEntity.availableCredit)) {

                tv_total_Credit.setText("总额度" + StringUtil.stringToMoney(customerInfoDtoEntity.totalCredit) + " 元");

                // Double.valueOf throws NumberFormatException on non-numeric text, which skips the
                // rest of this method, including the flag at the end.
                final double totalCredit = Double.valueOf(customerInfoDtoEntity.totalCredit);
                final double availableCredit = Double.valueOf(customerInfoDtoEntity.availableCredit);

                // Step per tick is 3% of the available credit, truncated to an int when the credit
                // is whole. Example: 5000 gives 150 per tick, so the displayed value reaches 4950
                // after 33 ticks and the 34th tick writes the final amount, about one second in
                // all.
                if (availableCredit - (int) availableCredit > 0) {
                    precentStep = 0.03 * availableCredit;
                } else {
                    precentStep = (int) (0.03 * availableCredit);
                }

                // Whole amounts below 34 truncate to 0, for example 20 × 0.03 = 0.6 becomes 0.
                // That step, and a zero credit, is forced to 1 so the counter still advances.
                if (Double.compare(precentStep, 0) == 0) {
                    precentStep = 1;
                }

                // Percentage of credit still available, truncated; 3000 of 10000 gives 30. A total
                // of "0" makes the division Infinity or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                final int proportion = (int) (availableCredit / totalCredit * 100);
                // Larger shares tick faster, so each band takes at most about 25–34 ticks: for
                // example 25% at step 1, 50% at step 2, 100% at step 3.
                if (proportion <= 25) {
                    step = 1;
                } else if (proportion <= 50) {
                    step = 2;
                } else {
                    step = 3;
                }

                // new Handler() binds to the calling thread's Looper; both runnables update views
                // from that thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick adds step and sets the progress while it stays within
                        // proportion, then posts itself again after 30 ms. Example: proportion 30
                        // with step 2 shows 2, 4 … 30; the 16th tick reaches 32, stops the
                        // animation and resets timeStep to 0.
                        timeStep += step;
                        if (timeStep <= proportion) {
                            roundProgressBar.setProgress(timeStep);
                            handler.postDelayed(this, 30);
                        } else {
                            handler.removeCallbacks(this);
                            timeStep = 0;
                        }
                    }
                }, 30);


                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The intermediate values are sums of precentStep. The last tick writes
                        // the server's exact string, so no rounding error from the repeated adding
                        // stays on screen, and curAvl returns to 0 for the next load.
                        curAvl += precentStep;
                        if (curAvl < availableCredit) {
                            tv_available_Credit.setText("" + StringUtil.stringToMoney(curAvl));
                            handler.postDelayed(this, 30);
                        } else {
                            tv_available_Credit.setText(StringUtil.stringToMoney(customerInfoDtoEntity.availableCredit));
                            handler.removeCallbacks(this);
                            curAvl = 0;
                        }
                    }
                }, 30);
            }
            // Runs even when either credit string is empty, so the tab highlight still follows
            // commisionType.
            freshTab();

            if(commissionsEntities != null && commissionsEntities.size() > 0){
                ll_nodata.setVisibility(View.GONE);
            }else{
                ll_nodata.setVisibility(View.VISIBLE);
            }
            ptrListView.setFootCommision();
        }
        // Set outside the null check, so a null result also ends the wait in toLoadData.
        isCustInfoDtoEntityLoadFinish = true;
    }

    private boolean isFistEnter;
    @Override
    public List<AdvanceCommissionEntity> toLoadData(int pageNo) {
        if (pageNo == 0) {
            // Cleared before the query so a true value left from an earlier load cannot end this
            // wait early.
            isCustInfoDtoEntityLoadFinish = false;
            mPresenter.queryAdvanceCommision(commisionType,100);

            // wait until the presenter callback has delivered the first page
            while(true){
                SystemClock.sleep(100);
                if(isCustInfoDtoEntityLoadFinish){
                    break;
                }
            }

            return commissionsEntities;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Styles both tab sets from commisionType: the selected tab gets size 17, menu_item_text_color
     * and a visible underline, and the other gets size 15, black text and a hidden underline.
     */
    private void freshTab(){
        if(commisionType.equals("applyable")){
            tab_tv_unapplay.setTextSize(17);
            tab_tv_applay.setTextSize(15);
            tab_line_applay.setVisibility(View.GONE);
            tab_tv_applay.setTextColor(getResources().getColor(R.color.font_color_black));
            tab_tv_unapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tab_line_unapplay.setVisibility(View.VISIBLE);

            tv_unapplay.setTextSize(17);
            tv_applay.setTextSize(15);
            line_applay.setVisibility(View.GONE);
            tv_applay.setTextColor(getResources().getColor(R.color.font_color_black));
            tv_unapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            line_unapplay.setVisibility(View.VISIBLE);
        }else{
            tab_tv_applay.setTextSize(17);
            tab_tv_applay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tab_tv_unapplay.setTextColor(getResources().getColor(R.color.font_color_black));
            tab_tv_unapplay.setTextSize(15);
            tab_line_applay.setVisibility(View.VISIBLE);
            tab_line_unapplay.setVisibility(View.GONE);

            tv_applay.setTextSize(17);
            tv_applay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tv_unapplay.setTextColor(getResources().getColor(R.color.font_color_black));
            tv_unapplay.setTextSize(15);
            line_applay.setVisibility(View.VISIBLE);
            line_unapplay.setVisibility(View.GONE);
        }
    }

    /**
     * Result of request code 102. It replaces the adapter contents directly instead of going
     * through toLoadData, and writes the exact credit figures with no animation. Unlike
     * refreshData1, it updates the tabs and the placeholder even for a null result, using the
     * previous commissionsEntities.
     */
    private void refreshData(AdvanceCommisionPageEntity customerInfoDtoEntity){
        if(customerInfoDtoEntity != null){
            commissionsEntities = customerInfoDtoEntity.commissions;
            if(!TextUtils.isEmpty(customerInfoDtoEntity.totalCredit) && !TextUtils.isEmpty(customerInfoDtoEntity.availableCredit)) {
                tv_available_Credit.setText(StringUtil.stringToMoney(customerInfoDtoEntity.availableCredit));
                tv_total_Credit.setText("总额度" + StringUtil.stringToMoney(customerInfoDtoEntity.totalCredit) + " 元");
            }

            if(listAdapter != null){
                if(listAdapter.getListData() != null) {
                    // The list is cleared before adding, so only the newly selected type's records
                    // remain; when getListData() is null the records are only added.
                    listAdapter.getListData().clear();
                }
                listAdapter.addListData(commissionsEntities);
                notifyDataSetChanged();
            }

            ptrListView.setFootCommision();
        }
        freshTab();

        if(commissionsEntities != null && commissionsEntities.size() > 0){
            ll_nodata.setVisibility(View.GONE);
        }else{
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result of request code 101. Same update as refreshData, except the empty placeholder changes
     * only when the result is non-null.
     */
    private void refreshData1(AdvanceCommisionPageEntity customerInfoDtoEntity){
        if(customerInfoDtoEntity != null){
            commissionsEntities = customerInfoDtoEntity.commissions;
            if(!TextUtils.isEmpty(customerInfoDtoEntity.totalCredit) && !TextUtils.isEmpty(customerInfoDtoEntity.availableCredit)) {
                tv_available_Credit.setText(StringUtil.stringToMoney(customerInfoDtoEntity.availableCredit));
                tv_total_Credit.setText("总额度" + StringUtil.stringToMoney(customerInfoDtoEntity.totalCredit) + " 元");
            }

            if(listAdapter != null){
                if(listAdapter.getListData() != null) {
                    listAdapter.getListData().clear();
                }
                listAdapter.addListData(commissionsEntities);
                notifyDataSetChanged();
            }

            if(commissionsEntities != null && commissionsEntities.size() > 0){
                ll_nodata.setVisibility(View.GONE);
            }else{
                ll_nodata.setVisibility(View.VISIBLE);
            }

            ptrListView.setFootCommision();
        }
        freshTab();
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tab click sets the tab style, commisionType and a query code: 101 for applied and
        // 102 for applyable. The answer arrives through queryMyInfoResult and never touches the
        // flag toLoadData polls.
        int id = view.getId();
        if (id == R.id.tv_applay) {
            tv_applay.setTextSize(17);
            tv_applay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tv_unapplay.setTextColor(getResources().getColor(R.color.font_color_black));
            tv_unapplay.setTextSize(15);
            line_applay.setVisibility(View.VISIBLE);
            line_unapplay.setVisibility(View.GONE);
            commisionType = "applied";
            mPresenter.queryAdvanceCommision(commisionType,101);
        } else if (id == R.id.tv_unapplay) {
            tv_unapplay.setTextSize(17);
            tv_applay.setTextSize(15);
            line_applay.setVisibility(View.GONE);
            tv_applay.setTextColor(getResources().getColor(R.color.font_color_black));
            tv_unapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            line_unapplay.setVisibility(View.VISIBLE);
            commisionType = "applyable";
            mPresenter.queryAdvanceCommision(commisionType,102);
        } else if (id == R.id.tab_tv_applay) {
            // A floating-tab click first detaches headView when attached, leaving the rows under
            // the floating bar; onScroll attaches it again.
            if(ptrListView.getRefreshableView().getHeaderViewsCount() > 1) {
                ptrListView.getRefreshableView().removeHeaderView(headView);
            }
            tab_tv_applay.setTextSize(17);
            tab_tv_applay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tab_tv_unapplay.setTextColor(getResources().getColor(R.color.font_color_black));
            tab_tv_unapplay.setTextSize(15);
            tab_line_applay.setVisibility(View.VISIBLE);
            tab_line_unapplay.setVisibility(View.GONE);
            commisionType = "applied";
            mPresenter.queryAdvanceCommision(commisionType,101);
        } else if (id == R.id.tab_tv_unapplay) {
            if(ptrListView.getRefreshableView().getHeaderViewsCount() > 1) {
                ptrListView.getRefreshableView().removeHeaderView(headView);
            }
            tab_tv_unapplay.setTextSize(17);
            tab_tv_applay.setTextSize(15);
            tab_line_applay.setVisibility(View.GONE);
            tab_tv_applay.setTextColor(getResources().getColor(R.color.font_color_black));
            tab_tv_unapplay.setTextColor(getResources().getColor(R.color.menu_item_text_color));
            tab_line_unapplay.setVisibility(View.VISIBLE);
            commisionType = "applyable";
            mPresenter.queryAdvanceCommision(commisionType,102);
        } else if (id == R.id.tv_rule) {
            // Opens a fixed credit-limit explanation page in the in-app web view, with the last
            // argument false.
            JsBridgeWebViewActivity.toHere(getActivity(),"https://e.example/page/credit-note/html/","信用额度说明",false);
        }
    }

    /**
     * volatile because initListPage writes this flag while toLoadData polls it in a loop; volatile
     * makes the write visible to the polling thread.
     */
    private volatile boolean isCustInfoDtoEntityLoadFinish;
    private int statusBarHeight;
    private View ll_tab;
    private TextView tab_tv_unapplay,tab_tv_applay;
    private View tab_line_applay,tab_line_unapplay;
    private RelativeLayout titleLayout;

    /**
     * When i is at most 1 and headView is attached, the title takes the colored style and the
     * divider's screen position picks the floating bar's state. In all other cases the title takes
     * the plain style, the floating bar is shown, headView is attached if missing, and the tabs
     * are synced.
     */
    @Override
    public void onScroll(int i) {

        if(i <=1 && ptrListView.getRefreshableView().getHeaderViewsCount() > 1){
            titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.commision_color));
            TextView title = (TextView) titleLayout.findViewById(R.id.tvTitle);
            title.setTextColor(getResources().getColor(R.color.white));
            ImageView imgLeft = (ImageView) titleLayout.findViewById(R.id.img_left_arrow);
            imgLeft.setImageResource(R.drawable.icon_arrow);

            int[] location = new int[2];
            divider_line.getLocationOnScreen(location);
            // The divider counts as covered once its top is within the tab bar plus the status
            // bar. Example: a 120 px bar and a 72 px status bar give a threshold of 192, so a
            // divider at y = 180 shows the floating bar.
            if(location[1] <= ll_tab.getHeight() + statusBarHeight){
                if(isFistEnter){
                    isFistEnter = false;
                    return;
                }
                ll_tab.setVisibility(View.VISIBLE);
                freshTab();
            }else{
                ll_tab.setVisibility(View.GONE);
                // Reattaches headView when a floating-tab click detached it, before the floating
                // bar hides.
                if(ptrListView.getRefreshableView().getHeaderViewsCount() <= 1) {
                    ptrListView.getRefreshableView().addHeaderView(headView);
                }
            }

        }else{
            titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.quavanor_title));
            TextView title = (TextView) titleLayout.findViewById(R.id.tvTitle);
            title.setTextColor(getResources().getColor(R.color.app_color_black));
            ImageView imgLeft = (ImageView) titleLayout.findViewById(R.id.img_left_arrow);
            imgLeft.setImageResource(R.drawable.icon_title_arrow_left);
            ll_tab.setVisibility(View.VISIBLE);
            if(ptrListView.getRefreshableView().getHeaderViewsCount() <= 1) {
                ptrListView.getRefreshableView().addHeaderView(headView);
            }
            freshTab();
        }
    }


    /**
     * Looks up the platform dimension named status_bar_height. getIdentifier returns 0 when it
     * does not exist, and the method then returns 0.
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * This screen ignores this callback.
     */
    @Override
    public void queryResult(int i, boolean b, CommissionEntity commissionEntity) {

    }

    @Override
    public void queryMyInfoResult(int requestCode, AdvanceCommisionPageEntity data) {
        // 100 comes from toLoadData's first load, 101 from selecting applied, and 102 from
        // selecting applyable; any other code is ignored.
        switch (requestCode){
            case 100:
                initListPage(data);
                break;
            case 101:
                refreshData1(data);
                break;
            case 102:
                refreshData(data);
                break;
        }
    }

    @Override
    protected int getPageSize() {
        // Page size reported to BaseListFragment. toLoadData does not use it: page 0 returns the
        // whole result and every other page is empty.
        return 2;
    }
}
