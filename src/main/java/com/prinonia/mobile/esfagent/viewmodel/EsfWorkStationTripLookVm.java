/*
 * Backs a row of five period labels (former, yesterday, today, tomorrow, future) plus a
 * guide-ranking entry. Each label text is a bindable property whose setter notifies its BR id, and
 * each tap handler forwards to one OnDataClick listener. The owning screen fills in the texts and
 * registers the listener; a tap before registration is ignored.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfWorkStationTripLookVm extends BaseObservable{
    String former;
    String yesterday;
    String today;
    String tomorrow;
    String future;
    OnDataClick onDataClick;

    public OnDataClick getOnDataClick() {
        return onDataClick;
    }

    /**
     * Not observable. The tap handlers read this field at tap time, so replacing the listener
     * takes effect on the next tap.
     */
    public void setOnDataClick(OnDataClick onDataClick) {
        this.onDataClick = onDataClick;
    }

    /**
     * Each handler ignores its View argument and calls the listener method of the same name; for
     * example, this handler reaches onClickFormer.
     */
    public void onClickFormer(View view){
        if(onDataClick!=null){
            onDataClick.onClickFormer();
        }
    }
    public void onClickYesterday(View view){
        if(onDataClick!=null){
            onDataClick.onClickYesterday();
        }
    }
    public void onClickTodayday(View view){
        if(onDataClick!=null){
            onDataClick.onClickTodayday();
        }
    }
    public void onClickTomorrow(View view){
        if(onDataClick!=null){
            onDataClick.onClickTomorrow();
        }
    }
    public void onClickFuture(View view){
        if(onDataClick!=null){
            onDataClick.onClickFuture();
        }
    }
    /**
     * The ranking entry has no text property here; only its tap is forwarded.
     */
    public void onClickGuideRanking(View view){
        if(onDataClick!=null){
            onDataClick.onClickGuideRanking();
        }
    }
    @Bindable
    public String getFormer() {
        return former;
    }

    public void setFormer(String former) {
        this.former = former;
        notifyPropertyChanged(BR.former);
    }

    @Bindable
    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
        notifyPropertyChanged(BR.yesterday);
    }

    @Bindable
    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
        notifyPropertyChanged(BR.today);
    }

    @Bindable
    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
        notifyPropertyChanged(BR.tomorrow);
    }

    @Bindable
    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
        notifyPropertyChanged(BR.future);
    }


    /**
     * Six callbacks, one per tappable element. onClickTodayday is the name the today handler
     * calls, so the two must keep matching.
     */
    public interface OnDataClick{
        void onClickFormer();
        void onClickYesterday();
        void onClickTodayday();
        void onClickTomorrow();
        void onClickFuture();
        void onClickGuideRanking();
    }
}
