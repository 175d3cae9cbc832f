/*
 * Carries the customers and projects submitted for a booking; customers are held as a List of
 * RecordCustomerEntity, while project ids are held in a single String. The getters and setters
 * store and return the same references without copying.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class RecordCustDto  implements Serializable {

    /**
     * 提交预约客户集合
     */
    public List<RecordCustomerEntity> custList;
    /**
     * 提交预约楼盘集合
     */
    public String projectIdList;

    public List<RecordCustomerEntity> getCustList() {
        return custList;
    }

    public void setCustList(List<RecordCustomerEntity> custList) {
        this.custList = custList;
    }

    public String getProjectIdList() {
        return projectIdList;
    }

    public void setProjectIdList(String projectIdList) {
        this.projectIdList = projectIdList;
    }
}
