/*
 * One page of customers, with a last-page flag, a remaining recommendation count and supported
 * city names.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerListEntity implements Serializable {

    public boolean lastPage;
    public List<Customer> custs;
    public int leftRecommendCount;
    public String[] supportCityNames;

}
