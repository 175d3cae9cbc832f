package com.quavanor.house.tools.bean;

import java.io.Serializable;

/**
 * Separate host and port for publishing and for the JSON interface, plus an upload host.
 */
public class FddToolsIpVo implements Serializable {

    /** ip类型 1内网 2外网 */
    public int ipType;
    public String version;
    /** 发布 ip */
    public String pbIp;
    /** 接口 ip */
    public String jsonIp;
    /** 发布端口 */
    public int pbPort;
    /** 接口端口 */
    public int jsonPort;
    /** 照片上传 ip */
    public String imageUpload;
    /** 备注 */
    public String comments;

}
