/*
 * Shows one agent's monthly achievement counts for chart type 1, 2 or 3, chosen by three tabs,
 * through an x-label view and a y-label view inside chartLayout. applyStatusBarPadding binds the
 * views and loads type 1; selectTab restyles the tabs, logs an analytics event and calls
 * loadChart. loadChart stores the type in selectedType and sends the request with an anonymous
 * listener whose body and error callbacks ignore replies for any other type. When fewer than 12
 * months come back, onBody fills the gaps with zero-count entries. Their yyyy-MM reportDate is
 * built from the first and last returned months and the device's current month. It then hands
 * counts, dates and y labels to both label views.
 */
package com.quavanor.app.fragment.customer;

import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.AchievementChartEntity;
import com.quavanor.app.bean.AchievementChartListEntity;
import com.quavanor.app.fragment.base.BaseStateFragment;
import com.quavanor.app.network.I_OnAttachJson;
import com.quavanor.app.network.NetJson;
import com.quavanor.app.ui.widget.AchievementChartXLabelView;
import com.quavanor.app.ui.widget.AchievementChartYLabelView;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.mobile.agent.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 经纪人业绩详情
 */
public class AchievementChartFragment1 extends BaseStateFragment implements View.OnClickListener {
    private static final String TAG=AchievementChartFragment1.class.getSimpleName();
    private TextView guideTabText;
    private TextView dealTabText;
    private TextView recommendTabText;
    private View guideTabLine;
    private View dealTabLine;
    private View recommendTabLine;
    private LinearLayout chartLayout;
    private AchievementChartXLabelView xLabelView;
    private AchievementChartYLabelView yLabelView;
    private TextView noDataText;
    private HorizontalScrollView scrollView;
    /**
     * Type of the latest loadChart call. The listener callbacks compare their captured type with
     * it and drop replies for any other type.
     */
    private int selectedType;

    @Override
    public int getLayoutId() {
        return R.layout.achievement_chart_fragment_1;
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

        scrollView = findView(com.yuyh.library.R.id.scrollView);

        guideTabText.setOnClickListener(this);
        dealTabText.setOnClickListener(this);
        recommendTabText.setOnClickListener(this);

        chartLayout = findView(R.id.ll_chart);
        xLabelView = findView(R.id.achievementChartXLabelView);
        yLabelView = findView(R.id.achievementChartYLabelView);
        // Every view the callbacks use is bound before this first load. Type 1 loads without
        // logging an event or changing the tab styling.
        loadChart(1);
    }
    /**
     * Parses a yyyy-MM string and returns its month as 1 to 12; for example, a value ending in -07
     * gives 7. On a parse failure the exception is logged and 0 is returned. A new
     * SimpleDateFormat is created on each call.
     */
    private int getMonth(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        int month=0;
        Date date;
        try {
            date = formatter.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            month=calendar.get(Calendar.MONTH)+1;
            Log.e("month",""+month);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
           return month;
    }
    /**
     * Parses the same way as getMonth but returns the calendar year, or 0 when parsing fails.
     */
    private int getYear(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        int year=0;
        Date date;
        try {
            date = formatter.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year=calendar.get(Calendar.YEAR);
            Log.e("year",""+year);
        } catch (Exception e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return year;
    }
    /**
     * Returns the current month, 1 to 12, from the device's default calendar.
     */
    private int dismissDialog(){

            int  month;
            month=Calendar.getInstance().get(Calendar.MONTH)+1;


       return month;
    }
    /**
     * Returns the current year from the device's default calendar.
     */
    private int bindLoginButtons(){
        int year;
        year=Calendar.getInstance().get(Calendar.YEAR);
        return year;
    }
    private List<AchievementChartListEntity> openRegister(){
        return new ArrayList<>();
    }
    /**
     * selectedType changes before the request is sent, so replies from earlier calls fail the
     * checks in onBody and handleError. type is final so the anonymous listener can read it.
     */
    private void loadChart(final int type) {

        selectedType = type;
        String path = "/agents/" + getCacheKeyId() + "/achievement/" + type + "/chart";
        NetJson.getInstance(getActivity()).get(path, "", new I_OnAttachJson() {
            @Override
            public void onStart() {

                // clear
                noDataText.setVisibility(View.GONE);
            }

            @Override
            public void onBody(String body) {
                if (type != selectedType) {
                    return;
                }

                Gson gson = new Gson();
                AchievementChartEntity aine = gson.fromJson(body, AchievementChartEntity.class);
                // Both label views must also be bound. Otherwise, like an empty or unparsed reply,
                // this takes the no-data branch.
                if (xLabelView != null&&yLabelView!=null&&aine != null && aine.getAchievementChartList() != null && aine.getAchievementChartList().size() > 0) {
                    List<AchievementChartListEntity> aicle = aine.getAchievementChartList();
                    List<AchievementChartListEntity> newArrayList = new ArrayList<AchievementChartListEntity>();
                    int len = aicle.size();
                    int currentMonth=0;
                    currentMonth=dismissDialog();
                    bindLoginButtons();

                    //不足12个月时补数据
                    if (len < 12) {
                        newArrayList = new ArrayList<AchievementChartListEntity>();
                       // The first entry's month and year anchor the padding in front, and the
                       // last entry's anchor the padding at the end. The arithmetic below treats
                       // the list as consecutive months in ascending order.
                       int itemMonth=getMonth(aicle.get(0).reportDate);
                        int itemYear=getYear(aicle.get(0).reportDate);
                        int dataMonth=getMonth(aicle.get(len - 1).reportDate);
                        int dataYear=getYear(aicle.get(len - 1).reportDate);

                        // First case: the data ends in the current month, so all 12 - len missing
                        // months go in front. Example: first month 3 and len 4 give obj values
                        // from -5 up to 2. These produce months 07 to 12 of the previous year,
                        // then 01 and 02, then the four data months.
                        if (currentMonth==dataMonth){
                            for (int i = 12 - len-1; i >=0; i--) {
                                AchievementChartListEntity item = new AchievementChartListEntity();
                               // obj is the month i + 1 before itemMonth. (obj + 12) % 12 maps a
                               // value from 1 to 11 to itself and a negative value to the same
                               // month of the year before; 0 is handled as December of the year
                               // before.
                               int obj=itemMonth-(i+1);

                                if(obj>0){
                                    // Months below 10 get a leading zero so reportDate keeps the
                                    // yyyy-MM form.
                                    if((obj+12)%12<10){
                                        item.reportDate =itemYear+"-0"+(obj+12)%12;
                                    }else {
                                        item.reportDate =itemYear+"-"+(obj+12)%12;
                                    }
                                }else if(obj==0){
                                    // Java evaluates left to right, so itemYear - 1 is computed
                                    // before the string join. The same holds for dataYear + 1
                                    // further down.
                                    item.reportDate =itemYear-1+"-12";
                                }else{
                                    if((obj+12)%12<10){
                                        item.reportDate =itemYear-1+"-0"+(obj+12)%12;
                                    }else {
                                        item.reportDate =itemYear-1+"-"+(obj+12)%12;
                                    }
                                }
                                Log.e("mon", obj+","+item.reportDate);
                                item.count = 0;
                                newArrayList.add(item);

                            }
                            for (int i = 0; i < len; i++) {
                                newArrayList.add(aicle.get(i));
                            }
                            aicle = newArrayList;
                        }else {
                            // Second case: the first month equals the current month plus one,
                            // modulo 12, so it starts the 12-month window that ends now, and the
                            // data stops before the current month. Here the missing months are
                            // appended. Example: current month 8 and first month 9 give (8 + 12 +
                            // 1 - 9) % 12 = 0.
                            if((currentMonth+12+1-itemMonth)%12==0&&dataMonth<currentMonth) {
                                //首月已是12个月的起点，只在后面补数据
                                for (int i = 0; i < len; i++) {
                                    newArrayList.add(aicle.get(i));
                                }
                                for (int i = 0; i < 12 - len; i++) {
                                    AchievementChartListEntity item = new AchievementChartListEntity();
                                    // obj counts forward from dataMonth, and (obj - 1) % 12 + 1
                                    // folds it into 1 to 12; every appended entry keeps dataYear.
                                    // Example: current month 8 with data from 09 through 03 (len
                                    // 7) appends 04 to 08.
                                    int obj = dataMonth + i+1;
                                    if (obj > 0) {

                                        if((obj-1)%12+1<10){
                                            item.reportDate =dataYear+"-0"+((obj-1)%12+1);
                                        }else {
                                            item.reportDate = dataYear + "-" + ((obj-1)%12+1);
                                        }
                                    } else if (obj == 0) {
                                        item.reportDate = dataYear+1 + "-12";
                                    }
                                    item.count = 0;
                                    newArrayList.add(item);

                                 }

                            }else{
                                 // The data ends before the current month. The front is padded by
                                 // 12 - len - (currentMonth - dataMonth + 12) % 12 months, then the data is
                                 // appended, then zero months up to the current one. Example:
                                 // current month 8 and data months 3 to 6 (len 4) give 6 front
                                 // months (previous 09 through 02), then 3 to 6, then 07 and 08,
                                 // for 12 in all.
                                 for (int i = 12 - len-(currentMonth-dataMonth+12)%12-1; i >=0; i--) {
                                    AchievementChartListEntity item = new AchievementChartListEntity();
                                    // Same month and year rules as in the first case, counting
                                    // back from itemMonth.
                                    int obj=itemMonth-(i+1);
                                    if(obj>0){
                                        if((obj+12)%12<10){
                                            item.reportDate =itemYear+"-0"+(obj+12)%12;
                                        }else {
                                            item.reportDate =itemYear+"-"+(obj+12)%12;
                                        }
                                    }else if(obj==0){
                                        item.reportDate =itemYear-1+"-12";
                                    }else{
                                        if((obj+12)%12<10){
                                            item.reportDate =itemYear-1+"-0"+(obj+12)%12;
                                        }else {
                                            item.reportDate =itemYear-1+"-"+(obj+12)%12;
                                        }
                                    }
                                    item.count = 0;
                                    newArrayList.add(item);

                                }
                                for (int i = 0; i < len; i++) {
                                    newArrayList.add(aicle.get(i));
                                }

                                // 补齐数据结束月到当前月
                                for (int i = 0; i < (currentMonth-dataMonth+12)%12; i++) {
                                    AchievementChartListEntity item = new AchievementChartListEntity();
                                    // obj is the month after dataMonth + i, with 0 standing for
                                    // December. The year adds (dataMonth + i) / 12 to dataYear as
                                    // an int before the string join, so it rolls over after
                                    // December. Example: dataMonth 11 and current month 2 give
                                    // three entries: i = 0 hits obj 0 and dataYear-12, then i = 1
                                    // and 2 give months 01 and 02 of dataYear + 1.
                                    int obj = (dataMonth + i+1+12)%12;
                                    if (obj > 0) {
                                        if(obj<10){
                                            item.reportDate = dataYear + (dataMonth+i)/12 + "-0"+obj;
                                        }else {
                                            item.reportDate = dataYear + (dataMonth+i)/12 + "-"+obj;
                                        }
                                   }else if(obj==0){
                                        item.reportDate =dataYear+ "-12";
                                    }
                                    item.count = 0;
                                    newArrayList.add(item);

                                }

                            }
                            // This assignment covers the second and third cases; the first case
                            // replaces aicle inside its own branch.
                            aicle = newArrayList;}


                    }
                    chartLayout.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);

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
                    // The axis top is always above the largest count: a largest count of 9 gives
                    // 12, 8 also gives 12, and all zeros give 4. yTxts then holds one label per
                    // unit from "0" to the top.
                    maxNum = interals * 4;
                    String[] yTxts = new String[maxNum + 1];
                    for (int i = 0; i <= maxNum; i++) {
                        yTxts[i] = String.valueOf(i);
                    }
                    // Size after any padding; both label views get this count together with the
                    // arrays.
                    int lenght=aicle.size();
                    xLabelView.setData(yTxts,dates, numbers,lenght);
                    yLabelView.setData(yTxts,numbers,lenght);

                    // Scrolls by 900 dp converted to pixels for the screen's density.
                    scrollView.scrollTo(DensityUtil.dip2px(getContext(), 900), 0);//滚动到最右边

                } else {
                    // INVISIBLE keeps chartLayout's space in the layout while the no-data text
                    // shows.
                    noDataText.setVisibility(View.VISIBLE);
                    chartLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void showLoading(boolean show) {
            }

            @Override
            public boolean handleError(int errcode, String errmsg) {
                // Error replies for a type other than selectedType are dropped, just like stale
                // bodies.
                if (type != selectedType) {
                    return false;
                }
                noDataText.setVisibility(View.VISIBLE);
                chartLayout.setVisibility(View.INVISIBLE);
                return false;
            }

        }, true);
    }


    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    /**
     * Each case logs its analytics event and gives the chosen tab 16 sp text, its underline and
     * menu_item_text_color. It resets the other two to 15 sp, hidden underlines and
     * font_color_black, then loads type 1, 2 or 3. Any other id does nothing.
     */
    private void selectTab(int id) {
        switch (id) {
            case R.id.tv_guideTab:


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
                break;
            case R.id.tv_dealTab:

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
                break;
            case R.id.tv_recommendTab:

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
                break;
        }

    }


}
