/*
 * Carries an agent's profile, company and sharing data (store URL, app id, path, share text, QR
 * code URL) as public fields with no accessors.
 */
package com.prinonia.agent.xf.entity.pojo.store;

import java.io.Serializable;
import java.util.List;

public class MyStoreAgentInfo implements Serializable {

    public long agentId;
    public String agentName;
    public String agentImage;
    public String workYear;
    public List<String> tags;
    public String storeUrl;
    public String appId;
    public String path;
    public String shareDesc;
    public String shareTitle;
    public String qrCodeUrl;
    public long companyId;
    public String companyName;
}
