package com.quavanor.fddpay.offline.entity;

/** Extra data of a card purchase, sent as JSON in addtnlData: amount in fen and order number. */
public class TLOrderData {
    private String amount;
    private String order_num;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
