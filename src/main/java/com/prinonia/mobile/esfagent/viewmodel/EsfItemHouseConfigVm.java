/*
 * Binds one house-configuration entry for display. parseEntity stores the EsfHouseConfigVo, copies
 * its name, and turns its count into styled text. jumpHouseList reads the stored entry, so
 * parseEntity has to run before a click reaches it.
 */
package com.prinonia.mobile.esfagent.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.entity.house.EsfHouseConfigVo;

public class EsfItemHouseConfigVm extends BaseObservable {

    EsfHouseConfigVo configInfo;
    String name;
    CharSequence count;

    /**
     * configInfo must not be null, since it is dereferenced at once. It is kept for jumpHouseList.
     */
    public EsfItemHouseConfigVm parseEntity(EsfHouseConfigVo configInfo) {
        this.configInfo = configInfo;
        setName(configInfo.getName());
        setCount(getCountString(configInfo.getCount()));
        return this;
    }

    /**
     * The count is placed inside a font tag with its own color and followed by "套", and
     * Html.fromHtml returns styled text. For example, "12" is shown as a colored 12 followed by
     * "套".
     */
    private CharSequence getCountString(String count) {
        return Html.fromHtml("<font color=\"#FF6340\">" + count + "</font>" + "套");
    }

    /**
     * Opens the common house-list route with the entry's name as "title" and getHouseSearchType as
     * "houseType".
     */
    public void jumpHouseList(View v) {
        ARouter.getInstance()
                .build("/esf/page/esf_common_house_list")
                .withString("title", configInfo.getName())
                .withInt("houseType", configInfo.getHouseSearchType())
                .navigation();
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public CharSequence getCount() {
        return count;
    }

    public void setCount(CharSequence count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }
}
