package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfHouseFollowLogVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfHouseFollowLogVo implements Serializable {

    private long createTime;
    private String storeName;
    private String operatorName;
    private String description;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
