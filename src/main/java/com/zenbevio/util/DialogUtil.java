package com.zenbevio.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenbevio.model.BillDetail;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

/** Small helpers of the pay screens: dialogs, money and hex formatting, receipt data. */
public class DialogUtil {
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void dismissDialog(Dialog dialog) { dismiss(dialog); }

    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }

    /** "12.5" gives "12.50"; text that is no number is shown as it is. */
    public static String formatMoney(String money) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(money));
        } catch (RuntimeException e) {
            return money == null ? "" : money;
        }
    }

    /** Amount without the decimal point, in fen: "12.5" gives "1250". */
    public static String formatData(String money) {
        if (money == null) return "";
        if (!money.matches("\\d+(\\.\\d*)?")) return money.toUpperCase(Locale.US);
        return formatMoney(money).replace(".", "");
    }

    /** n zeros, the filler of 16-character key check values. */
    public static String padding(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append('0');
        return sb.toString();
    }

    public static String paddingString(int n) { return padding(n); }

    public static String encodeBytes(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /** MD5 of the data as upper-case hex. */
    public static String digest(byte[] data) {
        try {
            return encodeBytes(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Bitmap bytesToBitmap(byte[] data) {
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Receipt lines of a bill followed by the compressed signature image, as the reader prints them. */
    public static ArrayList buildPrintData(Context context, BillDetail bill, byte[] signImage) {
        ArrayList<Object> lines = new ArrayList<>();
        String[][] rows = {{"商户名称", bill.merchantName}, {"商户编号", bill.merchantNo},
                {"终端编号", bill.terminalNo}, {"操作员", bill.operator}, {"卡号", bill.cardNo},
                {"发卡行", bill.cardIssuer}, {"收单行", bill.acquirer}, {"交易类型", bill.tradeType},
                {"有效期", bill.validity}, {"批次号", bill.batchNo}, {"凭证号", bill.voucherNo},
                {"授权码", bill.authCode}, {"参考号", bill.referenceNo}, {"订单号", bill.orderNo},
                {"日期时间", bill.tradeTime}, {"金额", formatMoney(bill.amount)}, {"备注", bill.memo}};
        for (String[] row : rows) {
            if (!isEmpty(row[1])) lines.add(row[0] + ":" + row[1]);
        }
        if (signImage != null) lines.add(signImage);
        return lines;
    }

    public static ArrayList buildPrintPages(Context context, BillDetail bill, byte[] signImage) {
        return buildPrintData(context, bill, signImage);
    }
}
