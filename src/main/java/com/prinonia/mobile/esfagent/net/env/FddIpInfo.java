/*
 * Serializable holder for one environment's set of addresses, with Gson names mapping JSON keys to
 * fields. IpAddressSpUtil saves and rebuilds it for each environment type, and IpAddress serves it
 * to NetConfig.
 */
package com.prinonia.mobile.esfagent.net.env;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * IpAddressSpUtil does not save empty strings or ports of zero or below. Host fields need a scheme
 * prefix because NetConfig joins them directly with a colon and the port.
 */
public class FddIpInfo implements Serializable {
    /**
     * 环境类型
     * {@link IpAddressSpUtil#IP_TYPE_FORMA}, {@link IpAddressSpUtil#IP_TYPE_TEST},
     * {@link IpAddressSpUtil#IP_TYPE_DEV}, {@link IpAddressSpUtil#IP_TYPE_PRERELEASE}
     */
    @SerializedName("envType")
    public int ipType;
    //JSON请求地址---------------------------------------------
    /**json请求的ip*/
    @SerializedName("jsonUrl")
    public String jsonIp;
    /**json的请求端口*/
    @SerializedName("jsonPort")
    public int jsonPort;

    //照片上传-----------------------------------------------------
    //照片上传请求地址
    @SerializedName("uploadImageUrl")
    public String imageUpload;
    //照片上传端口
    @SerializedName("uploadImagePort")
    public int uploadImagePort;



    //风向标地址--------------------------------------------
    @SerializedName("priceWindVane")
    public String priceWindVane;
    //某个房源的h5详情的地址
    @SerializedName("houseDetail")
    public String houseDetailUrl;
    //百度地图详情地址
    @SerializedName("cellMap")
    public String cellMap;
}
