/*
 * Receives the non-empty search keyword typed on the reprint screen.
 */
package com.quavanor.fddpay.offline.pay.lianlian;

public interface FddReprintCallback {
    void onSearch(String keyword);
}
