// Stand-in for the Umeng social share SDK (not served by any registry): only the members this project calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, SMS, QQ, QZONE, MORE
}
