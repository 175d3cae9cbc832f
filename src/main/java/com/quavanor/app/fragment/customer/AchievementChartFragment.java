/*
 * Shows one agent's achievement counts as a chart, with three tabs that choose chart type 1, 2 or
 * 3. applyStatusBarPadding binds the views, wires the tabs and loads type 1. A tab click restyles
 * the three tabs, logs an analytics event and calls loadChart with that tab's type. loadChart
 * stores the type in currentType and requests the chart JSON with a new MyAttachJsonListener,
 * whose body and error callbacks drop any reply whose type is no longer current. A reply with
 * entries is padded to at least 12 points, given y-axis labels from 0 up to a multiple of 4, and
 * drawn; an empty reply or an error shows the no-data text instead.
 */
package com.quavanor.app.fragment.customer;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AchievementChartEntity;
import com.quavanor.app.bean.AchievementChartListEntity;
import com.quavanor.app.fragment.base.BaseStateFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.AchievementChartView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人业绩详情
 */
public class AchievementChartFragment extends BaseStateFragment implements View.OnClickListener {
    private TextView guideTabText;
    private TextView dealTabText;
    private TextView recommendTabText;
    private View guideTabLine;
    private View dealTabLine;
    private View recommendTabLine;
    private AchievementChartView chartView;
    private TextView noDataText;
    private HorizontalScrollView scrollView;
    /**
     * Type passed to the latest loadChart call. Listeners compare their own type with it, so a
     * slower reply for an earlier tab cannot overwrite the chart of the tab now selected.
     */
    private int currentType;

    @Override
    public int getLayoutId() {
        return R.layout.achievement_chart_fragment;
    }

    @Override
    public void applyStatusBarPadding() {
        super.applyStatusBarPadding();

        guideTabText = findView(R.id.tv_guideTab);
        guideTabLine = findView(R.id.line_guideTab);

        dealTabText = findView(R.id.tv_dealTab);
        dealTabLine = findView(R.id.line_dealTab);

        recommendTabText = findView(R.id.tv_recommendTab);
        recommendTabLine = findView(R.id.line_recommendTab);

        noDataText = findView(R.id.tv_no_data);

        // This id comes from the com.yuyh.library resource class, not from the app's own R.
        scrollView = findView(com.yuyh.library.R.id.scrollView);
        chartView = findView(R.id.achievementChartView);

        guideTabText.setOnClickListener(this);
        dealTabText.setOnClickListener(this);
        recommendTabText.setOnClickListener(this);

        // The views above must be bound first, because the listener callbacks use them. This first
        // load calls loadChart directly, so no analytics event is logged, and the tabs keep the
        // styling the layout gives them until one is clicked.
        loadChart(1);
    }

    /**
     * currentType is set before the request is sent, so every listener created by an earlier call
     * counts as stale from here on.
     */
    private void loadChart(int type) {

        String path = "/agents/" + getCacheKeyId() + "/achievement/" + type + "/chart";
        currentType = type;
        NetJson.getInstance(getActivity()).get(path, "", new MyAttachJsonListener(type), true);


    }


    /**
     * A new listener is created for every request, and its callbacks update the shared views
     * only while its type is still the current one.
     */
    class MyAttachJsonListener extends I_OnAttachJson {
        private final int type;

        MyAttachJsonListener(int type) {
            this.type = type;
        }

        /**
         * Unlike onBody and handleError, this callback has no type check, so it hides the no-data
         * text for any listener it is called on.
         */
        @Override
        public void onStart() {

            // clear
            noDataText.setVisibility(View.GONE);
        }

        @Override
        public void onBody(String body) {
            // Example: a type 1 reply that arrives after the user has switched to type 2 is
            // ignored.
            if (type != currentType) {
                return;
            }
            Gson gson = new Gson();
            AchievementChartEntity aine = gson.fromJson(body, AchievementChartEntity.class);

            // Continues only when parsing gave an object whose list is non-null and non-empty.
            // Anything else, including a null parse result, takes the no-data branch.
            if (aine != null && aine.getAchievementChartList() != null && aine.getAchievementChartList().size() > 0) {
                List<AchievementChartListEntity> aicle = aine.getAchievementChartList();
                int len = aicle.size();

                //不足12个时在前面补数据
                if (len < 12) {
                    // Example: with 5 entries, 7 placeholders (reportDate "0", count 0) go first,
                    // then the 5 entries in their order, for 12 in all. A list of 12 or more
                    // passes through unchanged.
                    List<AchievementChartListEntity> newArrayList = new ArrayList<AchievementChartListEntity>();
                    for (int i = 0; i < 12 - len; i++) {
                        AchievementChartListEntity item = new AchievementChartListEntity();
                        item.reportDate = "0";
                        item.count = 0;
                        newArrayList.add(item);
                    }
                    for (int i = 0; i < len; i++) {
                        newArrayList.add(aicle.get(i));
                    }
                    aicle = newArrayList;
                }

                chartView.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);

                // Copies count and reportDate into parallel arrays of the padded size. maxNum
                // starts at 0, so placeholders and negative counts never raise it.
                int[] numbers = new int[aicle.size()];
                String[] dates = new String[aicle.size()];
                int maxNum = 0;
                for (int i = 0; i < aicle.size(); i++) {
                    numbers[i] = aicle.get(i).count;
                    dates[i] = aicle.get(i).reportDate;
                    if (maxNum < numbers[i]) {
                        maxNum = numbers[i];
                    }
                }
                // 将maxNum 取到4的倍数
                int interals = maxNum / 4 + 1;
                // Because interals is maxNum / 4 + 1, the top of the axis is always above the
                // largest count. A largest count of 9 gives 3 * 4 = 12, 8 also gives 12, and
                // all-zero counts give 4. For a top of 12, yTxts holds the 13 labels "0" to "12".
                maxNum = interals * 4;
                String[] yTxts = new String[maxNum + 1];
                for (int i = 0; i <= maxNum; i++) {
                    yTxts[i] = String.valueOf(i);
                }
                // len still holds the number of entries from the server, not the padded size of
                // the arrays.
                chartView.setData(yTxts, dates, numbers, len);
                // The offset is 900 dp converted to pixels for the screen's density.
                scrollView.scrollTo(DensityUtil.dip2px(getContext(), 900), 0);//滚动到最右边

            } else {
                // INVISIBLE keeps the chart's space in the layout while the no-data text shows.
                noDataText.setVisibility(View.VISIBLE);
                chartView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void showLoading(boolean show) {
        }

        @Override
        public boolean handleError(int errcode, String errmsg) {
            if (type != currentType) {
                return false;
            }
            noDataText.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    /**
     * Guide tab loads type 1, deal tab type 2 and recommend tab type 3. Any other id does nothing.
     */
    private void selectTab(int id) {
        switch (id) {
            case R.id.tv_guideTab:
                openRegister();
                break;
            case R.id.tv_dealTab:
                bindLoginButtons();
                break;
            case R.id.tv_recommendTab:
                dismissDialog();
                break;
        }

    }

    /**
     * The chosen tab gets 16 sp text, its underline and menu_item_text_color; the other two get 15
     * sp text, hidden underlines and font_color_black. bindLoginButtons and openRegister follow
     * the same pattern for their own tabs.
     */
    private void dismissDialog() {
        EventLog.trackEvent(getActivity(), "业绩_推客");
        guideTabText.setTextSize(15);
        dealTabText.setTextSize(15);
        recommendTabText.setTextSize(16);

        guideTabLine.setVisibility(View.GONE);
        dealTabLine.setVisibility(View.GONE);
        recommendTabLine.setVisibility(View.VISIBLE);

        guideTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        dealTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        recommendTabText.setTextColor(getResources().getColor(R.color.menu_item_text_color));
        loadChart(3);
    }

    private void bindLoginButtons() {
        EventLog.trackEvent(getActivity(), "业绩_成交");
        guideTabText.setTextSize(15);
        dealTabText.setTextSize(16);
        recommendTabText.setTextSize(15);

        guideTabLine.setVisibility(View.GONE);
        dealTabLine.setVisibility(View.VISIBLE);
        recommendTabLine.setVisibility(View.GONE);

        guideTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        dealTabText.setTextColor(getResources().getColor(R.color.menu_item_text_color));
        recommendTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        loadChart(2);
    }

    private void openRegister() {
        EventLog.trackEvent(getActivity(), "业绩_带看");
        guideTabText.setTextSize(16);
        dealTabText.setTextSize(15);
        recommendTabText.setTextSize(15);

        guideTabLine.setVisibility(View.VISIBLE);
        dealTabLine.setVisibility(View.GONE);
        recommendTabLine.setVisibility(View.GONE);

        guideTabText.setTextColor(getResources().getColor(R.color.menu_item_text_color));
        dealTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        recommendTabText.setTextColor(getResources().getColor(R.color.font_color_black));
        loadChart(1);
    }
}
