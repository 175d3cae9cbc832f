/*
 * Binds one row of a shop data statistics list: setData stores the row's customer bean and a
 * default avatar drawable id in observable fields for the layout to read.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.pojo.shop.ShopCustomBean;
import com.prinonia.agent.xf.shop.model.ShopModel;

public class ShopDataStatListItemVM extends BaseAdapterViewModel<ShopCustomBean> {

    public final ObservableField<ShopCustomBean> mItemOf = new ObservableField<>();
    public final ObservableInt defaultId = new ObservableInt();

    private ShopModel mModel;

    @Override
    public void setData(int pos, ShopCustomBean shopCustomBean) {
        mItemOf.set(shopCustomBean);
        // ObservableField.set notifies only when the reference changes, so this forces a rebind
        // when the same bean instance is set again.
        mItemOf.notifyChange();
        defaultId.set(R.drawable.icon_user_default);
    }

    public int getDefaultId() {
        return R.drawable.icon_user_default;
    }

}
