package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;

/**
 * The popularization rules page: only its title is bound.
 */
public class ZfPopularizationRulesActivityVM extends BaseObservable {

    String title;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
