package com.prinonia.agent.xf.entity.pojo.im;

import android.text.TextUtils;

import java.io.Serializable;

public class ImMessage implements Serializable {

    /**
     * 消息本体类型
     */
    public int messageType;// 0 文本消息 1图片 2声音 3产品链接 4推广链接 5保护期到期 6楼盘点评
    /**
     * 发送消息进度
     */
    public int sendProgress;// 对图片 声音 发送时进度表示
    /**
     * 消息封装type
     */
    // 新消息
    // friendNeedCheckin //客户到访
    // friendPushProtectWillExpire //即将保护期到期
    // savePower //即将流失 assureYourPower
    // pushPro //推送楼盘
    // sourceAssure //经纪人保障报备
    // sourceLost //楼盘流失
    // secondHand //经纪人预约
    // expPro //经纪人报备
    public String messageGroup = "";

    public String messageId = "";// 用作图片消息,未上传成功的替代imageId
    public String content = "";
    public long messageTime;
    /* 对于内容草稿的存储 */
    public int messageStatus;// 0 消息 正常状态 1草稿状态 2 储存有未发区的消息
    public String to = "";
    public String from = "";
    public String imageUrl = "";// 用作图片消息,大图
    // ==========================必须有的客户消息字段begin==============
    public String proName = "";
    public String proCity = "";
    public String proCommission = "";

    public String proArea = "";

    // ===========================必须有的客户消息字段end===============
    public String imagePath = "";// 发送图片的时候的图片本地路径 app根目录开始
    public String projectId = "";
    public String announceId = "";
    public String announceBody = "";
    /**
     * Width and height are strings defaulting to "0", so parse them before numeric use.
     */
    public String imgWidth = "0";// 图片宽
    public String imgHeight = "0";// 图片高

    public boolean isLoadingImage = true; // 判断图片本地路径是否存在(默认正在加载或者网络原因未下载还是加载中)


    // 声音消息
    public String soundSecond = "";
    public String soundUrl = "";
    public String soundPath = "";

    /**
     * 判断消息是否自己发的
     */
    public boolean isMsgFromYourself(long userId, ImMessage imMessage) {
        // Reads the from field of the imMessage argument, not of this message. A null or empty
        // from counts as 0, so userId 0 matches it. A non-numeric from throws
        // NumberFormatException.
        long from = !TextUtils.isEmpty(imMessage.from) ? Long
                .parseLong(imMessage.from) : 0;
        return userId == from;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals an ImMessage. Two
        // messages are equal whenever their messageId strings match, whatever their content.
        // messageId must not be null.
        if (this.getClass() == other.getClass()) {
            ImMessage otherMessage = (ImMessage) other;
            if (this.messageId.equals(otherMessage.messageId))
                return true;
            else
                return false;
        } else
            return false;
    }

    @Override
    public int hashCode() {
        return messageId == null ? 0 : messageId.hashCode();
    }
}
