/*
 * Serializable request bundling agent, customer and project identity, remark text, a guide time
 * kept as a string, and a list of certificate URLs.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;
import java.util.List;

public class GuideIdentifyRequest implements Serializable {


    public int agentId;
    public int type;
    public int saasCustId;
    public int projectId;
    public String projectName;
    public String custName;
    public String custMobile;
    public String remark;
    public String uploadRule;
    public String guideTime;
    public int guideType;
    public List<String> certUrlList;
    public int isPlatformCust;
}
