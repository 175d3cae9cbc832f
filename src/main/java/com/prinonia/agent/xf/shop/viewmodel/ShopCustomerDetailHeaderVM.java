/*
 * Holds the customer bean for the detail header in an observable field, so the layout binds
 * straight to its properties; setData ignores the index.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;

public class ShopCustomerDetailHeaderVM extends BaseAdapterViewModel<ShopCustomBean> {


    public final ObservableField<ShopCustomBean> item = new ObservableField<ShopCustomBean>();


    @Override
    public void setData(int index, ShopCustomBean data) {
        item.set(data);
    }


}
