/*
 * Shared constants: a processing result string, two return code strings, and request ids offset
 * from BASE_ID, giving 1 and 2.
 */
package com.quavanor.fddpay.common;

public class Constants {
    public final static int BASE_ID = 0;
    public final static String RESULT_PAY_PROCESSING = "PROCESSING";

    public final static String RET_CODE_SUCCESS = "0000";
    public final static String RET_CODE_PROCESS = "2008";

    public final static int RQF_PAY = BASE_ID + 1;
    public final static int RQF_REPRINT = BASE_ID + 2;
}
