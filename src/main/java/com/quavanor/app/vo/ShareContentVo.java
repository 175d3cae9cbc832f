package com.quavanor.app.vo;

import java.io.Serializable;

/**
 * What a share carries: title, text, link, logo url, share type and, once fetched, the logo's
 * bytes (bt).
 */
public class ShareContentVo implements Serializable {
    public String title;
    public String content;
    public String url;
    public String logo;
    public int type;
    public byte[] bt;
}
