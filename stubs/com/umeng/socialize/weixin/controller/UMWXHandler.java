// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/** The WeChat platform handler: to friends, or to the circle (moments). */
public class UMWXHandler extends UMSsoHandler {
    private final String appId;
    private boolean toCircle;
    private boolean showCompressToast = true;

    public UMWXHandler(Context context, String appId) {
        this.appId = appId;
    }

    public UMWXHandler(Context context, String appId, String appSecret) {
        this(context, appId);
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void showCompressToast(boolean show) {
        showCompressToast = show;
    }
}
