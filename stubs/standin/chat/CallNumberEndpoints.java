package standin.chat;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import standin.StandInServer;

/**
 * The endpoint of an agent's outbound call number: PUT /agents/{agentId}/callNumber
 * {"callNumber": "..."} keeps the number in the agent's state (an 11-digit mobile number starting with 1;
 * anything else answers code 400) and answers true. Serves every agent the state knows.
 */
public class CallNumberEndpoints implements StandInServer.Part {

    @Override
    public void register(StandInServer server) {
        server.handle("/agents/*/callNumber", exchange -> save(exchange, server.state.agent(exchange.getRequestURI().getPath().split("/")[2])));
    }

    private void save(HttpExchange exchange, standin.State.Agent agent) throws IOException {
        JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
        String number = request == null ? null : request.getString("callNumber");
        JSONObject answer = new JSONObject();
        if (!"PUT".equals(exchange.getRequestMethod()) || number == null || !number.matches("1\\d{10}")) {
            answer.put("code", 400);
            answer.put("msg", "号码格式不正确");
        } else {
            agent.callNumber = number;
            answer.put("code", 200);
            answer.put("msg", "");
            answer.put("data", true);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }
}
