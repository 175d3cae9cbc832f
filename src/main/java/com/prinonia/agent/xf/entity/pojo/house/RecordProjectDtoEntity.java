/*
 * Project row for recording and sharing, carrying display text, counts, share links and poster
 * images. Equality and hashing use projectId alone, so collections treat two rows of the same
 * project as one. The build methods fill derived fields in place from data already set on the row.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import android.text.TextUtils;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordProjectDtoEntity implements Serializable{

    private static final long serialVersionUID = -1L;

    public int itemType;

    public boolean isCheck;

    public String recommendedReason;//推荐理由

    public String propertyLink;//房源链接

    public String erQCodeLink;//二维码链接

    public String wxAppQRCode; //微信小程序的二维码图片url

    public String commission;

    public String photo;
    public int projectId;
    public String projectName;
    public String subject;
    public String district;
    public String section;
    public String area;
    public String addr;
    public String price;
    public String distance;
    public String bonus;// 成交上报 提成

    public String feature;//楼盘卖点

    public String photo1;

    public String photo2;

    public List<HouseDetailResponse.Feature> features;

    public List<HouseDetailResponse.Photo> photos;

    public ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos; //楼盘信息

    public int bonusCount;
    public int commissionCount;
    public int fullNumberReport;

    //匹配度(意向度,区域，户型）
    public int matchedIntentDegree;
    /**
     * Only projectId is compared, and hashCode returns that same id, so equal rows hash alike; an
     * exact class match is also required.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RecordProjectDtoEntity other = (RecordProjectDtoEntity)obj;
        if (this.projectId != other.projectId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return projectId;
    }

    /**
     * Sets erQCodeLink to the head followed by projectId and "&poster=1": head "h?id=" with id 12
     * gives "h?id=12&poster=1". The head must not be null, since indexOf is called on it.
     */
    public void buildQrCodeLink(String houseShareHead){
        StringBuilder shareLink = new StringBuilder();
        shareLink.append(houseShareHead);
        int ext = houseShareHead.indexOf("?");
        if(ext<-1){
            shareLink.append(projectId);
            shareLink.append("&poster=1");
        }else{
            shareLink.append(projectId);
            shareLink.append("&poster=1");
        }
        erQCodeLink = shareLink.toString();
    }

    public void buildFeature(){
        // An existing non-empty feature is left untouched, and nothing happens when features is
        // null.
        if( !TextUtils.isEmpty(feature) || features == null){
            return;
        }
        // A non-empty list is read only at its first element, and only a type of 0 is used; any
        // other type leaves feature as it was, while an empty list sets it to empty text.
        if( !features.isEmpty() ){
            // only the first feature is considered
            Iterator<HouseDetailResponse.Feature> iterator = features.iterator();
            if (iterator.hasNext()) {
                HouseDetailResponse.Feature feature = iterator.next();
                if(feature.getType() == 0){
                    this.feature = this.setPropertyStrength(feature.contentList);
                }
            }
        }else{
            this.feature = "";
        }
    }

    public void buildPosterPhoto(){
        // When empty, photo1 and photo2 are taken from photos at indexes 1 and 2, so photos must
        // be non-null and hold two entries to fill photo1 and three to fill photo2.
        if( TextUtils.isEmpty(photo1) ){
            photo1 = photos.get(1).getSmallImgUrl();
        }
        if( TextUtils.isEmpty(photo2) ){
            photo2 = photos.get(2).getSmallImgUrl();
        }
    }

    /**
     * Joins the points with "\n" and keeps only the first 100 chars: ["a","b"] gives "a\nb", and
     * null or empty input gives "".
     */
    protected String setPropertyStrength(List<String> propertyPoints) {
        if(propertyPoints == null || propertyPoints.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        int size = propertyPoints.size();
        String text;
        for (int i = 0; i < size; i++) {
            text = propertyPoints.get(i);
            sb.append(text);
            if (i != (size - 1)) {
                sb.append("\n");
            }
        }
        if( sb.length() > 100  ){
            return sb.toString().substring(0,100);
        }
        return sb.toString();
    }
}
