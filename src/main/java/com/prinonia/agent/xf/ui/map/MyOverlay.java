/*
 * Extends PoiOverlay so that a tap on a marker also starts a detail search for that point through
 * the given PoiSearch. The result goes to that PoiSearch's listener.
 */
package com.prinonia.agent.xf.ui.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

public class MyOverlay extends PoiOverlay {
	
	private PoiSearch poiSearch;
	
	public MyOverlay(BaiduMap baiduMap,PoiSearch poiSearch,int housePrice){
		super(baiduMap, housePrice);
		this.poiSearch = poiSearch;
	}

	

	@Override
	public boolean onPoiClick(int i) {
		super.onPoiClick(i);
		// i indexes the current result's getAllPoi list, and returning true marks the tap as
		// handled.
		PoiInfo poi = getPoiResult().getAllPoi().get(i);
		poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
		return true;
	}
}
