/*
 * Chat user profile: agent id, name, avatar and rank.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class ImUserEntity implements Serializable {
    public int agentId;
    public String name;
    public String portrait; //头像
    public int rank;//等级
}
