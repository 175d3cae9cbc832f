/*
 * Shared network constants: default page size and request timeout in milliseconds.
 */
package com.quavanor.app.network;

public class NetUtil {
    /**
     * 默认分页
     */
    public static final int PAGE_SIZE  = 20;

    /**
     * 网络请求超时
     */
    public static final int TIMEOUT_MS = 5000;
}
