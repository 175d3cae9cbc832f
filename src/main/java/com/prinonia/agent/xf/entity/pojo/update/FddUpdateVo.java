/*
 * Describes an app update: apk URL, a force flag, a log, version name and code, a size, and a
 * patch URL made against the apk version in patchVerCode.
 */
package com.prinonia.agent.xf.entity.pojo.update;

import java.io.Serializable;

public class FddUpdateVo implements Serializable {

    public String apkurl;
    public boolean needForceUpdate;
    public String updateLog;
    public String versionName;
    public int versionCode;
    public long targetSize;
    public String patchUrl;
    //补丁差异比较:
    public int patchVerCode; //对比较差异的apk版本号

}
