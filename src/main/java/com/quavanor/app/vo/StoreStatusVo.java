/*
 * Holds a store-change result copied field for field from the protobuf StoreStatusInfo; the empty
 * constructor leaves every field at its default.
 */
package com.quavanor.app.vo;

import com.quavanor.protocol.model.StoreResponse.StoreData.StoreStatusInfo;

/**
 * Description:门店变更VO <br/>
 * 
 */
public class StoreStatusVo extends BaseVo
{
	
	private static final long serialVersionUID = 1L;
	public boolean status;
	public String url;
	public int newStoreId;
	public String newStoreName;
	
	public StoreStatusVo(){
		
	}
	
	public StoreStatusVo(StoreStatusInfo info){
		this.status = info.isStatus();
		this.url = info.getUrl();
		this.newStoreId = info.getNewStoreId();
		this.newStoreName = info.getNewStoreName();
	}

}
