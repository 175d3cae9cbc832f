/*
 * One cross-city project card: project and manager data, price and commission strings, a tag list,
 * location and distance, topic text and several boolean flags.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CrossCityProjectHouseEntity implements Serializable {

    public int projectId;
    public String projectName;
    public String projectManagerImg;
    public String projectManagerName;
    public int commissionCnt;
    public boolean isRecommend;
    public String price;
    public String commission;
    public boolean isHot;
    public boolean isFollow;
    public List<TagDto> houseTagList;
    public String district;
    public String addr;
    public double distance;
    public int isReadTopic;
    public boolean isNew;
    public String corePoint;
    public String topic;
    public String photo;
    public String cmmssFactoringDiscount;
    public boolean cmmssFactoringTag;
    public boolean superGuide;
    public String section;
    public String flat; //平层价

    public boolean existPreCommission;

    /**
     * Static nested tag with an int id and a name, so a tag can be created and serialized without
     * a house.
     */
    public static class TagDto implements Serializable {
        public int id;
        public String name;
    }


    public boolean isOtherCity;
}
