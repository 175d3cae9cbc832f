/*
 * Holds one coin record: the amount, code, customer, the action that earned it, the project and
 * the time.
 */
package com.quavanor.app.vo;

public class CoinRecordVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int    amount;
    public String code;
    public String custMobile;
    public String custName;
    public String offerAction;
    public String projName;
    public int    projId;
    public String time;
}
