/*
 * Holds the bindable state for a list screen of promoted listings: header counters, a
 * promoted-count label, a remaining-slots label, a click listener for querying cancelled listings,
 * an empty-state view model and its visibility flag. Every setter stores its value and calls
 * notifyPropertyChanged with the matching BR id so bound views refresh. Two setters build display
 * text from a raw number instead of storing it as given.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.viewmodel.EsfListEmptyVm;

public class ZfCustomerddListActivityVM extends BaseObservable {
    private String popularizingHouse;
    private String customerNums;
    private String exposureTimes;
    /**
     * Starts in the same format setPopularizedHouse produces, so the label reads as zero before
     * any count arrives.
     */
    private String popularizedHouse = "已推广房源（0套）";
    private String leftPopularizingVacancy;
    private EsfListEmptyVm searchContentEmptyVm;
    @Bindable
    public String getPopularizingHouse() {
        return popularizingHouse;
    }

    public void setPopularizingHouse(String popularizingHouse) {
        this.popularizingHouse = popularizingHouse;
        notifyPropertyChanged(BR.popularizingHouse);
    }

    @Bindable
    public String getCustomerNums() {
        return customerNums;
    }

    public void setCustomerNums(String customerNums) {
        this.customerNums = customerNums;
        notifyPropertyChanged(BR.customerNums);
    }

    @Bindable
    public String getExposureTimes() {
        return exposureTimes;
    }

    public void setExposureTimes(String exposureTimes) {
        this.exposureTimes = exposureTimes;
        notifyPropertyChanged(BR.exposureTimes);
    }
    @Bindable

    public String getPopularizedHouse() {
        return popularizedHouse;
    }

    public void setPopularizedHouse(String popularizedHouse) {
        // Takes only the count and wraps it, so passing "3" yields 已推广房源（3套）; passing null puts
        // the word null inside the brackets.
        this.popularizedHouse = "已推广房源（" + popularizedHouse+"套）";
        notifyPropertyChanged(BR.popularizedHouse);
    }
    @Bindable
    public String getLeftPopularizingVacancy() {
        return leftPopularizingVacancy;
    }

    public void setLeftPopularizingVacancy(String leftPopularizingVacancy) {
        // Wraps the raw count the same way, so "5" becomes 剩余5个推广位; until this is called the
        // getter returns null.
        this.leftPopularizingVacancy = "剩余" + leftPopularizingVacancy + "个推广位";
        notifyPropertyChanged(BR.leftPopularizingVacancy);
    }

    View.OnClickListener queryCancelledHouseClickListerner;

    @Bindable
    public View.OnClickListener getQueryCancelledHouseClickListerner() {
        return queryCancelledHouseClickListerner;
    }

    public void setQueryCancelledHouseClickListerner(View.OnClickListener queryCancelledHouseClickListerner) {
        this.queryCancelledHouseClickListerner = queryCancelledHouseClickListerner;
        notifyPropertyChanged(BR.queryCancelledHouseClickListerner);
    }

    @Bindable
    public EsfListEmptyVm getSearchContentEmptyVm() {
        return searchContentEmptyVm;
    }

    public void setSearchContentEmptyVm(EsfListEmptyVm searchContentEmptyVm) {
        this.searchContentEmptyVm = searchContentEmptyVm;
        notifyPropertyChanged(BR.searchContentEmptyVm);
    }

    /**
     * Defaults to hidden; the caller decides when the empty-state view shows, separately from
     * setting searchContentEmptyVm.
     */
    private boolean emptyVisible = false;

    @Bindable
    public boolean isEmptyVisible() {
        return emptyVisible;
    }

    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(BR.emptyVisible);
    }

}
