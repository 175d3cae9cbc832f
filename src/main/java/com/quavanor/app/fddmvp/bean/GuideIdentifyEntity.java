/*
 * Holds one guide record for identification: customer and manager contacts, project, apply and
 * guide times, guide type, certificate image URLs and a remark, all as public fields.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 认证带看记录 dto
 */
public class GuideIdentifyEntity implements Serializable{

    /**
     * Fixed at 1, so serialization stays compatible across field changes instead of using a
     * computed id.
     */
    private static final long serialVersionUID = 1L;


    public String custMobile;

    public int projectId;

    public String projectName;

    public String custName;

    public String custManagerName;

    public String custManagerMobile;

    public String applyGuideTime;

    public int guideType;

    public String guideTime;

    public List<String> certUrlList;

    public String remark;
}
