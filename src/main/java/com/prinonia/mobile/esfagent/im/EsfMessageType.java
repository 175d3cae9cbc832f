package com.prinonia.mobile.esfagent.im;

/**
 * Kinds of IM message, read from the "_lctype" field of a message's JSON content. Text (-1) and
 * image (-2) are the IM service's own types; the others are this app's custom types (81 is the
 * appointment, 93 the local grey alert bar). Any other value reads as UNKNOWN.
 */
public enum EsfMessageType {
    MESSAGE_TYPE_TEXT(-1),
    MESSAGE_TYPE_IMAGE(-2),
    MESSAGE_TYPE_SMALL_STORE(80),           //小店客源
    MESSAGE_TYPE_APPOINT(81),               //预约
    MESSAGE_TYPE_CUSTOMIZABLE(82),          //定制消息
    MESSAGE_TYPE_RICH(83),                  //图文消息
    MESSAGE_TYPE_RECOMMEND_HOUSE_LIST(84),  //推荐房源列表
    MESSAGE_TYPE_RECOMMEND_HOUSE_ONE(85),   //推荐单套房源
    MESSAGE_TYPE_PICTURE_AND_TEXT(86),      //组合图文
    MESSAGE_TYPE_OWNER_APPLY_VERIFY(87),    //业主申请认证
    MESSAGE_TYPE_NEW_HOUSE_RECOMMEND(88),   //新房推荐
    MESSAGE_TYPE_AGENT_INFO(89),            //经纪人信息
    MESSAGE_TYPE_KV_LIST(90),               //键值列表
    MESSAGE_TYPE_CALL(91),                  //电话
    MESSAGE_TYPE_TOAST_ALERT(93),           //小灰条
    UNKNOWN(0);

    private final int value;

    EsfMessageType(int value) {
        this.value = value;
    }

    public static EsfMessageType fromInt(int value) {
        for (EsfMessageType t : values()) {
            if (t.value == value && t != UNKNOWN) {
                return t;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
