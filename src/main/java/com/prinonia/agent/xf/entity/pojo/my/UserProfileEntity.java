/*
 * Carries an agent's full profile: identity, store and company, hometown, skills, tags and the
 * communities they handle. Two checks report whether basic text fields or tags are still missing.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.AgentSkillTag;
import com.prinonia.agent.xf.entity.pojo.IdCardEntity;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.io.Serializable;
import java.util.List;

public class UserProfileEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds whose field
     * layout stays compatible.
     */
    public static final long serialVersionUID = 525554826486290259L;

    /**
     * 电话号码
     */
    public String agentMobile;
    /**
     * 经纪人ID
     */
    public int agentId;
    /**
     * 真实姓名
     */
    public String agentName;
    /**
     * 性别:0女，1男
     */
    public int agentGender;
    /**
     * 门店ID
     */
    public long storeId;
    /**
     * 门店名称
     */
    public String storeName;
    /**
     * 门店所在城市
     */
    public String storeCityName;
    /**
     * 居住的城市简码
     */
    public int majorCity;
    public String majorCityName;
    /**
     * 公司ID
     */
    public int companyId;
    /**
     * 公司名称
     */
    public String companyName;
    public double informationIntegrity;
    /**
     * 身份证信息DTO 为空表示未提交身份信息
     */
    public IdCardEntity idCardDto;

    /**
     * 经纪人花名片
     */
    public BusinessCardVo businessCard;
    /**
     * 头像
     */
    public String portrait;

    /**
     * 从业年限
     */
    public String careerTime;
    public String weChatCard;
    /**
     * 出生年月yyyy-mm
     */
    public String dateOfBirth;
    /**
     * 个人宣言
     */
    public String personalDeclaration;
    /**
     * 经纪人老家城市id
     */
    public int hometownCityId;
    //经纪人老家城市name
    public String hometownCityName;
    public String[] tagList;

    //所有技能标签
    public List<AgentSkillTag> allSkillList;
    //所拥有标签
    public List<String> skillList;

    public TagList[] allTagList;
    public int virtualType;
    //置业顾问负责小区
    public VillageInfoEntity[] villageList;

    //放盘专员（界面名称 维护楼盘）负责小区
    public VillageInfoEntity[] xfVillageList;

    //经纪人拥有的小区
    public VillageInfoEntity[] holdCells;

    //经纪人管理多个门店
    public StoreAuditRecordVo storeAuditRecord;

    /**
     * 基础资料中任一项为空时返回true
     */
    public boolean hasFilledBasicInfo() {
        // Returns true at the first empty field, so a profile missing only careerTime still
        // returns true. TextUtils.isEmpty treats null and "" the same.
        if (TextUtils.isEmpty(agentName)) return true;
        if (TextUtils.isEmpty(dateOfBirth)) return true;
        if (TextUtils.isEmpty(hometownCityName)) return true;
        if (TextUtils.isEmpty(personalDeclaration)) return true;
        if (TextUtils.isEmpty(careerTime)) return true;
        return false;
    }

    public boolean hasNoTags(){
        // Both a null and a zero-length tagList count as having no tags; skillList and allTagList
        // are not consulted.
        if(tagList == null || tagList.length == 0) return true;
        return false;
    }
}
