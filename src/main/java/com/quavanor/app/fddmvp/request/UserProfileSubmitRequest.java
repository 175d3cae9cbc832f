/*
 * Fields such as dateOfBirth, careerTime, gender and tagList are plain strings, while villageList
 * is an array of VillageInfoEntity rather than a List.
 */
package com.quavanor.app.fddmvp.request;

import com.quavanor.app.fddmvp.bean.VillageInfoEntity;

/**
 * Description:
 * 提交经纪人个人资料内容请求
 */

public class UserProfileSubmitRequest {
    public int agentId;
    public String hometownCityName;
    public String careerTime;
    public String personality;
    public String trueName;
    public String dateOfBirth;
    public String gender;
    public String tagList;
    public VillageInfoEntity[] villageList;
}
