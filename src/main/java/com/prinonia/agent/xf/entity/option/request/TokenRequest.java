/*
 * Serializable request with a hasType flag and an int type, both private behind getters and
 * setters; hasType starts false and type starts at 0.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

/**
 * Description : 获取token
 */

public class TokenRequest implements Serializable {
    private static final long serialVersionUID = 4132555093495805396L;
    /**
     * hasType : true
     * type : 0
     */

    private boolean hasType;
    private int type;

    public boolean isHasType() {
        return hasType;
    }

    public void setHasType(boolean hasType) {
        this.hasType = hasType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
