package com.prinonia.mobile.esfagent.house.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseHostVo;

/**
 * One contact of a house (a landlord): name, phone and the call action, which hands the contact
 * to the listener.
 */
public class LinkmanNormalVm extends BaseObservable {

    /** Told when the call button of a contact is clicked. */
    public interface OnCallPhoneClickListener {
        void onCallPhone(ZfHouseHostVo data, View view);
    }

    private ZfHouseHostVo entity;
    private String name;
    private String phone;
    private OnCallPhoneClickListener onCallClicklisterner;

    public LinkmanNormalVm parseEntity(ZfHouseHostVo vo) {
        this.entity = vo;
        if (vo != null) {
            setName(vo.getName());
            setPhone(vo.getPhone());
        }
        return this;
    }

    public ZfHouseHostVo getEntity() {
        return entity;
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
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public void setOnCallClicklisterner(OnCallPhoneClickListener onCallClicklisterner) {
        this.onCallClicklisterner = onCallClicklisterner;
    }

    public void onCallPhone(View view) {
        if (onCallClicklisterner != null) {
            onCallClicklisterner.onCallPhone(entity, view);
        }
    }
}
