/*
 * Paging parameters for a message list request.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class MessageListRequest implements Serializable {
    public int pageNo;
    public int pageSize;
}
