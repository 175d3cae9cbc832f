package com.quavanor.fddpay.common.network;

/**
 * Bank channel codes as the pay server numbers them (SortResp.SortData.bankChannel,
 * the bankChannel query parameter).
 */
public enum BankChannel {
    alipay1("1"),
    wechat("2"),
    allinpay("3"),
    bill99("4"),
    yinjiaPay("5"),
    llpay("6");

    private final String value;

    BankChannel(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
