/*
 * Exception whose message is the code, a space, then the text.
 */
package com.quavanor.net.fddnetwork.exception;

public class HttpResponseErrorCode extends Exception {

    public HttpResponseErrorCode(int code, String info){
        super(code+" "+info);
    }
}
