// Server stand-in endpoints of the member server of the card-reader app (com.norvedex MemberShip; the
// system property aip.member.server=http://host:port points BasicHttpClient at it). Logins are
// checked against the readers' users held here; positions are stored. The password is not checked: LoginTrade
// sends it RSA-encrypted with the member server's public key (res/raw/product_member.bin), which this build holds
// only as a placeholder, so it arrives empty and no key here could read it.
package standin.pay;

import standin.StandInServer;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberEndpoints implements StandInServer.Part {
    /** Users the readers may log in with. */
    public final Set<String> users = new HashSet<>();
    /** Reported positions (the request JSON), oldest first. */
    public final List<JSONObject> positions = new ArrayList<>();

    public MemberEndpoints() {
        users.add("shop01");
    }

    @Override
    public void register(StandInServer server) {
        server.handle("/smart/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String body = StandInServer.body(exchange);
            String parms = query != null && query.contains("parms=") ? StandInServer.params(query).get("parms") : body;
            StandInServer.reply(exchange, 200, "text/plain", handle(exchange.getRequestURI().getPath(), parms));
        });
    }

    synchronized String handle(String path, String parms) {
        if (path.endsWith("/smartPosition.service")) {
            int p = parms.indexOf("parms=");
            try {
                positions.add(JSONObject.parseObject(p >= 0 ? URLDecoder.decode(parms.substring(p + 6), "UTF-8") : parms));
            } catch (Exception e) {
                return "bad position";
            }
            return "";
        }
        JSONObject r = new JSONObject();
        if (path.endsWith("/smartLogin.service")) {
            JSONObject req = JSONObject.parseObject(parms);
            boolean known = req != null && users.contains(req.getString("username"));
            boolean device = req != null && req.getString("devicecd") != null && !req.getString("devicecd").isEmpty();
            r.put("success", known && device);
            r.put("code", !known ? "0004" : device ? "0000" : "0005");
            r.put("msg", !known ? "用户名或密码错误" : device ? "登录成功" : "设备未登记");
            return r.toJSONString();
        }
        r.put("success", false);
        r.put("code", "404");
        r.put("msg", "无此接口");
        return r.toJSONString();
    }
}
