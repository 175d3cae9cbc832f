/*
 * Unchecked exception carrying a message plus an integer error code, which LoadingObserver
 * forwards to its error event.
 */
package com.quavanor.mobile.mvvmcomponent.network;

public class ApiExceptrion extends RuntimeException {

    private int mErrorCode;

    public ApiExceptrion(String msg, int errorCode) {
        super(msg);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
