package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;
import java.util.List;

public class PropertyDialyEntity implements Serializable {

    public long articleId; // id
    public String houseName; //	楼盘名
    public int houseId; //	楼盘id
    public int cityId; //	城市id
    public String content; //	楼盘点评单文本
    public String createTime; //	创建时间yyyy-MM-dd HH:mm:ss，从后台直接返回
    public String updateTime; //	更新时间	yyyy-MM-dd HH:mm:ss
    public long agentId; //	对应coupon agentId，唯一标示经纪人
    public String portraitUrl; //	经纪人头像
    public String agentName; //	经纪人姓名
    public int guideTimes; //	经纪人有效带看次数
    public int articleStatus; //0删除、未审核状态 1已审核状态
    /**
     * Not sorted here. Order images by attachSn, not by list position.
     */
    public List<PropertyDialyImageEntity> attachs;

}
