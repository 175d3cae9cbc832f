/*
 * Holds a single shared string constant for use by other code.
 */
package com.quavanor.mobile.basecore.constant;

public class BaseConstants {
    public static final String DA_DIAN_SOURCE_ID = "4";//来源id
}
