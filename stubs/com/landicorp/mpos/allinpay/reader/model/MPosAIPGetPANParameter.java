// Stand-in for the Landi allinpay mPOS reader SDK (not served by any registry): only the members this project calls.
package com.landicorp.mpos.allinpay.reader.model;

public class MPosAIPGetPANParameter {
    private boolean forceSwipe;

    public boolean isForceSwipe() {
        return forceSwipe;
    }

    public void setForceSwipe(boolean forceSwipe) {
        this.forceSwipe = forceSwipe;
    }
}
