/*
 * Holds a protect period in days and its expiry time as a string.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class FillPhoneEntity implements Serializable{

    public int protectDays;
    public String protectExpireTime;
}
