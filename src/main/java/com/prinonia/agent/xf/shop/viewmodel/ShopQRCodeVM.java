/*
 * Adapter item view model that exposes each bound string as an observable url for data binding;
 * the position argument is not used.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;

public class ShopQRCodeVM extends BaseAdapterViewModel<String> {

    public ObservableField<String> url = new ObservableField<>();

    @Override
    public void setData(int position, String data) {
        url.set(data);
    }
}
