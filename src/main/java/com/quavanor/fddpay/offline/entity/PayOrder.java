package com.quavanor.fddpay.offline.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** An order as the Lianlian payer takes it: a JSON object of these fields. */
public class PayOrder {
    private String sign_type;
    private String oid_trader;
    private String price_goods;
    private String outside_goodsorder;
    private String user_login;
    private String name_goods;
    private String notify_url;
    private String type_pay;
    private String sign;

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setOid_trader(String oid_trader) {
        this.oid_trader = oid_trader;
    }

    public void setPrice_goods(String price_goods) {
        this.price_goods = price_goods;
    }

    public void setOutside_goodsorder(String outside_goodsorder) {
        this.outside_goodsorder = outside_goodsorder;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setType_pay(String type_pay) {
        this.type_pay = type_pay;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /** The set fields as a JSON object string; unset fields are left out. */
    public static String toJSONString(PayOrder order) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("sign_type", order.sign_type);
            json.putOpt("oid_trader", order.oid_trader);
            json.putOpt("price_goods", order.price_goods);
            json.putOpt("outside_goodsorder", order.outside_goodsorder);
            json.putOpt("user_login", order.user_login);
            json.putOpt("name_goods", order.name_goods);
            json.putOpt("notify_url", order.notify_url);
            json.putOpt("type_pay", order.type_pay);
            json.putOpt("sign", order.sign);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
