/*
 * Wraps one message list, with its unread counts, as the response data.
 */
package com.quavanor.app.fddmvp.bean;

//返回消息数量列表实体
public class MessageListResponseEntity extends BaseResponse {
    public MessageListEntity data;
}
