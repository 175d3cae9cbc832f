package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.EsfHouseAppointInfoVo;
import com.prinonia.agent.xf.entity.pojo.EsfHouseClueAgents;
import com.prinonia.agent.xf.entity.pojo.EsfRadarFeed;
import com.prinonia.agent.xf.entity.pojo.HouseListView;
import com.prinonia.agent.xf.entity.pojo.HouseServiceAgents;
import com.prinonia.agent.xf.entity.pojo.HouseOperType;
import com.prinonia.agent.xf.entity.pojo.ImageVo;
import java.io.Serializable;
import java.util.List;

/**
 * A second-hand house as the house screens and lists read it (JSON names as the fields); its pictures, videos, contacts and related people come as lists of the nested types.
 */
public class HouseDetailVo implements Serializable {

    private long houseId;
    private String houseName;
    private long cellId;
    private String cellName;
    private long addressId;
    private String cellAddress;
    private int cellLockStatus;
    private String districtName;
    private String sectionName;
    private String building;
    private String unitNo;
    private String room;
    private String huxing;
    private Integer shi;
    private Integer ting;
    private Integer wei;
    private double area;
    private double price;
    private double areaPrice;
    private double cellPrice;
    private String louceng;
    private String face;
    private Integer faceValue;
    private Integer decoration;
    private String buildYearTime;
    private Integer years;
    private String houseType;
    private String propertyType;
    private Integer propertyRightYear;
    private Boolean only;
    private Boolean hasTenant;
    private Boolean hasHeating;
    private Boolean hasParkingLot;
    private Boolean hasElevator;
    private Integer infoSource;
    private Long networkEstateId;
    private String coverPic;
    private Long entrustTime;
    private String createTime;
    private int apSaleStatus;
    /** The owner's comment (title) and the selling point (header) of the detail page. */
    private String title;
    private String header;
    /** Whether the owner's entrust is checked, and the entrust photos. */
    private int entrustStatus;
    private List<ImageVo> entrustVerifyPic;
    /** The owner of an appointment's house, and how the owner answered appointments (agreed of all). */
    private HouseLinkManVo ownerDetail;
    private EsfHouseAppointInfoVo houseAppointInfoVo;
    private int saleStatus;
    private int fddSaleStatus;
    private int auditType;
    private String auditTypeReasonStr;
    private String latestOfflineReasonStr;
    private int realAuditStatus;
    private String realAuditRemark;
    private int realAuditType;
    private int indoorPicAuditScore;
    private int indoorPicAuditStatus;
    private boolean withIndoorPic;
    private boolean companyHouse;
    private boolean showIsCompanyHouse;
    private String raiseRankDesc;
    private String houseTag;
    private List<String> tagList;
    private List<HouseTag> tags;
    private HouseOperType houseOperTypeNewEnum;
    private int claimScore;
    private int subscribeCnt;
    private int consultCnt;
    private int points;
    private int agentScore;
    private int buttonType;
    private long cpHouseId;
    private boolean checked;
    private HousePurchaseVo housePurchaseDTO;
    private HouseVisitGuideVo houseVisitGuideDTO;
    private List<HouseLinkManVo> houseLinkmans;
    private List<UserBaseInfoWithHouseRelationDTO> relatedUser;
    private List<UserBaseInfoWithHouseRelationDTO> servAgentInfoList;
    private List<VideoInfo> videoInfos;
    private List<EstateImageDto> newImageList;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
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

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
    }

    public int getCellLockStatus() {
        return cellLockStatus;
    }

    public void setCellLockStatus(int cellLockStatus) {
        this.cellLockStatus = cellLockStatus;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public Integer getShi() {
        return shi;
    }

    public void setShi(Integer shi) {
        this.shi = shi;
    }

    public Integer getTing() {
        return ting;
    }

    public void setTing(Integer ting) {
        this.ting = ting;
    }

    public Integer getWei() {
        return wei;
    }

    public void setWei(Integer wei) {
        this.wei = wei;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAreaPrice() {
        return areaPrice;
    }

    public void setAreaPrice(double areaPrice) {
        this.areaPrice = areaPrice;
    }

    public double getCellPrice() {
        return cellPrice;
    }

    public void setCellPrice(double cellPrice) {
        this.cellPrice = cellPrice;
    }

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public Integer getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(Integer faceValue) {
        this.faceValue = faceValue;
    }

    public Integer getDecoration() {
        return decoration;
    }

    public void setDecoration(Integer decoration) {
        this.decoration = decoration;
    }

    public String getBuildYearTime() {
        return buildYearTime;
    }

    public void setBuildYearTime(String buildYearTime) {
        this.buildYearTime = buildYearTime;
    }

    public Integer getYears() {
        return years;
    }

    public void setYears(Integer years) {
        this.years = years;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public Integer getPropertyRightYear() {
        return propertyRightYear;
    }

    public void setPropertyRightYear(Integer propertyRightYear) {
        this.propertyRightYear = propertyRightYear;
    }

    public Boolean getOnly() {
        return only;
    }

    public void setOnly(Boolean only) {
        this.only = only;
    }

    public Boolean getHasTenant() {
        return hasTenant;
    }

    public void setHasTenant(Boolean hasTenant) {
        this.hasTenant = hasTenant;
    }

    public Boolean getHasHeating() {
        return hasHeating;
    }

    public void setHasHeating(Boolean hasHeating) {
        this.hasHeating = hasHeating;
    }

    public Boolean getHasParkingLot() {
        return hasParkingLot;
    }

    public void setHasParkingLot(Boolean hasParkingLot) {
        this.hasParkingLot = hasParkingLot;
    }

    public Boolean getHasElevator() {
        return hasElevator;
    }

    public void setHasElevator(Boolean hasElevator) {
        this.hasElevator = hasElevator;
    }

    public Integer getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(Integer infoSource) {
        this.infoSource = infoSource;
    }

    public Long getNetworkEstateId() {
        return networkEstateId;
    }

    public void setNetworkEstateId(Long networkEstateId) {
        this.networkEstateId = networkEstateId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public Long getEntrustTime() {
        return entrustTime;
    }

    public void setEntrustTime(Long entrustTime) {
        this.entrustTime = entrustTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getApSaleStatus() {
        return apSaleStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public int getEntrustStatus() {
        return entrustStatus;
    }

    public List<ImageVo> getEntrustVerifyPic() {
        return entrustVerifyPic;
    }

    public HouseLinkManVo getOwnerDetail() {
        return ownerDetail;
    }

    public EsfHouseAppointInfoVo getHouseAppointInfoVo() {
        return houseAppointInfoVo;
    }

    public void setApSaleStatus(int apSaleStatus) {
        this.apSaleStatus = apSaleStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getFddSaleStatus() {
        return fddSaleStatus;
    }

    public void setFddSaleStatus(int fddSaleStatus) {
        this.fddSaleStatus = fddSaleStatus;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public String getAuditTypeReasonStr() {
        return auditTypeReasonStr;
    }

    public void setAuditTypeReasonStr(String auditTypeReasonStr) {
        this.auditTypeReasonStr = auditTypeReasonStr;
    }

    public String getLatestOfflineReasonStr() {
        return latestOfflineReasonStr;
    }

    public void setLatestOfflineReasonStr(String latestOfflineReasonStr) {
        this.latestOfflineReasonStr = latestOfflineReasonStr;
    }

    public int getRealAuditStatus() {
        return realAuditStatus;
    }

    public void setRealAuditStatus(int realAuditStatus) {
        this.realAuditStatus = realAuditStatus;
    }

    public String getRealAuditRemark() {
        return realAuditRemark;
    }

    public void setRealAuditRemark(String realAuditRemark) {
        this.realAuditRemark = realAuditRemark;
    }

    public int getRealAuditType() {
        return realAuditType;
    }

    public void setRealAuditType(int realAuditType) {
        this.realAuditType = realAuditType;
    }

    public int getIndoorPicAuditScore() {
        return indoorPicAuditScore;
    }

    public void setIndoorPicAuditScore(int indoorPicAuditScore) {
        this.indoorPicAuditScore = indoorPicAuditScore;
    }

    public int getIndoorPicAuditStatus() {
        return indoorPicAuditStatus;
    }

    public void setIndoorPicAuditStatus(int indoorPicAuditStatus) {
        this.indoorPicAuditStatus = indoorPicAuditStatus;
    }

    public boolean isWithIndoorPic() {
        return withIndoorPic;
    }

    public void setWithIndoorPic(boolean withIndoorPic) {
        this.withIndoorPic = withIndoorPic;
    }

    public boolean getCompanyHouse() {
        return companyHouse;
    }

    public void setCompanyHouse(boolean companyHouse) {
        this.companyHouse = companyHouse;
    }

    public boolean getShowIsCompanyHouse() {
        return showIsCompanyHouse;
    }

    public void setShowIsCompanyHouse(boolean showIsCompanyHouse) {
        this.showIsCompanyHouse = showIsCompanyHouse;
    }

    public String getRaiseRankDesc() {
        return raiseRankDesc;
    }

    public void setRaiseRankDesc(String raiseRankDesc) {
        this.raiseRankDesc = raiseRankDesc;
    }

    public String getHouseTag() {
        return houseTag;
    }

    public void setHouseTag(String houseTag) {
        this.houseTag = houseTag;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<HouseTag> getTags() {
        return tags;
    }

    public void setTags(List<HouseTag> tags) {
        this.tags = tags;
    }

    public HouseOperType getHouseOperTypeNewEnum() {
        return houseOperTypeNewEnum;
    }

    public void setHouseOperTypeNewEnum(HouseOperType houseOperTypeNewEnum) {
        this.houseOperTypeNewEnum = houseOperTypeNewEnum;
    }

    public int getClaimScore() {
        return claimScore;
    }

    public void setClaimScore(int claimScore) {
        this.claimScore = claimScore;
    }

    public int getSubscribeCnt() {
        return subscribeCnt;
    }

    public void setSubscribeCnt(int subscribeCnt) {
        this.subscribeCnt = subscribeCnt;
    }

    public int getConsultCnt() {
        return consultCnt;
    }

    public void setConsultCnt(int consultCnt) {
        this.consultCnt = consultCnt;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getAgentScore() {
        return agentScore;
    }

    public void setAgentScore(int agentScore) {
        this.agentScore = agentScore;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public long getCpHouseId() {
        return cpHouseId;
    }

    public void setCpHouseId(long cpHouseId) {
        this.cpHouseId = cpHouseId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public HousePurchaseVo getHousePurchaseDTO() {
        return housePurchaseDTO;
    }

    public void setHousePurchaseDTO(HousePurchaseVo housePurchaseDTO) {
        this.housePurchaseDTO = housePurchaseDTO;
    }

    public HouseVisitGuideVo getHouseVisitGuideDTO() {
        return houseVisitGuideDTO;
    }

    public void setHouseVisitGuideDTO(HouseVisitGuideVo houseVisitGuideDTO) {
        this.houseVisitGuideDTO = houseVisitGuideDTO;
    }

    public List<HouseLinkManVo> getHouseLinkmans() {
        return houseLinkmans;
    }

    public void setHouseLinkmans(List<HouseLinkManVo> houseLinkmans) {
        this.houseLinkmans = houseLinkmans;
    }

    public List<UserBaseInfoWithHouseRelationDTO> getRelatedUser() {
        return relatedUser;
    }

    public void setRelatedUser(List<UserBaseInfoWithHouseRelationDTO> relatedUser) {
        this.relatedUser = relatedUser;
    }

    public List<UserBaseInfoWithHouseRelationDTO> getServAgentInfoList() {
        return servAgentInfoList;
    }

    public void setServAgentInfoList(List<UserBaseInfoWithHouseRelationDTO> servAgentInfoList) {
        this.servAgentInfoList = servAgentInfoList;
    }

    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }

    public List<EstateImageDto> getNewImageList() {
        return newImageList;
    }

    public void setNewImageList(List<EstateImageDto> newImageList) {
        this.newImageList = newImageList;
    }

    private Integer raiseRankAction;
    private List<AgentCommentDto> newCommentList;
    private AgentList agents;
    private ClueAgentList clueAgents;
    private FeedList esfFeedListResponse;

    public Integer getRaiseRankAction() {
        return raiseRankAction;
    }

    public List<AgentCommentDto> getNewCommentList() {
        return newCommentList;
    }

    public AgentList getAgents() {
        return agents;
    }

    public ClueAgentList getClueAgents() {
        return clueAgents;
    }

    public FeedList getEsfFeedListResponse() {
        return esfFeedListResponse;
    }

    /** One page of the agents serving the house. */
    public static class AgentList implements Serializable {
        private List<HouseServiceAgents> agents;
        private int totalRecord;

        public List<HouseServiceAgents> getAgents() {
            return agents;
        }

        public int getTotalRecord() {
            return totalRecord;
        }
    }

    /** One page of the other agencies' listings of the house. */
    public static class ClueAgentList implements Serializable {
        private List<EsfHouseClueAgents> clueAgents;
        private int totalRecord;

        public List<EsfHouseClueAgents> getClueAgents() {
            return clueAgents;
        }

        public int getTotalRecord() {
            return totalRecord;
        }
    }

    /** One page of the house's news feed. */
    public static class FeedList implements Serializable {
        private List<EsfRadarFeed> results;
        private int totalRecord;

        public List<EsfRadarFeed> getResults() {
            return results;
        }

        public int getTotalRecord() {
            return totalRecord;
        }
    }

    /** The house as a project list item: id, name, cover, price and address. */
    public HouseListView transformToHouseListView() {
        HouseListView view = new HouseListView();
        view.setProjectId((int) houseId);
        view.setProjectName(houseName);
        view.setHouseName(houseName);
        view.setPhoto(coverPic);
        view.setPrice(String.valueOf(price));
        view.setAddr(cellAddress);
        return view;
    }

    /** A label of the house. */
    public static class HouseTag implements Serializable {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }

    /** A picture of the house; imageType 0 is the cover kind. */
    public static class EstateImageDto implements Serializable {
        private Long imageId;
        private String imageUrl;
        private String coverImageUrl;
        private String description;
        private String imageDesc;
        private int imageType;
        private String agentName;
        private boolean owner;
        private boolean indexPage;
        public int isBuyerDisplay;

        public Long getImageId() {
            return imageId;
        }

        public void setImageId(Long imageId) {
            this.imageId = imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageDesc() {
            return imageDesc;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        /** The room a picture type stands for. */
        public String getImageTypeName(int type) {
            switch (type) {
                case 1: return "客厅";
                case 2: return "卧室";
                case 3: return "厨房";
                case 4: return "卫生间";
                case 5: return "户型图";
                case 6: return "小区环境";
                default: return "其他";
            }
        }

        public String getAgentName() {
            return agentName;
        }

        public boolean getOwner() {
            return owner;
        }

        public boolean isIndexPage() {
            return indexPage;
        }
    }

    /** A video of the house: its address, cover and description. */
    public static class VideoInfo extends EstateImageDto {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** A person related to the house; relationType 1 is the owner, 2 the shop manager. */
    public static class UserBaseInfoWithHouseRelationDTO implements Serializable {
        private long userId;
        private long houseId;
        private String name;
        private String cellphone;
        private String orgName;
        private String portrait;
        private Integer relationType;

        public long getUserId() {
            return userId;
        }

        public long getHouseId() {
            return houseId;
        }

        public String getName() {
            return name;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPortrait() {
            return portrait;
        }

        public Integer getRelationType() {
            return relationType;
        }
    }

    /** An agent's comment on the house. */
    public static class AgentCommentDto implements Serializable {
        private Long id;
        private Long agentId;
        private String agentName;
        private String content;
        private String source;
        private boolean owner;

        public Long getId() {
            return id;
        }

        public Long getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSource() {
            return source;
        }

        public boolean getOwner() {
            return owner;
        }
    }

}
