/*
 * Integer mode values meant for FddPaySDK.setMode, which passes them to Api.update.
 */
package com.quavanor.fddpay.common;

public class FddPayMode {
    public static final int TEST = 0x00010;
    public static final int PRE_RELEASE = 0x00020;
    public static final int RELEASE = 0x00030;
}
