package com.quavanor.mobile.util;

public class AssertUtils {

    /** Throws IllegalArgumentException with the message when the object is null. */
    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
