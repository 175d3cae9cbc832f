/*
 * Callbacks that a screen implements to follow a request, each tagged with a requestID.
 */
package com.quavanor.house.tools.base.net;

public interface BaseRequestView {

    void showLoadingPage();

    void loadFinish(int requestID);

    void loadFailed(int httpCode, String message, int requestID);

    void loadSuccess(Object object, int requestID);

}
