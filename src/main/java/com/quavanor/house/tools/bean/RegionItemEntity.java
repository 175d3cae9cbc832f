/*
 * Serializable sub-region entry; DistrictItemEntity reads its districtName and districtId to build
 * its label and id collections.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class RegionItemEntity implements Serializable {
    public String districtName;
    public long districtId;
    public long fatherBlockId;
    public long provinceId;
    public long cityId;
    public String pingyin;
    public boolean isSelect;
}
