/*
 * Holds a list of guide entries, each with an id, description and the URL to open.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请直播间的入口接口返回
 */
public class H5LinkConfigEntity implements Serializable{

    public List<GuideDto> guideDtoList;

    /**
     * Static nested class, so entries can be created and deserialized without an outer instance.
     */
    public static class GuideDto implements Serializable{
        public int guideId;
        public String guideDesc;
        public String redirectUrl;
    }
}
