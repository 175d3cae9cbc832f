/*
 * Presenter contract that loads customer data and history without taking an id.
 */
package com.prinonia.mobile.esfagent.mvp;

public interface IEsfCustomerProfileUnconnectedPresenter {

    void requestCustomerData(boolean requestAfterData);

    void requestHistoryEvent();

}
