/*
 * Holds the bindable state for the fixed parts of a house-list screen. These are a top strip with
 * its text, operate text and click handler, a marquee text, and a bottom button with major and
 * minor labels, an enabled flag and a click handler. There is no constructor, so every string and
 * listener starts null. Each setter stores its value and then notifies its own BR id, so only the
 * views bound to that property refresh.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfCommonHouseListViewModel extends BaseObservable {
    String topText;
    String topOperateText;
    String marqueeText;
    View.OnClickListener onTopClickListener;
    String bottomButtonMajorText;
    String bottomButtonMinorText;
    /**
     * This is the one field with a non-default start value. The bottom button counts as enabled
     * until setBottomButtonEnable(false) is called.
     */
    boolean bottomButtonEnable = true;
    View.OnClickListener onBottomButtonClickListener;

    @Bindable
    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
        notifyPropertyChanged(BR.topText);
    }

    @Bindable
    public String getTopOperateText() {
        return topOperateText;
    }

    public void setTopOperateText(String topOperateText) {
        this.topOperateText = topOperateText;
        notifyPropertyChanged(BR.topOperateText);
    }

    @Bindable
    public String getMarqueeText() {
        return marqueeText;
    }

    public void setMarqueeText(String marqueeText) {
        this.marqueeText = marqueeText;
        notifyPropertyChanged(BR.marqueeText);
    }

    @Bindable
    public View.OnClickListener getOnTopClickListener() {
        return onTopClickListener;
    }

    public void setOnTopClickListener(View.OnClickListener onTopClickListener) {
        this.onTopClickListener = onTopClickListener;
        notifyPropertyChanged(BR.onTopClickListener);
    }

    @Bindable
    public String getBottomButtonMajorText() {
        return bottomButtonMajorText;
    }

    public void setBottomButtonMajorText(String bottomButtonMajorText) {
        this.bottomButtonMajorText = bottomButtonMajorText;
        notifyPropertyChanged(BR.bottomButtonMajorText);
    }

    @Bindable
    public String getBottomButtonMinorText() {
        return bottomButtonMinorText;
    }

    public void setBottomButtonMinorText(String bottomButtonMinorText) {
        this.bottomButtonMinorText = bottomButtonMinorText;
        notifyPropertyChanged(BR.bottomButtonMinorText);
    }

    /**
     * The getter uses a get prefix instead of is, but data binding still derives the property name
     * bottomButtonEnable from it. BR.bottomButtonEnable in the setter must match that name.
     */
    @Bindable
    public boolean getBottomButtonEnable() {
        return bottomButtonEnable;
    }

    public void setBottomButtonEnable(boolean bottomButtonEnable) {
        this.bottomButtonEnable = bottomButtonEnable;
        notifyPropertyChanged(BR.bottomButtonEnable);
    }

    @Bindable
    public View.OnClickListener getOnBottomButtonClickListener() {
        return onBottomButtonClickListener;
    }

    /**
     * Replacing the listener notifies binding, so a bound button picks up the new handler without
     * rebinding the whole layout.
     */
    public void setOnBottomButtonClickListener(View.OnClickListener onBottomButtonClickListener) {
        this.onBottomButtonClickListener = onBottomButtonClickListener;
        notifyPropertyChanged(BR.onBottomButtonClickListener);
    }

}
