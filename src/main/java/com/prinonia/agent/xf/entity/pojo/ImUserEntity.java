/*
 * Serializable chat user with a name, a portrait, an int rank and an int agentId.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class ImUserEntity implements Serializable {
    public String name;
    public String portrait;
    public int rank;
    public int agentId;
}
