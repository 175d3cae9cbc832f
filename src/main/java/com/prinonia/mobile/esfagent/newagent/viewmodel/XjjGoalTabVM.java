/*
 * Exposes a RadioGroup check-change listener as a bindable property, so a layout can attach it
 * through data binding.
 */
package com.prinonia.mobile.esfagent.newagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.widget.RadioGroup;

import com.prinonia.mobile.esfagent.BR;

@SuppressWarnings("All")
public class XjjGoalTabVM extends BaseObservable {

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;

    @Bindable
    public RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        // Firing BR.onCheckedChangeListener makes bound RadioGroups pick up a listener that is set
        // after binding.
        notifyPropertyChanged(BR.onCheckedChangeListener);
    }
}
