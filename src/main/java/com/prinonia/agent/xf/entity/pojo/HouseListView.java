package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One new-house project as the project lists show it (JSON names as the fields).
 */
public class HouseListView implements Serializable {

    public int projectId;
    public String projectName;
    public String photo;
    public String price;
    public String addr;
    public String area;
    public String flat;
    public String city;
    public Integer cityId;
    public String district;
    public String section;
    public String regionsName;
    public String distance;
    public String commission;
    public int commissionCnt;
    public String corePoint;
    public boolean isNew;
    public boolean isOtherCity;
    public boolean recommend;
    public List<TagDto> houseTagList;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /** The project's name, which the house pickers (CellOrHouseSimpleEntity) call its house name. */
    public String getHouseName() {
        return projectName;
    }

    public void setHouseName(String houseName) {
        this.projectName = houseName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getRegionsName() {
        return regionsName;
    }

    public void setRegionsName(String regionsName) {
        this.regionsName = regionsName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public int getCommissionCnt() {
        return commissionCnt;
    }

    public void setCommissionCnt(int commissionCnt) {
        this.commissionCnt = commissionCnt;
    }

    public String getCorePoint() {
        return corePoint;
    }

    public void setCorePoint(String corePoint) {
        this.corePoint = corePoint;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsOtherCity() {
        return isOtherCity;
    }

    public void setIsOtherCity(boolean isOtherCity) {
        this.isOtherCity = isOtherCity;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public List<TagDto> getHouseTagList() {
        return houseTagList;
    }

    public void setHouseTagList(List<TagDto> houseTagList) {
        this.houseTagList = houseTagList;
    }

    public int agentGuideNum;
    public int agentWatchingNum;
    public int lastWeekCustNum;
    public int lastWeekDisplayNum;
    public boolean cmmssFactoringTag;
    public boolean existPreCommission;
    public int fullNumberReport;
    public int hideNumberReferral;
    public int hideNumberGuide;
    public int needApplyGuideTime;
    public String guideReportRule;
    public String guideReportRuleTitle;
    public int houseOpenScope;
    public String projectManagerImg;
    public String projectManagerName;
    public boolean superGuide;
    public boolean isCheck;
    public boolean isRecorded;
    public boolean isWatched;
    /** The store lists' names for the cover image and price, and their selection mark. */
    public String projectImage;
    public String projectPrice;
    public boolean isSelected;
    /** Whether the agent follows this project (JSON "isFollow"). */
    private boolean isFollow;

    public boolean getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    /** A label of the project; tagId 0 and 1 are the highlighted kinds. */
    public static class TagDto implements Serializable {
        public int tagId;
        public String name;
    }

}
