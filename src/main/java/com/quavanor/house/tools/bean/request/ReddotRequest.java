/*
 * Serializable request holding two boolean flags behind getters and setters, named to match
 * ReddotInfo's two counters. Both start true, so a fresh instance carries true for each unless a
 * setter clears it.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;

public class ReddotRequest implements Serializable{

    private boolean updateOwnerHouse=true;
    private boolean updateSubsOwnerHouse=true;

    public boolean isUpdateOwnerHouse() {
        return updateOwnerHouse;
    }

    public void setUpdateOwnerHouse(boolean updateOwnerHouse) {
        this.updateOwnerHouse = updateOwnerHouse;
    }

    public boolean isUpdateSubsOwnerHouse() {
        return updateSubsOwnerHouse;
    }

    public void setUpdateSubsOwnerHouse(boolean updateSubsOwnerHouse) {
        this.updateSubsOwnerHouse = updateSubsOwnerHouse;
    }
}
