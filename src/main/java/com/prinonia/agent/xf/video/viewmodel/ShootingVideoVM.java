/*
 * Exposes videoDuration as bound text; the constructor formats the value 0 with the mm:ss pattern,
 * so zero time shows before any other value is set.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;
import com.prinonia.agent.mobile.xf.utils.DateUtils;

public class ShootingVideoVM extends BaseViewModel {

    public static final String TAG = "ShootingVideoVM";

    public final ObservableField<String> videoDuration = new ObservableField<>();

    public ShootingVideoVM(){
        videoDuration.set(DateUtils.formatDateToString(0L, "mm:ss"));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
