/*
 * Agent profile with name, store, portrait, an int rank, privilege strings and a list of groups.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AgentDetailInfoEntity implements Serializable {

    public int agentId;
    public String name;
    public String storeName;
    public String portrait;
    public int rank; // 0 普通经纪人 1 小牛人 2 活牛人
    public List<String> privileges;
    /**
     * 牛人群组信息
     */
    public List<GroupEntity> groups;

    /**
     * Inner, not static: each GroupEntity holds a reference to its enclosing AgentDetailInfoEntity
     * and can only be created through one, and serializing a GroupEntity also writes that
     * enclosing object.
     */
    public class GroupEntity implements Serializable {

        // 群基本信息
        public int groupId;
        // 群名字
        public String name;
        public String jid;
        public long projectId;
        public int memberCnt;
        /**
         * 1-项目群 2-中介群 3-力荐项目群 4-历史项目群 5-通用群
         */
        public int type;
        public String intro;

        /**
         * 群头像
         */
        public String icon;
        /**
         *服务端时间
         */
        public String time;
        /**
         * 是否可加入
         */
        public boolean accessible;
        /**
         * 是否已加入
         */
        public boolean joined;
    }
}
