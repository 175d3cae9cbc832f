/*
 * Holds three bindable tab labels and a bindable tab-selection listener for EsfFddCustomerTabView.
 * The constructor sets the labels to fixed defaults, and each setter notifies its BR id so bound
 * views pick up changes.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.widget.EsfFddCustomerTabView;

public class EsfFddCustomerActivityVm extends BaseObservable {

    String tabText1;
    String tabText2;
    String tabText3;

    /**
     * Defaults go through the setters, but nothing is observing yet at construction, so the
     * notifications have no effect until a binding attaches.
     */
    public EsfFddCustomerActivityVm() {
        setTabText1("不限");
        setTabText2("待确认私客");
        setTabText3("可致电");
    }

    @Bindable
    public EsfFddCustomerTabView.OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public void setOnTabSelectedListener(EsfFddCustomerTabView.OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
        notifyPropertyChanged(BR.onTabSelectedListener);
    }

    /**
     * Null until setOnTabSelectedListener is called.
     */
    EsfFddCustomerTabView.OnTabSelectedListener onTabSelectedListener;

    @Bindable
    public String getTabText1() {
        return tabText1;
    }

    public void setTabText1(String tabText1) {
        this.tabText1 = tabText1;
        notifyPropertyChanged(BR.tabText1);
    }

    @Bindable
    public String getTabText2() {
        return tabText2;
    }

    public void setTabText2(String tabText2) {
        this.tabText2 = tabText2;
        notifyPropertyChanged(BR.tabText2);
    }

    @Bindable
    public String getTabText3() {
        return tabText3;
    }

    public void setTabText3(String tabText3) {
        this.tabText3 = tabText3;
        notifyPropertyChanged(BR.tabText3);
    }
}
