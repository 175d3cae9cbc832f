/*
 * Plain serializable record of one banner, holding its title text, image URL and redirect data as
 * an action string, a URL and a project id.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class AdvertisementBannerEntity implements Serializable {
    private static final long serialVersionUID = -1;

    public int id;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String redirectAction;
    public String redirectUrl;
    public int redirectProjectId;
}
