/*
 * Serializable holder of a position, a project name and a customer mobile number.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class HintRecordCustomerEntity implements Serializable {
    public int pos;
    public String projectName;
    public String customerMobile;
}
