/*
 * Serializable card for a recommended project: id, name, photo, price, district, commission and
 * city text, plus an integer recommendType.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class PropertyDetailRecommendPropertyEntity implements Serializable{
    public int projectId;
    public String projectName;
    public String photo;
    public String price;
    public String district;
    public String commission;
    public String city;
    public int recommendType;
}
