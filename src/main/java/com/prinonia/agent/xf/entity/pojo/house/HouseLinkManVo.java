package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

/**
 * An owner or contact of a second-hand house (JSON names as the fields); sex 1 is male.
 */
public class HouseLinkManVo implements Serializable {

    private long id;
    private long estateId;
    private String name;
    private String phone;
    private int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEstateId() {
        return estateId;
    }

    public void setEstateId(long estateId) {
        this.estateId = estateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
