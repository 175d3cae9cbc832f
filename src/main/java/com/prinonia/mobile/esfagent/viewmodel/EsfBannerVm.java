/*
 * Holds the list of banner entries for a bound banner view, notifying BR.bannerVos whenever
 * setBannerVos replaces the list.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.BannerVo;

import java.util.List;

public class EsfBannerVm extends BaseObservable {
    /**
     * Null until setBannerVos is called.
     */
    List<BannerVo> bannerVos;
    @Bindable
    public List<BannerVo> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<BannerVo> bannerVos) {
        this.bannerVos = bannerVos;
        notifyPropertyChanged(BR.bannerVos);
    }
}
