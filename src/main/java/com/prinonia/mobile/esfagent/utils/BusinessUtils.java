package com.prinonia.mobile.esfagent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.activity.EsfCallActivity;
import com.prinonia.mobile.esfagent.utils.sp.LocationSp;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.cache.EsfCache;
import com.prinonia.mobile.esfagent.entity.AppointStatus;
import com.prinonia.mobile.esfagent.entity.EsfAgentInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfAppointDetailVo;
import com.prinonia.mobile.esfagent.entity.LeadWatchStatus;
import com.prinonia.mobile.esfagent.entity.PatternAppUrlVo;
import com.prinonia.mobile.esfagent.im.EsfCommonChatActivity;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener;
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.widget.EsfTimeWheelDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Business rules shared by the second-hand house screens: appointment actions, time pickers,
 * number and time formats, and the agent data loaded at start.
 */
public class BusinessUtils {

    /** A screen that shows dialogs for these helpers. */
    public interface UiHost {
        Activity getUiContext();

        FragmentManager getSupportFragmentManager();
    }

    /** Receives the time picked in selectedTakeLookTime, in epoch milliseconds. */
    public interface TimeBack extends UiHost {
        void timeSelected(long timeMillis);
    }

    /** A screen whose appointment changes are made through this class. */
    public interface ActivityCallBack extends UiHost {
        void showShortToast(String msg);

        void onSuccessUpdateUi();

        void toShowProgressMsg(String msg);

        void toCloseProgressMsg();
    }

    public interface SelectTimeCallBack {
        void onSelect(long time);
    }

    private static final int[] TAG_TEXT_COLORS = {android.R.color.holo_blue_dark, android.R.color.holo_orange_dark, android.R.color.holo_green_dark};
    private static final int[] TAG_BG_COLORS = {android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light};

    private BusinessUtils() {
    }

    /** True for a non-empty string of digits only (a full phone number, not a masked one). */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getSearchText(EditText editText) {
        return AndroidUtils.getSearchText(editText);
    }

    /** "12.50" for 12.5 is shown as "12.5"; whole numbers lose their decimals. */
    public static String getAppDoubleValueStr(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String getAppDoubleValueStr(float value) {
        return getAppDoubleValueStr((double) value);
    }

    /** A price in 万 with at most two decimals. */
    public static String formatPrice(float price) {
        return getAppDoubleValueStr(price) + "万";
    }

    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** Today: HH:mm; this year: MM-dd HH:mm; else yyyy-MM-dd HH:mm. */
    public static String formatTime(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timestamp);
        String pattern;
        if (now.get(Calendar.YEAR) != t.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != t.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(t.getTime());
    }

    /** 1 when time falls on a later day than today, 0 on today, -1 before. */
    public static int compareTimeWithToday(long time) {
        long start = DateUtil.beforeDaysDate(0);
        long end = start + 24L * 60 * 60 * 1000;
        return time >= end ? 1 : (time >= start ? 0 : -1);
    }

    /** The years this year back to 1970, newest first. */
    public static String[] getBuildingYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String[] years = new String[year - 1970 + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - i);
        }
        return years;
    }

    /** This year and the nine before it, newest first. */
    public static String[] getRecentYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String[] years = new String[10];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - i);
        }
        return years;
    }

    public static int getAgentProfileTagTextColor(int index) {
        return TAG_TEXT_COLORS[index % TAG_TEXT_COLORS.length];
    }

    public static int getAgentProfileTagBgColor(int index) {
        return TAG_BG_COLORS[index % TAG_BG_COLORS.length];
    }

    /**
     * A day / hour / minute picker. days: how many days are offered, starting dayOffset days from
     * today; startHour: the first hour offered; minuteSlots: slots per hour (6 gives 10 minutes);
     * futureOnly: refuse a time before now.
     */
    public static void selectedTakeLookTime(int days, final int dayOffset, int startHour, int minuteSlots,
                                            final boolean futureOnly, final TimeBack back) {
        final Activity activity = back.getUiContext();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String[] dayTexts = new String[days];
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
        for (int i = 0; i < days; i++) {
            dayTexts[i] = f.format(DateUtil.beforeDaysDate(-(dayOffset + i)));
        }
        final int firstHour = Math.max(0, Math.min(23, startHour));
        String[] hours = new String[24 - firstHour];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format(Locale.CHINA, "%02d时", firstHour + i);
        }
        final int step = 60 / Math.max(1, minuteSlots);
        String[] minutes = new String[Math.max(1, minuteSlots)];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format(Locale.CHINA, "%02d分", i * step);
        }
        EsfTimeWheelDialog dialog = new EsfTimeWheelDialog.Builder(activity)
                .setTitle("选择时间")
                .setOne(dayTexts, -dayOffset >= 0 && -dayOffset < days ? -dayOffset : 0, false)
                .setTwo(hours, 0, true)
                .setThree(minutes, 0, true)
                .setDoneCallBack(new EsfTimeWheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String one, int indexOne, String two, int indexTwo, String three, int indexThree, String four, int indexFour) {
                        long time = DateUtil.beforeDaysDate(-(dayOffset + indexOne))
                                + (firstHour + indexTwo) * 3600000L + indexThree * step * 60000L;
                        if (futureOnly && time < System.currentTimeMillis()) {
                            AndroidUtils.showMsg(activity, "请选择当前时间之后的时间");
                            return;
                        }
                        back.timeSelected(time);
                    }
                }).create();
        dialog.show(back.getSupportFragmentManager(), "selectedTakeLookTime");
    }

    /** A year / month / day picker; the years are given, the day list has 31 entries. */
    public static void selectTimeYearMonthDay(FragmentActivity parent, final String[] years, int yearIndex, int monthIndex,
                                              int dayIndex, final SelectTimeCallBack callBack) {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        String[] dates = new String[31];
        for (int i = 0; i < 31; i++) {
            dates[i] = (i + 1) + "日";
        }
        EsfTimeWheelDialog dialog = new EsfTimeWheelDialog.Builder(parent)
                .setOne(years, Math.min(Math.max(0, yearIndex), years.length - 1), false)
                .setTwo(months, monthIndex, true)
                .setThree(dates, dayIndex, true)
                .setDoneCallBack(new EsfTimeWheelDialog.OnDoneClickCallBack() {
                    @Override
                    public void onDoneClick(String one, int indexOne, String two, int indexTwo, String three, int indexThree, String four, int indexFour) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(Calendar.YEAR, Integer.parseInt(years[indexOne]));
                        c.set(Calendar.MONTH, indexTwo);
                        // a day past the month's end becomes its last day
                        c.set(Calendar.DAY_OF_MONTH, Math.min(indexThree + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        callBack.onSelect(c.getTimeInMillis());
                    }
                }).create();
        dialog.show(parent.getSupportFragmentManager(), "selectTimeYearMonthDay");
    }

    public static void selectZfHouseDate(FragmentActivity parent, String[] years, int yearIndex, int monthIndex,
                                         int dayIndex, SelectTimeCallBack callBack) {
        selectTimeYearMonthDay(parent, years, yearIndex, monthIndex, dayIndex, callBack);
    }

    public static void showFreeCliamTipDialog(FragmentActivity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("免费认领规则")
                .setMessage("每位经纪人每天可免费认领的房源数量有限，认领后请及时跟进。")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** The server refused a recommendation for lack of points (code 13022). */
    public static void showPointsNotEnough(FragmentActivity activity) {
        showTip(activity, "积分不足", "积分余额不足，无法推荐");
    }

    /** The server refused a recommendation: today's recommendations are used up (13036, 13037). */
    public static void showRecommandCountEnough(FragmentActivity activity) {
        showTip(activity, "推荐次数已用完", "今天的推荐次数已用完，请明天再试");
    }

    private static void showTip(FragmentActivity activity, String title, String content) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(title);
        dialog.setContentTxt(content);
        dialog.setRightBtn("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Looks the customer's conversation up (type 1, as the esf screens ask it) and opens the chat. */
    public static void gotoChatActivity(final Activity activity, long custId) {
        RestfulNetworkManager.getInstance().getCustomerConversationId(custId, 1, new SimpleListener<String>() {
            @Override
            public void onResponse(String data, String rspCode, String rspMsg) {
                if (data != null && !activity.isFinishing()) {
                    activity.startActivity(EsfCommonChatActivity.createIntent(activity, data, 0));
                }
            }
        });
    }

    public static void doChat(Context context, EsfAppointDetailVo vo) {
        if (vo != null && vo.getConversationId() != null) {
            context.startActivity(EsfCommonChatActivity.createIntent(context, vo.getConversationId(), 0));
        }
    }

    /** Gets the hidden (AXB) number for the customer and opens the call screen with it. */
    public static void doCall(final Context context, long custId, long houseId, final ActivityCallBack cb) {
        cb.toShowProgressMsg("正在获取号码");
        RestfulNetworkManager.getInstance().getCustomerAXB(custId, houseId, new SimpleListener<String>() {
            @Override
            public void onResponse(String data, String rspCode, String rspMsg) {
                context.startActivity(new Intent(context, EsfCallActivity.class).putExtra("cellNum", data));
            }

            @Override
            public boolean onFail(String data, String code, String msg) {
                cb.showShortToast(msg);
                return true;
            }

            @Override
            public void onFinished(boolean ok) {
                cb.toCloseProgressMsg();
            }
        });
    }

    public static void doAgreeAppointment(EsfAppointDetailVo vo, ActivityCallBack cb) {
        changeStatus(vo, AppointStatus.AGREED.getValue(), "已同意", cb);
    }

    /** Asks for one of three reasons, then sends the refusal with the reason's index + 1 and text. */
    public static void doRefuseAppointment(final EsfAppointDetailVo vo, final ActivityCallBack cb) {
        final RadioGroupDialog dialog = new RadioGroupDialog();
        dialog.title("拒绝理由");
        dialog.checkLitContentArray(new String[]{"时间不合适", "买家不想看了", "其他"});
        dialog.leftBtn("点错了", null);
        dialog.rightBtn("确认拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(vo, AppointStatus.REJECTED.getValue(), (int) v.getTag(R.id.esf_tag_radio_dialog_select_type) + 1,
                        String.valueOf(v.getTag(R.id.esf_tag_radio_dialog_select_reason)), "已拒绝", cb);
            }
        });
        dialog.show(cb.getSupportFragmentManager(), "refuse");
    }

    private static void changeStatus(EsfAppointDetailVo vo, int status, final String done, final ActivityCallBack cb) {
        changeStatus(vo, status, 0, "", done, cb);
    }

    private static void changeStatus(final EsfAppointDetailVo vo, final int status, int type, String reason, final String done, final ActivityCallBack cb) {
        if (vo == null) {
            return;
        }
        cb.toShowProgressMsg("正在提交");
        RestfulNetworkManager.getInstance().modifyAppointStatus(vo.getAppointmentId(), status, type, reason, new ActionListener<String>(cb, done) {
            @Override
            void change() {
                vo.getAppointBaseInfo().setStatus(status);
            }
        });
    }

    public static void doModifyAppointTime(final EsfAppointDetailVo vo, final ActivityCallBack cb) {
        if (vo == null) {
            return;
        }
        selectedTakeLookTime(30, 0, 0, 6, true, new TimeBack() {
            @Override
            public void timeSelected(long timeMillis) {
                cb.toShowProgressMsg("正在提交");
                RestfulNetworkManager.getInstance().modifyAppointTime(vo.getAppointmentId(), String.valueOf(timeMillis),
                        new ActionListener<String>(cb, "修改时间成功") {
                            @Override
                            void change() {
                                vo.getAppointBaseInfo().setAppointmentTimeStart(timeMillis);
                            }
                        });
            }

            @Override
            public Activity getUiContext() {
                return cb.getUiContext();
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return cb.getSupportFragmentManager();
            }
        });
    }

    public static void doReportLeadWatchSuccess(EsfAppointDetailVo vo, ActivityCallBack cb) {
        reportLeadWatch(vo, 1, cb);
    }

    public static void doReportLeadWatchFail(EsfAppointDetailVo vo, ActivityCallBack cb) {
        reportLeadWatch(vo, 0, cb);
    }

    private static void reportLeadWatch(final EsfAppointDetailVo vo, final int arrived, ActivityCallBack cb) {
        if (vo == null) {
            return;
        }
        cb.toShowProgressMsg("正在提交");
        RestfulNetworkManager.getInstance().reportLeadWatch(vo.getAppointmentId(), arrived, 0, "",
                parseDouble(LocationSp.getInstance().getLatitude()), parseDouble(LocationSp.getInstance().getLongitude()),
                new ActionListener<Boolean>(cb, "提交成功") {
                    @Override
                    void change() {
                        vo.getAppointBaseInfo().setLeadStatus(arrived == 1 ? LeadWatchStatus.LEAD_WATCH_SUCCESS.getValue() : LeadWatchStatus.LEAD_WATCH_FAIL.getValue());
                    }
                });
    }

    /** A saved coordinate (LocationSp keeps strings); 0 when none is saved. */
    private static double parseDouble(String coordinate) {
        try {
            return Double.parseDouble(coordinate);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Loads the agent's profile and keeps its package rights in EsfCache. */
    public static void requestAgentBaseInfo() {
        RetrofitApiManager.getAgentBaseInfo(new EsfNetworkResponseListener<EsfAgentInfoVo>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(EsfAgentInfoVo data, int rspCode, String rspMsg) {
                if (data != null) {
                    EsfCache.setAgentMealRightInfo(data.getMealRightInfo());
                    EsfCache.setCompanyMealInfo(data.getCompanyMealInfoVo());
                }
            }

            @Override
            protected void onFailed(int code, String rspMsg) {
            }
        });
    }

    /** Loads the url patterns that UrlJumpFilter opens inside the app. */
    public static void requestConfigRegexp() {
        RetrofitApiManager.getPatternAppUrl(new EsfNetworkResponseListener<List<PatternAppUrlVo>>() {
            @Override
            protected void onFinished() {
            }

            @Override
            protected void onSucceeded(List<PatternAppUrlVo> data, int rspCode, String rspMsg) {
                EsfCache.setPatternAppUrl(data);
            }

            @Override
            protected void onFailed(int code, String rspMsg) {
            }
        });
    }

    private static class SimpleListener<T> implements UIDataListener<T> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(T data, String rspCode, String rspMsg) {
        }

        @Override
        public boolean onError(VolleyError error) {
            return false;
        }

        @Override
        public boolean onFail(T data, String code, String msg) {
            return false;
        }

        @Override
        public void onFinished(boolean isResponseSuc) {
        }
    }

    /**
     * Closes the progress, tells the result and, on success, changes the appointment as the server did and refreshes the
     * screen (the appointment list redraws its rows from them).
     */
    private static class ActionListener<T> extends SimpleListener<T> {
        private final ActivityCallBack cb;
        private final String done;

        ActionListener(ActivityCallBack cb, String done) {
            this.cb = cb;
            this.done = done;
        }

        @Override
        public void onResponse(T data, String rspCode, String rspMsg) {
            change();
            cb.showShortToast(done);
            cb.onSuccessUpdateUi();
        }

        /** What the call changed of the appointment shown. */
        void change() {
        }

        @Override
        public boolean onFail(T data, String code, String msg) {
            cb.showShortToast(msg);
            return true;
        }

        @Override
        public void onFinished(boolean isResponseSuc) {
            cb.toCloseProgressMsg();
        }
    }

    /**
     * Tells the agent a take-look was recorded: a pop-up over the anchor view with the title, the
     * credit and score gained and a hint. It closes by itself after three seconds or on a tap.
     */
    public static void takeLookSuccess(View anchor, String credit, String score, String title, String desc,
                                       android.widget.PopupWindow.OnDismissListener onDismissListener) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        Context context = anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        android.widget.LinearLayout box = new android.widget.LinearLayout(context);
        box.setOrientation(android.widget.LinearLayout.VERTICAL);
        box.setGravity(android.view.Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xcc000000);
        StringBuilder gain = new StringBuilder();
        if (!android.text.TextUtils.isEmpty(credit)) {
            gain.append("信用+").append(credit);
        }
        if (!android.text.TextUtils.isEmpty(score)) {
            gain.append(gain.length() > 0 ? "  " : "").append("积分+").append(score);
        }
        for (String line : new String[]{title, gain.toString(), desc}) {
            if (android.text.TextUtils.isEmpty(line)) {
                continue;
            }
            android.widget.TextView tv = new android.widget.TextView(context);
            tv.setText(line);
            tv.setTextColor(0xffffffff);
            tv.setGravity(android.view.Gravity.CENTER);
            box.addView(tv);
        }
        final android.widget.PopupWindow popup = new android.widget.PopupWindow(box,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(onDismissListener);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.showAtLocation(anchor, android.view.Gravity.CENTER, 0, 0);
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, 3000);
    }
}
