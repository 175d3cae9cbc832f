package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A house the agent lists: place, layout, price, descriptions, tags and photos, and where it was found.
 */
public class HouseInfo implements Serializable {
    private long houseId;
    private long cityId;
    private String cityName;
    private long districtId;
    private String districtName;
    private long sectionId;
    private String sectionName;
    private long cellId;
    private String cellName;
    private long villageId;
    private String villageName;
    private String address;
    private String buildingNo;
    private String houseNo;
    private String buildingTime;
    private int floors;
    private int totalFloors;
    private int houseRooms;
    private int houseHalls;
    private int houseToilets;
    private String livingArea;
    private String totalPrice;
    private String orientation;
    private int decoration;
    private int propertyTime;
    private String houseTitle;
    private String subheading;
    private String houseDesc;
    private String ownerName;
    private String ownerPhone;
    private String dataSource;
    private String updateTime;
    private int viewCount;
    private boolean added;
    private boolean completed;
    private List<String> houseCharacteristicList;
    private List<String> serviceSupportList;
    private List<String> supportingFacilityList;
    private List<PhotoInfo> photoList;
    private List<String> housePhotoList;
    private List<String> flatPhotoList;
    private List<String> cellPhotoList;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public long getVillageId() {
        return villageId;
    }

    public void setVillageId(long villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getBuildingTime() {
        return buildingTime;
    }

    public void setBuildingTime(String buildingTime) {
        this.buildingTime = buildingTime;
    }

    public int getFloors() {
        return floors;
    }

    public void setFloors(int floors) {
        this.floors = floors;
    }

    public int getTotalFloors() {
        return totalFloors;
    }

    public void setTotalFloors(int totalFloors) {
        this.totalFloors = totalFloors;
    }

    public int getHouseRooms() {
        return houseRooms;
    }

    public void setHouseRooms(int houseRooms) {
        this.houseRooms = houseRooms;
    }

    public int getHouseHalls() {
        return houseHalls;
    }

    public void setHouseHalls(int houseHalls) {
        this.houseHalls = houseHalls;
    }

    public int getHouseToilets() {
        return houseToilets;
    }

    public void setHouseToilets(int houseToilets) {
        this.houseToilets = houseToilets;
    }

    public String getLivingArea() {
        return livingArea;
    }

    public void setLivingArea(String livingArea) {
        this.livingArea = livingArea;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getDecoration() {
        return decoration;
    }

    public void setDecoration(int decoration) {
        this.decoration = decoration;
    }

    public int getPropertyTime() {
        return propertyTime;
    }

    public void setPropertyTime(int propertyTime) {
        this.propertyTime = propertyTime;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public List<String> getHouseCharacteristicList() {
        return houseCharacteristicList;
    }

    public void setHouseCharacteristicList(List<String> houseCharacteristicList) {
        this.houseCharacteristicList = houseCharacteristicList;
    }

    public List<String> getServiceSupportList() {
        return serviceSupportList;
    }

    public void setServiceSupportList(List<String> serviceSupportList) {
        this.serviceSupportList = serviceSupportList;
    }

    public List<String> getSupportingFacilityList() {
        return supportingFacilityList;
    }

    public void setSupportingFacilityList(List<String> supportingFacilityList) {
        this.supportingFacilityList = supportingFacilityList;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }

    public List<String> getHousePhotoList() {
        return housePhotoList;
    }

    public void setHousePhotoList(List<String> housePhotoList) {
        this.housePhotoList = housePhotoList;
    }

    public List<String> getFlatPhotoList() {
        return flatPhotoList;
    }

    public void setFlatPhotoList(List<String> flatPhotoList) {
        this.flatPhotoList = flatPhotoList;
    }

    public List<String> getCellPhotoList() {
        return cellPhotoList;
    }

    public void setCellPhotoList(List<String> cellPhotoList) {
        this.cellPhotoList = cellPhotoList;
    }
}
