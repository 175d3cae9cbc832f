package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one rent house: place, rooms, rent and commission range, pictures, equipment, tenants, pay methods, housekeepers and the supplier's other houses. rentMode 1 is a whole-house rent.
 */
public class RentHouseDetail implements Serializable {
    private long houseId;
    private long itemId;
    private long supplierId;
    private String title;
    private String housingEstateName;
    private String address;
    private String longitude;
    private String latitude;
    private String area;
    private String floorDesc;
    private String face;
    private String roomType;
    private Integer rentMode;
    private String houseStatus;
    private int bedrooms;
    private int livingRooms;
    private int bathrooms;
    private String minMonthlyRentCash;
    private String minCommission;
    private String maxCommission;
    private List<Picture> images;
    private List<Amenity> amenities;
    private List<Tenant> tenants;
    private List<RentPayMethod> payMethods;
    private List<HouseKeeper> houseKeepers;
    private OtherHouses otherHouses;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHousingEstateName() {
        return housingEstateName;
    }

    public void setHousingEstateName(String housingEstateName) {
        this.housingEstateName = housingEstateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloorDesc() {
        return floorDesc;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public Integer getRentMode() {
        return rentMode;
    }

    public void setRentMode(Integer rentMode) {
        this.rentMode = rentMode;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(int bedrooms) {
        this.bedrooms = bedrooms;
    }

    public int getLivingRooms() {
        return livingRooms;
    }

    public void setLivingRooms(int livingRooms) {
        this.livingRooms = livingRooms;
    }

    public int getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(int bathrooms) {
        this.bathrooms = bathrooms;
    }

    public String getMinMonthlyRentCash() {
        return minMonthlyRentCash;
    }

    public void setMinMonthlyRentCash(String minMonthlyRentCash) {
        this.minMonthlyRentCash = minMonthlyRentCash;
    }

    public String getMinCommission() {
        return minCommission;
    }

    public void setMinCommission(String minCommission) {
        this.minCommission = minCommission;
    }

    public String getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(String maxCommission) {
        this.maxCommission = maxCommission;
    }

    public List<Picture> getImages() {
        return images;
    }

    public void setImages(List<Picture> images) {
        this.images = images;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public List<Tenant> getTenants() {
        return tenants;
    }

    public void setTenants(List<Tenant> tenants) {
        this.tenants = tenants;
    }

    public List<RentPayMethod> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<RentPayMethod> payMethods) {
        this.payMethods = payMethods;
    }

    public List<HouseKeeper> getHouseKeepers() {
        return houseKeepers;
    }

    public void setHouseKeepers(List<HouseKeeper> houseKeepers) {
        this.houseKeepers = houseKeepers;
    }

    public OtherHouses getOtherHouses() {
        return otherHouses;
    }

    public void setOtherHouses(OtherHouses otherHouses) {
        this.otherHouses = otherHouses;
    }
}
