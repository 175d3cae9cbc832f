package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfHouseTypeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfHouseTypeVo implements Serializable {

    private int shi;
    private int ting;
    private int wei;

    public int getShi() {
        return shi;
    }

    public void setShi(int shi) {
        this.shi = shi;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }
}
