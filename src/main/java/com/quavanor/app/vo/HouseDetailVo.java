/*
 * Builds the detail view of one project from a server HouseItem. The constructor copies the item's
 * values into the HouseVo base through its setters and into its own public fields. It also wraps
 * each news entry in a LastNewsTopicInfoVo and keeps the item's Project. The Project's house types
 * are converted only on the first getListHouseTypeVo call, and that result is cached. getAgreeTime
 * derives a day count from the cooperation start and end strings copied in by the constructor.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.CommissionItem;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.HouseItem;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.HouseType;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.LastNews;
import com.quavanor.proto.model.HouseProto.Special.MarketControlType;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.Project;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailVo extends HouseVo{
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by the HouseItem constructor. With the no-argument constructor it stays null, and
	 * getListHouseTypeVo then returns an empty list because the resulting exception is caught.
	 */
	private Project project;
    public ArrayList<LastNewsTopicInfoVo> lastNewsTopicInfoVos;
    public List<CommissionItem> commissionListList = null;
    public String mMarketControlTitle = null;
    public List<MarketControlType> mMarketControlTypeLists = null;
    public boolean mStationed = false;
    
	/**
	 * Cache for getListHouseTypeVo, where null means not built yet. Once built it is never
	 * rebuilt, even if building stopped part way.
	 */
	private ArrayList<HouseTypeVo> listHouseTypeVo;

	public HouseDetailVo() {
		super();
	}

	public HouseDetailVo(HouseItem item) {
		super();
		setImgUrl(item.getImgUrl());
		setProjectId(item.getProjectId());
		setProjectName(item.getProjectName());
		setNoticeId(item.getNoticeId());
		setPrice(item.getPrice());
		setPotential(item.getPotential());
		setSaleStatus(item.getSaleStatus());
		setLat(item.getLat());
		setLng(item.getLng());
		setAddress(item.getAddress());
        setRecomend(item.getRecomend());
        setRecordNum(item.getRecordNum());
        setCoopNum(item.getCoopNum());
        setIncentive(item.getIncentive());
        setCommission(item.getCommission());
        setDeveloperReward(item.getDeveloperReward());
        setCoopEndTime(item.getCoopEndTime());
        setCoopStartTime(item.getCoopStartTime());
        setSubscribeTime(item.getSubscribeTime());
        setCoopHouses(item.getCoopHouses());
        setDevelopRule(item.getDevelopRule());
        setPurchaseDiscount(item.getPurchaseDiscount());
		// Stored as is; its house types are converted later, on demand.
		project = item.getProject();
		isCurFollow = item.isCurFollow();

        // A fresh list holding one LastNewsTopicInfoVo per news entry, in the server's order. An
        // item with no news gives an empty, non-null list.
        lastNewsTopicInfoVos = new ArrayList<LastNewsTopicInfoVo>();
        for (LastNews newsItem : item.getNewsList()) {
            LastNewsTopicInfoVo vo = new LastNewsTopicInfoVo(newsItem);
            lastNewsTopicInfoVos.add(vo);
        }

        // HouseVo starts isConitOpen and isTodayBeatTree as true; here both take the item's
        // values.
        this.isConitOpen = item.isConitOpen();
        this.isTodayBeatTree = item.isTodayBeatTree();
        brokerMobile = item.getBrokerMobile();
        brokerName = item.getBrokerName();
        callBrokerTelTips = item.getCallBrokerTelTips();
        this.mMarketControlTitle = item.getMarketControlTitle();
        this.mMarketControlTypeLists = item.getMarketControlTypeLists();
        this.mStationed = item.isStationed();
        this.commissionListList = item.getCommissionListList();
        
        setTransactions(item.getTransactions());
        setFollows(item.getFollows());
        		
	}
	
    public ArrayList<HouseTypeVo> getListHouseTypeVo(){
    	// The list is created before the loop, so the field is non-null from here on and later
    	// calls return it directly.
    	if(listHouseTypeVo == null){
    		 listHouseTypeVo = new ArrayList<HouseTypeVo>();
    		 // Any exception, such as a null project, is printed and swallowed. House types
    		 // converted before the failure stay in the list, and the list is cached as it stands.
    		 try {
				for (HouseType item : project.getHouseTypes()) {
					HouseTypeVo vo = new HouseTypeVo();
				    vo.id = item.getId();
				    vo.analysis = item.getAnalysis();
				    vo.area = item.getArea();
				    vo.imageUrl = item.getImageUrl();
				    vo.name = item.getName();
				    vo.type = item.getType();
				    vo.leftset = item.getLeftset();
				    vo.recentSales = item.getRecentSales();
				    vo.marketControls = item.getMarketControls();
				    // propertyType stays null when the house type has none; otherwise every field,
				    // propertyTypeId included, is copied.
				    if(item.getPropertyType() != null){
				    	vo.propertyType = new HousePropertyVo();
				    	vo.propertyType.propertyTypeId = item.getPropertyType().getPropertyTypeId();
				    	vo.propertyType.propertyType = item.getPropertyType().getPropertyType();
				    	vo.propertyType.averagePrice = item.getPropertyType().getAveragePrice();
				    	vo.propertyType.buildingType = item.getPropertyType().getBuildingType();
				    	vo.propertyType.propertyFee = item.getPropertyType().getPropertyFee();
				    	vo.propertyType.decorationStatus = item.getPropertyType().getDecorationStatus();
				    	vo.propertyType.propertyRight = item.getPropertyType().getPropertyRight();
				    }
				    listHouseTypeVo.add(vo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}   
        return listHouseTypeVo;
    }


	/** The house shown is the project: its id. */
	public int getHouseId() {
		return getProjectId();
	}

	/** The days the cooperation (合作) with the project runs, from its start to its end; 0 when either is missing. */
	public long getAgreeTime() {
		java.util.Date start = com.quavanor.app.utils.DateUtils.parseDate(getCoopStartTime());
		java.util.Date end = com.quavanor.app.utils.DateUtils.parseDate(getCoopEndTime());
		// Integer division drops partial days: start and end 36 hours apart give 129,600,000 /
		// 86,400,000 = 1. An end before the start gives zero or a negative count.
		return start == null || end == null ? 0 : (end.getTime() - start.getTime()) / (24L * 3600 * 1000);
	}
}
