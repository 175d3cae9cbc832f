/*
 * Models a customer's profile and housing wishes as boxed and list fields, so an absent value
 * stays null instead of becoming 0. Two setter pairs keep derived state: fddCustId and custId
 * mirror each other, and setting the project list rebuilds the list of project ids.
 * convertFromCustomerDetail copies an EsfCustomerDetailVo through these setters, so both rules
 * hold for converted objects. Gson writes fields directly and skips setters, so for parsed objects
 * each of those values comes straight from its own key.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EsfNewCustomerInfoVo extends BaseVo {

    /**
     * Getters return the boxed value as stored. Assigning a null Long, Integer or Double to a
     * primitive throws NullPointerException, so callers must check for null before unboxing.
     */
    @SerializedName(value = "apCustId")
    Long apCustId;

    @SerializedName(value = "fddCustId")
    Long fddCustId;

    /**
     * These fields have package access. Code in this package that assigns custId or fddCustId
     * directly, as Gson does, skips the mirroring in the setters, and the two can then differ.
     */
    @SerializedName(value = "custId")
    Long custId;

    @SerializedName(value = "name")
    String name;

    @SerializedName(value = "mobile")
    String mobile;

    @SerializedName(value = "gender")
    Integer gender;

    @SerializedName(value = "wechatId")
    String wechatId;

    @SerializedName(value = "level")
    Integer level;

    @SerializedName(value = "remark")
    String remark;

    @SerializedName(value = "source")
    Integer source;

    @SerializedName(value = "vocation")
    Integer vocation;

    /**
     * Several fields go by a different name from their JSON key. This one is "types", and others
     * are "maritalStatus", "population" and "loupanIdList". Renaming the Java field keeps the wire
     * key; changing the annotation changes the key.
     */
    @SerializedName(value = "types")
    List<Integer> intentionTypes;

    @SerializedName(value = "districtBaseList")
    List<TableDistrict> intentionAreas;

    /**
     * 由intentionProjects同步得到的楼盘id列表
     */
    @SerializedName(value = "loupanIdList")
    List<Long> intentionProjectIds;

    /**
     * intentionProjectIds follows this list only when the list is set through
     * setIntentionProjects.
     */
    @SerializedName(value = "loupanDtoList")
    List<EsfProjectVo> intentionProjects;

    @SerializedName(value = "cellDTOList")
    List<CellVo> intentionCells;

    @SerializedName(value = "minPrice")
    Double minPrice;

    @SerializedName(value = "maxPrice")
    Double maxPrice;

    @SerializedName(value = "minArea")
    Double minArea;

    @SerializedName(value = "maxArea")
    Double maxArea;

    @SerializedName(value = "direction")
    List<Integer> direction;

    @SerializedName(value = "decoration")
    Integer decoration;

    @SerializedName(value = "floors")
    List<Integer> floors;

    @SerializedName(value = "elevator")
    Integer elevator;

    @SerializedName(value = "purpose")
    Integer purpose;

    @SerializedName(value = "usage")
    Integer usage;

    @SerializedName(value = "structure")
    List<Integer> structure;

    @SerializedName(value = "paymentType")
    Integer paymentType;

    @SerializedName(value = "houseTypes")
    List<EsfHouseTypeVo> houseTypes;

    @SerializedName(value = "houseCount")
    Integer houseCount;

    @SerializedName(value = "familyRegister")
    Integer familyRegister;

    /**
     * 婚姻状况
     */
    @SerializedName(value = "maritalStatus")
    Integer marriageStatus;
    /**
     * 家庭成员人数
     */
    @SerializedName(value = "population")
    Integer houseMemberCount;

    public Long getApCustId() {
        return apCustId;
    }

    public void setApCustId(Long apCustId) {
        this.apCustId = apCustId;
    }

    public Long getFddCustId() {
        return fddCustId;
    }

    public void setFddCustId(Long fddCustId) {
        this.fddCustId = fddCustId;
        // The two ids are kept the same: whichever of setFddCustId or setCustId runs last decides
        // both. For example, setFddCustId(7) then setCustId(9) leaves both at 9.
        this.custId = fddCustId;
    }

    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
        // This is the mirror of setFddCustId. Passing null clears both ids.
        this.fddCustId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public List<Integer> getIntentionTypes() {
        return intentionTypes;
    }

    public void setIntentionTypes(List<Integer> intentionTypes) {
        this.intentionTypes = intentionTypes;
    }

    public List<TableDistrict> getIntentionAreas() {
        return intentionAreas;
    }

    public void setIntentionAreas(List<TableDistrict> intentionAreas) {
        this.intentionAreas = intentionAreas;
    }

    public List<CellVo> getIntentionCells() {
        return intentionCells;
    }

    public void setIntentionCells(List<CellVo> intentionCells) {
        this.intentionCells = intentionCells;
    }

    public List<EsfProjectVo> getIntentionProjects() {
        return intentionProjects;
    }

    public void setIntentionProjects(List<EsfProjectVo> intentionProjects) {
        this.intentionProjects = intentionProjects;
        // The ids stay null for a null or empty project list, never an empty list, so readers of
        // intentionProjectIds must handle null.
        List<Long> projectIds = null;
        if (intentionProjects != null && !intentionProjects.isEmpty()) {
            projectIds = new ArrayList<>();
            for (EsfProjectVo projectVo : intentionProjects) {
                // Null entries are skipped, so the id list can be shorter than the project list.
                // Projects [A with id 5, null, B with id 9] give [5, 9].
                if (projectVo != null) {
                    projectIds.add(projectVo.getProjectId());
                }
            }
        }
        // The result always replaces the previous ids, even when it is null, so stale ids from an
        // earlier list never remain.
        this.setIntentionProjectIds(projectIds);
    }

    public List<Long> getIntentionProjectIds() {
        return intentionProjectIds;
    }

    /**
     * Calling this after setIntentionProjects replaces the derived ids, and the two lists no
     * longer match.
     */
    public void setIntentionProjectIds(List<Long> intentionProjectIds) {
        this.intentionProjectIds = intentionProjectIds;
    }

    public List<EsfHouseTypeVo> getHouseTypes() {
        return houseTypes;
    }

    public void setHouseTypes(List<EsfHouseTypeVo> houseTypes) {
        this.houseTypes = houseTypes;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMinArea() {
        return minArea;
    }

    public void setMinArea(Double minArea) {
        this.minArea = minArea;
    }

    public Double getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(Double maxArea) {
        this.maxArea = maxArea;
    }

    public List<Integer> getDirection() {
        return direction;
    }

    public void setDirection(List<Integer> direction) {
        this.direction = direction;
    }

    public Integer getDecoration() {
        return decoration;
    }

    public void setDecoration(Integer decoration) {
        this.decoration = decoration;
    }

    public List<Integer> getFloors() {
        return floors;
    }

    public void setFloors(List<Integer> floors) {
        this.floors = floors;
    }

    public Integer getElevator() {
        return elevator;
    }

    public void setElevator(Integer elevator) {
        this.elevator = elevator;
    }

    public Integer getPurpose() {
        return purpose;
    }

    public void setPurpose(Integer purpose) {
        this.purpose = purpose;
    }

    public Integer getUsage() {
        return usage;
    }

    public void setUsage(Integer usage) {
        this.usage = usage;
    }

    public List<Integer> getStructure() {
        return structure;
    }

    public void setStructure(List<Integer> structure) {
        this.structure = structure;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getVocation() {
        return vocation;
    }

    public void setVocation(Integer vocation) {
        this.vocation = vocation;
    }

    public Integer getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(Integer houseCount) {
        this.houseCount = houseCount;
    }

    public Integer getFamilyRegister() {
        return familyRegister;
    }

    public void setFamilyRegister(Integer familyRegister) {
        this.familyRegister = familyRegister;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public Integer getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(Integer marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public Integer getHouseMemberCount() {
        return houseMemberCount;
    }

    public void setHouseMemberCount(Integer houseMemberCount) {
        this.houseMemberCount = houseMemberCount;
    }

    /**
     * Builds a new info object from a customer detail by calling this class's setters, so the id
     * mirroring and the project-id derivation both run. List references from the detail getters
     * are stored as given, with no copying done here. Null input returns null.
     */
    public static EsfNewCustomerInfoVo convertFromCustomerDetail(EsfCustomerDetailVo customerDetailVo) {
        if (customerDetailVo != null) {
            EsfNewCustomerInfoVo infoVo = new EsfNewCustomerInfoVo();
            infoVo.setApCustId(customerDetailVo.getApCustId());
            // setFddCustId also sets custId, so after conversion custId equals the detail's
            // fddCustId. No separate custId copy is needed.
            infoVo.setFddCustId(customerDetailVo.getFddCustId());
            infoVo.setName(customerDetailVo.getName());
            infoVo.setMobile(customerDetailVo.getMobile());
            infoVo.setIntentionCells(customerDetailVo.getCellDTOList());
            // This call also fills intentionProjectIds from the detail's project list. The
            // detail's own project-id list, if it has one, is not read.
            infoVo.setIntentionProjects(customerDetailVo.getLoupanDtoList());
            infoVo.setDecoration(customerDetailVo.getDecoration());
            // Getter names on the two sides do not always match. directions feeds direction,
            // needHouseTypes feeds intentionTypes, and districtBaseList feeds intentionAreas.
            infoVo.setDirection(customerDetailVo.getDirections());
            infoVo.setElevator(customerDetailVo.getElevator());
            infoVo.setFamilyRegister(customerDetailVo.getFamilyRegister());
            infoVo.setFloors(customerDetailVo.getFloors());
            infoVo.setGender(customerDetailVo.getGender());
            infoVo.setHouseCount(customerDetailVo.getHouseCount());
            infoVo.setHouseTypes(customerDetailVo.getHouseTypes());
            infoVo.setIntentionAreas(customerDetailVo.getDistrictBaseList());
            infoVo.setIntentionTypes(customerDetailVo.getNeedHouseTypes());
            infoVo.setLevel(customerDetailVo.getLevel());
            infoVo.setMaxArea(customerDetailVo.getMaxArea());
            infoVo.setMinArea(customerDetailVo.getMinArea());
            infoVo.setMaxPrice(customerDetailVo.getMaxPrice());
            infoVo.setMinPrice(customerDetailVo.getMinPrice());
            infoVo.setPaymentType(customerDetailVo.getPaymentType());
            infoVo.setPurpose(customerDetailVo.getPurpose());
            infoVo.setStructure(customerDetailVo.getStructure());
            infoVo.setUsage(customerDetailVo.getUsage());
            infoVo.setVocation(customerDetailVo.getVocation());
            infoVo.setSource(customerDetailVo.getSource());
            infoVo.setWechatId(customerDetailVo.getWechatId());
            infoVo.setMarriageStatus(customerDetailVo.getMarriageStatus());
            infoVo.setHouseMemberCount(customerDetailVo.getHouseMemberCount());
            infoVo.setRemark(customerDetailVo.getRemark());
            return infoVo;
        }
        // Null input returns null instead of an empty object, so callers must check before using
        // the result.
        return null;
    }

}
