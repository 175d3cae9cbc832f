/*
 * Serializable key and int value pair, with no behavior of its own.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class TimeSelectItemEntity implements Serializable {
    public String key;
    public int value;
}
