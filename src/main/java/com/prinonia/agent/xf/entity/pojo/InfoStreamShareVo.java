/*
 * Serializable share payload: title, content, logo and URL, plus wxAppId and wxAppPath; isWxApp is
 * a boxed Boolean, so it can be null when unset.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class InfoStreamShareVo implements Serializable {

    public String wxAppId;
    public Boolean isWxApp;
    public String wxAppPath;
    public String title;
    public String content;
    public String logo;
    public String url;
}
