package com.quavanor.app.bean;

import java.io.Serializable;

public class RuleInfo implements Serializable {
    public String name;
    public String desc;

    /**
     * Plain name and description pair; both fields stay public and can be reassigned.
     */
    public RuleInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
