package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * PatternAppUrlVo: the fields that the screens read and write (JSON names as the fields).
 */
public class PatternAppUrlVo implements Serializable {

    private String pattern;
    private String appurl;

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }
}
