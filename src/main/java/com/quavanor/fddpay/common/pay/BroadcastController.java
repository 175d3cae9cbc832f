/*
 * Sends the payment flow's three broadcasts: a pay result, a close-cashier signal and a
 * fill-reprint-data signal. Each intent is limited to the sending app's package with setPackage
 * and is sent with no receiver permission.
 */
package com.quavanor.fddpay.common.pay;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.quavanor.fddpay.common.util.CheckUtil;

public class BroadcastController {

    public static final String PAY_RESULT = "pay_result";
    public static final String CLOSE_CASHIER = "close_cashier";
    public static final String FILL_REPRINT_DATA = "fill_reprint_data";

    public static void sendPayResult(Context context, @NonNull FddPayResult result) {
        // A null result fails at once. The result travels as a Serializable extra under
        // FddPayResult.TAG, so receivers read it back with that key.
        CheckUtil.checkNotNull(result);
        Intent payIntent = new Intent(PAY_RESULT);
        payIntent.setPackage(context.getPackageName());
        payIntent.putExtra(FddPayResult.TAG, result);
        context.sendBroadcast(payIntent, null);
    }

    public static void closeCashier(Context context) {
        Intent intent = new Intent(CLOSE_CASHIER);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent, null);
    }

    public static void fillReprintDatas(Context context) {
        Intent intent = new Intent(FILL_REPRINT_DATA);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent, null);
    }
}
