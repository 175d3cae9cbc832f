/*
 * Maps the conversation "type" attribute's integer to a named kind, and each constant keeps its
 * wire value.
 */
package com.prinonia.mobile.esfagent.im;

public enum EsfConversationType {
    BUYER_SERVER(1),
    BUYER_SELLER(2),
    SELLER_SERVER(3),
    BUYER_AGENT_SELLER(4),      //买家经纪人卖家
    SELLER_AGENT(5),            //卖家经纪人
    BUYER_AGENT(7),             //买家经纪人
    UNKNOWN(99),                //不知道
    NEW_HOUSE_MSG(100);          //新房消息

    int value;

    EsfConversationType(int value) {
        this.value = value;
    }

    /**
     * Linear lookup over the known values; 6, 99 and any unlisted integer all return UNKNOWN, so
     * the result is never null.
     */
    public static EsfConversationType fromInt(int value) {
        if (value == BUYER_SERVER.getValue()) {
            return BUYER_SERVER;
        }
        if (value == BUYER_SELLER.getValue()) {
            return BUYER_SELLER;
        }
        if (value == SELLER_SERVER.getValue()) {
            return SELLER_SERVER;
        }
        if (value == BUYER_AGENT_SELLER.getValue()) {
            return BUYER_AGENT_SELLER;
        }
        if (value == SELLER_AGENT.getValue()) {
            return SELLER_AGENT;
        }
        if (value == BUYER_AGENT.getValue()) {
            return BUYER_AGENT;
        }
        if (value == NEW_HOUSE_MSG.getValue()) {
            return NEW_HOUSE_MSG;
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
