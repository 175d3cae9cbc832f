package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * A list row that only shows a title.
 */
public class EsfOnlyTitleVm extends BaseObservable {

    private String title;

    public EsfOnlyTitleVm() {
    }

    public EsfOnlyTitleVm(String title) {
        this.title = title;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

}
