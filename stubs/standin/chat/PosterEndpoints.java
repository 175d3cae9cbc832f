package standin.chat;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * The endpoints of the short links that the poster screens put into a poster's QR code.
 * POST /agents/shorturl {"longUrl": ...} answers the short link (the same one for the same long
 * URL); GET /s/{code} sends the visitor on to the long URL and counts the visit.
 */
public class PosterEndpoints implements StandInServer.Part {
    private final Map<String, String> longByCode = new HashMap<>();
    private final Map<String, String> codeByLong = new HashMap<>();
    private final Map<String, Integer> visits = new HashMap<>();
    private String base;

    @Override
    public void register(StandInServer server) {
        base = server.baseUrl();
        server.handle("/agents/shorturl", this::shorten);
        server.handle("/s/", this::follow);
    }

    private synchronized void shorten(HttpExchange exchange) throws IOException {
        JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
        String longUrl = request == null ? null : request.getString("longUrl");
        JSONObject answer = new JSONObject();
        if (!"POST".equals(exchange.getRequestMethod()) || longUrl == null || longUrl.trim().isEmpty()) {
            answer.put("code", "400");
            answer.put("msg", "链接为空");
        } else {
            String code = codeByLong.get(longUrl);
            if (code == null) {
                code = Integer.toString(longByCode.size() + 1, 36);
                codeByLong.put(longUrl, code);
                longByCode.put(code, longUrl);
            }
            answer.put("code", "200");
            answer.put("msg", "");
            answer.put("data", base + "/s/" + code);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    private synchronized void follow(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/s/".length());
        String longUrl = longByCode.get(code);
        if (longUrl == null) {
            StandInServer.reply(exchange, 404, "text/plain", "no such link");
            return;
        }
        visits.merge(code, 1, Integer::sum);
        exchange.getResponseHeaders().set("Location", longUrl);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** How often the short link was followed. */
    public synchronized int visits(String shortLink) {
        Integer n = visits.get(shortLink.substring(shortLink.lastIndexOf('/') + 1));
        return n == null ? 0 : n;
    }
}
