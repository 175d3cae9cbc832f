package com.quavanor.rent.dialog.share

/**
 * type is the numeric code; FAIL uses -1, apart from the positive channel codes.
 */
enum class ShareEnum(val type: Int, val desc: String) {
    WEIXIN(1, "weixin"), // 微信
    DINGDING(2, "dingding"),// 钉钉
    QQ(3, "qq"), // QQ
    MSG(4, "msg"),//短信
    COPY(5, "copy"), //复制
    FAIL(-1, "fail")//失败
}
