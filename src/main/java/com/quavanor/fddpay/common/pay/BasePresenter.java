/*
 * Presenter contract that declares a single start method.
 */
package com.quavanor.fddpay.common.pay;

public interface BasePresenter {

    void start();

}
