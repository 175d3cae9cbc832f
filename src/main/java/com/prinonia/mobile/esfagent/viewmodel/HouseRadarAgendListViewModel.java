/*
 * Observable list model for the agenda rows of a radar detail view: it carries the row models and
 * a flag for showing a right-hand part, each setter notifying its BR property, while getBrId and
 * getLayoutId give the binding variable and row layout.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

import java.util.List;

public class HouseRadarAgendListViewModel extends BaseObservable {
    public HouseRadarAgendListViewModel(){}

    public int getBrId() {
        return BR.item;
    }

    public int getLayoutId() {
        return R.layout.esf_radar_detail_agend_item;
    }

    List<HouseRadarAgendViewModel> items;

    @Bindable
    public List<HouseRadarAgendViewModel> getItems() {
        return items;
    }

    public void setItems(List<HouseRadarAgendViewModel> items) {
        this.items = items;
        notifyPropertyChanged(BR.items);
    }

    boolean isRightShow;

    @Bindable
    public boolean isRightShow() {
        return isRightShow;
    }

    public void setRightShow(boolean rightShow) {
        isRightShow = rightShow;
        notifyPropertyChanged(BR.rightShow);
    }
}
