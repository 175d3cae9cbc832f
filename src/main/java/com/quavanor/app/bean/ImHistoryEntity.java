/*
 * One chat history message: sender, content and timestamp.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class ImHistoryEntity implements Serializable {

    public String msgFrom;
    public String msgStanza;///msg内容
    public long msgStamp;///时间戳
}
