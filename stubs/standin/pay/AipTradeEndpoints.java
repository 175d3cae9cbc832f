// Server stand-in endpoints of the allinpay card-trade server (a raw socket, port from the system
// property aip.trade.port, 29100 by default, 0 for any free port) that com.norvedex trades reach through
// SSLSocketOperator (system property aip.trade.server=host:port). Frames: 2-byte length, JSON
// (GBK, as the trade reads its texts), 8-byte MAC = 3DES-MAC (the simulated reader's key) of the MD5 of the JSON folded to 8
// bytes, both ways. State is in memory: sign-in per member, the trades, reversals, TC uploads.
package standin.pay;

import standin.StandInServer;

import com.alibaba.fastjson.JSONObject;
import com.landicorp.mpos.util.DESedeCoder;
import com.landicorp.mpos.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AipTradeEndpoints implements StandInServer.Part, Runnable {
    /** The same key as AIPReader.MAC_KEY. */
    static final byte[] MAC_KEY = StringUtil.hexStringToBytes("11223344556677888877665544332211");

    private ServerSocket socket;
    private final Set<String> signedIn = new HashSet<>();
    /** Every sign-in taken, oldest first. */
    public final List<JSONObject> signIns = new ArrayList<>();
    /** Every trade taken, oldest first. */
    public final List<JSONObject> trades = new ArrayList<>();
    private int lastTrace;
    /** A payment stand-in: it declines every card payment (05) unless a test approves them. */
    public volatile boolean approve;

    /**
     * Opens the trade socket (any free port when the configured one is taken) and points this
     * process's trades at it (aip.trade.server), for the app when it runs in the same process.
     */
    @Override
    public void register(StandInServer server) throws Exception {
        java.net.InetAddress local = java.net.InetAddress.getByName("127.0.0.1");
        try {
            socket = new ServerSocket(Integer.getInteger("aip.trade.port", 29100), 50, local);
        } catch (java.io.IOException portTaken) {
            // another stand-in in this process holds the port: take any free one
            socket = new ServerSocket(0, 50, local);
        }
        System.setProperty("aip.trade.server", "127.0.0.1:" + socket.getLocalPort());
        start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void start() {
        Thread t = new Thread(this, "AipTradeServer");
        t.setDaemon(true);
        t.start();
    }

    public void stop() throws Exception {
        socket.close();
    }

    static byte[] mac(byte[] data) throws Exception {
        byte[] d = MessageDigest.getInstance("md5").digest(data);
        byte[] fold = new byte[8];
        for (int i = 0; i < 8; i++) {
            fold[i] = (byte) (d[i] ^ d[i + 8]);
        }
        return DESedeCoder.calculateMac(fold, MAC_KEY);
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                byte[] json = Arrays.copyOf(frame, Math.max(0, frame.length - 8));
                JSONObject request = JSONObject.parseObject(new String(json, "GBK"));
                boolean macOk = Arrays.equals(mac(json), Arrays.copyOfRange(frame, json.length, frame.length));
                JSONObject answer = macOk ? answer(request) : code(request, "A0", "MAC校验错");
                byte[] out = answer.toJSONString().getBytes("GBK");
                DataOutputStream o = new DataOutputStream(s.getOutputStream());
                o.writeShort(out.length + 8);
                o.write(out);
                o.write(mac(out));
                o.flush();
            } catch (Exception e) {
                // a broken connection ends only that trade
            }
        }
    }

    private static JSONObject code(JSONObject request, String code, String text) {
        JSONObject a = new JSONObject();
        a.put("trans_type", request == null ? 0 : request.getIntValue("trans_type"));
        a.put("trace", request == null ? 0 : request.getIntValue("trace"));
        a.put("return_code", code);
        a.put("return_describe", text);
        return a;
    }

    private JSONObject find(String member, int trace) {
        for (JSONObject t : trades) {
            if (t.getIntValue("trace") == trace && member.equals(t.getString("member_no"))) {
                return t;
            }
        }
        return null;
    }

    synchronized JSONObject answer(JSONObject r) {
        String member = r.getString("member_no") == null ? "" : r.getString("member_no");
        int type = r.getIntValue("trans_type");
        if (type == 900) {
            signedIn.add(member);
            signIns.add(r);
            return code(r, "00", "签到成功");
        }
        if (!signedIn.contains(member)) {
            return code(r, "A1", "终端未签到");
        }
        switch (type) {
            case 927: {
                if (r.getString("pan") == null || r.getString("amount") == null) {
                    return code(r, "30", "交易数据不全");
                }
                if (r.getString("passwd") == null) {
                    return code(r, "55", "密码错误");
                }
                if (!approve) {
                    return code(r, "05", "交易被拒绝");
                }
                JSONObject t = new JSONObject();
                t.putAll(r);
                t.remove("passwd");
                trades.add(t);
                lastTrace = r.getIntValue("trace");
                JSONObject a = code(r, "00", "交易成功");
                a.put("pan", r.getString("pan"));
                a.put("amount", r.getString("amount"));
                return a;
            }
            case 936: {
                JSONObject last = find(member, lastTrace);
                if (last == null) {
                    return code(r, "25", "无交易记录");
                }
                JSONObject a = code(r, "00", "查询成功");
                a.put("pan", last.getString("pan"));
                a.put("amount", last.getString("amount"));
                a.put("old_trans_type", last.getIntValue("trans_type"));
                a.put("old_trace", last.getIntValue("trace"));
                a.put("orderId", last.getString("orderId"));
                a.put("pos_date", last.getString("pos_date"));
                a.put("pos_time", last.getString("pos_time"));
                return a;
            }
            case 904:
            case 920: {
                JSONObject t = find(member, r.getIntValue("old_trace"));
                if (t == null) {
                    return code(r, "25", "原交易不存在");
                }
                t.put(type == 904 ? "reversed" : "tc", type == 904 ? Boolean.TRUE : r.getString("eMVData"));
                return code(r, "00", type == 904 ? "冲正成功" : "上送成功");
            }
            default:
                return code(r, "12", "无效交易");
        }
    }
}
