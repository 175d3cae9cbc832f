package com.quavanor.app.vo;

import java.io.Serializable;

public class FddIpInfoVo implements Serializable{

    public int ipType;//用户权限 0:普通用户1–10公司管理级别
    /**
     * The IP list is held as a single string and is not split here.
     */
    public String httpIp;//http ip列表
    public String comments;//说明
    public String imageUpload;//image上传ip信息
    public int httpPort;//http端口
}
