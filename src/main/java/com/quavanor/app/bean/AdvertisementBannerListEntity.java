package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:  广告bean
 */
public class AdvertisementBannerListEntity implements Serializable {

    /**
     * banner 列表
     */
    public List<AdvertisementBannerEntity> banners;

    /** Image urls of the festive ("egg") pictures the home page preloads. */
    public List<String> eggs;
}
