package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfHouseTypeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfHouseTypeVo implements Serializable {

    private Integer shi;
    private Integer ting;
    private Integer wei;

    public Integer getShi() {
        return shi;
    }

    public void setShi(Integer shi) {
        this.shi = shi;
    }

    public Integer getTing() {
        return ting;
    }

    public void setTing(Integer ting) {
        this.ting = ting;
    }

    public Integer getWei() {
        return wei;
    }

    public void setWei(Integer wei) {
        this.wei = wei;
    }
}
