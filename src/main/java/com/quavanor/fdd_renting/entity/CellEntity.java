/*
 * Serializable record of one listed housing project. It holds display text, location fields, a
 * jump target and a supplier id, all public and set directly.
 */
package com.quavanor.fdd_renting.entity;

import java.io.Serializable;

public class CellEntity implements Serializable {
    public String projectId;
    public String housingEstateName;
    public String thumbnail;
    public String title;
    public String city;
    public String district;
    public String section;
    public String tag;//标签
    public String rentCashDesc; //租金描述,带单位
    public String commissionDesc; //佣金描述,带单位

    public String jumpUrl;//H5跳转链接
    public int jumpType;//跳转类型
    public Long supplierId;//供应商id
}
