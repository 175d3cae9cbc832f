package standin.p3;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * P3's endpoints of the chat circles (groups) an agent belongs to, kept in memory:
 * GET /agents/{agentId}/groups/{groupId} the circle's info (intro, members, latest announcement, push setting),
 * .../announces?body={"pageNo","pageSize"} its announcements, newest first, .../announces/{id} one,
 * .../members?body={"searchKey","page":{...}} its members whose name holds the key,
 * POST .../push/{status} turns its notifications on (1) or off (0).
 * Only a member of the circle may read it (403 otherwise). GET /agents/{agentId}/profiles/{id}: an agent's
 * profile with the circles it is in. The members are agents of the state, named as the state names them.
 */
public class CircleEndpoints implements StandInServer.Part {
    private static final Map<String, JSONObject> CIRCLES = new LinkedHashMap<>();
    private static final Map<String, List<JSONObject>> ANNOUNCES = new LinkedHashMap<>();
    private static final Map<String, List<JSONObject>> MEMBERS = new LinkedHashMap<>();

    public static synchronized void clear() {
        CIRCLES.clear();
        ANNOUNCES.clear();
        MEMBERS.clear();
    }

    /** Adds circle groupId named name; call before the server starts. */
    public static synchronized void addCircle(String groupId, String name) {
        JSONObject c = new JSONObject();
        c.put("jid", groupId);
        c.put("intro", name);
        c.put("isPush", 1);
        CIRCLES.put(groupId, c);
        ANNOUNCES.put(groupId, new ArrayList<>());
        MEMBERS.put(groupId, new ArrayList<>());
    }

    public static synchronized void addMember(String groupId, long agentId, String name, int rank) {
        JSONObject m = new JSONObject();
        m.put("agentId", agentId);
        m.put("name", name);
        m.put("rank", rank);
        m.put("portrait", "http://127.0.0.1/files/agent-" + agentId + ".jpg");
        MEMBERS.get(groupId).add(m);
    }

    public static synchronized void addAnnounce(String groupId, int announceId, String subject, String content, String time) {
        JSONObject a = new JSONObject();
        a.put("announceId", announceId);
        a.put("subject", subject);
        a.put("content", content);
        a.put("time", time);
        ANNOUNCES.get(groupId).add(0, a);
    }

    /** The agents (the members, with their names): the server's one state. */
    private standin.State state;

    @Override
    public synchronized void register(StandInServer server) {
        state = server.state;
        for (List<JSONObject> members : MEMBERS.values()) {
            for (JSONObject m : members) {
                standin.State.Agent agent = state.addAgent(m.getLongValue("agentId"));
                if (agent.trueName == null) {
                    agent.trueName = m.getString("name");
                }
            }
        }
        server.handle("/agents/*/groups/", exchange -> serve(exchange, Long.parseLong(exchange.getRequestURI().getPath().split("/")[2])));
        server.handle("/agents/*/profiles/", this::profile);
    }

    /** The circle's members, named as the agents are named now. */
    private List<JSONObject> members(String groupId) {
        List<JSONObject> named = new ArrayList<>();
        for (JSONObject m : MEMBERS.get(groupId)) {
            standin.State.Agent agent = state.agent(m.getLongValue("agentId"));
            named.add(((JSONObject) m.clone()).fluentPut("name", agent == null ? m.getString("name") : agent.trueName));
        }
        return named;
    }

    private synchronized void serve(HttpExchange exchange, long agentId) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        // p: "", agents, {agentId}, groups, {groupId}, [announces|members|push], [id|status]
        String groupId = p.length > 4 ? p[4] : "";
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        if (!CIRCLES.containsKey(groupId) || !isMember(groupId, agentId)) {
            answer.put("code", 403);
            answer.put("msg", "您还不是该圈子的成员");
        } else if (p.length == 5) {
            JSONObject info = (JSONObject) CIRCLES.get(groupId).clone();
            info.put("memberCnt", MEMBERS.get(groupId).size());
            info.put("members", members(groupId));
            List<JSONObject> announces = ANNOUNCES.get(groupId);
            info.put("announce", announces.isEmpty() ? "" : announces.get(0).getString("subject"));
            answer.put("data", info);
        } else if ("announces".equals(p[5]) && p.length == 7) {
            for (JSONObject a : ANNOUNCES.get(groupId)) {
                if (p[6].equals(a.getString("announceId"))) {
                    answer.put("data", a);
                }
            }
        } else if ("announces".equals(p[5])) {
            answer.put("data", page(ANNOUNCES.get(groupId), query(exchange)));
        } else if ("members".equals(p[5])) {
            JSONObject q = query(exchange);
            String key = q.getString("searchKey") == null ? "" : java.net.URLDecoder.decode(q.getString("searchKey"), "UTF-8");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject m : members(groupId)) {
                if (m.getString("name").contains(key)) {
                    hits.add(m);
                }
            }
            answer.put("data", page(hits, q.getJSONObject("page") == null ? new JSONObject() : q.getJSONObject("page")));
        } else if ("push".equals(p[5]) && p.length == 7 && "POST".equals(exchange.getRequestMethod())) {
            CIRCLES.get(groupId).put("isPush", Integer.parseInt(p[6]));
        } else {
            answer.put("code", 404);
            answer.put("msg", "no such call");
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** GET /agents/{me}/profiles/{agentId}: the agent's name, portrait, rank and the circles it is in. */
    private synchronized void profile(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        long agentId = Long.parseLong(p[p.length - 1]);
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        JSONObject profile = null;
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : MEMBERS.entrySet()) {
            for (JSONObject m : members(e.getKey())) {
                if (m.getLongValue("agentId") == agentId) {
                    profile = (JSONObject) m.clone();
                    JSONObject g = new JSONObject();
                    g.put("jid", e.getKey());
                    g.put("name", CIRCLES.get(e.getKey()).getString("intro"));
                    g.put("memberCnt", e.getValue().size());
                    g.put("joined", true);
                    groups.add(g);
                }
            }
        }
        if (profile == null) {
            answer.put("code", 404);
            answer.put("msg", "没有该经纪人");
        } else {
            profile.put("groups", groups);
            answer.put("data", profile);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    private boolean isMember(String groupId, long agentId) {
        for (JSONObject m : MEMBERS.get(groupId)) {
            if (m.getLongValue("agentId") == agentId) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject query(HttpExchange exchange) throws IOException {
        String body = StandInServer.params(exchange.getRequestURI().getRawQuery()).get("body");
        return body == null ? new JSONObject() : JSONObject.parseObject(body);
    }

    /** Page pageNo (from 1) of pageSize rows. */
    private static JSONArray page(List<JSONObject> rows, JSONObject q) {
        int size = q.containsKey("pageSize") ? q.getIntValue("pageSize") : 20;
        int from = (Math.max(1, q.getIntValue("pageNo")) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < rows.size() && out.size() < size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
