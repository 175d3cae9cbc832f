package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * Agent profile with store info. storeSign -1 means not yet set.
 */
public class AgentInfoEntity implements Serializable {
    private static final long serialVersionUID = -1L;

    public int storeId; //门店Id
    public int storeSign; //-1 默认值 1:新房 2:二手房 3:新房二手房
    public String storeName; //门店名称
    public String agentName; //经纪人姓名
    public String agentPhone; //经纪人手机号码
    public String agentProfilePreviewUrl; //经纪人头像URL
    public String houseH5UrlPrefix; //经纪人主页上部分房源URL
    public int aliBaiChuanUnreadNum; //阿里百川未读消息数量
    public VillageInfoEntity[] villageList; //门店所属小区列表
    public StoreAuditRecord storeAuditRecord; //门店审核实体
    public int level; //经纪人等级
    public int rank; //经纪人排名
    public int totalScore; //经济人积分
    public int totalCredit; //经济人信用
    public boolean scoreOpen; //积分开关
    public String callNumber; //告诉号码Key
    public IdCardEntity idCardDto;//经纪人身份信息
    public String liveUrl; //直播地址
    public String superGuideUrl; //超级导带入口
    public String academyUrl; //学院入口
    public String myStoreUrl; //我的门店入口(h5)
    public String brokerName;
    public String brokerCellPhone;

    //是否是二手房经纪人
    public boolean isStoreSignEsf() {
        return storeSign == 2 || storeSign == 3;
    }

    //经纪人是否已认证
    public boolean isAgentIdentified() {
        return idCardDto != null && idCardDto.idVerifyStatus == 2;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AgentInfoEntity.
     */
    public class StoreAuditRecord implements Serializable {
        public int storeId; //门店ID
        public String storeName; //门店名称
        public int cityId;   //归属城市id
        public String cityName; //归属城市名称
        public int verifiedResult; //-1 新增，1审核中 ，2审核通过，3审核不通过
        public String verifiedTime; //审核时间
        public String verifiedReason; //审核信息
    }

}
