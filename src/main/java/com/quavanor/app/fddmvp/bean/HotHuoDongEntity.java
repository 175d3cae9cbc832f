package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Activity item. Together, type 0 and activityId 0 point to the points-mall home page.
 */
public class HotHuoDongEntity implements Serializable {

    public int type; //0为积分商城首页 1活动商城详情页 5为活动销售页 6为项目详情页
    public int activityType;    //0 定向 1:普通  2 百万急速
    public int activityId; //如果是0则为积分商城首页
    public String title; //活动主题，例如：幸运大派送
    public String content; //描述
    public String image; //封面图
    public String startTime; //开始时间
    public String endTime;//结束时间
    public boolean expired; //是否过期，当为true时，不可点击
    public int enterType; //对应跳转入口，0：常规；1：搜一搜；2：我的卷卷；3:线下看房统计
    /**
     * 0 is valid for the regular entry and is not a real house id.
     */
    public int houseId; //房源id，当为常规是，可以传0；
    public String url;
}
