package com.prinonia.agent.xf.entity.pojo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

public class ShareContentEntity implements Serializable {
    public int type = 15;// 0 好友 //1 朋友圈 15.分享到小程序
    public int shareTo = 0;//0 内容框 1 微信 2 短信
    public String shareType = "";//NEW 新房 ESF 二手房 LEASE 租房
    public String shareBase64 = "";//分享目标图片 过大需要裁切
    public int agentType = 5;
    public long agentId;
    public String path;
    public String url;
    public String title;
    public String content;
    public String appId;
    public String logo;
    public String wxAppId;
    public String wxAppPath;
    public Boolean isWxApp;
    public byte[] bt;   // 缩略图二进制数据
    public transient Bitmap image; //图片优先级大于logo

    /**
     * Decodes the given bytes, not the bt field; null or empty input returns null without calling
     * the decoder.
     */
    public Bitmap getBitmap(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        return null;
    }
}
