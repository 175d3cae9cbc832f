/*
 * Shows an agent's commission list under a header of balances and an advance-commission entry.
 * applyStatusBarPadding builds the header and wires its listeners. When a cached entity exists,
 * initData fills the header and rows from it and then refreshes silently. fetchPage loads pages of
 * 50 over the network, blocking its caller until the request's showLoading callback sets
 * requestDone. The first page refreshes the header, sets the opened flag that onClick reads,
 * starts two counting animations, is written to the cache and sets itemCount for updateAdapter.
 * Each row is bound through a ViewHolder by bindItem, which splits into basic info and amounts.
 */
package com.quavanor.app.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.app.WebViewActivity;
import com.quavanor.app.activity.my.ACT_AdvanceCommsion;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.CommissionEntity;
import com.quavanor.app.bean.CommissionItem;
import com.quavanor.app.fragment.base.BaseListFragment;
import com.quavanor.app.fragment.dialog.HtmlNotOpenedDialog;
import com.quavanor.app.lv.PullToRefreshAdapterViewBase;
import com.quavanor.app.lv.PullToRefreshBase;
import com.quavanor.app.manager.UserSpManager;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.update.FddGlobalConfigManager;
import com.quavanor.app.utils.CacheUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionFragment extends BaseListFragment<CommissionItem> implements View.OnClickListener, PullToRefreshAdapterViewBase.OnPullToRefreshListViewScrollEventListener {
    private final static String TAG = CommissionFragment.class.getSimpleName();
    private View headView;
    private RelativeLayout calculatorLayout;
    private TextView canPayBalanceView;
    private TextView paidBalanceView;
    private TextView creditView;
    /**
     * commissionEntity holds the most recently parsed response; cachedEntity holds the one read
     * back from the cache in initData.
     */
    private CommissionEntity commissionEntity,cachedEntity;
    /**
     * Page returned by fetchPage; replaced by a fresh empty list at the start of every request, so
     * a response that never fills it yields an empty page.
     */
    private List<CommissionItem> commissionItems;
    /**
     * Parsed first-page balances that the two header animations count up to.
     */
    double canPayTotal;
    double paidTotal;

    /**
     * Amount added per animation tick, derived from the totals in onBody.
     */
    double canPayIncrement;
    double paidIncrement;
    /**
     * Running values shown during the animations; reset to 0 when an animation ends so the next
     * first-page load counts from zero again.
     */
    private double canPayAnimatedSum = 0f;
    private double paidAnimatedSum = 0f;
    /**
     * Written by the request callback and polled by fetchPage; volatile makes the write visible to
     * the polling thread.
     */
    private volatile boolean requestDone;
    private View labelLine;
    private View newIcon;
    private LinearLayout noDataLayout;
    /**
     * True when the advance-commission credit is open, taken from the cache or the first page;
     * onClick uses it to pick the screen or the dialog.
     */
    boolean opened;
    /**
     * Passed as an extra to the advance-commission screen; stays empty unless setPageUrl runs
     * before the click.
     */
    private String pageUrl = "";
    public void setPageUrl(String url) {
        this.pageUrl = url;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list5;
    }

    protected int getItemLayoutId() {
        return R.layout.item_mycommission;
    }

    @Override
    protected void initListView() {
        super.initListView();
    }

    @Override
    public void onItemClick(int pos) {
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder stored as the view's tag; a recycled row gets its
        // holder back from the tag, and binding happens only when getItem returns an item.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(getItemLayoutId(), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommissionItem item = getItem(position);
        if (item != null) {
            bindItem(viewHolder, item);
        }
        return convertView;
    }

    /**
     * Builds a grey "label:" followed by three non-breaking spaces, then the content in the given
     * color; for example ("已结佣金", "#212121", "2000") renders the label grey and 2000 dark.
     */
    private Spanned buildLabelHtml(String label, String color, String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"#888888\">").append(label).append(":&nbsp;&nbsp;&nbsp;").append("</font>")
                .append("<font color=").append(color).append(">").append(content).append("</font>");
        return Html.fromHtml(sb.toString());
    }

    protected void bindItem(ViewHolder viewHolder, CommissionItem item) {
        //标签 和金额设置
        bindBasicInfo(viewHolder, item);
        bindAmounts(viewHolder, item);
    }

    /**
     * 设置基本信息：姓名、手机号、楼盘名、时间
     */
    private void bindBasicInfo(ViewHolder viewHolder, CommissionItem item) {
        // A null custName becomes an empty string, so the row then reads " (mobile)".
        viewHolder.userInfoView.setText((item.custName != null ? item.custName : "") + " (" + item.custMobile + ")");
        viewHolder.buildingView.setText(Html.fromHtml("<font color=\"#888888\">成交楼盘:&nbsp;&nbsp;&nbsp;</font>" + "<font color=\"#212121\">" + item.projectName + "</font>"));
        viewHolder.timeView.setText(Html.fromHtml("<font color=\"#888888\">成交时间:&nbsp;&nbsp;&nbsp;</font>" + "<font color=\"#212121\">" + item.dealTime + "</font>"));
    }

    /**
     * 设置结算状态、总佣金、已结佣金、未结佣金
     */
    private void bindAmounts(ViewHolder viewHolder, CommissionItem item) {
        // Null or empty amount strings count as 0; a non-numeric string makes parseFloat throw
        // NumberFormatException.
        float tPayAmout = TextUtils.isEmpty(item.totalPayAmount) ? 0 : Float.parseFloat(item.totalPayAmount);
        float paidAmout = TextUtils.isEmpty(item.totalPaidAmount) ? 0 : Float.parseFloat(item.totalPaidAmount);
        // Unsettled amount is total minus paid, e.g. "5000" and "2000" give 3000, which sets the
        // state to pending; equal amounts give 0 and the state settled.
        float canPayAmount = tPayAmout - paidAmout + 0;
        viewHolder.commissionView.setText(buildLabelHtml("总&nbsp;&nbsp;佣&nbsp;&nbsp;金", "#212121", StringUtil.formatMoney(item.totalPayAmount)));
        viewHolder.calculatedView.setText(buildLabelHtml("已结佣金", "#212121", StringUtil.formatMoney(item.totalPaidAmount)));
        // The status block below sets notCalculatedView's visibility in both of its branches, so
        // that block decides whether the unsettled line shows.
        if (Float.compare(canPayAmount, 0.0F) == 0) {
            viewHolder.notCalculatedView.setVisibility(View.GONE);
        } else {
            viewHolder.notCalculatedView.setText(buildLabelHtml("未结佣金", "#ff6340", StringUtil.formatDecimal(canPayAmount)));
        }

        if (Float.compare(canPayAmount, 0.0F) != 0) {
            viewHolder.stateView.setText("待结算");
        } else {
            viewHolder.stateView.setText("已结算");
        }
        // Tag 1 shows the push tag; any other value hides it.
        if (item.tag == 1) {
            viewHolder.pushTagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pushTagView.setVisibility(View.GONE);
        }

        // Status 2 forces the settled text and hides the unsettled line whatever the computed
        // amount; the settled tip shows only when baoliTag is 1.
        if (item.status == 2) {
            viewHolder.stateView.setText("已结算");
            viewHolder.notCalculatedView.setVisibility(View.GONE);
            if (item.baoliTag == 1) {
                viewHolder.calculatedTipView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.calculatedTipView.setVisibility(View.GONE);
            }
        } else {
            // For any other status the unsettled line is always shown, even when the amount is 0;
            // with baoliTag 1 its value is replaced by baoLiCanPayAmount.
            viewHolder.notCalculatedView.setVisibility(View.VISIBLE);
            viewHolder.notCalculatedView.setText(buildLabelHtml("未结佣金", "#ff6340", StringUtil.formatDecimal(canPayAmount)));
            if (item.baoliTag == 1) {
                viewHolder.notCalculatedView.setText(buildLabelHtml("未结佣金", "#ff6340", StringUtil.formatMoney(item.baoLiCanPayAmount)));
            }
            viewHolder.calculatedTipView.setVisibility(View.GONE);
        }

    }

    //闪佣宝 标签
    private void bindAdvanceInfo(ViewHolder viewHolder, final CommissionItem item) {
        if (item.baoliTag == 0) {
            viewHolder.advanceTitleLayout.setVisibility(View.GONE);
        } else {
            //设置闪佣宝是否可显示
            viewHolder.advanceTitleLayout.setVisibility(View.VISIBLE);
            viewHolder.advanceDiscountView.setText(buildLabelHtml("闪佣宝折扣", "#212121", (item.baoliPercent.endsWith(".00") ? item.baoliPercent.replace(".00", "") : item.baoliPercent) + "%"));
            viewHolder.iconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //用户行为统计
                    EventLog.trackEvent(getActivity(), "我的佣金_了解闪佣宝");

                    String url;
                    String type = FddGlobalConfigManager.getInstance(getContext()).getIpVo().ipType == 0 || FddGlobalConfigManager.getInstance(getContext()).getIpVo().ipType == 3?"https://www.agent-portal.example/page/actives/agent-rule/html/quickCommRule.html":"http://test.agent-portal.example/page/actives/agent-rule/html/quickCommRule.html";
                    url = type;
                    WebViewActivity.start(getActivity(), url, "闪佣宝", false);
                }
            });
            String status = null;
            if (item.baoliStatus == 2) {
                status = " (已申请)";
            } else {
                status = " (未申请)";
            }
            viewHolder.advanceCommissionView.setText(buildLabelHtml("闪佣宝可结佣金", "#62C74E", StringUtil.calculateAdvanceAmount(item.totalPayAmount, item.baoliPercent) + status));
        }
    }


    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups; all views
     * come from the item_mycommission layout inflated in createItemView.
     */
    class ViewHolder {
        TextView userInfoView;
        TextView stateView;
        TextView buildingView;
        TextView timeView;
        TextView commissionView;//总佣金
        TextView pushTagView;
        TextView calculatedView;
        TextView calculatedTipView;
        TextView notCalculatedView;

        LinearLayout advanceTitleLayout;//闪佣宝标题
        TextView advanceDiscountView;
        TextView advanceCommissionView;
        RelativeLayout iconLayout;

        public ViewHolder(View view) {
            userInfoView = (TextView) view.findViewById(R.id.tv_userinfo);
            stateView = (TextView) view.findViewById(R.id.tv_commision_state);
            buildingView = (TextView) view.findViewById(R.id.tv_building);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            commissionView = (TextView) view.findViewById(R.id.tv_commision);
            pushTagView = (TextView) view.findViewById(R.id.tv_commision_push_tag);
            calculatedView = (TextView) view.findViewById(R.id.tv_comission_calculated);
            calculatedTipView = (TextView) view.findViewById(R.id.tv_commission_calculated_tip);
            notCalculatedView = (TextView) view.findViewById(R.id.tv_comission_not_calculated);
            advanceTitleLayout = (LinearLayout) view.findViewById(R.id.ll_advance_commission_title);
            advanceDiscountView = (TextView) view.findViewById(R.id.tv_advance_commission_discount);
            advanceCommissionView = (TextView) view.findViewById(R.id.tv_advance_commission);
            iconLayout = (RelativeLayout) view.findViewById(R.id.ll_icon);
        }
    }


    @Override
    public void applyStatusBarPadding() {
        // Besides the base padding, this builds the balance header, adds it above the rows, wires
        // the credit entry click, sets the title and hides the right-hand view.
        super.applyStatusBarPadding();
        listView.setClickable(false);
        headView = View.inflate(getContext(), R.layout.my_commision_head, null);
        calculatorLayout = (RelativeLayout) headView.findViewById(R.id.ll_cal);
        creditView = (TextView) headView.findViewById(R.id.tv_cal);
        canPayBalanceView = (TextView) headView.findViewById(R.id.tv_canPayBalance);
        paidBalanceView = (TextView) headView.findViewById(R.id.tv_paidBalance);
        newIcon = headView.findViewById(R.id.iv_new);
        labelLine = headView.findViewById(R.id.label_line);
        noDataLayout = (LinearLayout) findView(R.id.ll_nodata);
        // The separator stays hidden until a non-empty first page makes it visible in fetchPage.
        labelLine.setVisibility(View.GONE);
        listView.getRefreshableView().addHeaderView(headView);
        calculatorLayout.setOnClickListener(this);
        TextView title = (TextView) findView(R.id.tvTitle);
        title.setText("我的佣金");
        findView(android.support.design.R.id.right).setVisibility(View.GONE);
        // Both pull callbacks do nothing here.
        listView.setOnPullToRefreshListener(new PullToRefreshBase.OnPullToRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        listView.setOnListViewScroll(this);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onRefresh(refreshView);
    }

    @Override
    public void initData() {
        super.initData();
        // With an entity cached under this key, the header and rows are shown from it at once and
        // refreshSilently then fetches fresh data; the cast requires the cached object to be a
        // CommissionEntity.
        if (CacheUtil.getCache(getActivity(),"commission_v6.3") != null) {
            cachedEntity = (CommissionEntity) CacheUtil.getCache(getActivity(),"commission_v6.3");
            creditView.setText("提前结佣信用额度可用" + StringUtil.formatMoney(cachedEntity.availableCredit) + "元");
            canPayBalanceView.setText(StringUtil.formatMoney(cachedEntity.canPayBalance));
            paidBalanceView.setText(StringUtil.formatMoney(cachedEntity.paidBalance));
            data = cachedEntity.getCommissions();
            opened = cachedEntity.opened;
            showContentState();
            createAdapter();
            refreshSilently();
        }
    }

    @Override
    protected void openRegister() {
        // The new badge shows until onClick records that the advance-commission screen was viewed.
        if (UserSpManager.getInstance(getContext()).isAdvanceCommissionViewed()) {
            newIcon.setVisibility(View.GONE);
        } else {
            newIcon.setVisibility(View.VISIBLE);
        }
        // Without a network connection the load-failed state is shown and the base loading is
        // skipped.
        if (isNetworkConnected()) {
            super.openRegister();
        } else {
            showLoadFailedState();
        }
    }

    /**
     * Row count of the latest first page, set in fetchPage and handed to resetAdapter.
     */
    private int itemCount = 0;

    @Override
    public void updateAdapter() {
        // Rebuilds the list through resetAdapter with itemCount from the latest first page.
        if (listView != null && listView.getRefreshableView() != null && (listView.getRefreshableView().getAdapter() != null || listView.getRefreshableView().getAdapter() != adapter)) {
            listView.resetAdapter(adapter, itemCount);
        }
    }

    @Override
    protected void onLoadMoreFinished() {
        try {
            // An empty page marks the end of data; otherwise pageIndex advances so the next load
            // asks for the following page. Exceptions are only logged, and showItems runs in both
            // cases.
            if (items.size() == 0) {
                setNoMoreData();
            } else {
                pageIndex++;
                finishLoadMore();
            }
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        showItems(items);
    }

    @Override
    public List<CommissionItem> fetchPage(final int page) {
        // Reset before the request so the wait loop below blocks until this request's callback
        // fires.
        requestDone = false;
        commissionItems = new ArrayList<>();
        String relativeUrl = "/agents/" + getCacheKeyId() + "/commissions";
        JSONObject json = new JSONObject();
        try {
            // Page 0 is treated as the first page below; it alone updates the header and the
            // cache.
            json.put("pageNo", page);
            json.put("pageSize", getPageSize());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetJson.getInstance(getActivity()).get(relativeUrl, json.toString(), new I_OnAttachJson() {
            @Override
            public void onStart() {

            }

            @Override
            public boolean handleError(int code, String errorString) {
                // Shows the load-failed state and returns false.
                showLoadFailedState();
                return false;
            }

            @Override
            public void onBody(String body) {
                showContentState();
                commissionEntity = new Gson().fromJson(body, new TypeToken<CommissionEntity>() {
                }.getType());
                // Only the first page carries header data; later pages contribute rows only.
                if (page == 0) {
                    if (commissionEntity != null && commissionEntity.commissions != null) {
                        opened = commissionEntity.opened;
                        creditView.setText("提前结佣信用额度可用" + StringUtil.formatMoney(commissionEntity.availableCredit) + "元");

                        // Null balances become empty strings so the length checks below cannot
                        // throw.
                        if (TextUtils.isEmpty(commissionEntity.canPayBalance)) {
                            commissionEntity.canPayBalance = "";
                        }
                        if (TextUtils.isEmpty(commissionEntity.paidBalance)) {
                            commissionEntity.paidBalance = "";
                        }

                        // If either balance string is longer than 8 characters, both views use
                        // size 28, otherwise 37; "123456.78" has 9 characters and gives 28.
                        if(commissionEntity.canPayBalance.length() > 8 || commissionEntity.paidBalance.length() > 8){
                            canPayBalanceView.setTextSize(28);
                            paidBalanceView.setTextSize(28);
                        }else {
                            canPayBalanceView.setTextSize(37);
                            paidBalanceView.setTextSize(37);
                        }

                        canPayBalanceView.setText(StringUtil.formatMoney(commissionEntity.canPayBalance));
                        paidBalanceView.setText(StringUtil.formatMoney(commissionEntity.paidBalance));

                        if (!commissionEntity.commissions.isEmpty()) {
                            labelLine.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            commissionItems = commissionEntity.getCommissions();

                            // An empty balance parses as 0; a non-numeric balance makes
                            // Double.valueOf throw NumberFormatException.
                            canPayTotal = Double.valueOf( TextUtils.isEmpty(commissionEntity.canPayBalance)? "0" : commissionEntity.canPayBalance);
                            paidTotal = Double.valueOf(TextUtils.isEmpty(commissionEntity.paidBalance)?"0":commissionEntity.paidBalance);
                            // A total with a fraction steps by exactly 3 percent (12.5 gives
                            // 0.375); a whole total steps by 3 percent truncated to an integer
                            // (1000 gives 30).
                            if (canPayTotal - (int) canPayTotal > 0) {
                                canPayIncrement = canPayTotal * 0.03;
                            } else {
                                canPayIncrement = (int) (canPayTotal * 0.03);
                            }

                            if (paidTotal - (int) paidTotal > 0) {
                                paidIncrement = paidTotal * 0.03;
                            } else {
                                paidIncrement = (int) (paidTotal * 0.03);
                            }
                            // A zero step becomes 1 so the animation still ends; a total of 20
                            // gives 0.6, truncated to 0, then 1, so it counts 1 to 19 before the
                            // final value.
                            if (Double.compare(canPayIncrement, 0d) == 0){
                                canPayIncrement = 1;
                            }
                            if (Double.compare(paidIncrement, 0d) == 0){
                                paidIncrement = 1;
                            }

                            // Both counters share this handler and run independently, each tick 30
                            // ms after the last.
                            final Handler handler = new Handler();
                            //可结佣金增加动画
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // With a total of 1000 and step 30 the view shows 30 to 990
                                    // over 33 ticks; the 34th tick reaches 1020, which is not
                                    // below 1000, so the final value is shown.
                                    canPayAnimatedSum = canPayAnimatedSum + canPayIncrement;
                                    if (canPayAnimatedSum < canPayTotal) {
                                        canPayBalanceView.setText(StringUtil.formatDecimal(canPayAnimatedSum));

                                        handler.postDelayed(this, 30);
                                    } else {
                                        // The final text uses the raw balance string rather than
                                        // the running sum, then the sum is reset and the runnable
                                        // removed.
                                        canPayBalanceView.setText(StringUtil.formatMoney(commissionEntity.canPayBalance));
                                        handler.removeCallbacks(this);
                                        canPayAnimatedSum = 0;
                                    }
                                }
                            }, 30);

                            //已结佣金增加动画
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    paidAnimatedSum = paidAnimatedSum + paidIncrement;
                                    if (paidAnimatedSum < paidTotal) {
                                        paidBalanceView.setText(StringUtil.formatDecimal(paidAnimatedSum));
                                        handler.postDelayed(this, 30);
                                    } else {
                                        paidBalanceView.setText(StringUtil.formatMoney(commissionEntity.paidBalance));
                                        handler.removeCallbacks(this);
                                        paidAnimatedSum = 0;
                                    }
                                }
                            }, 30);
                        } else {
                            // A first page with no commissions shows the no-data layout.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Later pages return an empty list when nothing was parsed or the list is null
                    // or empty.
                    if (commissionEntity == null) {
                        commissionItems = new ArrayList<>();
                    } else {
                        if (commissionEntity.commissions == null || commissionEntity.commissions.isEmpty()) {
                            commissionItems = new ArrayList<>();
                        } else {
                            commissionItems = commissionEntity.getCommissions();
                        }
                    }
                }
            }

            @Override
            public void showLoading(boolean flag) {
                // Sets the flag whatever the argument is; this callback is the only signal that
                // ends the wait in fetchPage.
                requestDone = true;
            }
        }, true);
        // Polls every 100 ms and blocks the calling thread until showLoading has fired.
        do {
            SystemClock.sleep(100);
        } while (!requestDone);
        if (page == 0) {
            // Stores the first page's entity under the same key initData reads, so the next start
            // can show it before the network answers.
            CacheUtil.putCache(getActivity(),"commission_v6.3",commissionEntity);
        }
        // itemCount follows only the first page; later pages leave it unchanged.
        if (page == 0) {
            if (commissionItems != null)
                itemCount = commissionItems.size();
            else
                itemCount = 0;
        }
        return commissionItems;
    }

    @Override
    protected int getPageSize() {
        // Page size sent as pageSize in each request.
        return 50;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cal:
                // Opening the screen also records it as viewed, which hides the new badge on the
                // next openRegister.
                if (opened) {
                    UserSpManager.getInstance(getContext()).setAdvanceCommissionViewed(true);
                    Intent intent = new Intent(getActivity(), ACT_AdvanceCommsion.class);
                    intent.putExtra("agent_intent_key_last_page_url", pageUrl);
                    startActivity(intent);
                } else {
                    showCreditNotOpenedDialog();
                }
                break;
        }
    }

    /**
     * Shows the credit-not-opened dialog under the fragment tag "level_credit_not_opened".
     */
    private void showCreditNotOpenedDialog() {
        new HtmlNotOpenedDialog.Builder(getActivity())
                .build().showDialog(getFragmentManager(), "level_credit_not_opened");
    }

}
