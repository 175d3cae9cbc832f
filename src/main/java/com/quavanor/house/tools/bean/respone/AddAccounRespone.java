package com.quavanor.house.tools.bean.respone;

import java.io.Serializable;

/**
 * Server answer to binding a channel account: status 1 is success; otherwise msg says why and imgCaptchaData may hold a captcha image (Base64) to solve.
 */
public class AddAccounRespone implements Serializable {
    private int status;
    private String msg;
    private int channelId;
    private String imgCaptchaData;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getImgCaptchaData() {
        return imgCaptchaData;
    }

    public void setImgCaptchaData(String imgCaptchaData) {
        this.imgCaptchaData = imgCaptchaData;
    }
}
