/*
 * Gson response carrying one string under the key xNumber, read through getxNumber and written
 * through setxNumber.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 小号
 */
public class AxbNumberVo extends BaseVo {

    @SerializedName("xNumber")
    private String xNumber;

    public String getxNumber() {
        return xNumber;
    }

    public void setxNumber(String xNumber) {
        this.xNumber = xNumber;
    }
}
