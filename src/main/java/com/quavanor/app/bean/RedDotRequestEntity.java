package com.quavanor.app.bean;

/**
 * Not Serializable, unlike the response, so it cannot be passed as Serializable.
 */
public class RedDotRequestEntity {

    /**
     * groupId : 0 群Id IM进入群时传 其他界面传0
     * lastTime : 0  // 第一次请求传0，之后保存请求的lastTime
     */

    public int groupId;
    public long lastTime;


}
