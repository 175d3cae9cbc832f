/*
 * Holds three button click listeners for a house detail screen as bindable properties. Each setter
 * stores the listener and fires notifyPropertyChanged with its BR id, so a listener set after the
 * layout binds still reaches the view. Until it is set, each getter returns null.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class ZfHouseDetailActivityVm  extends BaseObservable {

    /**
     * These fields are package-visible. Within this class they change only through the setters,
     * which are what trigger the view refresh.
     */
    View.OnClickListener onAssistButtonClickListener;
    View.OnClickListener onMinorButtonClickListener;
    View.OnClickListener onMajorButtonClickListener;

    @Bindable
    public View.OnClickListener getOnAssistButtonClickListener() {
        return onAssistButtonClickListener;
    }

    public void setOnAssistButtonClickListener(View.OnClickListener onAssistButtonClickListener) {
        this.onAssistButtonClickListener = onAssistButtonClickListener;
        notifyPropertyChanged(BR.onAssistButtonClickListener);
    }

    @Bindable
    public View.OnClickListener getOnMinorButtonClickListener() {
        return onMinorButtonClickListener;
    }

    public void setOnMinorButtonClickListener(View.OnClickListener onMinorButtonClickListener) {
        this.onMinorButtonClickListener = onMinorButtonClickListener;
        notifyPropertyChanged(BR.onMinorButtonClickListener);
    }

    @Bindable
    public View.OnClickListener getOnMajorButtonClickListener() {
        return onMajorButtonClickListener;
    }

    public void setOnMajorButtonClickListener(View.OnClickListener onMajorButtonClickListener) {
        this.onMajorButtonClickListener = onMajorButtonClickListener;
        notifyPropertyChanged(BR.onMajorButtonClickListener);
    }
}
