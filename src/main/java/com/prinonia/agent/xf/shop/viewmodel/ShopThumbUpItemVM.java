/*
 * Adapter item view model for one received like: it publishes the record, its first image url and
 * a name from UserSpManager so a bound layout can show them.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.quavanor.app.manager.UserSpManager;
import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.MyReceiveZanVo;

public class ShopThumbUpItemVM extends BaseAdapterViewModel<MyReceiveZanVo> {

    public ObservableField<MyReceiveZanVo> myReceiveZanVo = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> agentName = new ObservableField<>();
    public Context context;
    public ShopThumbUpItemVM(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, MyReceiveZanVo data) {
        myReceiveZanVo.set(data);
        // An absent or empty image list sets null explicitly, so a url from an earlier setData
        // call is not left behind.
        if(data.getImageUrls() != null && data.getImageUrls().size() > 0) {
            String url = data.getImageUrls().get(0);
            imageUrl.set(url);
        }else {
            imageUrl.set(null);
        }

        // The name is read from local user storage on each bind, not from the bound record.
        String realName = UserSpManager.getInstance(context).getRealName();
        agentName.set(realName);
    }

}
