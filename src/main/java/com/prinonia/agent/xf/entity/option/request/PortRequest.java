/*
 * Serializable request with a businessType and an orderByPrice flag; both fields are public and
 * also reachable through getters and setters.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class PortRequest implements Serializable {
    public int businessType;

    /**
     * Defaults to true, so price ordering stays on unless it is turned off.
     */
    public boolean orderByPrice = true;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public boolean isOrderByPrice() {
        return orderByPrice;
    }

    public void setOrderByPrice(boolean orderByPrice) {
        this.orderByPrice = orderByPrice;
    }
}
