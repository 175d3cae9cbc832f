/*
 * Name and description pair set through the only constructor; with no no-arg constructor, both
 * values are given at creation.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class RuleInfo implements Serializable {

    public String name;

    public String desc;

    public RuleInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
