/*
 * Serializable holder of a broker's numeric id, name and mobile number.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class BrokerEntity implements Serializable {
    public int brokerId;
    public String name;
    public String mobile;
}
