/*
 * Carries the data for sharing a listing: link, text, image, title, mini-program id, path and
 * flag, a QR code, and slots for a second-hand house detail and a new-house detail.
 * changeShareContent converts it into a ShareContentResponse. Seven fields have getter and setter
 * pairs. wxAppQrCode and the two detail objects have none here, so changeShareContent is the only
 * member that reads them.
 */
package com.prinonia.agent.xf.entity.option.respone;

import com.prinonia.agent.xf.entity.pojo.shop.EsfHouseDetailVo;

import java.io.Serializable;

public class EsfShareContentResponse implements Serializable {

    private String hlink;
    private String content;
    private String image;
    private String title;

    private String wxAppId;         //被分享页面的appId
    private String wxAppPath;       //被分享页面的path

    private Boolean isWxApp;        //页面地址是否是小程序页面

    /**
     * No accessor exists for this field or the two detail fields below; changeShareContent is
     * their only reader in this class.
     */
    private String wxAppQrCode;     //二手房小程序二维码

    private EsfHouseDetailVo esfHouseDetail;        //二手房房源
    private HouseDetailResponse houseDetail;        //新房房源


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

    /**
     * The accessors drop the is prefix of the field; the Boolean can be null and is returned as
     * is.
     */
    public Boolean getWxApp() {
        return isWxApp;
    }

    public void setWxApp(Boolean wxApp) {
        isWxApp = wxApp;
    }

    /**
     * Each call builds a new ShareContentResponse and passes on all ten fields, nulls included,
     * with no checks. The names change on the way: image becomes logo and hlink becomes url, while
     * the rest keep their names.
     */
    public ShareContentResponse changeShareContent(){
        ShareContentResponse shareContentResponse = new ShareContentResponse();
        shareContentResponse.setContent(this.content);
        shareContentResponse.setLogo(this.image);
        shareContentResponse.setTitle(this.title);
        shareContentResponse.setUrl(this.hlink);
        shareContentResponse.setWxApp(this.isWxApp);
        shareContentResponse.setWxAppId(this.wxAppId);
        shareContentResponse.setWxAppPath(this.wxAppPath);
        shareContentResponse.setWxAppQrCode(this.wxAppQrCode);
        shareContentResponse.setEsfHouseDetailVo(this.esfHouseDetail);
        shareContentResponse.setHouseDetail(this.houseDetail);

        return shareContentResponse;
    }

}
