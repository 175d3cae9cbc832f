/*
 * Supplies the heading and subtitle for one welcome page, chosen once by pageIndex.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class WelcomePageContentVM extends BaseViewModel {
    public static final String TAG = "WelcomePageContentVM";
    public ObservableField<String> majorText = new ObservableField<>();
    public ObservableField<String> minorText = new ObservableField<>();

    /**
     * Only indexes 0, 1 and 2 have text; any other index leaves both fields null.
     */
    public WelcomePageContentVM(int pageIndex) {
        if (pageIndex == 0) {
            majorText.set("新房");
            minorText.set("全国楼盘分销 特权享闪电结佣");
        } else if (pageIndex == 1) {
            majorText.set("推房");
            minorText.set("专业推房大师 轻松管理多端口");
        } else if (pageIndex == 2) {
            majorText.set("网店");
            minorText.set("网店微信自营销 客多多全渠道获客");
        }
    }


    @Override protected void onCleared() {
        super.onCleared();
    }
}
