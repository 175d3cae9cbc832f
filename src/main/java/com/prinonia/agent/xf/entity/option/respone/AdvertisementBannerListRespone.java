/*
 * Serializable holder pairing a public list of banner entities with a separate public list of
 * plain strings named eggs.
 */
package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.house.AdvertisementBannerEntity;

import java.io.Serializable;
import java.util.List;

public class AdvertisementBannerListRespone implements Serializable {

    public List<AdvertisementBannerEntity> banners; // 广告
    public List<String> eggs; // egg

}
