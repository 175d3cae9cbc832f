/*
 * Holds one house listing as parsed from JSON by Gson: each annotated field takes the value of the
 * key named in its @SerializedName, and each accessor only reads or replaces that one stored
 * value, with no checks and no conversion beyond autoboxing. The nested HouseResult groups a list
 * of these listings with a title, a subtitle, counts and a redirect URL. The transient flags
 * visited and Others are skipped by Gson, so they hold client-side state only. No method touches
 * more than one field, so no call order is required.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SquareHouseEntity extends BaseVo {

    @SerializedName("ap_house_id")
    private long apHouseId;

    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly as well as through the accessors.
     */
    @SerializedName("panorama_url")
    String panoramaUrl;

    @SerializedName("build_year")
    private String buildYear;

    @SerializedName("house_view_count")
    private int houseViewCount;

    /**
     * Primitive fields like this keep 0 (or false) when the key is absent or its value is JSON
     * null, because Gson does not assign null to a primitive. A real 0 therefore cannot be told
     * apart from a missing value.
     */
    @SerializedName("property_year")
    private int propertyYear;

    @SerializedName("property_right")
    private String propertyRight;

    @SerializedName("tihu")
    private String tihu;

    /**
     * Protected fields such as this one can also be reached without accessors by subclasses and by
     * other classes in this package.
     */
    @SerializedName("floor_range")
    protected String floorRange;

    /**
     * Stays null when the key is absent. Unlike HouseResult.getRecords, the getter returns the
     * null as is, so callers must check before iterating.
     */
    @SerializedName("agent_info_list")
    private List<SquareAgentEntity> agentList;

    /**
     * Package-private like panoramaUrl, so in-package code can bypass the accessors for this field
     * and the next one.
     */
    @SerializedName("housing_loan_info")
    String housingLoanInfo;

    @SerializedName("housing_loan_url")
    String housingLoanUrl;

    /**
     * Boxed Integer, so a missing key leaves null instead of 0. Assigning
     * getCellOnSaleHouseCount() to an int unboxes it and throws NullPointerException when the
     * value is null.
     */
    @SerializedName("cell_on_sale_house_count")
    private Integer cellOnSaleHouseCount;

    @SerializedName("house_collected_count")
    private int houseCollectedCount;

    @SerializedName("cell_average_price")
    private String cellAveragePrice;

    @SerializedName("cell_change_percent")
    private float cellChangePercent;

    @SerializedName("cell_complete_time")
    private String cellCompleteTime;

    @SerializedName("cell_cover")
    private String cellCover;

    @SerializedName("cell_same_room_house_count")
    private String cellSameRoomHouseCount;

    @SerializedName("cell_deal_count")
    private int cellDealCount;

    /**
     * Uses the same element type as agentList but is filled from a separate key, so the two lists
     * are independent and either may be null.
     */
    @SerializedName("agent_comments")
    private List<SquareAgentEntity> agentComments;

    /**
     * Boxed, so null means the key was absent; unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("collect_status")
    private Integer collectStatus;

    @SerializedName("unit_price")
    protected String unitPrice;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("house_rich_name")
    protected String houseRichName;

    @SerializedName("agent_id")
    private long agentId;

    @SerializedName("house_type")
    private int houseType;

    @SerializedName("zhu_tui")
    private String zhuTui;

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Both price bounds are boxed Doubles: either may be null on its own when its key is missing,
     * and code comparing them must check each one.
     */
    @SerializedName("min_total_price")
    private Double minTotalPrice;

    @SerializedName("max_total_price")
    private Double maxTotalPrice;

    /**
     * Both flags here and in hasCashback are boxed Integers. Null means absent, as distinct from
     * an explicit 0.
     */
    @SerializedName("has_special")
    private Integer hasSpecial;

    @SerializedName("has_cashback")
    private Integer hasCashback;

    /**
     * Filled from the singular key "tag" although the field is a list; the payload must carry a
     * JSON array there for Gson to parse it.
     */
    @SerializedName("tag")
    protected List<String> tags;

    @SerializedName("location")
    protected SquareLocation location;

    /**
     * Boxed Double, so an absent area stays null; getHouseArea returns it unchanged.
     */
    @SerializedName("house_area")
    protected Double houseArea;

    @SerializedName("flat_name")
    protected String flatName;

    @SerializedName("loupan_id")
    protected long loupanId;

    @SerializedName("loupan_name")
    protected String loupanName;

    /**
     * Filled from "loupan_average_price" into a primitive double, so it is 0.0 when absent. The
     * accessors use Double and box or unbox on each call.
     */
    @SerializedName("loupan_average_price")
    protected double averagePrice;

    @SerializedName("cell_id")
    protected long cellId;

    @SerializedName("cell_name")
    protected String cellName;

    /**
     * Mapped from "house_on_floor" into a primitive int; this field and totalFloor are exposed
     * through Integer accessors.
     */
    @SerializedName("house_on_floor")
    protected int floor;

    @SerializedName("house_all_floor")
    protected int totalFloor;

    @SerializedName("house_direction")
    protected String direction;

    /**
     * Primitive double read from "house_price"; 0.0 when absent, and exposed through Double
     * accessors.
     */
    @SerializedName("house_price")
    protected double housePrice;

    @SerializedName("house_sale_status")
    protected int houseSaleStatus;

    @SerializedName("fangyuan_id")
    protected long fangyuanId;

    @SerializedName("room_count")
    protected int roomCount;

    @SerializedName("toilet_count")
    protected int toiletCount;

    @SerializedName("living_room_count")
    protected int livingRoomCount;

    /**
     * Filled from "publish_time", not from a key matching the field name; getCreateTime returns
     * this value.
     */
    @SerializedName("publish_time")
    protected String createTime;

    @SerializedName("update_time")
    protected String updateTime;

    @SerializedName("agent_house")
    protected boolean agentHouse;

    @SerializedName("exclusive")
    protected boolean exclusive;

    @SerializedName("verified")
    protected boolean verified;

    @SerializedName("current")
    protected boolean current;

    @SerializedName("urgent")
    protected boolean urgent;

    /**
     * Has a getter but no setter, so outside Gson it changes only by direct access from subclasses
     * or this package.
     */
    @SerializedName("house_image")
    protected String houseImage;

    @SerializedName("tag_url")
    protected String tagUrl;

    @SerializedName("flat_area")
    private String flatArea;

    @SerializedName("flat_price")
    private String flatPrice;

    /**
     * Filled from the key "price_unit"; the field and its accessors keep the spelling priceUint.
     */
    @SerializedName("price_unit")
    private String priceUint;

    @SerializedName("recommend")
    private String recommend;

    @SerializedName("property_audit_status_code")
    private int propertyAuditStatusCode;

    /**
     * Coordinates are held as strings, so any numeric use needs the caller to parse them.
     */
    @SerializedName("latitude")
    private String latitude;

    /**
     * The JSON key is spelled "longtitude" and must stay that way to match the payload.
     */
    @SerializedName("longtitude")
    private String longtitude;

    @SerializedName("has_panorama")
    private int hasPanorama;

    @SerializedName("corner_mark")
    private String cornerMark;

    @SerializedName("total_appointment")
    protected int totalAppointment;

    /**
     * Not transient and not annotated, so Gson maps it under its own field name "prepare". It has
     * only a getter, so it changes only through JSON parsing.
     */
    private boolean prepare = false;

    /**
     * Transient, so Gson neither reads nor writes it. Every freshly parsed object starts false,
     * and the flag is lost when the object is serialized.
     */
    private transient boolean visited = false;

    /**
     * Also transient, so it is excluded from JSON just as visited is. The capitalised name is
     * kept, and the accessors isOthers and setOthers work on it.
     */
    private transient boolean Others = false;

    public long getApHouseId() {
        return apHouseId;
    }

    public void setApHouseId(long apHouseId) {
        this.apHouseId = apHouseId;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public void setBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public int getHouseViewCount() {
        return houseViewCount;
    }

    public void setHouseViewCount(int houseViewCount) {
        this.houseViewCount = houseViewCount;
    }

    public int getPropertyYear() {
        return propertyYear;
    }

    public void setPropertyYear(int propertyYear) {
        this.propertyYear = propertyYear;
    }

    public String getPropertyRight() {
        return propertyRight;
    }

    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    public String getTihu() {
        return tihu;
    }

    public void setTihu(String tihu) {
        this.tihu = tihu;
    }

    public String getFloorRange() {
        return floorRange;
    }

    public void setFloorRange(String floorRange) {
        this.floorRange = floorRange;
    }

    public List<SquareAgentEntity> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<SquareAgentEntity> agentList) {
        this.agentList = agentList;
    }

    public String getHousingLoanInfo() {
        return housingLoanInfo;
    }

    public void setHousingLoanInfo(String housingLoanInfo) {
        this.housingLoanInfo = housingLoanInfo;
    }

    public String getHousingLoanUrl() {
        return housingLoanUrl;
    }

    public void setHousingLoanUrl(String housingLoanUrl) {
        this.housingLoanUrl = housingLoanUrl;
    }

    public Integer getCellOnSaleHouseCount() {
        return cellOnSaleHouseCount;
    }

    public void setCellOnSaleHouseCount(Integer cellOnSaleHouseCount) {
        this.cellOnSaleHouseCount = cellOnSaleHouseCount;
    }

    public int getHouseCollectedCount() {
        return houseCollectedCount;
    }

    public void setHouseCollectedCount(int houseCollectedCount) {
        this.houseCollectedCount = houseCollectedCount;
    }

    public String getCellAveragePrice() {
        return cellAveragePrice;
    }

    public void setCellAveragePrice(String cellAveragePrice) {
        this.cellAveragePrice = cellAveragePrice;
    }

    public float getCellChangePercent() {
        return cellChangePercent;
    }

    public void setCellChangePercent(float cellChangePercent) {
        this.cellChangePercent = cellChangePercent;
    }

    public String getCellCompleteTime() {
        return cellCompleteTime;
    }

    public void setCellCompleteTime(String cellCompleteTime) {
        this.cellCompleteTime = cellCompleteTime;
    }

    public String getCellCover() {
        return cellCover;
    }

    public void setCellCover(String cellCover) {
        this.cellCover = cellCover;
    }

    public String getCellSameRoomHouseCount() {
        return cellSameRoomHouseCount;
    }

    public void setCellSameRoomHouseCount(String cellSameRoomHouseCount) {
        this.cellSameRoomHouseCount = cellSameRoomHouseCount;
    }

    public int getCellDealCount() {
        return cellDealCount;
    }

    public void setCellDealCount(int cellDealCount) {
        this.cellDealCount = cellDealCount;
    }

    public List<SquareAgentEntity> getAgentComments() {
        return agentComments;
    }

    public void setAgentComments(List<SquareAgentEntity> agentComments) {
        this.agentComments = agentComments;
    }

    public Integer getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(Integer collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getHouseRichName() {
        return houseRichName;
    }

    public void setHouseRichName(String houseRichName) {
        this.houseRichName = houseRichName;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    /**
     * No matching setter exists for houseImage; see the field comment.
     */
    public String getHouseImage() {
        return houseImage;
    }

    public String getZhuTui() {
        return zhuTui;
    }

    public void setZhuTui(String zhuTui) {
        this.zhuTui = zhuTui;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Double getMinTotalPrice() {
        return minTotalPrice;
    }

    public void setMinTotalPrice(Double minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public Double getMaxTotalPrice() {
        return maxTotalPrice;
    }

    public void setMaxTotalPrice(Double maxTotalPrice) {
        this.maxTotalPrice = maxTotalPrice;
    }

    public Integer getHasSpecial() {
        return hasSpecial;
    }

    public void setHasSpecial(Integer hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public Integer getHasCashback() {
        return hasCashback;
    }

    public void setHasCashback(Integer hasCashback) {
        this.hasCashback = hasCashback;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public SquareLocation getLocation() {
        return location;
    }

    public void setLocation(SquareLocation location) {
        this.location = location;
    }

    public Double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Double houseArea) {
        this.houseArea = houseArea;
    }

    public String getFlatName() {
        return flatName;
    }

    public void setFlatName(String flatName) {
        this.flatName = flatName;
    }

    public long getLoupanId() {
        return loupanId;
    }

    public void setLoupanId(long loupanId) {
        this.loupanId = loupanId;
    }

    public String getLoupanName() {
        return loupanName;
    }

    public void setLoupanName(String loupanName) {
        this.loupanName = loupanName;
    }

    /**
     * Boxes the primitive field, so the result is never null; an absent key reads as 0.0.
     */
    public Double getAveragePrice() {
        return averagePrice;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException and leaves the field
     * unchanged.
     */
    public void setAveragePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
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

    /**
     * Boxes the int field, so it never returns null; a missing floor reads as 0.
     */
    public Integer getFloor() {
        return floor;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException.
     */
    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    /**
     * Same boxing as getFloor: a missing total floor count reads as 0, never null.
     */
    public Integer getTotalFloor() {
        return totalFloor;
    }

    /**
     * A null argument throws NullPointerException on unboxing.
     */
    public void setTotalFloor(Integer totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Boxes the primitive price; an absent price reads as 0.0, not null.
     */
    public Double getHousePrice() {
        return housePrice;
    }

    /**
     * Unboxes into the double field, so null throws NullPointerException.
     */
    public void setHousePrice(Double housePrice) {
        this.housePrice = housePrice;
    }

    public int getHouseSaleStatus() {
        return houseSaleStatus;
    }

    public void setHouseSaleStatus(int houseSaleStatus) {
        this.houseSaleStatus = houseSaleStatus;
    }

    public long getFangyuanId() {
        return fangyuanId;
    }

    public void setFangyuanId(long fangyuanId) {
        this.fangyuanId = fangyuanId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getToiletCount() {
        return toiletCount;
    }

    public void setToiletCount(int toiletCount) {
        this.toiletCount = toiletCount;
    }

    public int getLivingRoomCount() {
        return livingRoomCount;
    }

    public void setLivingRoomCount(int livingRoomCount) {
        this.livingRoomCount = livingRoomCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public int getTotalAppointment() {
        return totalAppointment;
    }

    public void setTotalAppointment(int totalAppointment) {
        this.totalAppointment = totalAppointment;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean isAgentHouse() {
        return agentHouse;
    }

    public void setAgentHouse(boolean agentHouse) {
        this.agentHouse = agentHouse;
    }

    public String getFlatArea() {
        return flatArea;
    }

    public void setFlatArea(String flatArea) {
        this.flatArea = flatArea;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public void setFlatPrice(String flatPrice) {
        this.flatPrice = flatPrice;
    }

    public String getPriceUint() {
        return priceUint;
    }

    public void setPriceUint(String priceUint) {
        this.priceUint = priceUint;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getPropertyAuditStatusCode() {
        return propertyAuditStatusCode;
    }

    public void setPropertyAuditStatusCode(int propertyAuditStatusCode) {
        this.propertyAuditStatusCode = propertyAuditStatusCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public int getHasPanorama() {
        return hasPanorama;
    }

    public void setHasPanorama(int hasPanorama) {
        this.hasPanorama = hasPanorama;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    /**
     * Read-only accessor: with no setter, prepare is false unless the JSON sets it.
     */
    public boolean isPrepare() {
        return prepare;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isOthers() {
        return Others;
    }

    /**
     * The field is assigned without "this." because the parameter name differs from the field name
     * only in case.
     */
    public void setOthers(boolean others) {
        Others = others;
    }


    /**
     * One titled group of listings: Gson fills the header fields and records from the same JSON
     * object, and total and recommendTotal are kept as sent, not computed from the list size.
     */
    public static class HouseResult extends BaseVo {
        @SerializedName("title")
        private String title;
        @SerializedName("total")
        private int total;
        @SerializedName("type")
        private int type;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("title_tag_color")
        private String titleTagColor;
        @SerializedName("redirect_url")
        private String redirectUrl;
        /**
         * Unlike the snake_case keys around it, this key is camelCase and must match the payload
         * exactly.
         */
        @SerializedName("recommendTotal")
        private int recommendTotal;
        /**
         * May be null after parsing when the key is absent; getRecords hides that from callers.
         */
        @SerializedName("records")
        private List<SquareHouseEntity> records;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * On null it returns a new empty list each time without storing it, so items added to that
         * list are lost and two calls return different objects. Otherwise it returns the stored
         * list itself, and changes to it do change this object.
         */
        public List<SquareHouseEntity> getRecords() {
            if (records == null) {
                return new ArrayList<>();
            }
            return records;
        }

        /**
         * Passing null is allowed, and getRecords then goes back to returning a fresh empty list.
         */
        public void setRecords(List<SquareHouseEntity> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public int getRecommendTotal() {
            return recommendTotal;
        }

        public void setRecommendTotal(int recommendTotal) {
            this.recommendTotal = recommendTotal;
        }

        /**
         * Prints only total and records; the other fields are left out, and each record is shown
         * by its own toString.
         */
        @Override
        public String toString() {
            return "HouseResult{" +
                    "total=" + total +
                    ", records=" + records +
                    '}';
        }
    }
}
