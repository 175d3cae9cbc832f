/*
 * Shows a countdown of hours, minutes and seconds with tenths in a data-bound layout, driven by a
 * CountDownTimer that ticks every 100 ms. startTask records the absolute end time on the
 * elapsedRealtime clock. Detaching cancels the timer, and reattaching restarts it from the real
 * time still left. The Callback receives the whole seconds left on each tick and a final finish
 * call, and calling startTask again replaces any running timer.
 */
package com.prinonia.mobile.esfagent.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.EsfCustomerProfileLockTimeViewBinding;

public class EsfCustomerProfileLockTimeView extends LinearLayout {

    private EsfCustomerProfileLockTimeViewBinding mBinding;

    public EsfCustomerProfileLockTimeView(Context context) {
        super(context);
        initView(context);
    }

    public EsfCustomerProfileLockTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EsfCustomerProfileLockTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EsfCustomerProfileLockTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private long mLeftTime;
    /**
     * This is the end moment on the elapsedRealtime clock, which keeps counting during deep sleep,
     * so the remaining time can be recomputed after a detach.
     */
    private long mEndTime;
    private CountDownTimer countDownTimer;
    private Callback mCallback;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer cancelled at detach resumes from the real time left; one already past finishes at once.
        if (countDownTimer != null) {
            startTask(mEndTime - SystemClock.elapsedRealtime(), mCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is only cancelled, not cleared, so that onAttachedToWindow can see it and
        // restart it.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.esf_customer_profile_lock_time_view, this, true);
    }

    static final int HOUR_IN_MILLI = 1000 * 60 * 60;
    static final int MIN_IN_MILLI = 1000 * 60;
    static final int SEC_IN_MILLI = 1000;

    /**
     * leftTime is in milliseconds.
     */
    public void startTask(long leftTime, final Callback callback) {
        this.mLeftTime = leftTime;
        this.mEndTime = SystemClock.elapsedRealtime() + leftTime;
        this.mCallback = callback;

        // Any previous timer is cancelled so that two timers never write to the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(mLeftTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                long remainMillis = millisUntilFinished;
                // The remaining time is split into units. For example, 3,725,400 ms gives 1 h and
                // then 125,400 ms, which gives 2 min and then 5,400 ms, which gives 5 s and then
                // 400 ms, which is 4 tenths.
                long timeHour = remainMillis / HOUR_IN_MILLI;
                remainMillis = remainMillis - HOUR_IN_MILLI * timeHour;
                long timeMin = remainMillis / MIN_IN_MILLI;
                remainMillis = remainMillis - MIN_IN_MILLI * timeMin;
                long timeSec = remainMillis / SEC_IN_MILLI;
                remainMillis = remainMillis - SEC_IN_MILLI * timeSec;
                long time = remainMillis / 100;

                if (timeHour >= 0) {
                    mBinding.esfCustomerProfileLockTimeHour.setText(String.valueOf(timeHour));
                }
                if (timeMin >= 0) {
                    mBinding.esfCustomerProfileLockTimeMinute.setText(String.valueOf(timeMin));
                }
                // The seconds field shows seconds and tenths, so the example above displays "5.4"
                // and anything under a second displays "0.x".
                String timeSecond = "0.0";
                if (timeSec > 0) {
                    if (time >= 0) {
                        timeSecond = String.valueOf(timeSec) + "." + time;
                    } else {
                        timeSecond = String.valueOf(timeSec);
                    }
                } else if (timeSec == 0) {
                    timeSecond = timeSec + "." + time;
                }
                mBinding.esfCustomerProfileLockTimeSecond.setText(timeSecond);
                if (callback != null) {
                    // The callback receives whole seconds, so 3,725,400 ms is reported as 3725.
                    callback.onTick(millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field here means a finished countdown is not restarted when the
                // view is attached again.
                countDownTimer = null;
                mBinding.esfCustomerProfileLockTimeHour.setText("0");
                mBinding.esfCustomerProfileLockTimeMinute.setText("0");
                mBinding.esfCustomerProfileLockTimeSecond.setText("0.0");
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public interface Callback {

        void onTick(long seconds);

        void onFinish();
    }
}
