/*
 * Serializable item carrying a protection expiry time string, a customer id and a count of
 * protection days.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class FillPhoneEntity implements Serializable {
    public String protectExpireTime;
    public int saasCustId;
    public int protectDays;
}
