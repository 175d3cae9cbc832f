/*
 * Holds the state of a customer-grab card: its item list, empty and error flags, button
 * visibility, point cost, and two label texts that a countdown rewrites. `setTimeLong` cancels any
 * running timer and starts a new one that fires every second. While it runs, the bottom label
 * shows the remaining time and the head label shows fixed text. When it finishes, both labels
 * switch to the point-based texts. `setEmpty` and `setRobPoint` also change other properties, and
 * the comments at those methods give the details.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.CountDownTimer;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.utils.DateUtil;

import java.util.List;

public class EsfRobCustomerCardViewModel extends BaseObservable {
    private List<EsfCardItemRobCustomerVm> esfCardItemRobCustomerVmList;
    private boolean isEmpty;
    private boolean isShowButton;
    private boolean isError = false;
    private String robPoint;
    /**
     * The countdown length in milliseconds given to the most recent `setTimeLong` call.
     */
    private long timeLong;

    /**
     * Cancels any earlier timer first, so at most one timer writes the labels. A second call
     * restarts the countdown from the new length.
     */
    public void setTimeLong(long time) {
        setTimeDownFinish();
        timeLong = time;
        mc = new MyCount(timeLong, 1000);
        mc.start();
    }

    /**
     * Does nothing when no timer is running. After it runs, no further `onTick` or `onFinish`
     * fires, so the labels keep their last values.
     */
    public void setTimeDownFinish() {
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
    }

    private MyCount mc;

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reads `robPoint` when the countdown ends, so a point value set during the countdown
            // is the one shown.
            setTv_rob_bottom(getRobPoint() + "积分");
            setTv_rob_head("立即抢");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // `millisUntilFinished` is the remaining time, which `DateUtil` formats. The label is
            // rewritten once per second.
            setTv_rob_bottom(DateUtil.getTimeForViedo(millisUntilFinished) + "后结束");
            setTv_rob_head("1积分抢");
        }
    }

    private String tv_rob_head;
    private String tv_rob_bottom;

    @Bindable
    public String getTv_rob_head() {
        return tv_rob_head;
    }

    public void setTv_rob_head(String tv_rob_head) {
        this.tv_rob_head = tv_rob_head;
        notifyPropertyChanged(BR.tv_rob_head);
    }

    @Bindable
    public String getTv_rob_bottom() {
        return tv_rob_bottom;
    }

    public void setTv_rob_bottom(String tv_rob_bottom) {
        this.tv_rob_bottom = tv_rob_bottom;
        notifyPropertyChanged(BR.tv_rob_bottom);
    }

    @Bindable
    public List<EsfCardItemRobCustomerVm> getEsfCardItemRobCustomerVmList() {
        return esfCardItemRobCustomerVmList;
    }

    public void setEsfCardItemRobCustomerVmList(List<EsfCardItemRobCustomerVm> esfCardItemRobCustomerVmList) {
        this.esfCardItemRobCustomerVmList = esfCardItemRobCustomerVmList;
        notifyPropertyChanged(BR.esfCardItemRobCustomerVmList);
    }

    @Bindable
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Showing the empty state hides the button and the reverse: `setEmpty(true)` sets `showButton`
     * to false, and both properties are notified.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
        setShowButton(!empty);
        notifyPropertyChanged(BR.empty);
    }

    @Bindable
    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
        notifyPropertyChanged(BR.showButton);
    }

    @Bindable
    public String getRobPoint() {
        return robPoint;
    }

    /**
     * Also rewrites the bottom label with the points text. During a countdown the next tick
     * overwrites it within a second.
     */
    public void setRobPoint(String robPoint) {
        this.robPoint = robPoint;
        setTv_rob_bottom(robPoint + "积分");
        notifyPropertyChanged(BR.robPoint);
    }

    @Bindable
    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
        notifyPropertyChanged(BR.error);
    }
}
