/*
 * Bindable state for a list's empty page: message, image, top padding, minimum height, and an
 * optional action button with its text, click listener and visibility. Every setter notifies its
 * binding property and returns this, so a page can be configured in one chained expression.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * viewmodel 列表页 空白页
 */
public class EsfListEmptyVm extends BaseObservable {
    String text;
    int imageRes;
    View.OnClickListener onOperaClickListener;
    /**
     * False by default, so the action button stays hidden until setOperateVisible(true) or the
     * two-argument setOperaText runs.
     */
    boolean operateVisible;
    String operaText;
    int paddingTop;
    int minimunHeight;

    /**
     * Sets the text, then the listener, then shows the button, each with its own notification. The
     * one-argument overload leaves visibility unchanged.
     */
    public EsfListEmptyVm setOperaText(String text, View.OnClickListener listener) {
        setOperaText(text);
        setOnOperaClickListener(listener);
        setOperateVisible(true);
        return this;
    }

    @Bindable
    public String getText() {
        return text;
    }

    public EsfListEmptyVm setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
        return this;
    }

    @Bindable
    public int getImageRes() {
        return imageRes;
    }

    public EsfListEmptyVm setImageRes(int imageRes) {
        this.imageRes = imageRes;
        notifyPropertyChanged(BR.imageRes);
        return this;
    }

    @Bindable
    public View.OnClickListener getOnOperaClickListener() {
        return onOperaClickListener;
    }

    public EsfListEmptyVm setOnOperaClickListener(View.OnClickListener onOperaClickListener) {
        this.onOperaClickListener = onOperaClickListener;
        notifyPropertyChanged(BR.onOperaClickListener);
        return this;
    }

    @Bindable
    public boolean isOperateVisible() {
        return operateVisible;
    }

    public EsfListEmptyVm setOperateVisible(boolean operateVisible) {
        this.operateVisible = operateVisible;
        notifyPropertyChanged(BR.operateVisible);
        return this;
    }

    @Bindable
    public String getOperaText() {
        return operaText;
    }

    public EsfListEmptyVm setOperaText(String operaText) {
        this.operaText = operaText;
        notifyPropertyChanged(BR.operaText);
        return this;
    }

    @Bindable
    public int getPaddingTop() {
        return paddingTop;
    }

    public EsfListEmptyVm setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        notifyPropertyChanged(BR.paddingTop);
        return this;
    }

    @Bindable
    public int getMinimunHeight() {
        return minimunHeight;
    }

    public EsfListEmptyVm setMinimunHeight(int minimunHeight) {
        this.minimunHeight = minimunHeight;
        notifyPropertyChanged(BR.minimunHeight);
        return this;
    }
}
