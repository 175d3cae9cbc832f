/*
 * Carries the address, phone, hours and notes for a coin exchange place.
 */
package com.quavanor.app.vo;

public class CoinExchangePlaceVo extends BaseVo {
    private static final long serialVersionUID = 1L;

    public String address;
    public String phone;
    public String time;
    public String notes;

    public CoinExchangePlaceVo() {
        super();
    }
}
