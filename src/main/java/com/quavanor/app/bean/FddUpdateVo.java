package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 版本信息
 */
public class FddUpdateVo implements Serializable {
    /**
     * No field has an initializer, so absent values read as false, null or 0.
     */
    public boolean needForceUpdate;//是否强制更新
    public String versionName;//版本名称
    public int versionCode;//本版版本号
    public String updateLog;//更新日志
    public String apkurl;//下载地址
    public long targetSize;//apk文件大小 单位：字节
    public int patchVerCode;//增量更新版本号
    public String patchUrl;
}
