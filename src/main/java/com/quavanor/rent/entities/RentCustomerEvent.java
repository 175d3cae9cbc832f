package com.quavanor.rent.entities;

/**
 * Event that carries a chosen customer into the rent booking form; a private customer's name and
 * phone may not be edited there.
 */
public class RentCustomerEvent {
    public String customerName;
    public String customerPhone;
    public boolean isPrivateCustomer;

    public RentCustomerEvent() {
    }

    public RentCustomerEvent(String customerName, String customerPhone, boolean isPrivateCustomer) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.isPrivateCustomer = isPrivateCustomer;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setPrivateCustomer(boolean privateCustomer) {
        isPrivateCustomer = privateCustomer;
    }
}
