/*
 * Lecturer profile: name, avatar, agent id, rank, store name and online status.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class LecturerEntity implements Serializable {
    public String name;
    public String portrait;//头像
    public int agentId;
    public int rank;//等级
    public String storeName;
    public int status;//在离线状态
}
