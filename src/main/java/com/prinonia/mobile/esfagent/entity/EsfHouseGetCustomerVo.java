/*
 * Bundles a name, image URL, flag, company, id and rank, set in one constructor call and exposed
 * as public mutable fields; it extends a BaseVo from another package.
 */
package com.prinonia.mobile.esfagent.entity;

public class EsfHouseGetCustomerVo extends com.quavanor.mobile.fddhouseownersell.vo.BaseVo {
    public String name;
    public String imageUrl;
    public boolean isGarrisoned;//是否驻守
    public String company;//公司
    public long id;
    public int rank;//排名

    public EsfHouseGetCustomerVo(String name, String imageUrl, boolean isGarrisoned, String company, long id, int rank ) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.isGarrisoned = isGarrisoned;
        this.company = company;
        this.id= id;
        this.rank= rank;
    }
}
