package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * HouseFloorAndDoorInfoVo: the fields that the screens read and write (JSON names as the fields).
 */
public class HouseFloorAndDoorInfoVo implements Serializable {

    private List<String> roomList;
    private Integer floor;

    public List<String> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<String> roomList) {
        this.roomList = roomList;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }
}
