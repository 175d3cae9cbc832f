package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * One banner of the Q&A home page, as the server sends it; the page shows it as a BannerVo.
 */
public class QABannerVo implements Serializable {

    private String url;
    private String title;
    private int isJump;
    private String pic;

    public BannerVo toBannerVo() {
        BannerVo vo = new BannerVo();
        vo.setUrl(url);
        vo.setTitle(title);
        vo.setIsJump(isJump);
        vo.setPic(pic);
        return vo;
    }
}
