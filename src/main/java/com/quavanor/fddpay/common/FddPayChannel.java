/*
 * Payment channel codes as single-digit strings, and a builder that joins the chosen codes into
 * one comma-separated string.
 */
package com.quavanor.fddpay.common;

import android.text.TextUtils;

public class FddPayChannel {

    public final static String TAG = "FddPayChannel";

    public final static String SEPERATION = ",";

    public final static String ALIPAY_QR_CODE = "0";
    public final static String WX_QR_CODE = "1";
    public final static String TONGIAN = "2";
    public final static String KUAIQIAN = "3";
    public final static String LIANLIAN = "4";
    public final static String ALIPAY = "5";
    public final static String WX_PAY = "6";
    public final static String LIANLIAN_WEB = "7";

    private FddPayChannel() {
    }

    public static class Builder {
        private StringBuilder payChannel;

        public Builder(){
            payChannel = new StringBuilder();
        }

        /**
         * Empty or null channels are skipped, and a comma is written only before the second and
         * later codes, so add("0").add("").add("6") builds "0,6". Duplicates are kept as given.
         */
        public Builder add(String channel) {
            if (TextUtils.isEmpty(channel)) {
                return this;
            }

            if (!TextUtils.isEmpty(payChannel)) {
                payChannel.append(",");
            }

            payChannel.append(channel);
            return this;
        }

        /**
         * Returns an empty string when no non-empty channel was added.
         */
        public String build() {
            return payChannel.toString();
        }
    }

}
