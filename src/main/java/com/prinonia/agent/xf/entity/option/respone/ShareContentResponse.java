package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.shop.EsfHouseDetailVo;
import java.io.Serializable;

/**
 * What to share for a project or house (JSON names as the fields): title, text, link and logo, the WeChat mini-program to open instead when wxApp is true, the share channel (type), and the project or house itself for posters.
 */
public class ShareContentResponse implements Serializable {

    /** Which share channel this content is for. */
    private int type;
    private String title;
    private String content;
    private String url;
    private String logo;
    private Boolean wxApp;
    private String wxAppId;
    private String wxAppPath;
    private String wxAppQrCode;
    private HouseDetailResponse houseDetail;
    private EsfHouseDetailVo esfHouseDetailVo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Boolean getWxApp() {
        return wxApp;
    }

    public void setWxApp(Boolean wxApp) {
        this.wxApp = wxApp;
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

    public String getWxAppQrCode() {
        return wxAppQrCode;
    }

    public void setWxAppQrCode(String wxAppQrCode) {
        this.wxAppQrCode = wxAppQrCode;
    }

    public HouseDetailResponse getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(HouseDetailResponse houseDetail) {
        this.houseDetail = houseDetail;
    }

    public EsfHouseDetailVo getEsfHouseDetailVo() {
        return esfHouseDetailVo;
    }

    public void setEsfHouseDetailVo(EsfHouseDetailVo esfHouseDetailVo) {
        this.esfHouseDetailVo = esfHouseDetailVo;
    }

}
