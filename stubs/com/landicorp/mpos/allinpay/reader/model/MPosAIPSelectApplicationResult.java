// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** The outcome of choosing the chip application. */
public class MPosAIPSelectApplicationResult {
    public enum SelectApplication {
        SELECT_COMPLETE, SELECT_MANUAL, IC_CARD_FALLBACK
    }

    private SelectApplication result;

    public MPosAIPSelectApplicationResult(SelectApplication result) {
        this.result = result;
    }

    public SelectApplication getResult() {
        return result;
    }
}
