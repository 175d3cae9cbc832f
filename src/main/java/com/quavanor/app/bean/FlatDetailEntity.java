/*
 * Serializable detail record for one listing, holding its name, layout, area, price, orientation,
 * location, images, tags, share content, related listings and manager contact.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房源详情
 */
public class FlatDetailEntity implements Serializable {

    public int flatId;//房源id
    public String flatName;//房源名称
    public String flatType;//房源户型
    public String houseName;//楼栋名称
    public String flatArea;//房源面积
    /**
     * Total price is held as an int, while area and rate are strings.
     */
    public int flatPrice;//房源总价
    public String flatFace;//房源朝向
    public int recentSales;//房源最近售卖数
    public int flatSourceNumber;//房源房号
    public String address;//房源所在楼栋地址
    /**
     * Longitude and latitude are kept as strings, so callers must parse them before any numeric
     * use.
     */
    public String lng;//楼栋位置经度
    public String lat;//楼栋位置纬度
    public String flatCoupon;//房源优惠券
    public String flatDecoration;//房源装修类型
    public List<String> imgList;//房源封面和房源相册图片列表
    public List<String> tagList;
    public ShareContentEntity shareContent;//分享内容
    public int saleCount;
    public int sourceNumberStatus;
    public String cover;
    public String flatRate;
    public boolean addedToWeStore;
    public String recommendedReason;
    public List<OtherFlatsEntity> otherFlats;
    public String projectManagerPhone;
    public String projectManagerName;
}
