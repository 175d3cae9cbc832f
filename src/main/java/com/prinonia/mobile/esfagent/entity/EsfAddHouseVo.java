/*
 * Holds one house listing's data (location ids, layout, price, area, floors, yes/no flags,
 * pictures, contacts and nested guide and purchase objects), mapped to and from JSON by Gson
 * through the @SerializedName keys and exposed to Android data binding. Setters behind @Bindable
 * getters store the value and then announce it on a private PropertyChangeRegistry. Some of these
 * setters also build a display string in an m-prefixed field, by formatting a number or by a
 * 1-based lookup into EsfHouseConstants arrays, and announce that string too. Members without
 * @Bindable getters change silently.
 */
package com.prinonia.mobile.esfagent.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.PropertyChangeRegistry;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo;
import com.prinonia.agent.xf.entity.pojo.house.HousePurchaseVo;
import com.prinonia.agent.xf.entity.pojo.house.HouseVisitGuideVo;
import com.prinonia.mobile.esfagent.BR;
import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets Java serialization copy the whole object, but the registry field is
 * transient, so a deserialized copy starts with a null registry and no callbacks.
 */
public class EsfAddHouseVo extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("addressName")
    private String addressName;
    @SerializedName("roomNo")
    private String roomNo;
    @SerializedName("cellName")
    private String cellName;
    //房源id
    @SerializedName("houseId")
    private Long houseId = -1L;
    //房源联系人姓名
    @SerializedName("linkman")
    private String linkman;
    //房源联系人电话
    @SerializedName("linkmanPhone")
    private String linkmanPhone;
    //房源联系人性别
    @SerializedName("linkmanSex")
    private Integer linkmanSex = 0;
    /**
     * Like most ids and numeric fields here, ownerId starts at -1 rather than null, so a new
     * instance returns -1 from its getter until a setter or Gson replaces it.
     */
    @SerializedName("ownerId")
    private Long ownerId = -1L;
    //网络楼盘id
    @SerializedName("networkEstateId")
    private Long networkEstateId;
    //楼盘id
    @SerializedName("cellId")
    private Long cellId = -1L;
    /**
     * addressId, unitId and unitNo use plain accessors without notification, unlike the building
     * and room fields beside them.
     */
    @SerializedName("addressId")
    private Long addressId = -1L;
    //楼栋号
    @SerializedName("buildingNo")
    private String buildingNo;
    //楼栋Id
    @SerializedName("buildingId")
    private Long buildingId = -1L;
    //单元id
    @SerializedName("unitId")
    private Long unitId = -1L;
    @SerializedName("unitNo")
    private String unitNo;
    //房屋id
    @SerializedName("roomId")
    private Long roomId = -1L;
    //室
    @SerializedName("shi")
    private Integer shi = -1;
    //厅
    @SerializedName("ting")
    private Integer ting = 0;
    //卫
    @SerializedName("wei")
    private Integer wei = 0;
    /**
     * hu and ti have no default, stay null until set, announce no change and play no part in the
     * text built for mHuXing.
     */
    @SerializedName("hu")
    private Integer hu;
    @SerializedName("ti")
    private Integer ti;
    //价格
    @SerializedName("price")
    private Double price = -1D;
    //面积
    @SerializedName("area")
    private Double area = -1D;
    //楼层
    @SerializedName("onFloor")
    private Integer onFloor = -1;
    //楼层数
    @SerializedName("allFloor")
    private Integer allFloor = -1;
    /**
     * direction is read by setDirection as a 1-based position in
     * EsfHouseConstants.ORIENTATION_GROUP, so the default -1 yields no orientation text.
     */
    @SerializedName("direction")
    private Integer direction = -1;
    //产证
    @SerializedName("propertyYears")
    private Integer propertyYears = -1;
    //是否唯一住房
    @SerializedName("isOnlyHouse")
    private Boolean isOnlyHouse;
    //是否有按揭贷款
    @SerializedName("isHaveLoan")
    private Boolean isHaveLoan;
    //是否南北通透
    @SerializedName("isSouth")
    private Boolean isSouth;
    //是否有车位
    @SerializedName("hasParkingLot")
    private Boolean hasParkingLot;
    //是否有租客
    @SerializedName("hasTenant")
    private Boolean hasTenant;
    //是否有电梯
    @SerializedName("hasElevator")
    private Boolean hasElevator;
    //是否有集中供暖
    @SerializedName("hasHeating")
    private Boolean hasHeating;
    /**
     * Setting houseType or propertyType does not fill mFangWuLeiXing or mFangWuYongTu; those two
     * change only through their own setters.
     */
    @SerializedName("houseType")
    private String houseType;
    @SerializedName("propertyType")
    private String propertyType;
    //装修情况
    @SerializedName("decoration")
    private Integer decoration = 0;
    //产权年限
    @SerializedName("propertyYear")
    private Integer propertyYear;
    /**
     * buildingYear is kept as a string, and nothing in this class derives mJianZaoNianDai from it.
     */
    @SerializedName("buildingYear")
    private String buildingYear;
    //房源图片
    @SerializedName("housePic")
    private List<ImageVo> housePic;
    //委托验证图片
    @SerializedName("entrustVerifyPic")
    private List<ImageVo> entrustVerifyPic;
    /**
     * The JSON key "title" feeds the Java field description, so renaming either side on its own
     * breaks the mapping.
     */
    @SerializedName("title")
    private String description;
    /**
     * The JSON key "header" feeds headLine, whose accessors announce no change.
     */
    @SerializedName("header")
    private String headLine;
    @SerializedName("infoSource")
    private Integer infoSource = -1;
    @SerializedName("companyId")
    private Long companyId = -1L;
    @SerializedName("storeId")
    private Long storeId = -1L;
    /**
     * esfKdd is a primitive boolean, so a missing JSON key leaves false, whereas the Boolean flags
     * above stay null when not sent.
     */
    @SerializedName("esfKdd")
    private boolean esfKdd;
    @SerializedName("buttonText")
    private String buttonText;
    @SerializedName("videoInfos")
    private List<HouseDetailVo.VideoInfo> videoInfos;
    @SerializedName("linkmanId")
    private Long linkmanId = -1L;
    //房源联系人
    @SerializedName("houseLinkmans")
    private List<HouseLinkManVo> houseLinkmans;
    //委托时间
    @SerializedName("entrustTime")
    private long entrustTime;
    /**
     * The two nested objects are held by reference and changed only through plain accessors, so
     * edits inside them are never announced.
     */
    @SerializedName("houseVisitGuideDTO")
    private HouseVisitGuideVo houseVisitGuideDTO;
    @SerializedName("housePurchaseDTO")
    private HousePurchaseVo housePurchaseDTO;
    //以下是展示用字段
    //户型
    private String mHuXing;
    //朝向
    private String mChaoXiang;
    //产证
    private String mChanZhen;
    //房屋类型
    private String mFangWuLeiXing;
    //产权年限
    private String mChanQuanNianXian;
    //建造年代
    private String mJianZaoNianDai;
    //装修情况
    private String mZhuangXiuQingKuang;
    //房屋用途
    private String mFangWuYongTu;

    /**
     * Transient keeps the registry and its callbacks out of Java serialization, which is why
     * notifyChange and addOnPropertyChangedCallback recreate it when they find it null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * cellName and networkEstateId have plain accessors; changing them does not notify data
     * binding.
     */
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public Long getNetworkEstateId() {
        return networkEstateId;
    }

    public void setNetworkEstateId(Long networkEstateId) {
        this.networkEstateId = networkEstateId;
    }

    @Bindable
    public Long getHouseId() {
        return houseId;
    }

    /**
     * Each notifying setter assigns the field before it calls notifyChange, so a callback that
     * reads the getter already sees the new value.
     */
    public void setHouseId(Long houseId) {
        this.houseId = houseId;
        notifyChange(BR.houseId);
    }

    @Bindable
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
        notifyChange(BR.linkman);
    }

    @Bindable
    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
        notifyChange(BR.linkmanPhone);
    }

    @Bindable
    public Integer getLinkmanSex() {
        return linkmanSex;
    }

    public void setLinkmanSex(Integer linkmanSex) {
        this.linkmanSex = linkmanSex;
        notifyChange(BR.linkmanSex);
    }

    @Bindable
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
        notifyChange(BR.ownerId);
    }

    @Bindable
    public Long getCellId() {
        return cellId;
    }

    public void setCellId(Long cellId) {
        this.cellId = cellId;
        notifyChange(BR.cellId);
    }

    @Bindable
    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
        notifyChange(BR.buildingNo);
    }

    @Bindable
    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
        notifyChange(BR.buildingId);
    }

    @Bindable
    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
        notifyChange(BR.roomNo);
    }

    @Bindable
    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
        notifyChange(BR.roomId);
    }

    @Bindable
    public Integer getShi() {
        return shi;
    }

    /**
     * Updates shi and, when it is at least 1, rebuilds mHuXing from shi with the current ting and
     * wei. For example, shi 3 with ting 2 and wei 1 gives "3室2厅1卫".
     */
    public void setShi(Integer shi) {
        this.shi = shi;
        notifyChange(BR.shi);
        // A value below 1, such as the default -1, leaves the earlier mHuXing in place. The
        // argument must not be null, since the comparison unboxes it.
        if (shi >= 1) {
            // ting and wei default to 0, so calling setShi(2) before either of them gives "2室0厅0卫"
            // until they are set.
            mHuXing = shi + "室" + this.ting + "厅" + this.wei + "卫";
            notifyChange(BR.mHuXing);
        }
    }

    @Bindable
    public Integer getTing() {
        return ting;
    }

    /**
     * The text is rebuilt only when the stored shi is already 1 or more. If ting is set first, the
     * later setShi picks it up, so any call order ends with the same text once shi is valid. The
     * stored shi must not be null here.
     */
    public void setTing(Integer ting) {
        this.ting = ting;
        notifyChange(BR.ting);
        if (this.shi >= 1) {
            mHuXing = this.shi + "室" + ting + "厅" + this.wei + "卫";
            notifyChange(BR.mHuXing);
        }
    }

    @Bindable
    public Integer getWei() {
        return wei;
    }

    /**
     * Follows the same rule as setTing: wei changes mHuXing only while the stored shi is at least
     * 1.
     */
    public void setWei(Integer wei) {
        this.wei = wei;
        notifyChange(BR.wei);
        if (this.shi >= 1) {
            mHuXing = this.shi + "室" + this.ting + "厅" + wei + "卫";
            notifyChange(BR.mHuXing);
        }
    }

    @Bindable
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
        notifyChange(BR.price);
    }

    @Bindable
    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
        notifyChange(BR.area);
    }

    @Bindable
    public Integer getOnFloor() {
        return onFloor;
    }

    public void setOnFloor(Integer onFloor) {
        this.onFloor = onFloor;
        notifyChange(BR.onFloor);
    }

    @Bindable
    public Integer getAllFloor() {
        return allFloor;
    }

    public void setAllFloor(Integer allFloor) {
        this.allFloor = allFloor;
        notifyChange(BR.allFloor);
    }

    @Bindable
    public Integer getDirection() {
        return direction;
    }

    /**
     * Looks up the orientation text with a 1-based code, so direction 1 reads ORIENTATION_GROUP[0]
     * and the array length is the highest accepted code.
     */
    public void setDirection(Integer direction) {
        this.direction = direction;
        notifyChange(BR.direction);
        // A code of 0, a negative code or one above the array length keeps the previous mChaoXiang
        // and does not announce it. A null argument is not accepted, because it is unboxed in this
        // comparison.
        if (direction > 0 && direction <= EsfHouseConstants.ORIENTATION_GROUP.length) {
            this.mChaoXiang = EsfHouseConstants.ORIENTATION_GROUP[direction - 1];
            notifyChange(BR.mChaoXiang);
        }
    }

    @Bindable
    public Integer getPropertyYears() {
        return propertyYears;
    }

    /**
     * Unlike setDirection, this setter accepts null and clears mChanZhen for null or out-of-range
     * values, then announces mChanZhen in every case.
     */
    public void setPropertyYears(Integer propertyYears) {
        this.propertyYears = propertyYears;
        notifyChange(BR.propertyYears);
        // For example, propertyYears 1 reads CHAN_ZHENG_GROUP[0]. The default -1, 0, null or any
        // value above the array length all give null text.
        if (propertyYears != null && propertyYears > 0 && propertyYears <= EsfHouseConstants.CHAN_ZHENG_GROUP.length) {
            this.mChanZhen = EsfHouseConstants.CHAN_ZHENG_GROUP[propertyYears - 1];
        } else {
            this.mChanZhen = null;
        }
        notifyChange(BR.mChanZhen);
    }

    @Bindable
    public Boolean getIsOnlyHouse() {
        return isOnlyHouse;
    }

    public void setIsOnlyHouse(Boolean isOnlyHouse) {
        this.isOnlyHouse = isOnlyHouse;
        notifyChange(BR.isOnlyHouse);
    }

    @Bindable
    public Boolean getIsHaveLoan() {
        return isHaveLoan;
    }

    public void setIsHaveLoan(Boolean isHaveLoan) {
        this.isHaveLoan = isHaveLoan;
        notifyChange(BR.isHaveLoan);
    }

    @Bindable
    public Boolean getIsSouth() {
        return isSouth;
    }

    public void setIsSouth(Boolean isSouth) {
        this.isSouth = isSouth;
        notifyChange(BR.isSouth);
    }

    @Bindable
    public Boolean getHasParkingLot() {
        return hasParkingLot;
    }

    public void setHasParkingLot(Boolean hasParkingLot) {
        this.hasParkingLot = hasParkingLot;
        notifyChange(BR.hasParkingLot);
    }

    @Bindable
    public Boolean getHasTenant() {
        return hasTenant;
    }

    public void setHasTenant(Boolean hasTenant) {
        this.hasTenant = hasTenant;
        notifyChange(BR.hasTenant);
    }

    @Bindable
    public Boolean getHasElevator() {
        return hasElevator;
    }

    public void setHasElevator(Boolean hasElevator) {
        this.hasElevator = hasElevator;
        notifyChange(BR.hasElevator);
    }

    @Bindable
    public Boolean getHasHeating() {
        return hasHeating;
    }

    public void setHasHeating(Boolean hasHeating) {
        this.hasHeating = hasHeating;
        notifyChange(BR.hasHeating);
    }

    @Bindable
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
        notifyChange(BR.houseType);
    }

    @Bindable
    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
        notifyChange(BR.propertyType);
    }

    @Bindable
    public Integer getDecoration() {
        return decoration;
    }

    /**
     * Uses the same clear-or-lookup rule as setPropertyYears, applied to DECORATION_GROUP. The
     * default decoration 0 therefore maps to null text.
     */
    public void setDecoration(Integer decoration) {
        this.decoration = decoration;
        notifyChange(BR.decoration);
        if (decoration != null && decoration >= 1 && decoration <= EsfHouseConstants.DECORATION_GROUP.length) {
            this.mZhuangXiuQingKuang = EsfHouseConstants.DECORATION_GROUP[decoration - 1];
        } else {
            this.mZhuangXiuQingKuang = null;
        }
        notifyChange(BR.mZhuangXiuQingKuang);
    }

    @Bindable
    public Integer getPropertyYear() {
        return propertyYear;
    }

    /**
     * propertyYear is separate from propertyYears. It becomes a count in mChanQuanNianXian instead
     * of an array lookup.
     */
    public void setPropertyYear(Integer propertyYear) {
        this.propertyYear = propertyYear;
        notifyChange(BR.propertyYear);
        // Only 1 to 70 inclusive is formatted, so 70 gives "70年". Values such as 0 or 71 keep the
        // earlier text unannounced, and the argument must not be null because it is unboxed here.
        if (propertyYear >= 1 && propertyYear <= 70) {
            this.mChanQuanNianXian = propertyYear + "年";
            notifyChange(BR.mChanQuanNianXian);
        }
    }

    @Bindable
    public String getBuildingYear() {
        return buildingYear;
    }

    public void setBuildingYear(String buildingYear) {
        this.buildingYear = buildingYear;
        notifyChange(BR.buildingYear);
    }

    @Bindable
    public List<ImageVo> getHousePic() {
        return housePic;
    }

    /**
     * Only replacing the list is announced. Adding to or removing from the same list after this
     * call triggers no notification.
     */
    public void setHousePic(List<ImageVo> housePic) {
        this.housePic = housePic;
        notifyChange(BR.housePic);
    }

    @Bindable
    public List<ImageVo> getEntrustVerifyPic() {
        return entrustVerifyPic;
    }

    public void setEntrustVerifyPic(List<ImageVo> entrustVerifyPic) {
        this.entrustVerifyPic = entrustVerifyPic;
        notifyChange(BR.entrustVerifyPic);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyChange(BR.description);
    }

    @Bindable
    public Integer getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(Integer infoSource) {
        this.infoSource = infoSource;
        notifyChange(BR.infoSource);
    }

    @Bindable
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
        notifyChange(BR.companyId);
    }

    @Bindable
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
        notifyChange(BR.storeId);
    }

    @Bindable
    public String getMHuXing() {
        return mHuXing;
    }

    /**
     * A value set here stays only until the next setShi, setTing or setWei call made while shi is
     * at least 1, which rebuilds it.
     */
    public void setMHuXing(String mHuXing) {
        this.mHuXing = mHuXing;
        notifyChange(BR.mHuXing);
    }

    @Bindable
    public String getMChaoXiang() {
        return mChaoXiang;
    }

    /**
     * The next setDirection call with an in-range code overwrites this value.
     */
    public void setMChaoXiang(String mChaoXiang) {
        this.mChaoXiang = mChaoXiang;
        notifyChange(BR.mChaoXiang);
    }

    @Bindable
    public String getMChanZhen() {
        return mChanZhen;
    }

    /**
     * Any later setPropertyYears call overwrites this value, and an out-of-range one sets it to
     * null.
     */
    public void setMChanZhen(String mChanZhen) {
        this.mChanZhen = mChanZhen;
        notifyChange(BR.mChanZhen);
    }

    @Bindable
    public String getMFangWuLeiXing() {
        return mFangWuLeiXing;
    }

    public void setMFangWuLeiXing(String mFangWuLeiXing) {
        this.mFangWuLeiXing = mFangWuLeiXing;
        notifyChange(BR.mFangWuLeiXing);
    }

    @Bindable
    public String getMChanQuanNianXian() {
        return mChanQuanNianXian;
    }

    public void setMChanQuanNianXian(String mChanQuanNianXian) {
        this.mChanQuanNianXian = mChanQuanNianXian;
        notifyChange(BR.mChanQuanNianXian);
    }

    @Bindable
    public String getMJianZaoNianDai() {
        return mJianZaoNianDai;
    }

    public void setMJianZaoNianDai(String mJianZaoNianDai) {
        this.mJianZaoNianDai = mJianZaoNianDai;
        notifyChange(BR.mJianZaoNianDai);
    }

    @Bindable
    public String getMZhuangXiuQingKuang() {
        return mZhuangXiuQingKuang;
    }

    /**
     * Any later setDecoration call overwrites this value, and an out-of-range one sets it to null.
     */
    public void setMZhuangXiuQingKuang(String mZhuangXiuQingKuang) {
        this.mZhuangXiuQingKuang = mZhuangXiuQingKuang;
        notifyChange(BR.mZhuangXiuQingKuang);
    }

    @Bindable
    public String getMFangWuYongTu() {
        return mFangWuYongTu;
    }

    public void setMFangWuYongTu(String mFangWuYongTu) {
        this.mFangWuYongTu = mFangWuYongTu;
        notifyChange(BR.mFangWuYongTu);
    }

    /**
     * Every notifying setter routes through here. The registry is created on demand because it is
     * null after Java deserialization, then it calls each registered callback with this object and
     * the BR id.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }

    /**
     * From here on most accessors announce nothing. Only buttonText still notifies data binding.
     */
    public List<HouseLinkManVo> getHouseLinkmans() {
        return houseLinkmans;
    }

    public void setHouseLinkmans(List<HouseLinkManVo> houseLinkmans) {
        this.houseLinkmans = houseLinkmans;
    }

    public long getEntrustTime() {
        return entrustTime;
    }

    public void setEntrustTime(long entrustTime) {
        this.entrustTime = entrustTime;
    }

    public HouseVisitGuideVo getHouseVisitGuideDTO() {
        return houseVisitGuideDTO;
    }

    public void setHouseVisitGuideDTO(HouseVisitGuideVo houseVisitGuideDTO) {
        this.houseVisitGuideDTO = houseVisitGuideDTO;
    }

    public HousePurchaseVo getHousePurchaseDTO() {
        return housePurchaseDTO;
    }

    public void setHousePurchaseDTO(HousePurchaseVo housePurchaseDTO) {
        this.housePurchaseDTO = housePurchaseDTO;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        notifyChange(BR.buttonText);
    }

    public Integer getHu() {
        return hu;
    }

    public void setHu(Integer hu) {
        this.hu = hu;
    }

    public Integer getTi() {
        return ti;
    }

    public void setTi(Integer ti) {
        this.ti = ti;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    /**
     * Returns the primitive esfKdd, which is false unless set.
     */
    public boolean isEsfKdd() {
        return esfKdd;
    }

    public void setEsfKdd(boolean esfKdd) {
        this.esfKdd = esfKdd;
    }

    public Long getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(Long linkmanId) {
        this.linkmanId = linkmanId;
    }

    public List<HouseDetailVo.VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setVideoInfos(List<HouseDetailVo.VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }
}
