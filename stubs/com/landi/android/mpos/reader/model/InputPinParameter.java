// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader.model;

public class InputPinParameter {
    public long timeout;
    public String cardNO, amount;

    public void setTimeout(long timeout) { this.timeout = timeout; }

    public void setCardNO(String cardNO) { this.cardNO = cardNO; }

    public void setAmount(String amount) { this.amount = amount; }
}
