/*
 * Holds the click handler for a publish-house entry as its one bindable property. Setting it
 * notifies BR.onPublishHouseClickListener so that a bound view picks up the new handler.
 */
package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;

public class EsfHouseListPublishHousesVm extends BaseObservable {
    View.OnClickListener onPublishHouseClickListener;

    @Bindable
    public View.OnClickListener getOnPublishHouseClickListener() {
        return onPublishHouseClickListener;
    }

    public void setOnPublishHouseClickListener(View.OnClickListener onPublishHouseClickListener) {
        this.onPublishHouseClickListener = onPublishHouseClickListener;
        notifyPropertyChanged(BR.onPublishHouseClickListener);
    }
}
