package com.prinonia.net.api;

/**
 * A failed server answer: the server's code and message, thrown into a stream so that it reaches
 * the subscriber's onError.
 */
public class NetFault extends RuntimeException {

    private final int errCode;

    public NetFault(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
