package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * Holds the pb, Json and image addresses shown per environment on the switch page.
 */
public class FddIpVo implements Serializable {

    public int ipType;
    public String pbIp;
    public int pbPort;
    public String imageUpload;
    public String jsonIp;
    public int jsonPort;
    public String comments;
    public String version;

}
