package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * A tenant of one room of a shared rent house: the room and who lives in it (gender 1 male, roomStatus 1 rented).
 */
public class Tenant implements Serializable {
    private String roomTypeDesc;
    private String area;
    private String roomStateDesc;
    private int roomStatus;
    private String age;
    private int gender;

    public String getRoomTypeDesc() {
        return roomTypeDesc;
    }

    public void setRoomTypeDesc(String roomTypeDesc) {
        this.roomTypeDesc = roomTypeDesc;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoomStateDesc() {
        return roomStateDesc;
    }

    public void setRoomStateDesc(String roomStateDesc) {
        this.roomStateDesc = roomStateDesc;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
