/*
 * Intent-customer list, which starts empty rather than null, plus a fullNumberReport value.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentCustomerBaseEntity implements Serializable {
    public ArrayList<IntentCustomerEntity> intentCustomerList = new ArrayList<>();
    public int fullNumberReport;
}
