package com.quavanor.fddpay.common.network;

import com.quavanor.fddpay.common.entity.FddOrder;
import com.quavanor.fddpay.common.network.interfaces.IParams;

import java.util.HashMap;
import java.util.Map;

/** The query parameters of a payGateway request: the order's fields with a pay mode and bank channel. */
public class OrderParams implements IParams {
    private final FddOrder order;
    private final String payMode;
    private final BankChannel bankChannel;

    public OrderParams(FddOrder order, String payMode, BankChannel bankChannel) {
        this.order = order;
        this.payMode = payMode;
        this.bankChannel = bankChannel;
    }

    @Override
    public Map<String, Object> toMapParams() {
        Map<String, Object> map = new HashMap<>();
        put(map, "tranType", order.tranType);
        put(map, "orderId", order.orderId);
        put(map, "subject", order.subject);
        put(map, "body", order.body);
        put(map, "amount", order.amount);
        put(map, "mobile", order.mobile);
        put(map, "spId", order.spId);
        put(map, "accountId", order.accountId);
        put(map, "buyerId", order.buyerId);
        put(map, "cashier", order.cashier);
        put(map, "payTimeOut", order.payTimeOut);
        put(map, "sign", order.sign);
        put(map, "payMode", payMode);
        put(map, "bankChannel", bankChannel.value());
        return map;
    }

    private static void put(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
