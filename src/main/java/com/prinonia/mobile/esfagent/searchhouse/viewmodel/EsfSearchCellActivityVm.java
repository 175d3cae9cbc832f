package com.prinonia.mobile.esfagent.searchhouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

/**
 * The cell search screen: whether the search history or the result list is shown.
 */
public class EsfSearchCellActivityVm extends BaseObservable {

    private boolean contentVisible;
    private boolean histroyVisible;

    @Bindable
    public boolean isContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        notifyPropertyChanged(BR.contentVisible);
    }

    @Bindable
    public boolean isHistroyVisible() {
        return histroyVisible;
    }

    public void setHistroyVisible(boolean histroyVisible) {
        this.histroyVisible = histroyVisible;
        notifyPropertyChanged(BR.histroyVisible);
    }

}
