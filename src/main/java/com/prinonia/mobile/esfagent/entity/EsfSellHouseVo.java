/*
 * Holds one for-sale house record that Gson maps to and from JSON: location ids and names, room
 * counts, floors, the linkman's sex, name and phone, price, area, direction, loan and orientation
 * flags, a description and two ImageVo lists. Several fields start with non-zero defaults. Boolean
 * fields named isX get getters isX() and setters setX(). toString prints every field except
 * picCanDel.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfSellHouseVo extends BaseVo {
    @SerializedName("houseId")
    private long houseId;

    @SerializedName("cellName")
    private String cellName;

    /**
     * cellId, buildingId and roomId are longs, so absent keys leave 0; the display strings
     * cellName, buildingNo and roomNo are held separately and may be null.
     */
    @SerializedName("cellId")
    private long cellId;

    @SerializedName("buildingId")
    private long buildingId;

    @SerializedName("roomId")
    private long roomId;

    @SerializedName("buildingNo")
    private String buildingNo;

    /**
     * shi, ting and wei are plain ints taken from JSON keys of the same names.
     */
    @SerializedName("shi")
    private int shi;

    @SerializedName("ting")
    private int ting;

    @SerializedName("wei")
    private int wei;

    @SerializedName("roomNo")
    private String roomNo;

    /**
     * onFloor and allFloor are separate ints; nothing in this class checks that onFloor lies
     * within allFloor.
     */
    @SerializedName("onFloor")
    private int onFloor;

    @SerializedName("allFloor")
    private int allFloor;

    /**
     * The -1 start value differs from the int default of 0 and remains in an instance built with
     * new until something sets linkmanSex.
     */
    @SerializedName("linkmanSex")
    private int linkmanSex = -1;    // default: -1

    @SerializedName("linkman")
    private String linkman;

    /**
     * The phone is a plain string, and toString prints it along with the linkman name.
     */
    @SerializedName("linkmanPhone")
    private String linkmanPhone;

    /**
     * price and area start as 0F but are boxed Floats, so setPrice(null) or setArea(null) is
     * accepted and callers unboxing them must allow for null.
     */
    @SerializedName("price")
    private Float price = 0F;

    @SerializedName("area")
    private Float area = 0F;          // 面积

    /**
     * direction is an int from the JSON, kept apart from the isSouth flag.
     */
    @SerializedName("direction")
    private int direction;

    @SerializedName("propertyYears")
    private int propertyYears;      // 产权年限

    @SerializedName("isSouth")
    private boolean isSouth;

    /**
     * isHaveLoan starts true, unlike the other flags, so a new instance reports a loan until the
     * flag is set false.
     */
    @SerializedName("isHaveLoan")
    private boolean isHaveLoan = true;

    @SerializedName("isOnlyHouse")
    private boolean isOnlyHouse;

    @SerializedName("description")
    private String description;

    /**
     * Both image lists are null until set or parsed, and they hold ImageVo items from another
     * package.
     */
    @SerializedName("housePic")
    private List<ImageVo> housePic;

    @SerializedName("entrustVerifyPic")
    private List<ImageVo> entrustVerifyPic;     // 挂牌委托书图片列表

    /**
     * picCanDel is the one field left out of toString.
     */
    @SerializedName("picCanDel")
    private boolean picCanDel;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public int getShi() {
        return shi;
    }

    public void setShi(int shi) {
        this.shi = shi;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public int getOnFloor() {
        return onFloor;
    }

    public void setOnFloor(int onFloor) {
        this.onFloor = onFloor;
    }

    public int getAllFloor() {
        return allFloor;
    }

    public void setAllFloor(int allFloor) {
        this.allFloor = allFloor;
    }

    public int getLinkmanSex() {
        return linkmanSex;
    }

    public void setLinkmanSex(int linkmanSex) {
        this.linkmanSex = linkmanSex;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Float getArea() {
        return area;
    }

    public void setArea(Float area) {
        this.area = area;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getPropertyYears() {
        return propertyYears;
    }

    public void setPropertyYears(int propertyYears) {
        this.propertyYears = propertyYears;
    }

    public boolean isSouth() {
        return isSouth;
    }

    /**
     * The setter drops the is prefix: setSouth writes the field isSouth, whose JSON key stays
     * isSouth, and setHaveLoan and setOnlyHouse follow the same pattern.
     */
    public void setSouth(boolean south) {
        isSouth = south;
    }

    public boolean isHaveLoan() {
        return isHaveLoan;
    }

    public void setHaveLoan(boolean haveLoan) {
        isHaveLoan = haveLoan;
    }

    public boolean isOnlyHouse() {
        return isOnlyHouse;
    }

    public void setOnlyHouse(boolean onlyHouse) {
        isOnlyHouse = onlyHouse;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ImageVo> getHousePic() {
        return housePic;
    }

    public void setHousePic(List<ImageVo> housePic) {
        this.housePic = housePic;
    }

    public List<ImageVo> getEntrustVerifyPic() {
        return entrustVerifyPic;
    }

    public void setEntrustVerifyPic(List<ImageVo> entrustVerifyPic) {
        this.entrustVerifyPic = entrustVerifyPic;
    }

    /**
     * Concatenates the fields in a fixed order starting with cellId and quotes the string fields,
     * so a null cellName prints as cellName='null'. Lists print through their own toString, and a
     * default Float prints as 0.0.
     */
    @Override
    public String toString() {
        return "EsfSellHouseVo{" +
                "cellId=" + cellId +
                ", cellName='" + cellName + '\'' +
                ", houseId=" + houseId +
                ", buildingId=" + buildingId +
                ", roomId=" + roomId +
                ", buildingNo='" + buildingNo + '\'' +
                ", shi=" + shi +
                ", ting=" + ting +
                ", wei=" + wei +
                ", roomNo='" + roomNo + '\'' +
                ", onFloor=" + onFloor +
                ", allFloor=" + allFloor +
                ", linkmanSex=" + linkmanSex +
                ", linkman='" + linkman + '\'' +
                ", linkmanPhone='" + linkmanPhone + '\'' +
                ", price=" + price +
                ", area=" + area +
                ", direction=" + direction +
                ", propertyYears=" + propertyYears +
                ", isSouth=" + isSouth +
                ", isHaveLoan=" + isHaveLoan +
                ", isOnlyHouse=" + isOnlyHouse +
                ", description='" + description + '\'' +
                ", housePic=" + housePic +
                ", entrustVerifyPic=" + entrustVerifyPic +
                '}';
    }

    public boolean isPicCanDel() {
        return picCanDel;
    }

    public void setPicCanDel(boolean picCanDel) {
        this.picCanDel = picCanDel;
    }
}
