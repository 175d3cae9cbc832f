/*
 * Base for customer records that holds mobile numbers and project ids as lists; CustInfoDtoEntity
 * extends it.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 基础客户
 */
public class BaseCustInfoDtoEntity implements Serializable {

    public List<String> mobiles;
    public List<Integer> projectIds;
}
