package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * A customer in the agent's recent and pushed-online lists: who (name, mobile, gender 0 female,
 * 1 male), the agent's level for them, and for a pushed customer its status and the days of protection
 * left.
 */
public class Customer implements Serializable {
    private static final long serialVersionUID = 1L;
    private String custName;
    private String custMobile;
    private int custGender = -1;
    private String custLevel;
    private int status;
    private int dayLeft;
    private int custType;

    public String getCustName() {
        return custName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public int getCustGender() {
        return custGender;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public int getStatus() {
        return status;
    }

    public int getDayLeft() {
        return dayLeft;
    }

    public int getCustType() {
        return custType;
    }
}
