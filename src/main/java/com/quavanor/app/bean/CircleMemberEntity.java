/*
 * Member identity: agent id, name and portrait.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CircleMemberEntity implements Serializable{
    public int agentId;
    public String name;
    public String portrait;

}
