package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * RobCustomerAbTestVo: the fields that the screens read and write (JSON names as the fields).
 */
public class RobCustomerAbTestVo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
