/*
 * Holds the data for sharing a house, read from JSON by @SerializedName keys: link, text, image,
 * logo, title, url and the wxApp id, path and flag. The accessors are plain field reads and
 * writes.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo;
import com.google.gson.annotations.SerializedName;

public class HouseShareUrlVo extends com.quavanor.mobile.fddhouseownersell.vo.BaseVo {

    /**
     * hlink and url are two separate string keys, and neither is built from the other here.
     */
    @SerializedName("hlink")
    private String hlink;

    @SerializedName("content")
    private String content;

    @SerializedName("image")
    private String image;

    @SerializedName("logo")
    private String logo;

    @SerializedName("title")
    private String title;

    @SerializedName("wxAppId")
    private String  wxAppId;

    @SerializedName("wxAppPath")
    private String  wxAppPath;

    /**
     * The flag is boxed, so getWxApp returns null when the key is missing; compare it with
     * Boolean.TRUE.equals before branching.
     */
    @SerializedName("isWxApp")
    private Boolean  isWxApp;

    private String  wxAppQrCode;

    @SerializedName("url")
    private String url;

    private HouseDetailVo esfHouseDetail;

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getWxAppPath() {
        return wxAppPath;
    }

    public void setWxAppPath(String wxAppPath) {
        this.wxAppPath = wxAppPath;
    }

    public Boolean getWxApp() {
        return isWxApp;
    }

    public void setWxApp(Boolean wxApp) {
        isWxApp = wxApp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
