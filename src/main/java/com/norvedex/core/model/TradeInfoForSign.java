package com.norvedex.core.model;

/** What the cardholder signs for: amount (yuan), card number and trade type. */
public class TradeInfoForSign {
    private String amount;
    private String payCard;
    private int tradeType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayCard() {
        return payCard;
    }

    public void setPayCard(String payCard) {
        this.payCard = payCard;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
