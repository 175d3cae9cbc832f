package com.prinonia.mobile.esfagent.renthouse.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.renthouse.entity.ZfHouseVo;

/**
 * The short summary of a rent house shown in a list row.
 */
public class ZfHouseSimpleInfoVm extends BaseObservable {

    /** Told when the row is clicked, with the house it shows. */
    public interface OnItemClickListener {
        void onClick(ZfHouseVo data, View view);
    }

    private ZfHouseVo entity;
    private OnItemClickListener onItemClickListener;

    private String room;
    private String area;
    private String status;
    private String face;
    private boolean showDividerLine;

    @Bindable
    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
        notifyPropertyChanged(BR.room);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
        notifyPropertyChanged(BR.face);
    }

    @Bindable
    public boolean isShowDividerLine() {
        return showDividerLine;
    }

    public void setShowDividerLine(boolean showDividerLine) {
        this.showDividerLine = showDividerLine;
        notifyPropertyChanged(BR.showDividerLine);
    }

    /** Fills the row from a room: its type, area, rent status and facing. */
    public ZfHouseSimpleInfoVm parseEntity(ZfHouseVo vo) {
        this.entity = vo;
        if (vo != null) {
            setRoom(vo.getRoomTypeString());
            setArea(vo.getHouseAreaString());
            setStatus(rentStatusText(vo.getRentStatus()));
            setFace(vo.getRoomDirectionString());
        }
        setShowDividerLine(true);
        return this;
    }

    /** 1 for rent, 2 paused, 3 rented, as the rent house lists name them. */
    private static String rentStatusText(Integer rentStatus) {
        if (rentStatus == null) {
            return "";
        }
        switch (rentStatus) {
            case 2:
                return "暂缓";
            case 3:
                return "已租";
            default:
                return "出租";
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(entity, view);
        }
    }

}
