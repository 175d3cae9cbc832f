/*
 * Serializable detail record for one flat listing: naming, pricing, area, decoration and stock
 * figures, the project manager contact, location as lat and lng strings, tags, images, a share
 * payload and a store flag.
 */
package com.prinonia.agent.xf.entity.pojo.house.flat;

import com.prinonia.agent.xf.entity.pojo.ShareContentEntity;

import java.io.Serializable;
import java.util.List;

public class FlatDetailEntity implements Serializable {

    public int flatId;
    public String houseName;
    public String cover;
    public int sourceNumberStatus;
    public String flatName;
    public int saleCount;
    public String projectManagerPhone;
    public String projectManagerName;
    public String flatCoupon;
    public int flatPrice;
    public String flatArea;
    public String flatRate;
    public String flatDecoration;
    public String flatFace;
    public String flatType;
    public int flatSourceNumber;
    /**
     * Sibling flats use the smaller OtherFlatsEntity shape, a subset of this class's same-named
     * fields.
     */
    public List<OtherFlatsEntity> otherFlats;
    public int recentSales;
    public String lat;
    public String lng;
    public String address;
    public String recommendedReason;
    public boolean addedToWeStore;
    public List<String> tagList;
    public List<String> imgList;
    public ShareContentEntity shareContent;
}
