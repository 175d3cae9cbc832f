package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfRelatedPersonVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfRelatedPersonVo implements Serializable {

    private int personType;
    private String personTypeName;
    private String name;

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
