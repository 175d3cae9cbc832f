/*
 * Carries the text explaining coin exchange.
 */
package com.quavanor.app.vo;

public class CoinExchangeExplainVo extends BaseVo {
    private static final long serialVersionUID = 1L;

    public String information;//兑换说明

    public CoinExchangeExplainVo() {
        super();
    }
}
