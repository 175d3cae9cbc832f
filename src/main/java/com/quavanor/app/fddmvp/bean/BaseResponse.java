/*
 * Carries the numeric status code and message that each response class extending it shares beside
 * its own data field.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public int code;
    public String msg;
}
