// Server stand-in endpoints of the pay gateway that com.quavanor.fddpay calls (FddPaySDK.setApiUrl
// points Api.BASE_URL at the stand-in). Answers are the BaseResp JSON {"code":0,"data":...,"msg":...}.
// Orders live in memory: payGateway creates one, the payer's GET /fddpay/pay/<tranId> (the QR code's
// URL) pays it once a test approved payments (`approve`), the query endpoints tell whether it is paid.
package standin.pay;

import standin.StandInServer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PayGatewayEndpoints implements StandInServer.Part {
    /** Bank channel codes as BankChannel numbers them. */
    static final String ALIPAY = "1", WECHAT = "2", ALLINPAY = "3", BILL99 = "4", YINJIA = "5", LLPAY = "6";

    /** Orders by tranId, in order of creation. */
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int next = 1;
    private String baseUrl = "";
    /** A billing stand-in: it refuses every payer's payment unless a test approves them. */
    public volatile boolean approve;

    @Override
    public void register(StandInServer server) {
        baseUrl = server.baseUrl();
        for (String path : new String[]{"/payservice/", "/queryOrderByTranId.htm", "/bill99/", "/yinjia/", "/fddpay/pay/"}) {
            server.handle(path, exchange -> {
                JSONObject answer;
                try {
                    answer = handle(exchange.getRequestURI().getPath(), StandInServer.params(exchange.getRequestURI().getRawQuery()));
                } catch (Exception e) {
                    answer = resp(500, null, String.valueOf(e));
                }
                StandInServer.json(exchange, answer.toJSONString());
            });
        }
    }

    static JSONObject resp(int code, Object data, String msg) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("data", data);
        r.put("msg", msg);
        return r;
    }

    synchronized JSONObject handle(String path, Map<String, String> p) throws Exception {
        if (path.equals("/payservice/payGateway.htm")) return gateway(p);
        if (path.startsWith("/fddpay/pay/")) {
            JSONObject o = orders.get(path.substring(12));
            if (o == null) return resp(1, null, "订单不存在");
            if (!approve) return resp(1, null, "交易被拒绝");
            o.put("paid", true);
            return resp(0, null, "支付成功");
        }
        if (path.equals("/queryOrderByTranId.htm") || path.equals("/bill99/queryBill99Order.htm")) {
            JSONObject o = orders.get(p.get("tranId"));
            if (o == null || !o.getString("token").equals(p.get("token"))) return resp(1, null, "订单不存在");
            return o.getBooleanValue("paid") ? resp(0, null, "已支付") : resp(2, null, "未支付");
        }
        if (path.equals("/payservice/channelSort.htm")) {
            JSONArray list = new JSONArray();
            String[] channels = {ALIPAY, WECHAT, ALLINPAY, BILL99, YINJIA, LLPAY};
            for (int i = 0; i < channels.length; i++) {
                JSONObject d = new JSONObject();
                d.put("bankChannel", Integer.parseInt(channels[i]));
                d.put("sequence", i + 1);
                d.put("hint", "");
                list.add(d);
            }
            return resp(0, list, null);
        }
        if (path.equals("/yinjia/mobile/reprint.htm")) {
            JSONArray list = new JSONArray();
            for (JSONObject o : orders.values()) {
                if (o.getBooleanValue("paid") && YINJIA.equals(o.getString("bankChannel")) && String.valueOf(p.get("mobile")).equals(o.getString("mobile"))) {
                    JSONObject d = new JSONObject();
                    d.put("tranId", o.getString("tranId"));
                    d.put("merchantId", "M0001");
                    d.put("sign", o.getString("token"));
                    d.put("signType", "MD5");
                    d.put("amount", o.getString("amount"));
                    d.put("subject", o.getString("subject"));
                    list.add(d);
                }
            }
            return resp(0, list, null);
        }
        return resp(404, null, "无此接口");
    }

    private JSONObject gateway(Map<String, String> p) throws Exception {
        String amount = p.get("amount");
        try {
            if (amount == null || Double.parseDouble(amount) <= 0) return resp(1, null, "金额错误");
        } catch (NumberFormatException e) {
            return resp(1, null, "金额错误");
        }
        if (p.get("orderId") == null) return resp(1, null, "缺少订单号");
        String tranId = "T" + (next++);
        JSONObject o = new JSONObject();
        o.putAll(p);
        o.put("tranId", tranId);
        o.put("token", UUID.randomUUID().toString().replace("-", ""));
        o.put("paid", false);
        orders.put(tranId, o);
        String channel = String.valueOf(p.get("bankChannel"));
        JSONObject d = new JSONObject();
        d.put("tranId", tranId);
        if ("QRCODE".equals(p.get("payMode"))) {
            String url = baseUrl + "/fddpay/pay/" + tranId;
            d.put("token", o.getString("token"));
            d.put("qrurl", url);
            d.put("qrcode_base64", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(qrPng(url)));
        } else if (ALIPAY.equals(channel)) {
            d.put("result", "out_trade_no=\"" + tranId + "\"&total_fee=\"" + amount + "\"&subject=\"" + p.get("subject") + "\"");
        } else if (WECHAT.equals(channel)) {
            JSONObject w = new JSONObject();
            w.put("appId", "wx-standin");
            w.put("partnerId", "P0001");
            w.put("prepayId", tranId);
            w.put("nonceStr", o.getString("token").substring(0, 16));
            w.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("packageValue", "Sign=WXPay");
            w.put("sign", o.getString("token"));
            d.put("result", w);
        } else if (ALLINPAY.equals(channel)) {
            d.put("userName", "shop01");
            d.put("password", "123456");
            d.put("tradeOrin", tranId);
            d.put("tradeOrinKey", o.getString("token"));
            d.put("outsideToodsorder", p.get("orderId"));
        } else {
            d.put("oid_partner", "M0001");
            d.put("no_order", tranId);
            d.put("money_order", amount);
            d.put("name_goods", p.get("subject"));
            d.put("user_id", p.get("mobile"));
            d.put("notify_url", baseUrl + "/fddpay/pay/" + tranId);
            d.put("sign_type", "MD5");
            d.put("sign", o.getString("token"));
        }
        return resp(0, d, null);
    }

    /** The QR code of text as a black-and-white PNG, 4 pixels a module. */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        int scale = 4, w = m.getWidth() * scale, h = m.getHeight() * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(m.get(x / scale, y / scale) ? 0 : 255);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
