// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.mpos.reader.model;

public class MPosQPBOCStartTradeParameter {
    public byte tradeType;
    public String tradeAmount, otherAmount, date, time;

    public void setTradeType(byte tradeType) { this.tradeType = tradeType; }

    public void setTradeAmount(String tradeAmount) { this.tradeAmount = tradeAmount; }

    public void setOtherAmount(String otherAmount) { this.otherAmount = otherAmount; }

    public void setDate(String date) { this.date = date; }

    public void setTime(String time) { this.time = time; }
}
