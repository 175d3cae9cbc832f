/*
 * Holds one project's display data for lists and share posters, and derives three presentation
 * fields from the raw data: a QR link from a base URL and projectId, a feature text from the first
 * entry of features, and two poster photos from the photos list. Each build method writes only its
 * own target field, so callers run the ones they need after the raw fields are filled. Identity is
 * projectId alone, for both equals and hashCode.
 */
package com.quavanor.app.bean;

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordProjectDtoEntity implements Serializable {

    /**
     * Fixed at -1 so serialization does not depend on a computed id.
     */
    private static final long serialVersionUID = -1L;
    public String area;
    public String district;
    public String addr;
    public String bonus;
    public String commission;
    public String distance;
    public String price;
    public String section;
    public String subject;
    public String photo;
    public String photo1;
    public String photo2;
    public boolean isCheck;

    public int projectId;
    public String projectName;
    public int fullNumberReport;
    public String feature;
    public List<HouseDetailResponse.Feature> features;
    public List<HouseDetailResponse.Photo> photos;

    /**生成分享的二维码地址*/
    public String erQCodeLink;
    /**传到h5　-　app .现金分销二维码连接*/
    public String propertyLink;

    public int matchedIntentDegree;
    public ArrayList<HouseDetailResponse.PropertyInfo> propertyInfos;
    public String recommendedReason;
    public int itemType;
    public int bonusCount;
    public int commissionCount;



    /**
     * 构建二维码地址

     * @param str
     */
    public void buildQrCodeLink(String str) {
        // Both branches append projectId and "&poster=1" after str, so base "a?id=" with projectId
        // 9 gives "a?id=9&poster=1"; str must be non-null because indexOf is called on it.
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        if (str.indexOf("?") < -1) {
            sb.append(projectId).append("&poster=1");
        } else {
            sb.append(projectId).append("&poster=1");
        }
        erQCodeLink = sb.toString();
    }

    public void buildFeature() {
        // Keeps an existing non-empty feature and does nothing when features is null.
        if(!TextUtils.isEmpty(feature) || features == null) {
            return;
        }
        if(!features.isEmpty()) {
            // only the first feature is looked at
            Iterator<HouseDetailResponse.Feature> iterator = features.iterator();
            if (iterator.hasNext()) {
                HouseDetailResponse.Feature feat = iterator.next();
                // Only a first feature of type 0 sets the text; any other type leaves feature as
                // it was.
                if(feat.getType() == 0) {
                    feature = setPropertyStrength(feat.contentList);
                }
            }
        } else {
            // An empty features list yields an empty string instead of null.
            feature = "";
        }
    }

    /**
     * 房客返回项目组装很奇怪 所以取 下标为1 和 2
     */
    public void buildPosterPhoto(){

        // When either photo is empty, photos must be non-null and hold that index, or get throws;
        // index 0 is never read.
        if (TextUtils.isEmpty(photo1)){
            photo1 =photos.get(1).getSmallImgUrl();
        }
        if (TextUtils.isEmpty(photo2)){
            photo2 =photos.get(2).getSmallImgUrl();
        }
    }

    protected String setPropertyStrength(List<String> list) {
        if(list != null && !list.isEmpty()) {
            // Joins the entries with newlines and keeps only the first 100 chars; ["a","b"] gives
            // "a\nb", and a null or empty list gives "".
            StringBuilder sb = new StringBuilder();
            int n = list.size();
            for(int i = 0; i <n; i ++) {
                sb.append(list.get(i));
                if(i != n - 1) {
                    sb.append("\n");
                }
            }
            return sb.length() > 100 ? sb.toString().substring(0, 100) : sb.toString();
        } else {
            return "";
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecordProjectDtoEntity that = (RecordProjectDtoEntity) o;

        // Every field except projectId is ignored, so two copies of the same project with
        // different isCheck values are equal.
        return projectId == that.projectId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so projectId 9 hashes to 9, matching equals.
        return projectId;
    }
}
