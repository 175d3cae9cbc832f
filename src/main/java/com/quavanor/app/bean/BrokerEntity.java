/*
 * Broker record with name, mobile number and int id.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class BrokerEntity implements Serializable {

    public String name;
    public String mobile;
    public int brokerId;
}
