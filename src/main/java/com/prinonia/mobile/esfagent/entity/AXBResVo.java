/*
 * Gson fills this HTTP response body from the JSON keys named in its annotations, a cellphone
 * string and a toast flag, and it inherits Serializable from BaseVo.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description http响应实体类
 */
public class AXBResVo extends BaseVo {

    @SerializedName("cellphone")
    private String cellphone;

    @SerializedName("toast")
    private boolean toast;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public boolean isToast() {
        return toast;
    }

    public void setToast(boolean toast) {
        this.toast = toast;
    }
}
