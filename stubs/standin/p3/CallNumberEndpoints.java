package standin.p3;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * P3's endpoint of an agent's outbound call number: PUT /agents/{agentId}/callNumber
 * {"callNumber": "..."} keeps the number (an 11-digit mobile number starting with 1; anything else
 * answers code 400) and answers true. Agents are added before the server starts.
 */
public class CallNumberEndpoints implements StandInServer.Part {
    private static final Map<Long, String> NUMBERS = new LinkedHashMap<>();

    public static synchronized void clear() {
        NUMBERS.clear();
    }

    public static synchronized void addAgent(long agentId) {
        NUMBERS.put(agentId, null);
    }

    /** The number agentId last saved, or null. */
    public static synchronized String number(long agentId) {
        return NUMBERS.get(agentId);
    }

    @Override
    public synchronized void register(StandInServer server) {
        for (final long agentId : NUMBERS.keySet()) {
            server.handle("/agents/" + agentId + "/callNumber", exchange -> save(exchange, agentId));
        }
    }

    private void save(HttpExchange exchange, long agentId) throws IOException {
        JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
        String number = request == null ? null : request.getString("callNumber");
        JSONObject answer = new JSONObject();
        if (!"PUT".equals(exchange.getRequestMethod()) || number == null || !number.matches("1\\d{10}")) {
            answer.put("code", 400);
            answer.put("msg", "号码格式不正确");
        } else {
            synchronized (CallNumberEndpoints.class) {
                NUMBERS.put(agentId, number);
            }
            answer.put("code", 200);
            answer.put("msg", "");
            answer.put("data", true);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }
}
