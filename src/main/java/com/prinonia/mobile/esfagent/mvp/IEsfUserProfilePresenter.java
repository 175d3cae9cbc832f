/*
 * Presenter contract implemented by EsfUserProfilePresenter: profile and history loading by
 * customer id, and lock or unlock.
 */
package com.prinonia.mobile.esfagent.mvp;

public interface IEsfUserProfilePresenter {

    void requestCustomerData(long customerId, boolean requestAfterData);

    void requestHistoryEvent(long customerId);

    void lockCustomer(long customerId);

    void unlockCustomer(long customerId, String abandonReason);
}
