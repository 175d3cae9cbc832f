package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

public class PropertyCollectedEntity implements Serializable {

    public String regionsName;//调价前区域名称，如番禺区
    public String sectionName;//板块
    public String flat; //调价前楼盘，如清信城6期
    public String area; //面积
    public String housePrice; //调价前价格
    public String topic; //调价后主题(活动主题)
    public String houseName; //商品名称
    public int custCnt; //客户数量
    public String houseImage;//商品封面
    /**
     * 1 booked, 0 not booked.
     */
    public int baobei; //输赢一单是否入账（1:入账 0:不入账）
    public int follow; //是否跟进客户(1:已跟进 0:未跟进）
    /**
     * The value 2 marks a win/lose order here and in fullNumberReport.
     */
    public int isReadTopic; //是否需要已读(1:必须已读 0:不必已读 2：输赢订单)
    public int fullNumberReport; //是否需要完号报备（1：要完号报备 0：不要完号报备 2：输赢订单）
    public String houseAddr;
    public String distance;
    public int projectId;
    /**
     * This is a unit code from 1 to 4, not a number of commissions. commissionDesc applies when it
     * is 1.
     */
    public int commissionCnt; //佣金 1只佣加号为单位不显示，2百分比为单位显示百分号，3固定值为单位显示元，4输赢为单位
    public String commissionDesc; //当为1的时候显示只佣加
    /**
     * Selection state kept on the client, starting unselected.
     */
    public boolean isSelected = false;
    public List<TagDto> houseTagList;

    public static class TagDto implements Serializable{
        public int id;
        public String name;
    }
}
