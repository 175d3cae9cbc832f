/*
 * Fills the house-address card from a house record with the community name, a composed building,
 * unit, room and floor line, and the street address. parseData reads the base info once and pushes
 * each value through its notifying setter; the edit listener is supplied separately for the
 * layout's edit button.
 */
package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseBaseInfoVo;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

/**
 * 房源地址
 */
public class ZfAddHouseAddressItemVM extends BaseObservable {

    private String cellName;
    private String details; // 楼栋单元室 楼层

    private String address;
    private View.OnClickListener onEditClickListener;

    public ZfAddHouseAddressItemVM() {

    }

    public void parseData(ZfHouseVo data) {
        // With a null record or null base info nothing is changed, so earlier values stay on
        // screen.
        if (data != null) {
            if (data.getBaseInfo() != null) {
                setCellName(data.getBaseInfo().getCellName());
                setDetails(getRoomDetails(data.getBaseInfo()));
                setAddress(data.getBaseInfo().getAddressName());
            }
        }
    }

    /**
     * Builds the line part by part and skips empty parts: the building number gets 号楼 unless it
     * already contains 号, the unit gets 单元 unless present, the room gets 室, then the floor as
     * onFloor/allFloor F. Example: 5, 2, 301 and floor 3 of 6 give "5号楼 2单元 301室 3/6F"; with no
     * building number the result starts with a space, as in " 2单元 301室".
     */
    private String getRoomDetails(ZfHouseBaseInfoVo baseInfo) {
        String roomDetails = "";
        if (baseInfo == null) {
            return roomDetails;
        }
        if (!TextUtils.isEmpty(baseInfo.getBuildingNo())) {
            roomDetails = baseInfo.getBuildingNo() + (baseInfo.getBuildingNo().contains("号") ?
                    "" : "号楼");
        }
        if (!TextUtils.isEmpty(baseInfo.getUnitNo())) {
            roomDetails = roomDetails + " " + baseInfo.getUnitNo() + (baseInfo
                    .getUnitNo().contains("单元") ? "": "单元");
        }
        if (!TextUtils.isEmpty(baseInfo.getRoomNo())) {
            roomDetails = roomDetails + " " + baseInfo.getRoomNo() + "室";
        }
        // The floor part is added only for a positive onFloor; null or zero drops it.
        if (baseInfo.getOnFloor() != null && baseInfo.getOnFloor() > 0) {
            roomDetails = roomDetails + " " + baseInfo.getOnFloor() + "/" + baseInfo.getAllFloor() + "F";
        }
        return roomDetails;
    }

    @Bindable
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
        notifyPropertyChanged(BR.cellName);
    }

    @Bindable
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
        notifyPropertyChanged(BR.details);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public View.OnClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
        notifyPropertyChanged(BR.onEditClickListener);
    }
}
