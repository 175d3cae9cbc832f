package com.zenbevio.model;

/** What the calling app asks for: the order to pay and, in extendInfo, its extra pay parameters. */
public class PayNotifyRequest {
    public String oidTrader, oidGoodsOrder, nameGoods, priceGoods, userLogin, typePay, extendInfo;
}
