/*
 * Turns a server HouseList into the data for a list screen: the city and store ranks, one plain
 * HouseVo per floor item, and the top ad banners. The constructor converts everything once, and
 * none of the HouseVo fields this class inherits is filled.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.AdBanner;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.FloorItem;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.HouseList;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.RankInfo;
import com.quavanor.agent.protocol.HouseResponseProto.HouseResponse.RankNo;

import java.util.ArrayList;
import java.util.List;

public class HouseListVo extends HouseVo{
	
	private static final long serialVersionUID = 1L;

    /**
     * Null when the server sends no rank info or no store rank; cityNo behaves the same way for
     * the city rank.
     */
    public RankItemVo storeNo;

    public RankItemVo cityNo;
    
    private ArrayList<HouseVo>  floorItemVoList;
    
    public ArrayList<AdTopBannerVo> mAdTopBanner;
    
    /**
     * Holds one top banner's image, link, title and subtitle, copied from an AdBanner; toString
     * lists these four fields.
     */
    public static class AdTopBannerVo extends BaseVo{
    	
    	private static final long serialVersionUID = 1L;
		public String image;
    	public String url;
    	public String title;
    	public String subTitle;
    	
    	public AdTopBannerVo(AdBanner item){
    		super();

			image = item.getImage();
			url = item.getUrl();
			title = item.getTitle();
			subTitle = item.getSubTitle();
    	}

		@Override
		public String toString() {
			return "{AdTopBannerVo [image=" + image + ", url=" + url
					+ ", title=" + title + ", subTitle=" + subTitle + "]}";
		}
    	
    }

	public HouseListVo(HouseList item){
		super();
		
		RankInfo rankInfo = item.getRankInfo();
		// Each rank is optional on its own: a missing city rank still lets the store rank be set,
		// and the reverse.
		if(rankInfo != null){
			RankNo cityNoVo = rankInfo.getCityRank();
			if(cityNoVo != null){
				cityNo = new RankItemVo(cityNoVo.getId(), cityNoVo.getName(), cityNoVo.getValue());
			}
			RankNo storeNoVo = rankInfo.getStoreRank();
			if(storeNoVo != null){
				storeNo = new RankItemVo(storeNoVo.getId(), storeNoVo.getName(), storeNoVo.getValue());
			}
		}

		
		List<FloorItem> floorItemVoArray = item.getFloorItems();
		// Each floor item becomes a HouseVo with only the list values set, in server order. Other
		// fields such as address, lat and lng keep their defaults.
		floorItemVoList = new ArrayList<HouseVo>();
		for(FloorItem floorItem : floorItemVoArray){
			HouseVo houseVo = new HouseVo();
			houseVo.setImgUrl(floorItem.getImgUrl());
			houseVo.setProjectName(floorItem.getProjectName());
			houseVo.setProjectId(floorItem.getProjectId());
			houseVo.setNoticeId(floorItem.getNoticeId());
			houseVo.setRegionName(floorItem.getRegionName());
			houseVo.setPrice(floorItem.getPrice());
			houseVo.setHouseNew(floorItem.isHouseNew());
			houseVo.setCoopNum(floorItem.getCoopNum());
	        houseVo.setRecordNum(floorItem.getRecordNum());
	        houseVo.setPotential(floorItem.getPotential());
	        houseVo.setCommissionInfo(floorItem.getCommissionInfo());
	        houseVo.isCurFollow = floorItem.isCurFollow();
	        houseVo.distance = floorItem.getDistance();
	        houseVo.marketControls = floorItem.getMarketControls();
	        houseVo.recentSales = floorItem.getRecentSales();
	        houseVo.mainPush = floorItem.getMainPush();
	        houseVo.isHot = floorItem.isHot();
	        houseVo.hasBonus = floorItem.hasBonus();
			floorItemVoList.add(houseVo);
		}
		
		
		// Always non-null, and empty when the server sends no banners.
		mAdTopBanner = new ArrayList<HouseListVo.AdTopBannerVo>();
		List<AdBanner> adBannerList = item.getAdBanners();
		if(adBannerList != null){
			for(AdBanner tmp : adBannerList){
				mAdTopBanner.add(new AdTopBannerVo(tmp));
			}
		}
		
	}

	/**
	 * Returns the field itself, so a caller's changes are seen by later calls.
	 */
	public ArrayList<HouseVo> getFloorItemVoList() {
		return floorItemVoList;
	}

}
