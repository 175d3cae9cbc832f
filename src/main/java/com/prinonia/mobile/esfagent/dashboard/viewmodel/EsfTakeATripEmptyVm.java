package com.prinonia.mobile.esfagent.dashboard.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

/**
 * The empty state of the take-a-trip list, with the action that starts a new trip.
 */
public class EsfTakeATripEmptyVm extends BaseObservable {

    /** Told when the empty state's add button is clicked. */
    public interface OnGuideListener {
        void onAddGuide(View view);
    }

    private OnGuideListener onGuideListener;

    /** The no-data picture of the appointment list (EsfCustomerAppointmentListActivity). */
    private int imageRes = R.mipmap.esf_icon_no_data_tip;
    private String text = "暂无带看行程";

    @Bindable
    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        notifyPropertyChanged(BR.imageRes);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

    public void setOnGuideListener(OnGuideListener onGuideListener) {
        this.onGuideListener = onGuideListener;
    }

    public void onAddGuide(View view) {
        if (onGuideListener != null) {
            onGuideListener.onAddGuide(view);
        }
    }

}
