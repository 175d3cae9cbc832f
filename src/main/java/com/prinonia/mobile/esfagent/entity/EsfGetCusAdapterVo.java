/*
 * Groups the strings and styled Spanned tip for one display row; the constructor sets all five
 * public fields, which stay writable afterwards.
 */
package com.prinonia.mobile.esfagent.entity;

import android.text.Spanned;

public class EsfGetCusAdapterVo extends BaseVo {
    public String title;
    public String count;
    public String unit;
    public String flag;
    public Spanned tips;

    public EsfGetCusAdapterVo(String title, String count, String unit, String flag, Spanned tips) {
        this.title = title;
        this.count = count;
        this.unit = unit;
        this.flag = flag;
        this.tips = tips;
    }
}
