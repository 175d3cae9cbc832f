package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * 城市已上架、已下架房源实体
 */
public class PropertyOnOfflineEntity implements Serializable{
    public int projectId;//房源ID
    public String cover;//封面图
    public String name; //房源名称
    public String price; //房源单价
    public String address; //房源地址
    public String flatScope;
    public String areaScope;
    public int commissionCnt; //经纪人分佣数量
    public String commission; //经纪人分佣金额（只佣加）
    public String distance; //地址与门店距离
}
