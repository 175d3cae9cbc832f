package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * CustomerContractVo: the fields that the screens read and write (JSON names as the fields).
 */
public class CustomerContractVo implements Serializable {

    private String mobile;
    private String name;
    private boolean canDel;
    private Long id;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
