/*
 * Tracks which of three rental-status tabs is selected and whether the tab bar shows. The
 * selected* methods keep the three selection flags mutually exclusive by setting all three in one
 * call. onTabClick maps the tapped view id to one of them and then tells the registered listener.
 * The constructor starts on the renting tab.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.R;

public class ZfHouseListActivityVm extends BaseObservable{

    /**
     * Field initializers have already run at this point, so these calls repeat the defaults. No
     * callback is registered on a fresh object, so the change notices reach no view yet.
     */
    public ZfHouseListActivityVm(){
        setSelectedRenting(true);
        setSelectedWaitRent(false);
        setSelectedRented(false);
    }

    public void selectedRenting(){
        setSelectedRenting(true);
        setSelectedWaitRent(false);
        setSelectedRented(false);
    }

    public void selectedRented(){
        setSelectedRenting(false);
        setSelectedWaitRent(false);
        setSelectedRented(true);
    }

    public void selectedWaitRent(){
        setSelectedRenting(false);
        setSelectedWaitRent(true);
        setSelectedRented(false);
    }

    /**
     * Acts only when the tapped tab is not already selected, so tapping the current tab fires no
     * callback. The selection flags change before the listener runs, and ids other than the three
     * tabs do nothing.
     */
    public void onTabClick(View view){
        if (view.getId() == R.id.rl_renting && !selectedRenting){
            selectedRenting();
            if (onTabClickListener != null){
                onTabClickListener.onRentingClick(view);
            }
        }else if (view.getId() == R.id.rl_rented && !selectedRented){
            selectedRented();
            if (onTabClickListener != null){
                onTabClickListener.onRentedClick(view);
            }
        }else if (view.getId() == R.id.rl_wait_rent && !selectedWaitRent){
            selectedWaitRent();
            if (onTabClickListener != null){
                onTabClickListener.onWaitRentClick(view);
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * One callback per tab, invoked by onTabClick after the selection switches.
     */
    public  interface OnTabClickListener{
        void onRentingClick(View view);
        void onRentedClick(View view);
        void onWaitRentClick(View view);
    }
    OnTabClickListener onTabClickListener;

    boolean selectedRenting = true;
    boolean selectedWaitRent = false;
    boolean selectedRented = false;
    /**
     * Independent of the selection flags; no tab method here changes it.
     */
    boolean tabVisible = true;

    @Bindable
    public boolean isSelectedRenting() {
        return selectedRenting;
    }

    public void setSelectedRenting(boolean selectedRenting) {
        this.selectedRenting = selectedRenting;
        this.notifyPropertyChanged(BR.selectedRenting);
    }

    @Bindable
    public boolean isSelectedWaitRent() {
        return selectedWaitRent;
    }

    public void setSelectedWaitRent(boolean selectedWaitRent) {
        this.selectedWaitRent = selectedWaitRent;
        this.notifyPropertyChanged(BR.selectedWaitRent);
    }

    @Bindable
    public boolean isSelectedRented() {
        return selectedRented;
    }

    public void setSelectedRented(boolean selectedRented) {
        this.selectedRented = selectedRented;
        this.notifyPropertyChanged(BR.selectedRented);
    }

    @Bindable
    public boolean isTabVisible() {
        return tabVisible;
    }

    public void setTabVisible(boolean tabVisible) {
        this.tabVisible = tabVisible;
        this.notifyPropertyChanged(BR.tabVisible);
    }
}
