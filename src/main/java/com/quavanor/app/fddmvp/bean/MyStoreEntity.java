/*
 * Holds the agent's store page URL, visit count, agent id, rank, image and phone, and the house
 * list shown on the store page.
 */
package com.quavanor.app.fddmvp.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;
import java.util.List;

/**
 * 经纪人门店实体
 */
public class MyStoreEntity implements Serializable {
    public String storeUrl; //门店URL
    public int pv; //门店截至今日的访问量
    public int agentId; //经纪人ID
    public int rank; //当前经纪人排名
    public String agentImage; //经纪人头像
    public String agentPhone; //经纪人联系方式
    public List<HouseListView> storeProjectList; //我的门店展示的房源列表
}
