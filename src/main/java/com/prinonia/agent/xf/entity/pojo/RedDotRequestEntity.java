package com.prinonia.agent.xf.entity.pojo;

/**
 * Request body pairing a group id with a long lastTime value.
 */
public class RedDotRequestEntity {

    public int groupId;
    public long lastTime;
}
