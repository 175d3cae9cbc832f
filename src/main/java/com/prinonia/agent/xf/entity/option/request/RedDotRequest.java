/*
 * Serializable request holding only gtr, an Object defaulting to an empty ArrayList, with a getter
 * and setter.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description : 消息小红点的请求
 */

public class RedDotRequest implements Serializable {
    private static final long serialVersionUID = 4132555093495805396L;
    private Object gtr = new ArrayList<>();

    public Object getGtr() {
        return gtr;
    }

    public void setGtr(Object gtr) {
        this.gtr = gtr;
    }

}
