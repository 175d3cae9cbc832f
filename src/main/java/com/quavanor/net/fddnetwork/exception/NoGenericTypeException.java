/*
 * Checked exception carrying only a message, passed to Exception unchanged.
 */
package com.quavanor.net.fddnetwork.exception;

/**
 * Description:未建立类的泛型转换异常
 */
public class NoGenericTypeException extends Exception {

    public NoGenericTypeException(String info) {
        super(info);
    }
}
