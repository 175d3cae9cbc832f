package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * TakeLookVo: the fields that the screens read and write (JSON names as the fields).
 */
public class TakeLookVo implements Serializable {

    private long custId;

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }
}
