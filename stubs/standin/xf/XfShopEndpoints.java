package standin.xf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/**
 * New-house shop rankings: visits to agents' shops (recorded with POST /stand-in/xf/visits, one
 * JSON object {cityId, districtId, districtName, cellId, cellName, agentId, time}) are counted into
 * the 30-day view rankings that the shop pages read:
 * GET /agents/rank/pv/city/{cityId} (districts) and GET /agents/rank/pv/district/{districtId}
 * (estates), most viewed first, with how many agents were visited in each.
 * And the agents' credit (分销资质), kept in the agent's state: POST /stand-in/xf/credit {agentId, change[, reason]}
 * records a rise or fall of an agent's credit; GET /agents/credit/{agentId} answers its value (START plus the
 * changes, at most MAX) with its rating and the page that explains it (/h5/credit).
 * And the agent's points: GET /agents/scores?body={pageNo from 0, pageSize} (token) answers their total and a page
 * of their ledger, the newest first.
 * And the shares that agents tell of (GET /agents/share/{agentId}/notify/{type}, type 2: to WeChat), counted
 * by agent and type in {@link #shares}.
 */
public class XfShopEndpoints implements StandInServer.Part {

    private static final long DAYS_30 = 30L * 24 * 60 * 60 * 1000;

    static class Visit {
        long cityId, districtId, cellId, agentId, time;
        String districtName, cellName;
    }

    final List<Visit> visits = new CopyOnWriteArrayList<>();
    static final long START = standin.State.START_CREDIT, MAX = standin.State.MAX_CREDIT;

    @Override
    public void register(StandInServer server) {
        server.handle("/stand-in/xf/visits", this::addVisit);
        server.handle("/agents/rank/pv/", this::rank);
        server.handle("/stand-in/xf/credit", ex -> {
            JSONObject o = JSONObject.parseObject(StandInServer.body(ex));
            standin.State.Agent agent = server.state.addAgent(o.getLongValue("agentId"));
            agent.changeCredit(o.getString("reason") == null ? "平台调整" : o.getString("reason"), o.getLongValue("change"));
            answer(ex, 0, "", agent.credit - START);
        });
        server.handle("/agents/share/", ex -> shareNotify(ex, server.state));
        server.handle("/agents/credit/", ex -> {
            standin.State.Agent agent = server.state.addAgent(Long.parseLong(ex.getRequestURI().getPath().substring("/agents/credit/".length())));
            answer(ex, 0, "", new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("creditValue", Math.min(MAX, agent.credit)).fluentPut("maxCreditValue", MAX)
                    .fluentPut("creditRatingStr", agent.creditRating()).fluentPut("creditIntroduceUrl", server.baseUrl() + "/h5/credit"));
        });
        server.handle("/agents/scores", ex -> scores(ex, server.state.byRequest(ex)));
    }

    /** GET /agents/scores (CreditListEntity): the points of the token's agent and a page of its ledger. */
    private static void scores(HttpExchange exchange, standin.State.Agent agent) throws IOException {
        if (agent == null) {
            answer(exchange, 12002, "登录已失效，请重新登录", null);
            return;
        }
        JSONObject page = JSONObject.parseObject(StandInServer.params(exchange.getRequestURI().getRawQuery()).getOrDefault("body", "{}"));
        int size = page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 20;
        List<JSONObject> ledger = new ArrayList<>(agent.scores);
        int from = Math.min(ledger.size(), Math.max(0, page.getIntValue("pageNo")) * size);
        answer(exchange, 0, "", new JSONObject().fluentPut("score", agent.points)
                .fluentPut("scoreDetails", ledger.subList(from, Math.min(ledger.size(), from + size))));
    }

    /** The shares told of: "{agentId}/{type}" to how many. */
    public final Map<String, Integer> shares = new java.util.concurrent.ConcurrentHashMap<>();

    /** /agents/share/{agentId}/notify/{type}: one more share of a known agent. */
    private void shareNotify(HttpExchange exchange, standin.State state) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        if (p.length != 6 || !"notify".equals(p[4]) || state.agent(p[3]) == null) {
            StandInServer.reply(exchange, 404, "text/plain", "no such call");
            return;
        }
        answer(exchange, 0, "", String.valueOf(shares.merge(p[3] + "/" + p[5], 1, Integer::sum)));
    }

    private void addVisit(HttpExchange exchange) throws IOException {
        JSONObject o = JSONObject.parseObject(StandInServer.body(exchange));
        if (o == null || !o.containsKey("districtId")) {
            answer(exchange, 10001, "缺少区域", null);
            return;
        }
        Visit v = new Visit();
        v.cityId = o.getLongValue("cityId");
        v.districtId = o.getLongValue("districtId");
        v.districtName = o.getString("districtName");
        v.cellId = o.getLongValue("cellId");
        v.cellName = o.getString("cellName");
        v.agentId = o.getLongValue("agentId");
        v.time = o.containsKey("time") ? o.getLongValue("time") : System.currentTimeMillis();
        visits.add(v);
        answer(exchange, 0, "", visits.size());
    }

    /** /agents/rank/pv/city/{cityId} or /agents/rank/pv/district/{districtId}. */
    private void rank(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length != 6 || !("city".equals(parts[4]) || "district".equals(parts[4]))) {
            StandInServer.reply(exchange, 404, "text/plain", "no such call");
            return;
        }
        long id;
        try {
            id = Long.parseLong(parts[5]);
        } catch (NumberFormatException e) {
            answer(exchange, 10002, "参数错误", null);
            return;
        }
        answer(exchange, 0, "", rank("city".equals(parts[4]), id, System.currentTimeMillis()));
    }

    /** Districts of a city (byCity) or estates of a district, by views within the last 30 days. */
    JSONArray rank(boolean byCity, long id, long now) {
        Map<Long, JSONObject> rows = new LinkedHashMap<>();
        Map<Long, java.util.Set<Long>> agents = new LinkedHashMap<>();
        for (Visit v : visits) {
            if ((byCity ? v.cityId : v.districtId) != id || now - v.time > DAYS_30) {
                continue;
            }
            long key = byCity ? v.districtId : v.cellId;
            JSONObject row = rows.get(key);
            if (row == null) {
                row = new JSONObject();
                row.put("districtId", v.districtId);
                row.put("districtName", v.districtName);
                if (!byCity) {
                    row.put("cellId", v.cellId);
                    row.put("cellName", v.cellName);
                }
                row.put("pv30d", 0);
                rows.put(key, row);
                agents.put(key, new java.util.HashSet<Long>());
            }
            row.put("pv30d", row.getIntValue("pv30d") + 1);
            agents.get(key).add(v.agentId);
            row.put("countAgent", agents.get(key).size());
        }
        List<JSONObject> sorted = new ArrayList<>(rows.values());
        sorted.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(b.getIntValue("pv30d"), a.getIntValue("pv30d"));
            }
        });
        return new JSONArray(new ArrayList<Object>(sorted));
    }

    /** The new-house envelope {code, msg, data}; 0 is success. */
    static void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
