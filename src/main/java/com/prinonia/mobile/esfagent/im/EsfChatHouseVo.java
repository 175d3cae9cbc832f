/*
 * Holds one house listing carried alongside a chat, such as its address, floors, layout, location,
 * price, owner and community group. Each field maps to the same snake_case key for both fastjson
 * (JSONField) and Gson (SerializedName), so either parser fills the object the same way. The class
 * is Serializable, so a whole instance can be put into an Intent or Bundle. toString prints only a
 * summary of a few fields.
 */
package com.prinonia.mobile.esfagent.im;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavanor.mobile.fddhouseownersell.vo.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain data holder with no validation; the getters return whatever the parser or a setter stored.
 */
public class EsfChatHouseVo implements Serializable {

    /**
     * This value is fixed at 1, so serialized instances are only read back as long as it stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * section
     */
    @JSONField(name = "section")
    @SerializedName("section")
    private String section = "";
    /**
     * cellAddress
     */
    @JSONField(name = "cell_address")
    @SerializedName("cell_address")
    private String cellAddress = "";
    /**
     * addressDetail
     */
    @JSONField(name = "address_detail")
    @SerializedName("address_detail")
    private String addressDetail = "";

    /**
     * truth_valid_status
     */
    @JSONField(name = "truth_valid_status")
    @SerializedName("truth_valid_status")
    private String truthValidStatus = "";

    /**
     * verified
     */
    @JSONField(name = "verified")
    @SerializedName("verified")
    private boolean verified;

    /**
     * communityGroupInfo
     */
    @JSONField(name = "community_group_info")
    @SerializedName("community_group_info")
    private CommunityGroupInfo communityGroupInfo;
    /**
     * on_floor
     */
    @JSONField(name = "on_floor")
    @SerializedName("on_floor")
    private int                  onFloor;
    /**
     * all_floor
     */
    @JSONField(name = "all_floor")
    @SerializedName("all_floor")
    private int                  allFloor;

    /**
     * 行政区
     */
    @JSONField(name = "district")
    @SerializedName("district")
    private String district;
    /**
     * 商圈
     */
    @JSONField(name = "block")
    @SerializedName("block")
    private String block;
    /**
     * 面积
     */
    @JSONField(name = "area")
    @SerializedName("area")
    private String area;
    /**
     * 浴室
     */
    @JSONField(name = "bathroom")
    @SerializedName("bathroom")
    private int    bathroom;
    /**
     * 小区id
     */
    @JSONField(name = "cell_id")
    @SerializedName("cell_id")
    private long   cellId;
    /**
     * 城市id
     */
    @JSONField(name = "city_id")
    @SerializedName("city_id")
    private int    cityId;
    /**
     * flat
     */
    @JSONField(name = "flat")
    @SerializedName("flat")
    private String flat;
    /**
     * 房源图片
     */
    @JSONField(name = "house_image")
    @SerializedName("house_image")
    private String houseImage;
    /**
     * 房源id
     */
    @JSONField(name = "id")
    @SerializedName("id")
    private long   id;
    /**
     * 厨房
     */
    @JSONField(name = "kitchen")
    @SerializedName("kitchen")
    private int    kitchen;
    /**
     * 纬度
     */
    @JSONField(name = "latitude")
    @SerializedName("latitude")
    private String latitude;
    /**
     * 客厅
     */
    @JSONField(name = "living_room")
    @SerializedName("living_room")
    private int    livingRoom;
    /**
     * 经度
     */
    @JSONField(name = "longtitude")
    @SerializedName("longtitude")
    private String longtitude;
    /**
     * 楼盘名
     */
    @JSONField(name = "name")
    @SerializedName("name")
    private String name;
    /**
     * owner_id
     */
    @JSONField(name = "owner_id")
    @SerializedName("owner_id")
    private long   ownerId;
    /**
     * room
     */
    @JSONField(name = "room")
    @SerializedName("room")
    private int    room;
    /**
     * 总价
     */
    @JSONField(name = "total_price")
    @SerializedName("total_price")
    private String totalPrice;
    /**
     * ap_estate_id
     */
    @JSONField(name = "ap_estate_id")
    @SerializedName("ap_estate_id")
    private int ap_estate_id;
    /**
     * is_hold
     */
    @JSONField(name = "is_hold")
    @SerializedName("is_hold")
    private int is_hold;

    /**
     * section, cellAddress, addressDetail and truthValidStatus start as "", so an instance parsed
     * without those keys returns an empty string rather than null.
     */
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * The status is kept as the raw string from the payload, and no values are checked here.
     */
    public String getTruthValidStatus() {
        return truthValidStatus;
    }

    public void setTruthValidStatus(String truthValidStatus) {
        this.truthValidStatus = truthValidStatus;
    }

    /**
     * This is false when the key is absent.
     */
    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * This is null when the payload has no community_group_info object.
     */
    public CommunityGroupInfo getCommunityGroupInfo() {
        return communityGroupInfo;
    }

    public void setCommunityGroupInfo(CommunityGroupInfo communityGroupInfo) {
        this.communityGroupInfo = communityGroupInfo;
    }

    /**
     * onFloor and allFloor are 0 when their keys are absent, so 0 cannot be told apart from a
     * missing value.
     */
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

    /**
     * Returns the literal 1l, the same value as serialVersionUID.
     */
    public static long getSerialVersionUID() {
        return 1l;
    }

    /**
     * district, block, area and the other String fields without an initializer are null when their
     * keys are absent.
     */
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    /**
     * Area is kept as a string, so any numeric use needs parsing by the caller.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * bathroom, kitchen, livingRoom and room are counts that default to 0.
     */
    public int getBathroom() {
        return bathroom;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    /**
     * cellId is a long, while cityId is an int.
     */
    public long getCellId() {
        return cellId;
    }

    public void setCellId(long cellId) {
        this.cellId = cellId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    /**
     * The image is stored as the string from the payload, and it is not checked here.
     */
    public String getHouseImage() {
        return houseImage;
    }

    public void setHouseImage(String houseImage) {
        this.houseImage = houseImage;
    }

    /**
     * The house id is a long and is 0 when absent.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getKitchen() {
        return kitchen;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    /**
     * Latitude and longitude are strings, and callers must parse them before using them as
     * numbers.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    /**
     * The accessor spelling matches the JSON key "longtitude", so renaming it would only change
     * Java callers and not the mapping.
     */
    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * ownerId is a long id that is 0 when absent.
     */
    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    /**
     * The total price is a string, so its format is whatever the payload sends.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Prints only houseImage, area, bathroom, cellId, cityId, flat, ownerId and name, while
     * address, price and location are left out.
     */
    @Override
    public String toString() {
        return "houseImage=" + houseImage + ",area=" + area + ",bathroom=" + bathroom + ",cellId=" + cellId + ",cityId=" + cityId + ",flat="
                + flat + ",ownerId=" + ownerId + ",name=" + name;
    }

    /**
     * The snake_case accessor names follow the field names ap_estate_id and is_hold.
     */
    public int getAp_estate_id() {
        return ap_estate_id;
    }

    public void setAp_estate_id(int ap_estate_id) {
        this.ap_estate_id = ap_estate_id;
    }

    /**
     * is_hold is an int that is 0 when absent.
     */
    public int getIs_hold() {
        return is_hold;
    }

    public void setIs_hold(int is_hold) {
        this.is_hold = is_hold;
    }

    /**
     * A nested object whose groupId carries only the Gson annotation, unlike the outer fields,
     * which carry both.
     */
    public static class CommunityGroupInfo extends BaseVo {

        /**
         * group_id
         */
        @SerializedName("group_id")
        private long groupId;

        /**
         * This is 0 when group_id is absent.
         */
        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }
    }
}
