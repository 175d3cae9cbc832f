package com.quavanor.app.vo;

import java.io.Serializable;

/** A splash page as the server lists it (splashInfosRequest): the fields that SplashInfoVo keeps. */
public class SplashDto implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String url;
    public String startDate;
    public String endDate;
    public int duration;
    public int projectId;
    public int cityId;
    public String jumpUrl;
    public String jumpAction;
    public String realUrl;
    public boolean isSupportJumpToH5Page;
    public int isSupportJump;
}
