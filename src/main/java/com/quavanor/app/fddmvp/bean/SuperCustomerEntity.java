package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Super-guide customer. configId is the input for the query.
 */
public class SuperCustomerEntity implements Serializable{
    public int configId; //超级带看查询入参
    public String custName; //客户名称
    public String custMobile; //客户手机号码
    public int custGender; //客户性别 1：男 2：女 0：未知
    /**
     * Code 5 is not defined.
     */
    public int lastAction; //最近一次对经纪人的行为 1：查价 2：报名优惠 3：回电 4：客户发起接通 6.其它 7.开启查看
    public String lastActionTime;//最近一次对经纪人的行为时间 yyyy-MM-dd hh:mm:ss
    public int custId;
    /**
     * 0 pending, 1 ignored, 2 followed.
     */
    public int state; //0:待跟进，1已忽略，2已跟进
    public String ignoreReason; //忽略原因
    public int isHideNumber; //是否是隐藏号码 0:否 1：是
    public String lastActionHouseName; //最近一次房源行为对应的房源
}
