/*
 * Serializable bag of status, prompt, two URL strings, delivery counts, an expiry date string and
 * days left, with no behavior and no defaults beyond Java's zero and null.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;

public class ToolInfoEntity implements Serializable {

    public int status;
    public String prompt;
    public String tfIntroductionUrl;
    public String tfExchangeUrl;
    public int deliverTotal;
    public int canDeliverCount;
    public String expiryDate;
    public int leftDay;
    public int deliveredCount;


}
