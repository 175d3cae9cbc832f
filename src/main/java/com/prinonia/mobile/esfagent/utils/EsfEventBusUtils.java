/*
 * Holds an empty nested class whose type alone serves as an event message.
 */
package com.prinonia.mobile.esfagent.utils;

public class EsfEventBusUtils {
    /**
     * 刷新客户详情
     */
    public static class EventRefreshCustomerProfile {

    }
}
