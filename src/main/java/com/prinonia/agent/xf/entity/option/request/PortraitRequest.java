package com.prinonia.agent.xf.entity.option.request;

import com.prinonia.agent.xf.entity.pojo.my.BusinessCardVo;
import com.prinonia.agent.xf.entity.pojo.VillageInfoEntity;

import java.io.Serializable;

/**
 * The agent's profile as the profile screen submits it (JSON names as the fields): portrait, cards,
 * cities, villages and tags (tagList is one joined String).
 */
public class PortraitRequest implements Serializable {

    public int agentId;
    public String trueName;
    public String gender;
    public String dateOfBirth;
    public String careerTime;
    public String personality;
    public String hometownCityName;
    public int majorCity;
    public String majorCityName;
    public BusinessCardVo businessCard;
    public String weChatCard;
    public String tagList;
    public VillageInfoEntity[] villageList;
    public VillageInfoEntity[] xfVillageList;
    private String portrait;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
