// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** The card's final decision, and the TC/script data to send back to the server if any. */
public class MPosAIPEMVCompleteResult {
    public enum AC {
        AC_APPROVE, AC_DENIAL
    }

    private AC ac;
    private byte[] responDOL;

    public AC getAc() {
        return ac;
    }

    public void setAc(AC ac) {
        this.ac = ac;
    }

    public byte[] getResponDOL() {
        return responDOL;
    }

    public void setResponDOL(byte[] responDOL) {
        this.responDOL = responDOL;
    }
}
