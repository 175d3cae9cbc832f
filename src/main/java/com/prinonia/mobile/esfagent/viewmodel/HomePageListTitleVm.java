package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * The title row above a list section of the home page.
 */
public class HomePageListTitleVm extends BaseObservable {

    private boolean rightTextVisible;
    private String rightText;
    private View.OnClickListener onRightTextClickListener;

    @Bindable
    public boolean isRightTextVisible() {
        return rightTextVisible;
    }

    public void setRightTextVisible(boolean rightTextVisible) {
        this.rightTextVisible = rightTextVisible;
        notifyPropertyChanged(BR.rightTextVisible);
    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(BR.rightText);
    }

    @Bindable
    public View.OnClickListener getOnRightTextClickListener() {
        return onRightTextClickListener;
    }

    public void setOnRightTextClickListener(View.OnClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
        notifyPropertyChanged(BR.onRightTextClickListener);
    }

}
