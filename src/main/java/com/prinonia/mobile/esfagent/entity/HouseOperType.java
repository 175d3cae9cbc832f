/*
 * Maps four numeric codes to constants and back. fromInt checks each known code in turn and falls
 * back to AGENT_HOUSE_OTHER_SERVICE for anything else. For example, fromInt(4) and fromInt(3) both
 * return it, so after conversion an unknown code cannot be told apart from 3.
 */
package com.prinonia.mobile.esfagent.entity;

/**
 * @desc 房源池
 */

public enum HouseOperType {
    AGENT_HOUSE_OTHER_SERVICE(3),//代理人业务池
    FDD_HOUSE_OTHER_SERVICE(5),//平台业务池
    MY_PRIME(6),//我的精品
    MY_MAINTAIN(7);//我的维护房源
    /**
     * Read through getValue when converting to an int, and compared in fromInt when converting
     * back.
     */
    int value;

    HouseOperType(int value) {
        this.value = value;
    }

    /**
     * 获取value
     *
     * @return int
     */
    public int getValue() {
        return value;
    }

    /**
     * int convert to enum
     *
     * @param tagValue tagValue
     * @return HouseOperType
     */
    public static HouseOperType fromInt(int tagValue) {
        if (tagValue == FDD_HOUSE_OTHER_SERVICE.getValue()) {
            return FDD_HOUSE_OTHER_SERVICE;
        } else if (tagValue == AGENT_HOUSE_OTHER_SERVICE.getValue()) {
            return AGENT_HOUSE_OTHER_SERVICE;
        } else if (tagValue == MY_PRIME.getValue()) {
            return MY_PRIME;
        } else if (tagValue == MY_MAINTAIN.getValue()) {
            return MY_MAINTAIN;
        } else {
            // The fallback also covers 0 and negative codes.
            return AGENT_HOUSE_OTHER_SERVICE;
        }
    }
}
