// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

/** How far the cardholder check has got, and by which way. */
public class MPosAIPCardHolderValidResult {
    public enum CardHolderValidationStep {
        COMPLETE, CONTINUE
    }

    private CardHolderValidationStep step;
    private MPosAIPEMVProcessResult.CardHolderAuthentication way;

    public CardHolderValidationStep getStep() {
        return step;
    }

    public void setStep(CardHolderValidationStep step) {
        this.step = step;
    }

    public MPosAIPEMVProcessResult.CardHolderAuthentication getWay() {
        return way;
    }

    public void setWay(MPosAIPEMVProcessResult.CardHolderAuthentication way) {
        this.way = way;
    }
}
