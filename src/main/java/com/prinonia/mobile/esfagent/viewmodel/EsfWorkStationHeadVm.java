/*
 * Holds the text values shown in a workstation header view as data-binding properties: five period
 * values (former through future), a row of counts, a number, a title date, and a showType int that
 * the layout reads. Each setter stores its value and then fires notifyPropertyChanged with the
 * matching BR id, so bound views refresh without being rebuilt. Taps in the layout reach the
 * handler methods here, which forward to a single OnDataClick listener set by the owning screen.
 * Until that listener is set, every tap is dropped.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfWorkStationHeadVm extends BaseObservable{
    String former;
    String yesterday;
    String today;
    String tomorrow;
    String future;
    /**
     * Single listener for all header taps. It is set through setOnDataClick and read by each
     * handler at tap time, so a listener attached after binding still receives later taps.
     */
    OnDataClick onDataClick;
    int showType;//显示几个值
    //租务细分为
    String  houseDevCnt ;//开发房源数
    String  custDevCnt ;//开发客源数
    String  followHouseCnt ;//跟进房源数
    String  followCustCnt ;//跟进公客数
    String  guideCustCnt ;//带看客源数
    String  houseCheckRealCnt ;


    String num;
    String titleDate;

    @Bindable
    public String getFormer() {
        return former;
    }

    /**
     * Every setter here follows one order: assign first, then notify. A view that re-reads through
     * the getter then sees the new value; notifying before the assignment would redraw the old
     * one.
     */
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
    public OnDataClick getOnDataClick() {
        return onDataClick;
    }
    @Bindable
    public String getCustDevCnt() {
        return custDevCnt;
    }

    public void setCustDevCnt(String custDevCnt) {
        this.custDevCnt = custDevCnt;
        notifyPropertyChanged(BR.custDevCnt);
    }
    @Bindable
    public String getFollowCustCnt() {
        return followCustCnt;
    }

    public void setFollowCustCnt(String followCustCnt) {
        this.followCustCnt = followCustCnt;
        notifyPropertyChanged(BR.followCustCnt);
    }
    @Bindable
    public String getFollowHouseCnt() {
        return followHouseCnt;
    }

    public void setFollowHouseCnt(String followHouseCnt) {
        this.followHouseCnt = followHouseCnt;
        notifyPropertyChanged(BR.followHouseCnt);
    }

    @Bindable
    public String getGuideCustCnt() {
        return guideCustCnt;
    }

    public void setGuideCustCnt(String guideCustCnt) {
        this.guideCustCnt = guideCustCnt;
        notifyPropertyChanged(BR.guideCustCnt);
    }
    @Bindable
    public String getHouseCheckRealCnt() {
        return houseCheckRealCnt;
    }

    public void setHouseCheckRealCnt(String houseCheckRealCnt) {
        this.houseCheckRealCnt = houseCheckRealCnt;
        notifyPropertyChanged(BR.houseCheckRealCnt);
    }
    @Bindable
    public String getHouseDevCnt() {
        return houseDevCnt;
    }

    public void setHouseDevCnt(String houseDevCnt) {
        this.houseDevCnt = houseDevCnt;
        notifyPropertyChanged(BR.houseDevCnt);
    }
    @Bindable
    public String getTitleDate() {
        return titleDate;
    }

    public void setTitleDate(String titleDate) {
        this.titleDate = titleDate;
        notifyPropertyChanged(BR.titleDate);
    }
    @Bindable
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
        notifyPropertyChanged(BR.num);
    }

    /**
     * Forwards a tap on the header data area. The View argument is ignored, and with no listener
     * set the tap does nothing.
     */
    public void dataClick(View view){
        if(onDataClick!=null){
            onDataClick.onDataClick();
        }
    }
    /**
     * Item handlers 1 through 6 map one to one onto onClickItem1 through onClickItem6 of the
     * listener. Renumbering a layout item means changing the matching call here too.
     */
    public void onClickItem1(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem1();
        }
    }
    public void onClickItem2(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem2();
        }
    }
    public void onClickItem3(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem3();
        }
    }
    public void onClickItem4(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem4();
        }
    }
    public void onClickItem5(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem5();
        }
    }

    public void onClickItem6(View view){
        if(onDataClick!=null){
            onDataClick.onClickItem6();
        }
    }
    /**
     * The same null-checked forwarding applies to the publish-house and publish-customer-info
     * taps.
     */
    public void onClickPublishHouse(View view){
        if(onDataClick!=null){
            onDataClick.onClickPublishHouse();
        }
    }
    public void onClickPublishCustomerInfo(View view){
        if(onDataClick!=null){
            onDataClick.onClickPublishCustomerInfo();
        }
    }
    public void setOnDataClick(OnDataClick onDataClick){
        this.onDataClick = onDataClick;
    }

    @Bindable
    public int getShowType() {
        return showType;
    }

    /**
     * There is no range check here; whatever int is stored goes straight to the binding through
     * BR.showType.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        notifyPropertyChanged(BR.showType);
    }

    /**
     * Callback contract the owning screen implements. Every method takes no arguments, so the
     * receiver knows which element was tapped only from which method was called.
     */
    public interface OnDataClick{
        void onDataClick();
        void onClickItem1();
        void onClickItem2();
        void onClickItem3();
        void onClickItem4();
        void onClickItem5();
        void onClickItem6();
        void onClickPublishHouse();
        void onClickPublishCustomerInfo();
    }
}
