package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * The empty state of a house list: the text and picture shown when the list has no rows.
 */
public class EsfHouseListEmptyVm extends BaseObservable {

    private int imageRes;
    private String operaText;
    private boolean operateVisible;
    private View.OnClickListener onOperaClickListener;
    private String text;

    @Bindable
    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        notifyPropertyChanged(BR.imageRes);
    }

    @Bindable
    public String getOperaText() {
        return operaText;
    }

    public void setOperaText(String operaText) {
        this.operaText = operaText;
        notifyPropertyChanged(BR.operaText);
    }

    @Bindable
    public boolean isOperateVisible() {
        return operateVisible;
    }

    public void setOperateVisible(boolean operateVisible) {
        this.operateVisible = operateVisible;
        notifyPropertyChanged(BR.operateVisible);
    }

    @Bindable
    public View.OnClickListener getOnOperaClickListener() {
        return onOperaClickListener;
    }

    public void setOnOperaClickListener(View.OnClickListener onOperaClickListener) {
        this.onOperaClickListener = onOperaClickListener;
        notifyPropertyChanged(BR.onOperaClickListener);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

}
