package com.prinonia.agent.xf.shop.entity;

import java.io.Serializable;

/**
 * An estate the agent serves, as the shop's card shows it (JSON names as the fields); price in yuan per m².
 */
public class AgentVillageVo implements Serializable {

    private String villageName;
    private String districtName;
    private String sectionName;
    private String coverImage;
    private String price;

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
