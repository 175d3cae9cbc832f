/*
 * Generic JSON response envelope: a status code, a payload of type T and a message.
 */
package com.quavanor.fddpay.common.network.response;

@SuppressWarnings("WeakerAccess")
public class BaseResp<T> {
    public int code;  // 状态码
    public T data;  // 主体数据
    public String msg;  // 返回消息
}
