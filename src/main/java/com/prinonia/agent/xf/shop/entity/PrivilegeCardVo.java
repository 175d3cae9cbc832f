package com.prinonia.agent.xf.shop.entity;

import java.io.Serializable;

/**
 * A privilege card of the agent's shop (JSON names as the fields).
 */
public class PrivilegeCardVo implements Serializable {

    private Integer type;
    /** 1 when the card is open. */
    private Integer isOpen;
    private String name;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
