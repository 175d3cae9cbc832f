/*
 * Its paging field is named pageInfo, while the other paged requests here use page.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

/**
 * 消息下的请求
 */
public class MessageRequest implements Serializable{
    public int agentId;
    public PageInfo pageInfo;
    public int type;
}
