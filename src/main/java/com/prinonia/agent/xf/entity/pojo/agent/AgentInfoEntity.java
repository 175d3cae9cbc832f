package com.prinonia.agent.xf.entity.pojo.agent;

import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 经纪人信息
 */
public class AgentInfoEntity implements Serializable {

    /**
     * Fixed serial version of -1 keeps serialized instances readable while it stays unchanged.
     */
    private static final long serialVersionUID = -1L;

    public int storeId;
    public String storeName;

    public String agentName;

    public String agentPhone; // 隐号
    public String callNumber; // 实际拨打号码
    public int level;
    public int rank;
    public int virtualType;

    public List<String> skillList;//服务技能
    public int totalScore;//总积分
    public boolean scoreOpen;// 积分功能开通状态
    public boolean saasOpen;
    public boolean qaOpen;
    public String creditRatingStr;// 信用等级


    public String houseH5UrlPrefix;// 约看进度H5请求路径前缀
    public String myStoreUrl;// 代理门店
    public String newsUrl;// 资讯周报
    public String liveUrl;// 直播
    public String academyUrl; // 楼学院
    public String superGuideUrl;
    public String souledEssay;// 个性签名
    public String financeUrl;// 金融
    public String jumpFinanceUrl;// 金融跳转地址

    public String agentProfilePreviewUrl;// 用户协议
    public StoreAuditRecord storeAuditRecord;
    public int aliBaiChuanUnreadNum;
    /**
     * Boolean wrapper, so it can be null when unset, unlike the primitive flags.
     */
    public Boolean needFillMajorCity; //是否需要填写认证城市

    public int totalCredit;

    public String brokerName;
    public String brokerCellPhone;
    public boolean companyDuoDuoOpen;
    public boolean rentDuoDuoOpen;
    public boolean secKeDuoDuoOpen;
    public boolean keDuoDuoOpen;
    public String keDuoDuoRuleUrl;
    public String keDuoDuoStatisUrl;
    public String keDuoDuoUrl;

    public VillageInfoEntity[] villageList;
    public List<AgentSkillTag> allSkillList;
    public IdCardEntity idCardDto;
    public boolean storeCityOpen; //是否门店经营城市

    /**
     * 门店签约类型
     */
    public int storeSign;

    public boolean isStoreSignEsf() {
        return storeSign == 2 || storeSign == 3; //1:新房 2:二手房 3:租房
    }

    /**
     * False when idCardDto is null; only verify status 2 counts as identified.
     */
    public boolean isAgentIdentified() {
        return null != idCardDto && idCardDto.idVerifyStatus == 2;
    }

    /**
     * Inner non-static class, so each instance holds a reference to its AgentInfoEntity, and
     * serializing it also serializes that outer object.
     */
    public class StoreAuditRecord implements Serializable {
        public String storeName;
        public int storeId;
        public String cityName;
        public int cityId;
        public String verifiedReason;
        public String verifiedTime;
        public int verifiedResult; // 审核结果：1、通过 2、不通过
    }

}
