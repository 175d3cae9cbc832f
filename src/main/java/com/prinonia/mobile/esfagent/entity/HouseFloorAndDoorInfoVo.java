package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * HouseFloorAndDoorInfoVo: the fields that the screens read and write (JSON names as the fields).
 */
public class HouseFloorAndDoorInfoVo implements Serializable {

    private List<Room> roomList;
    private Integer floor;

    public List<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Room> roomList) {
        this.roomList = roomList;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    /** One door (room) on the floor. */
    public static class Room implements Serializable {
        private Long roomId;
        private String roomName;

        public Long getRoomId() {
            return roomId;
        }

        public void setRoomId(Long roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
