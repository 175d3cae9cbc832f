package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Fixed serialVersionUID, so added fields keep old serialized forms readable.
 */
public class CustomerTabEntity implements Serializable{
    private static final long serialVersionUID = -1L;

    public int guideNumber; //当月带看客户数量
    public int totalCustNumber; //总客户数量
    public int weekNumber; //本周新增客户数量
    public int dealNumber; //当月交易客户数量
    public int pendingNumber; //待跟进客户数量
    public int reportedNumber; //待报备客户数量
    /**
     * This is a float score, while the other fields are whole counts.
     */
    public float acquireAbility;//获客能力
    public int platformNumber ; // 平台带客 数
    public int unGuideNumber; //待带看客户数量
}
