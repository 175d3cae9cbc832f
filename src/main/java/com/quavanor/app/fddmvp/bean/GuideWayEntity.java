/*
 * Holds a guide type code, its status code and the text describing that status.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

/**
 * 带看方式及状态
 */
public class GuideWayEntity implements Serializable{
    public int guideType;
    public int guideStatus;
    //status对应的描述
    public String remark;
}
