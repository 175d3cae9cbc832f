package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * BannerVo: the fields that the screens read and write (JSON names as the fields).
 */
public class BannerVo implements Serializable {

    private String url;
    private String title;
    private int isJump;
    private String pic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
