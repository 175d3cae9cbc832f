// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.agent.protocol;

import java.util.ArrayList;
import java.util.List;

public class HouseResponseProto {
    public static class HouseResponse {
        public static enum PhotoType {
            YANG_BAN(1), XIAO_GUO(2), SHI_JING(3), PEI_TAO(4), GUI_HUA(5), HU_XING(6);
            private final int number;
            PhotoType(int number) { this.number = number; }
            public int getNumber() { return number; }
        }
        public static class ImageItem {
            public String imageUrl;
            public String getImageUrl() { return imageUrl; }
            public PhotoType itemType;
            public PhotoType getItemType() { return itemType; }
        }
        public static class HouseImages {
            public List<ImageItem> items = new ArrayList<ImageItem>();
            public List<ImageItem> getItems() { return items; }
            public int getItemsCount() { return items.size(); }
        }
        public static class AdBanner {
            public String image;
            public String getImage() { return image; }
            public String url;
            public String getUrl() { return url; }
            public String title;
            public String getTitle() { return title; }
            public String subTitle;
            public String getSubTitle() { return subTitle; }
        }
        public static class RankNo {
            public int id;
            public int getId() { return id; }
            public String name;
            public String getName() { return name; }
            public String value;
            public String getValue() { return value; }
        }
        public static class RankInfo {
            public RankNo cityRank;
            public boolean hasCityRank() { return cityRank != null; }
            public RankNo getCityRank() { return cityRank; }
            public RankNo storeRank;
            public boolean hasStoreRank() { return storeRank != null; }
            public RankNo getStoreRank() { return storeRank; }
        }
        public static class FloorItem {
            public String imgUrl;
            public String getImgUrl() { return imgUrl; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public int noticeId;
            public int getNoticeId() { return noticeId; }
            public String regionName;
            public String getRegionName() { return regionName; }
            public int price;
            public int getPrice() { return price; }
            public boolean houseNew;
            public boolean isHouseNew() { return houseNew; }
            public int coopNum;
            public int getCoopNum() { return coopNum; }
            public int recordNum;
            public int getRecordNum() { return recordNum; }
            public int potential;
            public int getPotential() { return potential; }
            public String commissionInfo;
            public String getCommissionInfo() { return commissionInfo; }
            public boolean curFollow;
            public boolean isCurFollow() { return curFollow; }
            public float distance;
            public float getDistance() { return distance; }
            public int marketControls;
            public int getMarketControls() { return marketControls; }
            public int recentSales;
            public int getRecentSales() { return recentSales; }
            public String mainPush;
            public String getMainPush() { return mainPush; }
            public boolean hot;
            public boolean isHot() { return hot; }
            public boolean bonus;
            public boolean hasBonus() { return bonus; }
        }
        public static class HouseList {
            public RankInfo rankInfo;
            public boolean hasRankInfo() { return rankInfo != null; }
            public RankInfo getRankInfo() { return rankInfo; }
            public List<FloorItem> floorItems = new ArrayList<FloorItem>();
            public List<FloorItem> getFloorItems() { return floorItems; }
            public int getFloorItemsCount() { return floorItems.size(); }
            public List<AdBanner> adBanners = new ArrayList<AdBanner>();
            public List<AdBanner> getAdBanners() { return adBanners; }
            public int getAdBannersCount() { return adBanners.size(); }
        }
        public static class LastNews {
            public int topicId;
            public int getTopicId() { return topicId; }
            public String content;
            public String getContent() { return content; }
            public int type;
            public int getType() { return type; }
            public String createTime;
            public String getCreateTime() { return createTime; }
        }
        public static class PropertyInfo {
            public int propertyTypeId;
            public int getPropertyTypeId() { return propertyTypeId; }
            public String propertyType;
            public String getPropertyType() { return propertyType; }
            public String averagePrice;
            public String getAveragePrice() { return averagePrice; }
            public String buildingType;
            public String getBuildingType() { return buildingType; }
            public String propertyFee;
            public String getPropertyFee() { return propertyFee; }
            public String decorationStatus;
            public String getDecorationStatus() { return decorationStatus; }
            public String propertyRight;
            public String getPropertyRight() { return propertyRight; }
        }
        public static class HouseType {
            public int id;
            public int getId() { return id; }
            public String analysis;
            public String getAnalysis() { return analysis; }
            public String area;
            public String getArea() { return area; }
            public String imageUrl;
            public String getImageUrl() { return imageUrl; }
            public String name;
            public String getName() { return name; }
            public String type;
            public String getType() { return type; }
            public int leftset;
            public int getLeftset() { return leftset; }
            public int recentSales;
            public int getRecentSales() { return recentSales; }
            public int marketControls;
            public int getMarketControls() { return marketControls; }
            public PropertyInfo propertyType;
            public PropertyInfo getPropertyType() { return propertyType; }
        }
        public static class Project {
            public List<HouseType> houseTypes = new ArrayList<HouseType>();
            public List<HouseType> getHouseTypes() { return houseTypes; }
            public int getHouseTypesCount() { return houseTypes.size(); }
        }
        public static class HouseInfo {
            public String openingDate;
            public String getOpeningDate() { return openingDate; }
            public String buildingType;
            public String getBuildingType() { return buildingType; }
            public String decorateType;
            public String getDecorateType() { return decorateType; }
            public String propertyFee;
            public String getPropertyFee() { return propertyFee; }
            public String propertyType;
            public String getPropertyType() { return propertyType; }
            public String buildingArea;
            public String getBuildingArea() { return buildingArea; }
            public String allArea;
            public String getAllArea() { return allArea; }
            public String plotRatio;
            public String getPlotRatio() { return plotRatio; }
            public String investor;
            public String getInvestor() { return investor; }
            public String developer;
            public String getDeveloper() { return developer; }
            public String propertyCompany;
            public String getPropertyCompany() { return propertyCompany; }
            public String households;
            public String getHouseholds() { return households; }
            public String parkingDigits;
            public String getParkingDigits() { return parkingDigits; }
            public String greeningRate;
            public String getGreeningRate() { return greeningRate; }
            public String availableDate;
            public String getAvailableDate() { return availableDate; }
            public String developerBrand;
            public String getDeveloperBrand() { return developerBrand; }
            public String houseParkingRatio;
            public String getHouseParkingRatio() { return houseParkingRatio; }
            public List<PropertyInfo> houseProperties = new ArrayList<PropertyInfo>();
            public List<PropertyInfo> getHouseProperties() { return houseProperties; }
            public int getHousePropertiesCount() { return houseProperties.size(); }
        }
        public static class CommissionItem extends com.quavanor.proto.model.HouseProtos.House.Commission {
        }
        public static class HouseItem {
            public String imgUrl;
            public String getImgUrl() { return imgUrl; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public int noticeId;
            public int getNoticeId() { return noticeId; }
            public int price;
            public int getPrice() { return price; }
            public int potential;
            public int getPotential() { return potential; }
            public String saleStatus;
            public String getSaleStatus() { return saleStatus; }
            public Float lat;
            public Float getLat() { return lat; }
            public Float lng;
            public Float getLng() { return lng; }
            public String address;
            public String getAddress() { return address; }
            public int recomend;
            public int getRecomend() { return recomend; }
            public int recordNum;
            public int getRecordNum() { return recordNum; }
            public int coopNum;
            public int getCoopNum() { return coopNum; }
            public String incentive;
            public String getIncentive() { return incentive; }
            public String commission;
            public String getCommission() { return commission; }
            public String developerReward;
            public String getDeveloperReward() { return developerReward; }
            public String coopEndTime;
            public String getCoopEndTime() { return coopEndTime; }
            public String coopStartTime;
            public String getCoopStartTime() { return coopStartTime; }
            public String subscribeTime;
            public String getSubscribeTime() { return subscribeTime; }
            public String coopHouses;
            public String getCoopHouses() { return coopHouses; }
            public String developRule;
            public String getDevelopRule() { return developRule; }
            public String purchaseDiscount;
            public String getPurchaseDiscount() { return purchaseDiscount; }
            public Project project;
            public Project getProject() { return project; }
            public boolean curFollow;
            public boolean isCurFollow() { return curFollow; }
            public List<LastNews> news = new ArrayList<LastNews>();
            public List<LastNews> getNewsList() { return news; }
            public int getNewsCount() { return news.size(); }
            public boolean conitOpen;
            public boolean isConitOpen() { return conitOpen; }
            public boolean todayBeatTree;
            public boolean isTodayBeatTree() { return todayBeatTree; }
            public String brokerMobile;
            public String getBrokerMobile() { return brokerMobile; }
            public String brokerName;
            public String getBrokerName() { return brokerName; }
            public String callBrokerTelTips;
            public String getCallBrokerTelTips() { return callBrokerTelTips; }
            public String marketControlTitle;
            public String getMarketControlTitle() { return marketControlTitle; }
            public List<com.quavanor.proto.model.HouseProto.Special.MarketControlType> marketControlTypeLists = new ArrayList<com.quavanor.proto.model.HouseProto.Special.MarketControlType>();
            public List<com.quavanor.proto.model.HouseProto.Special.MarketControlType> getMarketControlTypeLists() { return marketControlTypeLists; }
            public int getMarketControlTypeListsCount() { return marketControlTypeLists.size(); }
            public boolean stationed;
            public boolean isStationed() { return stationed; }
            public List<CommissionItem> commissionList = new ArrayList<CommissionItem>();
            public List<CommissionItem> getCommissionListList() { return commissionList; }
            public int getCommissionListCount() { return commissionList.size(); }
            public int transactions;
            public int getTransactions() { return transactions; }
            public int follows;
            public int getFollows() { return follows; }
        }
    }
}
