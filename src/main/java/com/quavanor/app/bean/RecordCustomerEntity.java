/*
 * Holds a customer's mobile, name and hide-number flag behind getters and setters. Two instances
 * count as equal when mobile and name match, so a set treats the same person entered twice as one
 * entry whatever the hide flag is.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class RecordCustomerEntity implements Serializable{

    String custMobile;
    String custName;
    int isHideNumber;

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public int getIsHideNumber() {
        return isHideNumber;
    }

    public void setIsHideNumber(int isHideNumber) {
        this.isHideNumber = isHideNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof RecordCustomerEntity)){
            return false;
        }
        RecordCustomerEntity recordCustomerEntity = (RecordCustomerEntity) o;
        // The other instance's custMobile and custName must be non-null, since equals is called on
        // them.
        return recordCustomerEntity.custMobile.equals(custMobile) && recordCustomerEntity.custName.equals(custName);
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0; the hash stays consistent with equals because both use only
        // mobile and name.
        int result = custMobile != null ? custMobile.hashCode() : 0;
        result = 31 * result + (custName != null ? custName.hashCode() : 0);
        return result;
    }
}
