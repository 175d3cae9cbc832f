package com.zenbevio.model;

import org.json.JSONObject;

import java.io.Serializable;

/** One card payment's receipt, as the bill query returns it (JSON names in snake case). */
public class BillDetail implements Serializable {
    public String merchantName, merchantNo, terminalNo, operator, cardNo, cardIssuer, acquirer, cardType,
            tradeType, validity, batchNo, voucherNo, authCode, referenceNo, orderNo, orderType, tradeTime,
            amount, memo, signData, signImage, printEnabled, sendEnabled;

    public static BillDetail fromJson(JSONObject j) {
        BillDetail b = new BillDetail();
        b.merchantName = j.optString("merchant_name");
        b.merchantNo = j.optString("merchant_no");
        b.terminalNo = j.optString("terminal_no");
        b.operator = j.optString("operator");
        b.cardNo = j.optString("card_no");
        b.cardIssuer = j.optString("card_issuer");
        b.acquirer = j.optString("acquirer");
        b.cardType = j.optString("card_type");
        b.tradeType = j.optString("trade_type");
        b.validity = j.optString("validity");
        b.batchNo = j.optString("batch_no");
        b.voucherNo = j.optString("voucher_no");
        b.authCode = j.optString("auth_code");
        b.referenceNo = j.optString("reference_no");
        b.orderNo = j.optString("order_no");
        b.orderType = j.optString("order_type");
        b.tradeTime = j.optString("trade_time");
        b.amount = j.optString("amount");
        b.memo = j.optString("memo");
        b.signData = j.optString("sign_data");
        b.signImage = j.optString("sign_image", b.signData);
        b.printEnabled = j.optString("print_enabled", "1");
        b.sendEnabled = j.optString("send_enabled", "0");
        return b;
    }
}
