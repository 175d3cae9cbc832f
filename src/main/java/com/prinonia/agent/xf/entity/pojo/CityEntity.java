/*
 * City record with names, a pinyin sort letter, map coordinates kept as strings, a numeric cityId
 * and a UI selection flag.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class CityEntity implements Serializable {

    public String id;

    public String name;
    public String namePinyin;
    public String sortLetters;//显示拼音的首字母
    public String mapLng; //是	经度:121.393137
    public String mapLat; //是	纬度:31.377699
    public long cityId;

    public boolean isSelect;//是否被选中

    /**
     * Never returns null: a null name gives an empty string.
     */
    public String getText() {
        return name == null ? "" : name;
    }
}
