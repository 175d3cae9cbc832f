package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * Description: 广告图片，标题，链接等
 */
public class AdvertisementBannerEntity implements Serializable {

    /**
     * 图片标题
     */
    public String title;
    /**
     * 图片副标题
     */
    public String subTitle;
    /**
     * 图片url
     */
    public String imageUrl;
    /**
     * 跳转url
     */
    public String redirectUrl;
    /** The banner's id, its app action (when it opens a screen instead of the url), and the project it opens. */
    public int id;
    public String redirectAction;
    public int redirectProjectId;

}
