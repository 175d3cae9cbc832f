package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.house.PropertySaleSupportAndPointEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A new-house project as its detail page reads it (JSON names as the fields): facts, photos, flats (house types), commission packages, rules, tags and selling points.
 */
public class HouseDetailResponse implements Serializable {

    private int houseId;
    private String houseName;
    private String price;
    private String address;
    private String lat;
    private String lng;
    /** Sales support and selling points of the project. */
    public List<PropertySaleSupportAndPointEntity> saleSupport;
    private String openingTime;
    private String availableTime;
    private String developer;
    private String developerBrand;
    private String greenRatio;
    private String plotRatio;
    private String parkingRatio;
    private int parkingSpaces;
    private int houses;
    private String propertyCompany;
    private String houseSaleTelephone;
    private String buidingArea;
    private String corePoint;
    private String recommend;
    private String dynamic;
    private boolean followed;
    private String projectManagerName;
    private String projectManagerImg;
    private String projectManagerPhone;
    private String guideReportRule;
    private String guideReportRuleTitle;
    private int hideNumberGuide;
    private int hideNumberReferral;
    private int needApplyGuideTime;
    private List<String> commissionMark;
    private List<Pkg> commissions;
    private List<Photo> photos;
    private List<Flat> flats;
    private List<Feature> features;
    private List<HouseProperty> houseProperties;
    private Rule rule;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDeveloperBrand() {
        return developerBrand;
    }

    public void setDeveloperBrand(String developerBrand) {
        this.developerBrand = developerBrand;
    }

    public String getGreenRatio() {
        return greenRatio;
    }

    public void setGreenRatio(String greenRatio) {
        this.greenRatio = greenRatio;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getParkingRatio() {
        return parkingRatio;
    }

    public void setParkingRatio(String parkingRatio) {
        this.parkingRatio = parkingRatio;
    }

    public int getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(int parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public int getHouses() {
        return houses;
    }

    public void setHouses(int houses) {
        this.houses = houses;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public String getHouseSaleTelephone() {
        return houseSaleTelephone;
    }

    public void setHouseSaleTelephone(String houseSaleTelephone) {
        this.houseSaleTelephone = houseSaleTelephone;
    }

    public String getBuidingArea() {
        return buidingArea;
    }

    public void setBuidingArea(String buidingArea) {
        this.buidingArea = buidingArea;
    }

    public String getCorePoint() {
        return corePoint;
    }

    public void setCorePoint(String corePoint) {
        this.corePoint = corePoint;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getProjectManagerName() {
        return projectManagerName;
    }

    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    public String getProjectManagerImg() {
        return projectManagerImg;
    }

    public void setProjectManagerImg(String projectManagerImg) {
        this.projectManagerImg = projectManagerImg;
    }

    public String getProjectManagerPhone() {
        return projectManagerPhone;
    }

    public void setProjectManagerPhone(String projectManagerPhone) {
        this.projectManagerPhone = projectManagerPhone;
    }

    public String getGuideReportRule() {
        return guideReportRule;
    }

    public void setGuideReportRule(String guideReportRule) {
        this.guideReportRule = guideReportRule;
    }

    public String getGuideReportRuleTitle() {
        return guideReportRuleTitle;
    }

    public void setGuideReportRuleTitle(String guideReportRuleTitle) {
        this.guideReportRuleTitle = guideReportRuleTitle;
    }

    public int getHideNumberGuide() {
        return hideNumberGuide;
    }

    public void setHideNumberGuide(int hideNumberGuide) {
        this.hideNumberGuide = hideNumberGuide;
    }

    public int getHideNumberReferral() {
        return hideNumberReferral;
    }

    public void setHideNumberReferral(int hideNumberReferral) {
        this.hideNumberReferral = hideNumberReferral;
    }

    public int getNeedApplyGuideTime() {
        return needApplyGuideTime;
    }

    public void setNeedApplyGuideTime(int needApplyGuideTime) {
        this.needApplyGuideTime = needApplyGuideTime;
    }

    public List<String> getCommissionMark() {
        return commissionMark;
    }

    public void setCommissionMark(List<String> commissionMark) {
        this.commissionMark = commissionMark;
    }

    public List<Pkg> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<Pkg> commissions) {
        this.commissions = commissions;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * The poster's info rows of this project, types 0 to 4: opening time (dots for dashes),
     * district and section of the poster's project (the address without one), price per m2, room
     * counts and area range over the flats ("2-4", "89-120"; "0" without flats). Rows the poster
     * already holds (all five) are kept.
     */
    public java.util.ArrayList<PropertyInfo> getPropertyInfoList(HouseDetailResponse detail,
            com.quavanor.app.bean.RecordProjectDtoEntity project) throws java.io.IOException {
        if (project != null && project.propertyInfos != null && project.propertyInfos.size() == 5) {
            return project.propertyInfos;
        }
        java.util.ArrayList<PropertyInfo> rows = new java.util.ArrayList<>();
        String opening = detail.getOpeningTime() == null ? "" : detail.getOpeningTime();
        if (!opening.isEmpty() && !"待定".equals(opening)) {
            String converted = com.prinonia.agent.mobile.xf.utils.DateUtils.converToNYR(opening);
            if (converted != null && !converted.isEmpty()) {
                opening = converted;
            }
        }
        rows.add(new PropertyInfo(0, opening.replace("-", ".")));
        if (project != null) {
            rows.add(new PropertyInfo(1, (project.district == null ? "" : project.district)
                    + (project.section == null ? "" : project.section)));
        } else {
            rows.add(new PropertyInfo(1, detail.getAddress()));
        }
        rows.add(new PropertyInfo(2, detail.getPrice() + "元/平"));
        List<Flat> flats = detail.getFlats();
        String rooms = "0";
        String area = "0";
        if (flats != null && !flats.isEmpty()) {
            Flat first = flats.get(0);
            int minShi = first.flatShi, maxShi = first.flatShi;
            float minArea = first.flatArea, maxArea = first.flatArea;
            for (Flat flat : flats) {
                minShi = Math.min(minShi, flat.flatShi);
                maxShi = Math.max(maxShi, flat.flatShi);
                minArea = Math.min(minArea, flat.flatArea);
                maxArea = Math.max(maxArea, flat.flatArea);
            }
            rooms = flats.size() == 1 ? String.valueOf(minShi) : minShi + "-" + maxShi;
            area = flats.size() == 1 ? String.valueOf(minArea) : minArea + "-" + maxArea;
        }
        rows.add(new PropertyInfo(3, rooms + "室"));
        rows.add(new PropertyInfo(4, area.replaceAll("\\.0(?=-|$)", "") + "平"));
        return rows;
    }

    public List<Flat> getFlats() {
        return flats;
    }

    public void setFlats(List<Flat> flats) {
        this.flats = flats;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public List<HouseProperty> getHouseProperties() {
        return houseProperties;
    }

    public void setHouseProperties(List<HouseProperty> houseProperties) {
        this.houseProperties = houseProperties;
    }

    public Rule getRule() {
        return rule;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    /** The guide (daikan) rules text the app shell's guide-rule sheet shows. */
    public String daikanRules;
    /** The time-limited bonus packages of the project. */
    private List<Bonus> bonuses;

    public List<Bonus> getBonuses() {
        return bonuses;
    }

    /** The counts the app shell's house page shows: followers, cooperating agents, reported customers, recent deals, bonus packages. */
    private int followCount;
    private int cooperatorCount;
    private int recordedCount;
    private int recentDealCount;
    private int bonusCount;

    public int getFollowCount() { return followCount; }

    public int getCooperatorCount() { return cooperatorCount; }

    public int getRecordedCount() { return recordedCount; }

    public int getRecentDealCount() { return recentDealCount; }

    public int getBonusCount() { return bonusCount; }

    public String houseLogo;
    public String districtName;
    public String sectionName;
    public int dynamicCnt;
    public String dynamicPostTime;
    public String startTime;
    public String endTime;
    public boolean existPreCommission;
    public boolean supportSettlementPostCommission;
    /** 0: the project cannot be watched (stationed on). */
    public int supportWatch;
    /** 1: open to this city only, 2: open across cities. */
    public int houseOpenScope;
    /** 0: not on sale. */
    public int houseSaleStatus;
    public List<TagDto> houseTagList;
    public List<PropertySaleSupportAndPointEntity> salePoint;
    /** The surroundings as the app shell's house page shows them: traffic, schools, hospitals, shops, leisure. */
    public String trafficSupport;
    public String schoolSupport;
    public String medicalSupport;
    public String shoppingSupport;
    public String lifeSupport;
    /** A project open to "super guide" (potential) customers, with its banner picture and its page. */
    public boolean isPotentialHouse;
    public String potentialImg;
    public String potentialUrl;
    public List<SplashCommissionPlan> settlePostCommissionPlans;
    public List<HouseArticle> houseArticles;

    /** A commission package: its name and the amounts and shares paid before and after the deal. */
    public static class Pkg implements Serializable {
        private String name;
        private String balance;
        private String preCommissionBalance;
        private String preCommissionPercent;
        private String postCommissionBalance;
        private String postCommissionPercent;

        public String getName() {
            return name;
        }

        public String getBalance() {
            return balance;
        }

        public String getPreCommissionBalance() {
            return preCommissionBalance;
        }

        public String getPreCommissionPercent() {
            return preCommissionPercent;
        }

        public String getPostCommissionBalance() {
            return postCommissionBalance;
        }

        public String getPostCommissionPercent() {
            return postCommissionPercent;
        }
    }

    /** A time-limited bonus package: a Pkg with its scope and period. */
    public static class Bonus extends Pkg {
        private String applyScope;
        private String startTime;
        private String endTime;

        public String getApplyScope() {
            return applyScope;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /** A photo of the project in a category; a title entry (isTitle) heads its category in the pickers. */
    public static class Photo implements Serializable {
        private int cateId;
        private String cateName;
        private String smallImgUrl;
        private String largeImgUrl;
        public boolean isTitle;
        public boolean isSelected;

        public Photo() {
        }

        public Photo(int cateId, String cateName, boolean isTitle) {
            this.cateId = cateId;
            this.cateName = cateName;
            this.isTitle = isTitle;
        }

        public Integer getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public String getLargeImgUrl() {
            return largeImgUrl;
        }
    }

    /** A house type (flat) of the project. */
    public static class Flat implements Serializable {
        private int id;
        private String type;
        private int propertyId;
        private boolean isRecommend;
        private String preferential;
        private List<Photo> photos;
        public float flatArea;
        public int flatShi;
        public int flatTing;
        public int flatWei;
        /** Unit price per square metre, in yuan. */
        public float flatPrice;
        public String flatName;
        /** Not 0 when the type is sold out. */
        public int sourceNumberStatus;
        /** Units of this type still for sale. */
        public int flatSourceNumber;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getPropertyId() {
            return propertyId;
        }

        public boolean getIsRecommend() {
            return isRecommend;
        }

        public String getPreferential() {
            return preferential;
        }

        public List<Photo> getPhotos() {
            return photos;
        }
    }

    /** A feature block; type tells how contentList is shown. */
    public static class Feature implements Serializable {
        private int type;
        public List<String> contentList;

        public int getType() {
            return type;
        }
    }

    /** The facts of one kind of property (residence, shop, ...) in the project. */
    public static class HouseProperty implements Serializable {
        private String propertyType;
        private String avgPrice;
        private String buildingType;
        private String decorateStatus;
        private String propertyFee;
        private int propertyRight;

        public String getPropertyType() {
            return propertyType;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public String getDecorateStatus() {
            return decorateStatus;
        }

        public String getPropertyFee() {
            return propertyFee;
        }

        public int getPropertyRight() {
            return propertyRight;
        }
    }

    /** A line of project info in the poster editor: type 0 is the opening time, 1 the address. */
    public static class PropertyInfo implements Serializable {
        public int type;
        public String content;
        public boolean isEdit;
        public boolean isSelect;

        public PropertyInfo(int type, String content) {
            this.type = type;
            this.content = content;
        }
    }

    /** The project's rules for reports, guided visits, commission and cooperation. */
    public static class Rule implements Serializable {
        public String reportRule;
        public String guideRule;
        public String commissionRule;
        public String cooperateTime;
    }

    /** A plan for settling the post-deal commission early: the fee share and the days until paid. */
    public static class SplashCommissionPlan implements Serializable {
        public String feePercent;
        public int receivedTime;
    }

    /** A label of the project; tagId 0 and 1 are the highlighted kinds. */
    public static class TagDto implements Serializable {
        public int tagId;
        public String name;
    }

    /** An agent's article about the project. */
    public static class HouseArticle implements Serializable {
        public long agentId;
        public String content;
    }

}
