package com.quavanor.fddpay.offline.entity;

import com.quavanor.fddpay.common.entity.FddOrder;

import java.io.Serializable;

/** A card-reader payment: the reader account from the server joined with the order being paid. */
public class TLOrder implements Serializable {
    public static final String TAG = "TLOrder";

    public String userName;
    public String password;
    public String tradeOrin;
    public String tradeOrinKey;
    public String usrPhone;
    public String orderId;
    public String outsideToodsorder;
    public String nameGoods;
    public String priceGoods;
    public String cashier;

    /** Copies the order's id, subject, amount, phone and cashier into the reader order. */
    public static TLOrder mix(TLOrder tlOrder, FddOrder order) {
        tlOrder.orderId = order.orderId;
        if (tlOrder.outsideToodsorder == null) {
            tlOrder.outsideToodsorder = order.orderId;
        }
        tlOrder.nameGoods = order.subject;
        tlOrder.priceGoods = order.amount;
        tlOrder.usrPhone = order.mobile;
        tlOrder.cashier = order.cashier;
        return tlOrder;
    }
}
