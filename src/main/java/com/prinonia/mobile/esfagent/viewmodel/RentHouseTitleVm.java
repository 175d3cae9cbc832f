package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * The title row above a list section of the rent house home page.
 */
public class RentHouseTitleVm extends BaseObservable {

    private View.OnClickListener onClickListener;
    private String titleText;
    private boolean tipVisiable;

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
    }

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        notifyPropertyChanged(BR.titleText);
    }

    @Bindable
    public boolean getTipVisiable() {
        return tipVisiable;
    }

    public void setTipVisiable(boolean tipVisiable) {
        this.tipVisiable = tipVisiable;
        notifyPropertyChanged(BR.tipVisiable);
    }

}
