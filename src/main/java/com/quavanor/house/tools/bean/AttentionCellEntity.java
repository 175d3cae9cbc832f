/*
 * Serializable holder for one estate entry: its id, name and address, with no behavior.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class AttentionCellEntity implements Serializable {
    public String address;
    public long estateId;
    public String estateName;
}
