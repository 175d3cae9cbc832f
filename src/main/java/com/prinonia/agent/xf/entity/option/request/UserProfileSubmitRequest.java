/*
 * Non-Serializable request body for submitting an agent profile. It holds text fields such as
 * dateOfBirth, gender and trueName, city ids and names, three VillageInfoEntity arrays, a
 * weChatCard link and a BusinessCardVo.
 */
package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;
import com.prinonia.agent.xf.entity.pojo.my.BusinessCardVo;

public class UserProfileSubmitRequest {
    /**
     * dateOfBirth : 1993-11-05
     * personality : string
     * careerTime : string
     * gender : female
     * portrait : string
     * skillList : string
     * tagList : string
     * trueName : string
     * holdCells : []
     * xfVillageList : []
     * villageList : []
     */

    public String dateOfBirth;
    public String personality;
    public String careerTime;
    public String gender;
    /**
     * agentId and majorCity are primitive ints, so they hold 0 when never set.
     */
    public int agentId;
    public int majorCity;
    public String portrait;
    public String skillList;
    public String tagList;
    public String trueName;
    public String majorCityName;
    public VillageInfoEntity[] holdCells;
    public String hometownCityName;
    public VillageInfoEntity[] xfVillageList;
    public VillageInfoEntity[] villageList;
    //联系方式的zip链接地址
    public String weChatCard;
    public BusinessCardVo businessCard;


}
