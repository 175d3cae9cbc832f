/*
 * Serializable row of the house list for one project: location, area, price and photo; follow, new
 * and hot flags; bonus and commission amounts as text with their counts; and a distance text.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class HousePageListEntity implements Serializable {
    public String district;      //地区
    public String flat;             //平米
    public int projectId;            //楼盘id
    public String photo;           //图片
    public String price;            //价格
    public boolean isFollow;     //是否可关注
    public boolean isNew;        //是否新盘
    public boolean isHot;        //是否热门
    public String area;          //区域
    public String projectName;   //楼盘名字
    public int bonusCnt;
    public int commissionCnt;
    public String addr;      //地址
    public String bonus;                           //返点金额
    public String commission;                      //佣金金额
    public String distance;                        //距离
}
