package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * A housekeeper of a rent house, reached by telephone.
 */
public class HouseKeeper implements Serializable {
    private String name;
    private String telephone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
