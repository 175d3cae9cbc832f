/*
 * Copies counters and customer, store and city details from a NoticeResponse into public fields.
 * The no-argument constructor leaves every field at its default.
 */
package com.quavanor.app.vo;

import com.quavanor.agent.protocol.ShareApi2.ShareProto.NoticeResponse;

public class NoticeVo extends BaseVo{

    private static final long serialVersionUID = 1L;
    
    /**
     * The NoticeResponse constructor does not set this field, so it stays 0.
     */
    public int cntAchiceCredit;

    public int cntPost;

    public int cntCustomer;

    public int cntSetting;

    public int cntAchiceCoin;

    public int cntAchiceCommission;

    public String cusPhone;

    public String cusName;
    
    public int floorNews;
    
    /**
     * An Integer, so it stays null rather than 0 when the response has no store.
     */
    public Integer storeId;
    
    public String storeName;
    
    public boolean storeFist;
    
    public int cityId;
    
    public String cityName;
    
    
    public NoticeVo() {
        super();
    }

    public NoticeVo(NoticeResponse item) {
        this.cntPost = item.getCntPost();
        this.cntCustomer = item.getCntCustomer();
        this.cntSetting = item.getCntSetting();
        this.cntAchiceCoin = item.getCntAchiceCoin();
        this.cntAchiceCommission = item.getCntAchiceCommission();
        this.cusPhone = item.getCustomer().getPhone();
        this.cusName = item.getCustomer().getName();
        this.floorNews = item.getFloorNews();
        // Store id and name are copied only when hasStore() is true; storeFist is copied either
        // way.
        if (item.hasStore()){
            this.storeId = item.getStoreId();
            this.storeName = item.getStoreName();
        }
        this.storeFist = item.isStoreFist();
        this.cityId = item.getCityId();
        this.cityName = item.getCityName();
        
    }
}
