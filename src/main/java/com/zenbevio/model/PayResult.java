package com.zenbevio.model;

/**
 * Outcome of a payment as the caller receives it: a JSON text whose "json" member holds the
 * order fields (as a JSON string in the templates, or as an object once filled in).
 */
public class PayResult {
    public static final String RESULT_TEMPLATE =
            "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\",\"json\":\"{}\"}";
    public static final String RESULT_DONE = RESULT_TEMPLATE;
    public static final String FINISHED = "{\"ret_code\":\"0000\",\"ret_msg\":\"交易完成\",\"json\":\"{}\"}";
    public static final String CANCEL = "{\"ret_code\":\"1006\",\"ret_msg\":\"用户取消\",\"json\":\"{}\"}";

    /** The last result delivered, and the one a reprint reports again. */
    public static String lastPayResult = RESULT_TEMPLATE;
    public static String reprintResult = RESULT_TEMPLATE;

    public final String result;

    public PayResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return result;
    }
}
