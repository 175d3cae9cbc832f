/*
 * Screen for booking a viewing of a house with a customer, whose ids arrive as intent extras.
 * initViews builds a two-wheel picker with seven day labels and hourly slots, and swaps the hour
 * list whenever the day moves onto or off the first entry ("today"). commit turns the two chosen
 * labels back into a timestamp and sends it with both ids through RestfulNetworkManager. A
 * response of any value sets RESULT_OK and finishes the screen.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.adapter.StrericWheelAdapter;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.fragment.WheelViewFragment;
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager;
import com.prinonia.mobile.esfagent.net.volley.UIDataListener;
import com.prinonia.mobile.esfagent.utils.AgentLog;
import com.prinonia.mobile.esfagent.widget.OnWheelChangedListener;
import com.prinonia.mobile.esfagent.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EsfNewAppointActivity extends BaseActivityWithTitle {

    private static final String TAG = "EsfNewAppointActivity";
    /**
     * Intent extra keys: HOURES carries the house id, HOUSE_CUSTOMER the customer id, both written
     * by createIntent and read in initViews.
     */
    public static final String HOURES = "houseId";
    public static final String HOUSE_CUSTOMER = "customerId";
    /**
     * Both ids stay 0 until initViews reads them, and that 0 is passed as the fallback to
     * getExtras.
     */
    long houseId;
    long customerId;
    TextView tvCommit;

    /**
     * 选择器 fragment
     */
    protected WheelViewFragment wheelViewFragment;

    /**
     * 创建intent
     *
     * @param context
     * @return
     */
    public static Intent createIntent(Context context, long houseId, long customerId) {
        Intent intent = new Intent(context, EsfNewAppointActivity.class);
        intent.putExtra(HOURES, houseId);
        intent.putExtra(HOUSE_CUSTOMER, customerId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_new_appoint;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("新建预约");
        houseId = getExtras(HOURES, houseId);
        customerId = getExtras(HOUSE_CUSTOMER, customerId);
        tvCommit = (TextView) getView(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Wheel one holds the seven day labels, wheel two the hours; both start at index 0, so the
        // initial hour list is today's remaining slots.
        wheelViewFragment = new WheelViewFragment.Builder(getActivity())
                .setOne(getDate7(), 0, false)
                .setTwo(getHours(true), 0, false).setWheelChangedListener(new
                        OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        // Rebuilds the hour list only when the selection crosses index 0: leaving
                        // today opens the full day, returning to it trims past hours, and moves
                        // between later days keep the current adapter.
                        if (newValue != 0 && oldValue == 0) {
                            wheelViewFragment.getWheelView(2).setAdapter(new StrericWheelAdapter(getHours(false)));
                        } else if (newValue == 0 && oldValue != 0) {
                            wheelViewFragment.getWheelView(2).setAdapter(new StrericWheelAdapter(getHours(true)));
                        }
                    }
                }, null, null, null)
                .create();
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.add(R.id.fl_fragment_container, wheelViewFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state is saved,
        // at the cost of the add being absent from that saved state.
        mTransaction.commitAllowingStateLoss();

    }

    /**
     * 展示从当天开始的 length 天
     *
     * @param length
     * @return
     */
    public String[] getAppointDayContent(int length) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");
        String[] contents = new String[length];
        long millis = System.currentTimeMillis();
        // Floors to a local day by the raw offset (DST ignored), shifts back by it and adds 1 ms. In
        // UTC+8 the offset is 28,800,000 ms, so UTC midnight becomes local 00:00:00.001.
        long today = (millis + TimeZone.getDefault().getRawOffset()) / (1000 * 3600 * 24);
        millis = today * (1000 * 3600 * 24);
        millis = millis - TimeZone.getDefault().getRawOffset() + 1;
        for (int i = 0; i < length; i++) {
            // The long cast keeps the product from overflowing int: at i = 25, 25 * 86,400,000 =
            // 2,160,000,000 exceeds Integer.MAX_VALUE.
            long l = millis + (long) (i) * (1000 * 3600 * 24);
            contents[i] = sdf.format(new Date(l));
        }
        return contents;
    }

    /**
     * For today the slots start at the next full hour but not before 8, and always stop at 22:00;
     * at 14:30 that gives 15:00 to 22:00 (8 entries), and from 22:00 onward the list is empty.
     * Other days get the fixed 8:00 to 22:00 (15 entries).
     */
    private static String[] getHours(boolean isToday) {
        List<String> list = new ArrayList<>();
        if (isToday) {
            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hourOfDay < 23) {
                for (int i = Math.max(hourOfDay + 1, 8); i < 23; i++) {
                    list.add(String.valueOf(i) + ":00");
                }
            }

        } else {
            for (int i = 8; i < 23; i++) {
                list.add(String.valueOf(i) + ":00");
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * One Calendar is advanced a day per pass, so entry i is i days from now; entry 0 is labelled
     * "今天" instead of a weekday name, which commit relies on to pick its parse pattern.
     */
    private static String[] getDate7() {
        String[] date = new String[7];
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Calendar instance = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i != 0) {
                instance.add(Calendar.DATE, 1);
            }
            String formatDate = format.format(instance.getTime());
            String week = i == 0 ? "今天  " : getWeek(instance.getTimeInMillis());
            date[i] = formatDate + " " + week;
        }
        return date;
    }

    /**
     * 通过时间戳获取星期
     *
     * @param time
     * @return
     */
    public static String getWeek(long time) {
        String Week = "";
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(time);
        int i = cd.get(Calendar.DAY_OF_WEEK);
        switch (i) {
            case Calendar.SUNDAY:
                Week += "星期日";
                break;
            case Calendar.MONDAY:
                Week += "星期一";
                break;
            case Calendar.TUESDAY:
                Week += "星期二";
                break;
            case Calendar.WEDNESDAY:
                Week += "星期三";
                break;
            case Calendar.THURSDAY:
                Week += "星期四";
                break;
            case Calendar.FRIDAY:
                Week += "星期五";
                break;
            case Calendar.SATURDAY:
                Week += "星期六";
                break;
            default:
                break;
        }
        return Week;
    }

    private void commit() {
        WheelViewFragment.CallbackData data = wheelViewFragment.getData();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Date parse = null;

        try {
            // The day labels carry no year, so the year is put in front, one later when the
            // label's month is before the current month.
            if (Integer.parseInt(data.one.substring(0, 2)) < Calendar.getInstance().get(Calendar.MONTH) + 1) {
                year++;
            }
            // For a label "01月05日 星期五" and slot "15:00" this builds "<year>年01月05日 星期五 15:00";
            // parse reads from the start and stops after HH, so the trailing ":00" is ignored.
            String date = year + "年" + data.one + " " + data.two;
            if (data.one.contains("今天")) {
                parse = new SimpleDateFormat("yyyy年MM月dd日 今天 HH").parse(date);
            } else {
                parse = new SimpleDateFormat("yyyy年MM月dd日 E HH", Locale.CHINA).parse(date);
            }

        } catch (ParseException e) {
            // A failed parse is logged and no request goes out.
            AgentLog.e(TAG, e + "");
            return;
        }
        RestfulNetworkManager.getInstance().requestAddAppoint(houseId, customerId, parse == null ? 0 : parse.getTime(), new AppointListener());
    }


    private class AppointListener implements UIDataListener<Boolean> {
        @Override
        public void onPreExecute() {
            toShowProgressMsg("正在提交");
        }

        @Override
        public void onResponse(Boolean resultResponse, String statusCode, String msg) {
            // Runs whatever Boolean comes back, handing RESULT_OK to the caller and closing the
            // screen.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFinished(boolean success) {
            toCloseProgressMsg();
        }

        @Override
        public boolean onError(VolleyError volleyError) {
            return false;
        }

        @Override
        public boolean onFail(Boolean failDataObject, String statusCode, String msg) {
            return false;
        }
    }


}
