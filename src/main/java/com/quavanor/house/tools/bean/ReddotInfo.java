/*
 * Serializable pair of int counters, one per owner-house category, reached only through getters
 * and setters; both are 0 until set.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class ReddotInfo implements Serializable{

    private int redUpdateOwnerHouse;
    private int redUpdateSubsOwnerHouse;

    public int getRedUpdateOwnerHouse() {
        return redUpdateOwnerHouse;
    }

    public void setRedUpdateOwnerHouse(int redUpdateOwnerHouse) {
        this.redUpdateOwnerHouse = redUpdateOwnerHouse;
    }

    public int getRedUpdateSubsOwnerHouse() {
        return redUpdateSubsOwnerHouse;
    }

    public void setRedUpdateSubsOwnerHouse(int redUpdateSubsOwnerHouse) {
        this.redUpdateSubsOwnerHouse = redUpdateSubsOwnerHouse;
    }
}
