// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** What the card wants after the cardholder check, with the online data (TLV) it gives. */
public class MPosAIPEMVContinueTradeResult {
    public enum EMVContinueTradeOption {
        ONLINE_REQUEST, OFFLINE_APPROVE, OFFLINE_DENIAL
    }

    private EMVContinueTradeOption option;
    private byte[] dol;

    public EMVContinueTradeOption getOption() {
        return option;
    }

    public void setOption(EMVContinueTradeOption option) {
        this.option = option;
    }

    public byte[] getDol() {
        return dol;
    }

    public void setDol(byte[] dol) {
        this.dol = dol;
    }
}
