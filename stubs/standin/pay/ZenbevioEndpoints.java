// Server stand-in endpoints of the pay server of the com.zenbevio card-reader screens (BaseTask posts
// {"params":[...]} to serverUrl + action; system property zenbevio.server, by default
// http://127.0.0.1:8090/zenbevio/). ret_code "0000" is success. State is in memory: reader
// bindings per user login, pay numbers and orders (paid by the payer's GET /zenbevio/pay?order=..., by
// cash, or by a card trade, each only once a test approved them: `approve`), sign-ins with their batch and serial numbers and keys, card trades.
package standin.pay;

import standin.StandInServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ZenbevioEndpoints implements StandInServer.Part {
    /** Bound reader (mpos id, address) per user login (initPay's user_login, which it answers as operator_id, the operator bindPos sends). */
    public final Map<String, String[]> bindings = new HashMap<>();
    /** Orders by order id: pay_status "0" paid (as the QR screen and the cash screen read it), "1" not yet; type_pay how. */
    public final Map<String, JSONObject> orders = new HashMap<>();
    /** Card trades (the request parameters), oldest first. */
    public final List<JSONArray> trades = new ArrayList<>();
    /** What each card trade was (消费 a payment, 预授权 a pre-authorisation), in the order of trades. */
    final List<String> kinds = new ArrayList<>();
    /** Indexes in trades of the reversed ones; receipts sent (their parameters). */
    public final java.util.Set<Integer> reversed = new java.util.HashSet<>();
    public final List<JSONArray> receipts = new ArrayList<>();
    /** Signed-in merchants; keys issued at sign-in and those the terminals confirmed loaded. */
    public final java.util.Set<String> signedIn = new java.util.HashSet<>(), keys = new java.util.HashSet<>(), affirmed = new java.util.HashSet<>();
    /** Signature data uploaded at sign-out, per merchant. */
    public final Map<String, String> signatures = new HashMap<>();
    private int payno, serial;
    /** A payment stand-in: it declines every card trade, cash payment and payer's payment unless a test approves them. */
    public volatile boolean approve;

    @Override
    public void register(StandInServer server) {
        server.handle("/zenbevio/", exchange -> {
            JSONArray params = new JSONArray();
            JSONObject req = null;
            String body = StandInServer.body(exchange);
            String query = exchange.getRequestURI().getRawQuery();
            if (!body.isEmpty()) {
                req = JSONObject.parseObject(body);
                if (req != null && req.getJSONArray("params") != null) params = req.getJSONArray("params");
            } else if (query != null && StandInServer.params(query).containsKey("order")) {
                params.add(StandInServer.params(query).get("order"));
            }
            String path = exchange.getRequestURI().getPath();
            StandInServer.json(exchange, handle(path.substring(path.lastIndexOf('/') + 1), params, req == null ? new JSONObject() : req).toJSONString());
        });
    }

    static JSONObject ok() {
        JSONObject r = new JSONObject();
        r.put("ret_code", "0000");
        r.put("ret_msg", "成功");
        return r;
    }

    static JSONObject fail(String code, String msg) {
        JSONObject r = new JSONObject();
        r.put("ret_code", code);
        r.put("ret_msg", msg);
        return r;
    }

    private static String p(JSONArray params, int i) {
        return params.size() > i ? params.getString(i) : null;
    }

    private JSONObject order(String id) {
        JSONObject o = orders.get(id);
        if (o == null) {
            o = new JSONObject();
            o.put("oid_goodsorder", id);
            o.put("pay_status", "1");
            orders.put(id, o);
        }
        return o;
    }

    /** A card trade's parameters by position (ConsumeTask / PreauthTask): 1 amount, 2 trace, 6 batch, 7 card, 9 time, 14 merchant, 15 terminal, 17 order, 18 operator. */
    private static final int AMOUNT = 1, TRACE = 2, BATCH = 6, CARD = 7, TIME = 9, MERCHANT = 14, TERMINAL = 15, ORDER = 17, OPERATOR = 18;

    /** Index in trades of the newest card trade of an order (or with that trace number) not reversed, -1 if none. */
    private int trade(String key) {
        for (int i = trades.size() - 1; i >= 0; i--) {
            JSONArray t = trades.get(i);
            if (!reversed.contains(i) && key != null && (key.equals(p(t, ORDER)) || key.equals(p(t, TRACE)))) return i;
        }
        return -1;
    }

    /** The receipt of card trade i, in BillDetail's names. */
    private JSONObject bill(int i) {
        JSONArray t = trades.get(i);
        String card = p(t, CARD) == null ? "" : p(t, CARD);
        JSONObject r = ok();
        r.put("merchant_name", "商户" + p(t, MERCHANT));
        r.put("merchant_no", p(t, MERCHANT));
        r.put("terminal_no", p(t, TERMINAL));
        r.put("operator", p(t, OPERATOR));
        r.put("card_no", card.length() > 10 ? card.substring(0, 6) + "******" + card.substring(card.length() - 4) : card);
        r.put("trade_type", kinds.get(i));
        r.put("batch_no", p(t, BATCH));
        r.put("voucher_no", p(t, TRACE));
        r.put("reference_no", String.format("%012d", i + 1));
        r.put("order_no", p(t, ORDER));
        r.put("trade_time", p(t, TIME));
        r.put("amount", p(t, AMOUNT));
        r.put("sign_data", t.getString(t.size() - 1));
        r.put("print_enabled", "1");
        return r;
    }

    synchronized JSONObject handle(String action, JSONArray params, JSONObject req) {
        switch (action) {
            case "bindPos": {
                // [reader name, "1", address, operator (initPay's operator_id), account]
                String mposId = p(params, 0), mac = p(params, 2), user = p(params, 3);
                if (mposId == null || mac == null || mac.isEmpty()) return fail("1001", "刷卡器地址为空");
                bindings.put(String.valueOf(user), new String[]{mposId, mac});
                JSONObject r = ok();
                r.put("mpos_id", mposId);
                r.put("pos_mac", mac);
                return r;
            }
            case "unbindPos": {
                // [mpos id, "1", user login, trader]
                if (bindings.remove(String.valueOf(p(params, 2))) != null) return ok();
                return fail("1002", "未绑定刷卡器");
            }
            case "createPayno": {
                String orderId = p(params, 0);
                if (orderId == null || orderId.trim().isEmpty()) return fail("1003", "订单号为空");
                order(orderId);
                JSONObject r = ok();
                r.put("payno", "P" + (++payno));
                r.put("oid_goodsorder", orderId);
                r.put("token", UUID.randomUUID().toString().replace("-", ""));
                return r;
            }
            case "pay":
            case "cashOrder": {
                String id = action.equals("pay") ? p(params, 0) : findOrder(params);
                if (id == null) return fail("1004", "订单不存在");
                if (!approve) return fail("1013", "交易被拒绝");
                JSONObject o = order(id);
                o.put("pay_status", "0");
                o.put("type_pay", action.equals("pay") ? "QRCODE" : "CASH");
                o.put("dt_finish", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                return ok();
            }
            case "queryQrcode": {
                JSONObject o = orders.get(p(params, 0));
                if (o == null) return fail("1004", "订单不存在");
                JSONObject r = ok();
                r.putAll(o);
                return r;
            }
            case "signIn": {
                JSONObject r = ok();
                r.put("ret_code_pos", "00");
                r.put("batch_no", "000001");
                r.put("serial_no", String.format("%06d", ++serial));
                r.put("merchant_no", "M0001");
                r.put("terminal_id", "T0001");
                r.put("pos_sn", "LANDI-SIM-0001");
                r.put("sign_key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                r.put("work_key", "11111111111111111111111111111111");
                r.put("work_key_check", "82E13665");
                r.put("mac_key", "22222222222222222222222222222222");
                r.put("mac_key_check", "00962B60");
                String key = UUID.randomUUID().toString().replace("-", "").toUpperCase(), tmk = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                keys.add(key);
                keys.add(tmk);
                signedIn.add("M0001");
                r.put("key_value", key);
                r.put("tmk_info", tmk);
                r.put("sign_flag", "1");
                r.put("update_flag", "0");
                return r;
            }
            case "consume":
            case "preauth": {
                if (params.isEmpty()) return fail("1005", "交易数据为空");
                if (!approve) return fail("1013", "交易被拒绝");
                trades.add(params);
                kinds.add(action.equals("consume") ? "消费" : "预授权");
                if (p(params, ORDER) != null && !p(params, ORDER).trim().isEmpty()) {
                    JSONObject o = order(p(params, ORDER));
                    o.put("pay_status", "0");
                    o.put("type_pay", action.equals("consume") ? "CARD" : "PREAUTH");
                    o.put("amount", p(params, AMOUNT));
                    o.put("dt_finish", p(params, TIME));
                }
                JSONObject r = ok();
                r.put("tlv", "");
                return r;
            }
            case "correct": {
                // a reversal takes back the card trade it names: its order number first, else its trace number
                int i = trade(p(params, 0));
                for (int k = 1; i < 0 && k < params.size(); k++) {
                    for (int j = trades.size() - 1; i < 0 && j >= 0; j--) {
                        if (!reversed.contains(j) && p(params, k) != null && p(params, k).equals(p(trades.get(j), TRACE))) i = j;
                    }
                }
                if (i < 0) return fail("1006", "无可冲正的交易");
                reversed.add(i);
                return ok();
            }
            case "sendReceipt": {
                if (trades.isEmpty()) return fail("1007", "无交易可发送签购单");
                receipts.add(params);
                return ok();
            }
            case "updateKey":
            case "updateTmk": {
                JSONObject r = ok();
                keys.add("33333333333333333333333333333333");
                r.put("key", "33333333333333333333333333333333");
                r.put("check_value", "ADC67D84");
                return r;
            }
            case "queryTrade": {
                // [type, terminal, trade (order or trace number)]
                int i = trade(p(params, 2));
                if (i < 0) return fail("1009", "交易不存在");
                JSONObject r = ok();
                r.put("order_no", p(trades.get(i), ORDER));
                r.put("trace_no", p(trades.get(i), TRACE));
                r.put("amount", p(trades.get(i), AMOUNT));
                r.put("trade_status", "1");
                return r;
            }
            case "queryDetails": {
                int i = trade(p(params, 0));
                return i < 0 ? fail("1009", "交易不存在") : bill(i);
            }
            case "queryBill": {
                int i = trade(req.getString("oid_goodsorder"));
                return i < 0 ? fail("1009", "交易不存在") : bill(i);
            }
            case "notifyBusiness": {
                JSONObject o = orders.get(p(params, 0));
                if (o == null || !"0".equals(o.getString("pay_status"))) return fail("1010", "订单未支付");
                o.put("notified", true);
                return ok();
            }
            case "initPay": {
                String id = req.getString("oid_goodsorder"), price = req.getString("price_goods"), user = String.valueOf(req.getString("user_login"));
                if (id == null || id.trim().isEmpty()) return fail("1003", "订单号为空");
                try {
                    if (Double.parseDouble(price) <= 0) return fail("1011", "金额错误");
                } catch (RuntimeException e) {
                    return fail("1011", "金额错误");
                }
                JSONObject o = order(id);
                o.put("price_goods", price);
                String[] pos = bindings.get(user);
                JSONObject r = ok();
                for (String k : new String[]{"oid_trader", "oid_goodsorder", "name_goods", "price_goods", "user_login", "type_pay"}) r.put(k, req.getString(k));
                r.put("ext_info", req.getString("extend_info"));
                r.put("account", "A" + req.getString("oid_trader"));
                r.put("account_no", "A" + req.getString("oid_trader"));
                r.put("name_trader", "商户" + req.getString("oid_trader"));
                r.put("operator_id", user);
                r.put("cash_amount", price);
                r.put("bind_type", pos == null ? "0" : "1");
                r.put("mpos_id", pos == null ? "" : pos[0]);
                r.put("pos_mac", pos == null ? "" : pos[1]);
                r.put("print_enabled", "1");
                return r;
            }
            case "affirmTmk": {
                // [user, key the terminal loaded]: only a key issued at sign-in
                if (!keys.contains(p(params, 1))) return fail("1008", "主密钥校验失败");
                affirmed.add(p(params, 1));
                return ok();
            }
            case "signOut": {
                // [type, merchant, signature data]
                if (!signedIn.remove(p(params, 1))) return fail("1012", "终端未签到");
                signatures.put(p(params, 1), p(params, 2));
                return ok();
            }
            default:
                return fail("9999", "无此接口");
        }
    }

    private String findOrder(JSONArray params) {
        for (Object p : params) {
            if (orders.containsKey(String.valueOf(p))) return String.valueOf(p);
        }
        return null;
    }
}
