/*
 * Holds one rental listing as parsed by Gson from JSON keys named in the annotations, including
 * nested base info, images, tags, logs, people and permissions, and turns its numeric codes into
 * Chinese display text. Every display helper reads state through the getters, so a setter call
 * changes later output at once. Most helpers fall back to "- -" or an empty string when a code or
 * baseInfo is null or unknown. rentType decides whether area and direction come from baseInfo or
 * from the room-level fields. The title, tag and "朝" helpers reuse the simpler label methods.
 */
package com.prinonia.mobile.esfagent.renthouse.entity;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.pojo.ZfHouseImageVo;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.prinonia.mobile.esfagent.utils.DateUtil;
import com.prinonia.mobile.esfagent.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZfHouseVo extends BaseVo implements Serializable {

    @SerializedName("rentId")
    private Long rentId;
    /**
     * The helpers treat 1 as 整租 (whole unit) and 2 as 合租 (shared); any other value gives empty
     * rent-type text, a "0" area and "- -" direction.
     */
    @SerializedName("rentType")
    private Integer rentType;
    @SerializedName("rentStatus")
    private Integer rentStatus;
    @SerializedName("saleStatus")
    private Integer saleStatus;
    @SerializedName("deleteStatus")
    private Integer deleteStatus;
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private Integer price;
    @SerializedName("payMode")
    private Integer payMode;
    @SerializedName("hasBrokerageFee")
    private Integer hasBrokerageFee;
    @SerializedName("decoration")
    private Integer decoration;
    /**
     * getRoomTypeString maps codes 1 to 3 to room labels. Null or 0 means no room type, so
     * getRoomTypeTagVo returns null.
     */
    @SerializedName("roomType")
    private Integer roomType;
    /**
     * Read only by getRoomDirectionString when rentType is 2. Whole-unit listings take their
     * direction from baseInfo instead.
     */
    @SerializedName("roomDirection")       //房间朝向
    private Integer roomDirection;
    /**
     * Used only by getHouseAreaString for shared listings (rentType 2). Whole-unit listings use
     * the area in baseInfo.
     */
    @SerializedName("roomArea")
    private Double roomArea;
    /**
     * Stored as a Long and passed unchanged to DateUtil.formatTime, like the other time fields
     * here.
     */
    @SerializedName("rentEndDate")
    private Long rentEndDate;
    @SerializedName("description")
    private String description;
    @SerializedName("createTime")
    private Long createTime;
    @SerializedName("updateTime")
    private Long updateTime;
    /**
     * Codes 1 to 5 map to fixed reasons in getNotRentReasonString. Code 6 shows notRentRemark
     * instead.
     */
    @SerializedName("notRentReason")
    private Integer notRentReason;
    @SerializedName("notRentRemark")
    private String notRentRemark;
    @SerializedName("notSaleTime")
    private Long notSaleTime;
    @SerializedName("notSaleReason")
    private Integer notSaleReason;
    @SerializedName("notSaleReasonText")
    private String notSaleReasonText;
    @SerializedName("notSaleRemark")
    private String notSaleRemark;

    @SerializedName("geoMapUrl")          //小区地图静态图片
    private String geoMapUrl;

    @SerializedName("baseInfo")           //基础信息
    private ZfHouseBaseInfoVo baseInfo;
    @SerializedName("images")             //相册
    private List<ZfHouseImageVo> images;
    @SerializedName("hosts")
    private List<ZfHouseHostVo> hosts;
    @SerializedName("allocationTags")
    private List<ZfHouseTagVo> allocationTags;
    @SerializedName("spotTags")           //房源亮点
    private List<ZfHouseTagVo> spotTags;
    @SerializedName("requireTags")        //租客要求
    private List<ZfHouseTagVo> requireTags;
    @SerializedName("followLogs")         //房源轨迹
    private List<ZfHouseFollowLogVo> followLogs;
    /**
     * Comes from the JSON separately from followLogs; nothing here derives one from the other, and
     * editLogsCount works the same way.
     */
    @SerializedName("followLogsCount")     //房源轨迹 总数
    private Integer followLogsCount;
    @SerializedName("editLogs")           //修改记录
    private List<ZfHouseEditLogVo> editLogs;
    @SerializedName("editLogsCount")      //修改记录 总数
    private Integer editLogsCount;
    /**
     * Holds listings of this same type, each with its own display helpers.
     */
    @SerializedName("otherRents")
    private List<ZfHouseVo> otherRents;
    /**
     * The JSON key "recorder" differs from the field name. Gson reads the annotation, so renaming
     * the field keeps parsing intact, but changing the annotation does not.
     */
    @SerializedName("recorder")           //录入人信息
    private ZfHouseRentRecorderVo recorderVo;
    @SerializedName("promoter")          //推广人信息
    private ZfRelatedPersonVo promoter;
    @SerializedName("saleEndTime")       //推广到期时间
    private Long saleEndTime;
    @SerializedName("permission")       //权限信息
    private ZfPermissionVo permission;

    
    
    public Long getRentId() {
        return rentId;
    }

    public void setRentId(Long rentId) {
        this.rentId = rentId;
    }

    public Integer getRentType() {
        return rentType;
    }

    public void setRentType(Integer rentType) {
        this.rentType = rentType;
    }

    public Integer getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(Integer rentStatus) {
        this.rentStatus = rentStatus;
    }

    public Integer getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(Integer saleStatus) {
        this.saleStatus = saleStatus;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }

    public Integer getHasBrokerageFee() {
        return hasBrokerageFee;
    }

    public void setHasBrokerageFee(Integer hasBrokerageFee) {
        this.hasBrokerageFee = hasBrokerageFee;
    }

    public Integer getDecoration() {
        return decoration;
    }

    public void setDecoration(Integer decoration) {
        this.decoration = decoration;
    }

    public Integer getRoomType() {
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    public Integer getRoomDirection() {
        return roomDirection;
    }

    public void setRoomDirection(Integer roomDirection) {
        this.roomDirection = roomDirection;
    }

    public Double getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(Double roomArea) {
        this.roomArea = roomArea;
    }

    public Long getRentEndDate() {
        return rentEndDate;
    }

    public void setRentEndDate(Long rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getNotRentReason() {
        return notRentReason;
    }

    public void setNotRentReason(Integer notRentReason) {
        this.notRentReason = notRentReason;
    }

    public String getNotRentRemark() {
        return notRentRemark;
    }

    public void setNotRentRemark(String notRentRemark) {
        this.notRentRemark = notRentRemark;
    }

    public Long getNotSaleTime() {
        return notSaleTime;
    }

    public void setNotSaleTime(Long notSaleTime) {
        this.notSaleTime = notSaleTime;
    }

    public Integer getNotSaleReason() {
        return notSaleReason;
    }

    public void setNotSaleReason(Integer notSaleReason) {
        this.notSaleReason = notSaleReason;
    }

    public String getNotSaleReasonText() {
        return notSaleReasonText;
    }

    public void setNotSaleReasonText(String notSaleReasonText) {
        this.notSaleReasonText = notSaleReasonText;
    }

    public String getNotSaleRemark() {
        return notSaleRemark;
    }

    public void setNotSaleRemark(String notSaleRemark) {
        this.notSaleRemark = notSaleRemark;
    }

    public String getGeoMapUrl() {
        return geoMapUrl;
    }

    public void setGeoMapUrl(String geoMapUrl) {
        this.geoMapUrl = geoMapUrl;
    }

    public ZfHouseBaseInfoVo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(ZfHouseBaseInfoVo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<ZfHouseImageVo> getImages() {
        return images;
    }

    public void setImages(List<ZfHouseImageVo> images) {
        this.images = images;
    }

    public List<ZfHouseHostVo> getHosts() {
        return hosts;
    }

    public void setHosts(List<ZfHouseHostVo> hosts) {
        this.hosts = hosts;
    }

    public List<ZfHouseTagVo> getAllocationTags() {
        return allocationTags;
    }

    public void setAllocationTags(List<ZfHouseTagVo> allocationTags) {
        this.allocationTags = allocationTags;
    }

    public List<ZfHouseTagVo> getSpotTags() {
        return spotTags;
    }

    public void setSpotTags(List<ZfHouseTagVo> spotTags) {
        this.spotTags = spotTags;
    }

    public List<ZfHouseTagVo> getRequireTags() {
        return requireTags;
    }

    public void setRequireTags(List<ZfHouseTagVo> requireTags) {
        this.requireTags = requireTags;
    }

    public List<ZfHouseFollowLogVo> getFollowLogs() {
        return followLogs;
    }

    public void setFollowLogs(List<ZfHouseFollowLogVo> followLogs) {
        this.followLogs = followLogs;
    }

    public Integer getFollowLogsCount() {
        return followLogsCount;
    }

    public void setFollowLogsCount(Integer followLogsCount) {
        this.followLogsCount = followLogsCount;
    }

    public List<ZfHouseEditLogVo> getEditLogs() {
        return editLogs;
    }

    public void setEditLogs(List<ZfHouseEditLogVo> editLogs) {
        this.editLogs = editLogs;
    }

    public Integer getEditLogsCount() {
        return editLogsCount;
    }

    public void setEditLogsCount(Integer editLogsCount) {
        this.editLogsCount = editLogsCount;
    }

    public List<ZfHouseVo> getOtherRents() {
        return otherRents;
    }

    public void setOtherRents(List<ZfHouseVo> otherRents) {
        this.otherRents = otherRents;
    }

    public ZfHouseRentRecorderVo getRecorderVo() {
        return recorderVo;
    }

    public void setRecorderVo(ZfHouseRentRecorderVo recorderVo) {
        this.recorderVo = recorderVo;
    }

    public ZfRelatedPersonVo getPromoter() {
        return promoter;
    }

    public void setPromoter(ZfRelatedPersonVo promoter) {
        this.promoter = promoter;
    }

    public Long getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(Long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public ZfPermissionVo getPermission() {
        return permission;
    }

    public void setPermission(ZfPermissionVo permission) {
        this.permission = permission;
    }

    /**
     * Checks for null first, because comparing a null Integer with an int literal would throw
     * while unboxing. Codes other than 1 and 2 give "".
     */
    public String getRentTypeString() {
        if (getRentType() == null) {
            return "";
        }
        if (getRentType() == 1) {
            return "整租";
        } else if (getRentType() == 2) {
            return "合租";
        }
        return "";
    }

    /**
     * Null and 0 are caught before the switch, which would throw on a null Integer. An unlisted
     * code such as 4 also yields "- -".
     */
    public String getRoomTypeString() {
        if (getRoomType() == null || getRoomType() == 0) {
            return "- -";
        }
        switch (getRoomType()) {
            case 1:
                return "主卧";
            case 2:
                return "次卧";
            case 3:
                return "隔断";
            default:
                return "- -";
        }
    }

    /**
     * Returns null unless roomType is positive. The tag id is the raw code and its name comes from
     * getRoomTypeString, so a positive unlisted code gets the name "- -".
     */
    public ZfHouseTagVo getRoomTypeTagVo() {
        ZfHouseTagVo tag = null;
        if (getRoomType() != null && getRoomType() > 0) {
            tag = new ZfHouseTagVo();
            tag.setTagId(getRoomType());
            tag.setName(getRoomTypeString());
        }
        return tag;
    }

    /**
     * Builds the title from rent type, community and unit numbers, then room type. With rentType
     * 2, cellName "X", building "3", unit "2", room "501" and roomType 1 the result is "合租·X
     * 3号2单元501·主卧". A null baseInfo gives "- -".
     */
    public String getRentHouseTitleString() {
        StringBuilder titlesb = new StringBuilder();

        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null) {
            return "- -";
        }

        // Adds the rent-type prefix and its "·" only when there is a real label, so an empty label
        // leaves no stray separator.
        titlesb.append((!TextUtils.isEmpty(getRentTypeString())) && (!TextUtils.equals(getRentTypeString(), "- -")) ?
                getRentTypeString() + "·" : "");
        // cellName is appended with no emptiness check, unlike the building, unit and room parts
        // that follow.
        titlesb.append(base.getCellName() + " ");
        titlesb.append(!TextUtils.isEmpty(base.getBuildingNo()) ? base.getBuildingNo() + "号" : "");
        titlesb.append(!TextUtils.isEmpty(base.getUnitNo()) ? base.getUnitNo() + "单元" : "");
        titlesb.append(!TextUtils.isEmpty(base.getRoomNo()) ? base.getRoomNo() : "");

        // The room-type suffix is skipped when getRoomTypeString returns its "- -" placeholder, so
        // a placeholder never shows inside a title.
        titlesb.append((!TextUtils.isEmpty(getRoomTypeString())) && (!TextUtils.equals(getRoomTypeString(), "- -")) ?
                "·" + getRoomTypeString() : "");
        String titlestr = titlesb.toString();
        return TextUtils.isEmpty(titlestr) ? "- -" : titlesb.toString();
    }

    /**
     * The Integer price is formatted by StringUtils.formatDoubleRoundToString, and "元/月" (per
     * month) is appended.
     */
    public String getHousePriceString() {
        return StringUtils.formatDoubleRoundToString(getPrice()) + "元/月";
    }

    /**
     * Whole-unit listings (1) use baseInfo's area and shared listings (2) use roomArea. A missing
     * area or any other rent type gives "0", and every branch adds the R.string.square_metre unit.
     */
    public String getHouseAreaString() {
        if (getRentType() != null && getRentType() == 1) {
            if (getBaseInfo() == null || getBaseInfo().getArea() == null) {
                return "0" + StringUtils.getStringFromRes(R.string.square_metre);
            }
            return StringUtils.formatDoubleRoundToString(getBaseInfo().getArea()) + StringUtils.getStringFromRes(R.string.square_metre);
        } else if (getRentType() != null && getRentType() == 2) {
            if (getRoomArea() == null) {
                return "0" + StringUtils.getStringFromRes(R.string.square_metre);
            }
            return StringUtils.formatDoubleRoundToString(getRoomArea()) + StringUtils.getStringFromRes(R.string.square_metre);
        } else {
            return "0" + StringUtils.getStringFromRes(R.string.square_metre);
        }
    }

    /**
     * Maps payment-mode codes 1 to 12 to labels. Null, 0 and unlisted codes give "- -".
     */
    public String getPaymodeString() {
        if (getPayMode() == null || getPayMode() == 0) {
            return "- -";
        }
        switch (getPayMode()) {
            case 1:
                return "押一付一";
            case 2:
                return "押一付三";
            case 3:
                return "半年付";
            case 4:
                return "年付";
            case 5:
                return "押二付一";
            case 6:
                return "押三付一";
            case 7:
                return "押二付三";
            case 8:
                return "押三付三";
            case 9:
                return "面议";
            case 10:
                return "押一付二";
            case 11:
                return "押二付二";
            case 12:
                return "押三付二";
            default:
                return "- -";
        }
    }

    /**
     * Gives "" rather than "- -" when baseInfo or its address name is missing or empty.
     */
    public String getAddressString() {

        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null || TextUtils.isEmpty(base.getAddressName())) {
            return "";
        }
        return base.getAddressName();
    }

    /**
     * Appends each count that is non-null, even when it is 0, so shi 2, ting 0, wei 1 gives
     * "2室0厅1卫". If all three are null, or baseInfo is null, the result is "- -".
     */
    public String getHuxingString() {

        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null) {
            return "- -";
        }

        StringBuilder spotsb = new StringBuilder();
        spotsb.append(base.getShi() != null ? base.getShi() + "室" : "");
        spotsb.append(base.getTing() != null ? base.getTing() + "厅" : "");
        spotsb.append(base.getWei() != null ? base.getWei() + "卫" : "");

        String spotstr = spotsb.toString();
        return TextUtils.isEmpty(spotstr) ? "- -" : spotstr;
    }

    /**
     * A shorter layout than getHuxingString: for non-shared listings, zero living-room and
     * bathroom counts are dropped, so shi 2, ting 0, wei 1 gives "2室1卫".
     */
    public String getHuxingSimpleString() {

        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null) {
            return "- -";
        }

        StringBuilder spotsb = new StringBuilder();
        // Shared listings show only the bedroom count, so shi 3 gives "3室" whatever the other
        // counts are.
        if (getRentType() != null && getRentType() == 2) {  //合租
            spotsb.append(base.getShi() != null ? base.getShi() + "室" : "");
        } else {
            spotsb.append(base.getShi() != null ? base.getShi() + "室" : "");
            spotsb.append(base.getTing() != null && base.getTing() != 0 ? base.getTing() + "厅" : "");
            spotsb.append(base.getWei() != null && base.getWei() != 0 ? base.getWei() + "卫" : "");
        }

        String spotstr = spotsb.toString();
        return TextUtils.isEmpty(spotstr) ? "- -" : spotstr;
    }

    public String getHouseRentIdString() {
        return getRentId() == null ? "- -" : getRentId() + "";
    }

    /**
     * 1 gives "有", 2 gives "没有"; null, 0 and other codes give "- -".
     */
    public String getHasBrokerageFeeString() {
        if (getHasBrokerageFee() == null || getHasBrokerageFee() == 0) {
            return "- -";
        }
        if (getHasBrokerageFee() == 1) {
            return "有";
        } else if (getHasBrokerageFee() == 2) {
            return "没有";
        } else {
            return "- -";
        }
    }

    public String getRoomDirectionString() {
        //整租取房源朝向，合租取房间朝向
        Integer dirInteger = 0;
        if (getRentType() == null) {
            return "- -";
        }
        // dirInteger keeps its starting value 0 when rentType is 1 but baseInfo is null, or when
        // rentType is neither 1 nor 2. The switch then falls to the default and returns "- -".
        if (getRentType() == 1 && getBaseInfo() != null) {
            dirInteger = getBaseInfo().getDirection();
        } else if (getRentType() == 2) {
            dirInteger = getRoomDirection();
        }
        // This guard is needed because the switch below unboxes dirInteger, and baseInfo's
        // direction or roomDirection may be null.
        if (dirInteger == null) {
            return "- -";
        }
        switch (dirInteger) {
            case 1:
                return "东";
            case 2:
                return "南";
            case 3:
                return "西";
            case 4:
                return "北";
            case 5:
                return "东南";
            case 6:
                return "东北";
            case 7:
                return "西南";
            case 8:
                return "西北";
            case 9:
                return "南北";
            case 10:
                return "东西";
            default:
                return "- -";
        }
    }

    /**
     * Adds the "朝" prefix only when getRoomDirectionString returns a real direction, so code 2
     * gives "朝南". Otherwise the result is "- -".
     */
    public String getRoomDirectionString2() {
        return (!TextUtils.isEmpty(getRoomDirectionString())) && (!TextUtils.equals(getRoomDirectionString(), "- -")) ?
                "朝" + getRoomDirectionString() : "- -";
    }

    /**
     * Needs both floor numbers. onFloor 3 and allFloor 18 give "3/18F"; if either is null, or
     * baseInfo is null, the result is "- -".
     */
    public String getFloorString() {
        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null || base.getOnFloor() == null || base.getAllFloor() == null) {
            return "- -";
        }
        return base.getOnFloor() + "/" + base.getAllFloor() + "F";
    }

    /**
     * Reads the house type from baseInfo. Codes 1 to 4 map to labels; null, 0 and unlisted codes
     * give "- -".
     */
    public String getHouseTypeString() {

        ZfHouseBaseInfoVo base = getBaseInfo();
        if (base == null || base.getHouseType() == null || base.getHouseType() == 0) {
            return "- -";
        }

        switch (base.getHouseType()) {
            case 1:
                return "普通住宅";
            case 2:
                return "别墅";
            case 3:
                return "公寓";
            case 4:
                return "其他";
            default:
                return "- -";
        }
    }

    /**
     * Follows the pattern of getRoomTypeTagVo. The tag id is baseInfo's raw house-type code, and
     * it returns null when baseInfo or the code is missing or not positive.
     */
    public ZfHouseTagVo getHouseTypeTagVo() {
        ZfHouseTagVo tag = null;
        if ((getBaseInfo() != null) && (getBaseInfo().getHouseType() != null) && (getBaseInfo().getHouseType() > 0)) {
            tag = new ZfHouseTagVo();
            tag.setTagId(getBaseInfo().getHouseType());
            tag.setName(getHouseTypeString());
        }
        return tag;
    }

    public String getNotRentReasonString() {
        if (getNotRentReason() == null) {
            return "- -";
        }
        switch (getNotRentReason()) {
            case 1:
                return "打算出售";
            case 2:
                return "房已售";
            case 3:
                return "暂时不想租";
            case 4:
                return "联系不到业主";
            case 5:
                return "房源虚假";
            case 6:
                // Code 6 uses the free-text remark as the reason, and falls back to "- -" when the
                // remark is empty.
                return TextUtils.isEmpty(getNotRentRemark()) ? "- -" : getNotRentRemark();
            default:
                return "- -";
        }
    }

    /**
     * Wraps getNotRentReasonString and swaps an empty result for "- -".
     */
    public String getNotRentReasonString2() {
        return TextUtils.isEmpty(getNotRentReasonString()) ? "- -" : getNotRentReasonString();
    }

    /**
     * Maps decoration codes 1 to 4 to labels. Null and unlisted codes give "- -".
     */
    public String getDecorationString() {
        if (getDecoration() == null) {
            return "- -";
        }
        switch (getDecoration()) {
            case 1:
                return "毛坯";
            case 2:
                return "简单装修";
            case 3:
                return "精装修";
            case 4:
                return "豪华装修";
            default:
                return "- -";
        }
    }

    /**
     * Returns "" when the date is null. The pattern embeds the literal "到期" (expires) after the
     * date.
     */
    public String getRentEndDateString() {
        if (getRentEndDate() == null) {
            return "";
        }
        return DateUtil.formatTime(getRentEndDate(), "yyyy/MM/dd到期");
    }

    /**
     * Returns "" when the time is null, and shows only month and day.
     */
    public String getNotSaleTimeString() {
        if (getNotSaleTime() == null) {
            return "";
        }
        return DateUtil.formatTime(getNotSaleTime(), "MM月dd日");
    }

    /**
     * Returns null unless decoration is positive. The tag id is the code and its name comes from
     * getDecorationString.
     */
    public ZfHouseTagVo getDecorationTagVo() {
        ZfHouseTagVo tag = null;
        if (getDecoration() != null && getDecoration() > 0) {
            tag = new ZfHouseTagVo();
            tag.setTagId(getDecoration());
            tag.setName(getDecorationString());
        }
        return tag;
    }


    /**
     * Joins the tenant-requirement tag names with the shared helper below.
     */
    public String getRentRequireString() {

        return getRentHouseTagString(getRequireTags());
    }

    /**
     * Joins the highlight tag names with the shared helper below.
     */
    public String getRentSpotString() {

        return getRentHouseTagString(getSpotTags());
    }

    /**
     * Joins tag names with single spaces, skipping null tags and null names. Names "A", null, "B"
     * give "A B". A null list, an empty list, or a list with no usable names gives "- -".
     */
    private String getRentHouseTagString(List<ZfHouseTagVo> tags) {
        StringBuilder tagssb = new StringBuilder();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                ZfHouseTagVo tagVo = tags.get(i);
                if (tagVo != null && tagVo.getName() != null) {
                    // The space goes in only once the builder already holds text, so there is no
                    // leading separator even if earlier entries were skipped.
                    tagssb.append((tagssb.length() > 0 ? " " : "") + tagVo.getName());
                }
            }
        }

        String tagstr = tagssb.toString();
        return TextUtils.isEmpty(tagstr) ? "- -" : tagssb.toString();
    }

    /**
     * Shows the promotion end time as month/day with "到期", or "" when it is missing.
     */
    public String getPromotionEndTimeString() {
        if (getSaleEndTime() == null) {
            return "";
        }
        return DateUtil.formatTime(getSaleEndTime(), "MM/dd到期");
    }

    /**
     * Same as getPromotionEndTimeString, but uses the "MM月dd日" form.
     */
    public String getPromotionEndTimeString2() {
        if (getSaleEndTime() == null) {
            return "";
        }
        return DateUtil.formatTime(getSaleEndTime(), "MM月dd日到期");
    }

}
