/*
 * Holds the display name, phone text and call click handler for one owner row. Each setter fires
 * notifyPropertyChanged with its BR id so the bound item_house_owner layout refreshes.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfHouseOwnerViewModel extends BaseObservable {
    String name;
    /**
     * EsfHouseOwnerInfoViewModel sets this to a handler that passes the tapped link man to its
     * OnCallPhoneClickListener.
     */
    View.OnClickListener onCallClicklisterner;
    String phoneString;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public View.OnClickListener getOnCallClicklisterner() {
        return onCallClicklisterner;
    }

    public void setOnCallClicklisterner(View.OnClickListener onCallClicklisterner) {
        this.onCallClicklisterner = onCallClicklisterner;
        notifyPropertyChanged(BR.onCallClicklisterner);
    }

    @Bindable
    public String getPhoneString() {
        return phoneString;
    }

    public void setPhoneString(String phoneString) {
        this.phoneString = phoneString;
        notifyPropertyChanged(BR.phoneString);
    }
}
