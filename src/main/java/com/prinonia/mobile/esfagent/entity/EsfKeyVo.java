package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfKeyVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfKeyVo implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
