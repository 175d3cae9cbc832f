// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** The card number read from the chip and how the cardholder is to be checked. */
public class MPosAIPEMVProcessResult {
    public enum CardHolderAuthentication {
        ONLINE_PIN_AUTH, OFFLINE_PIN_AUTH, SIGNATURE, NONE
    }

    private String pan;
    private CardHolderAuthentication authentication;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public CardHolderAuthentication getAuthentication() {
        return authentication;
    }

    public void setAuthentication(CardHolderAuthentication authentication) {
        this.authentication = authentication;
    }
}
