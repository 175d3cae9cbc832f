/*
 * Backs a dialog confirming a grab that costs points. The constructor formats the point counts as
 * display strings with the "积分" suffix, and the cancel and grab methods pass their clicks on to an
 * optional listener.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfDialogRobCustomerVm extends BaseObservable {

    public interface OnClickListener {
        void onCancelClick(View view);

        void onRobClick(View view);
    }

    /**
     * Prime users always see needMinusPoint, even when it is zero. Other users see it only when it
     * is positive and otherwise fall back to costPoints: non-prime with need 0 and cost 50 shows
     * "50积分", while prime with need 0 shows "0积分".
     */
    public EsfDialogRobCustomerVm(long needMinusPoint, long allPoints, long costPoints, boolean isPrimeUser) {
        if (isPrimeUser) {
            setNeedPoints(needMinusPoint + "积分");
        }else{
            setNeedPoints(needMinusPoint > 0 ? needMinusPoint + "积分" : costPoints + "积分");
        }
        setAllPoints(allPoints + "积分");
        setOriginPoints(costPoints + "积分");
        setPrimeUser(isPrimeUser);

    }

    public void cancel(View view) {
        // No listener set means the click is ignored.
        if (listener != null) {
            listener.onCancelClick(view);
        }
    }

    public void robCustomer(View v) {
        if (listener != null) {
            listener.onRobClick(v);
        }
    }

    /**
     * 抢拍需要消耗的积分
     */
    String needPoints;
    /**
     * 当前拥有的积分
     */
    String allPoints;
    /**
     * 原价所需的积分
     */
    String originPoints;
    /**
     * 是否是精品客源
     */
    boolean isPrimeUser;

    @Bindable
    public String getNeedPoints() {
        return needPoints;
    }

    public void setNeedPoints(String needPoints) {
        this.needPoints = needPoints;
        notifyPropertyChanged(BR.needPoints);
    }

    @Bindable
    public String getAllPoints() {
        return allPoints;
    }

    public void setAllPoints(String allPoints) {
        this.allPoints = allPoints;
        notifyPropertyChanged(BR.allPoints);
    }

    /**
     * Exposed to bindings as primeUser through BR.primeUser.
     */
    @Bindable
    public boolean getPrimeUser() {
        return isPrimeUser;
    }

    public void setPrimeUser(boolean primeUser) {
        isPrimeUser = primeUser;
        notifyPropertyChanged(BR.primeUser);
    }

    @Bindable
    public String getOriginPoints() {
        return originPoints;
    }

    public void setOriginPoints(String originPoints) {
        this.originPoints = originPoints;
        notifyPropertyChanged(BR.originPoints);
    }

    OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

}
