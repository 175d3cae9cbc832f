package com.zenbevio.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The merchant account and order the pay screens work on, as the init request returns it and
 * SdkPreferences keeps it. JSON names are the fields in snake case (oidTrader is "oid_trader").
 */
public class PayOrder2 {
    private static final String[] NAMES = {"account", "accountId", "accountNo", "bindType", "cashAmount", "extInfo", "mposId", "nameGoods", "nameTrader", "oidGoodsOrder", "oidTrader", "operatorId", "posId", "posIdSource", "posMac", "posName", "posNo", "posSn", "priceGoods", "printEnabled", "sendEnabled", "typePay", "userLogin"};

    public String account = "", accountId = "", accountNo = "", bindType = "", cashAmount = "", extInfo = "", mposId = "", nameGoods = "", nameTrader = "", oidGoodsOrder = "", oidTrader = "", operatorId = "", posId = "", posIdSource = "", posMac = "", posName = "", posNo = "", posSn = "", priceGoods = "", printEnabled = "", sendEnabled = "", typePay = "", userLogin = "";

    public static PayOrder2 fromJson(JSONObject json) {
        PayOrder2 order = new PayOrder2();
        String[] values = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) values[i] = json.optString(snake(NAMES[i]), "");
        order.set(values);
        return order;
    }

    public static String toJson(PayOrder2 order) throws JSONException {
        JSONObject json = new JSONObject();
        String[] values = order.values();
        for (int i = 0; i < NAMES.length; i++) json.put(snake(NAMES[i]), values[i]);
        return json.toString();
    }

    /** The server's field names: oidTrader is oid_trader, but the order id is oid_goodsorder. */
    private static String snake(String name) {
        return name.replaceAll("([A-Z])", "_$1").toLowerCase().replace("goods_order", "goodsorder");
    }

    private String[] values() {
        return new String[] {account, accountId, accountNo, bindType, cashAmount, extInfo, mposId, nameGoods, nameTrader, oidGoodsOrder, oidTrader, operatorId, posId, posIdSource, posMac, posName, posNo, posSn, priceGoods, printEnabled, sendEnabled, typePay, userLogin};
    }

    private void set(String[] v) {
        account = v[0];
        accountId = v[1];
        accountNo = v[2];
        bindType = v[3];
        cashAmount = v[4];
        extInfo = v[5];
        mposId = v[6];
        nameGoods = v[7];
        nameTrader = v[8];
        oidGoodsOrder = v[9];
        oidTrader = v[10];
        operatorId = v[11];
        posId = v[12];
        posIdSource = v[13];
        posMac = v[14];
        posName = v[15];
        posNo = v[16];
        posSn = v[17];
        priceGoods = v[18];
        printEnabled = v[19];
        sendEnabled = v[20];
        typePay = v[21];
        userLogin = v[22];
    }
}
