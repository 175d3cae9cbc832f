/*
 * Serializable chat history entry holding msgStanza, its sender msgFrom and a long msgStamp.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class ImHistoryEntity implements Serializable {
    public String msgStanza;
    public String msgFrom;
    public long msgStamp;
}
