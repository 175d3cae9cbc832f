// Server stand-in: the new-house login codes (SMS and voice) and the forgotten password.
package standin.xf;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;
import standin.base.StartEndpoints;

/**
 * New-house login codes and the forgotten password, under the agents' addresses that
 * StartEndpoints' /agents/ handler passes on:
 * GET /agents/{mobile}/authcode/{type} (SMS) and /agents/{mobile}/voicecode/{type} (voice) issue a
 * 4-digit code for the phone and type (3: forgotten password, which needs a known agent);
 * GET /agents/{mobile}/authcode/{code}/{type} checks it (data true/false);
 * PUT /agents/{mobile}/info/newpassword {authCode, newPassword} sets the password when the code of
 * type 3 is the one issued, and uses the code up. No message is sent: GET /stand-in/xf/authcode?mobile=&type=
 * shows the code issued last, as the phone would.
 * PUT /agents/{mobile}/info/password {oldPassword, newPassword} changes a known password (at least 6 characters).
 */
public class PasswordCodeEndpoints implements StandInServer.Part {

    public static final int TYPE_FIND_PASSWORD = 3;

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.handle("/stand-in/xf/authcode", exchange -> {
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            XfShopEndpoints.answer(exchange, 0, "", issuedCode(q.get("mobile"), Integer.parseInt(q.get("type"))));
        });
    }

    /** The code issued last for the phone and type, or null. */
    public static String issuedCode(String mobile, int type) {
        return CODES.get(mobile + "/" + type);
    }

    /** Serves parts (the path split at "/") when it is one of these calls; false otherwise. */
    public static boolean serve(HttpExchange exchange, String[] parts, standin.State.Agent agent) throws IOException {
        String mobile = parts[2];
        if (parts.length == 5 && ("authcode".equals(parts[3]) || "voicecode".equals(parts[3]))) {
            if (String.valueOf(TYPE_FIND_PASSWORD).equals(parts[4]) && agent == null) {
                XfShopEndpoints.answer(exchange, 10005, "该手机号未注册", null);
                return true;
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            CODES.put(mobile + "/" + parts[4], code);
            XfShopEndpoints.answer(exchange, 0, "验证码已发送", "");
            return true;
        }
        if (parts.length == 6 && "authcode".equals(parts[3])) {
            XfShopEndpoints.answer(exchange, 0, "", parts[4].equals(CODES.get(mobile + "/" + parts[5])));
            return true;
        }
        if (parts.length == 5 && "info".equals(parts[3]) && "newpassword".equals(parts[4])) {
            JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
            String authCode = request == null ? null : request.getString("authCode");
            String password = request == null ? null : request.getString("newPassword");
            if (agent == null) {
                XfShopEndpoints.answer(exchange, 10005, "该手机号未注册", null);
            } else if (authCode == null || !authCode.equals(CODES.get(mobile + "/" + TYPE_FIND_PASSWORD))) {
                XfShopEndpoints.answer(exchange, 10003, "验证码错误", null);
            } else if (password == null || password.isEmpty()) {
                XfShopEndpoints.answer(exchange, 10004, "请输入新密码", null);
            } else {
                CODES.remove(mobile + "/" + TYPE_FIND_PASSWORD);
                agent.password = password;
                agent.token = null;
                XfShopEndpoints.answer(exchange, 0, "密码修改成功", "");
            }
            return true;
        }
        if (parts.length == 5 && "info".equals(parts[3]) && "password".equals(parts[4])) {
            JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
            String old = request == null ? null : request.getString("oldPassword");
            String password = request == null ? null : request.getString("newPassword");
            if (agent == null) {
                XfShopEndpoints.answer(exchange, 10005, "该手机号未注册", null);
            } else if (old == null || !old.equals(agent.password)) {
                XfShopEndpoints.answer(exchange, 10006, "原密码错误", null);
            } else if (password == null || password.length() < 6) {
                XfShopEndpoints.answer(exchange, 10004, "请输入新密码", null);
            } else {
                agent.password = password;
                XfShopEndpoints.answer(exchange, 0, "密码修改成功", "");
            }
            return true;
        }
        return false;
    }
}
