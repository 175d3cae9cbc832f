/*
 * Serializable record of one numbered step: its index, item label, description and done flag.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class BarStatus implements Serializable {
    public int index;
    public String item;
    public String desc;
    public boolean isDone;
}
