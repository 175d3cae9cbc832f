package standin.chat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.State;

/**
 * The endpoints of the chat circles (the group chats of a city): the catalogue's "circles", each with its cityId,
 * groupId, type (1 club, 2 lecture, 3 city, 4 project circle, with its projectId), name, intro, icon, members ({agentId, name, rank}) and
 * announces ({announceId, subject, content, time, url: its own web page, "" for none}); besides its catalogue members, a circle has the agents who
 * joined it (as the circle info screen's 进入圈子 does) and the agents of its stores (stores: their storeIds, a project circle's).
 * GET /agents/{agentId}/groups/{groupId} the circle's info (intro, members, latest announcement, push setting), which
 * any agent may read; PUT the same path: the agent joins the circle.
 * For a member only (403 otherwise; of a club, type 1, which opens without joining, any agent): .../announces?body={"pageNo","pageSize"}
 * its announcements, newest first, .../announces/{id} one, .../members?body={"searchKey","page":{...}} its members whose
 * name holds the key; for a member only: .../hismsg?body={"pageSize","lastTime"} its messages, newest first, sent before lastTime (when not 0), which are then
 * read; POST .../push/{status} turns its notifications on (1) or off (0).
 * GET /agents/{agentId}/profiles/{id}: an agent's profile with the circles of its city, each with whether the asking
 * agent is in it (joined) and may join it (accessible: a circle of the asker's city).
 * POST /stand-in/circles/{groupId}/messages?from={agentId}, the chat server's call (stubs/prosody/mod_chat_circles.lua):
 * keeps a member's message (its stanza as the circle's room delivers it) and answers the members to deliver it to,
 * {"members": [agentId, ...]}; 403 when the sender is not a member. The members are agents of the state, named as the
 * state names them.
 */
public class CircleEndpoints implements StandInServer.Part {

    /** The server's one state: the catalogue's circles, the agents and what they joined, the circles' messages. */
    private State state;
    /** The push setting of each member's circle ("agentId/groupId"); on (1) when not set. */
    private final Map<String, Integer> push = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public synchronized void register(StandInServer server) {
        state = server.state;
        for (JSONObject circle : state.catalogue("circles")) {
            for (Object m : circle.getJSONArray("members")) {
                State.Agent agent = state.addAgent(((JSONObject) m).getLongValue("agentId"));
                if (agent.trueName == null) {
                    agent.trueName = ((JSONObject) m).getString("name");
                }
            }
        }
        server.handle("/agents/*/groups/", exchange -> serve(exchange, Long.parseLong(exchange.getRequestURI().getPath().split("/")[2])));
        server.handle("/agents/*/profiles/", this::profile);
        server.handle("/stand-in/circles/", this::message);
    }

    /** The circle of the id; null when the catalogue has none. */
    private JSONObject circle(String groupId) {
        return groupId.matches("\\d+") ? state.catalogue("circles", "groupId", Long.parseLong(groupId)) : null;
    }

    /** Whether the agent is in the circle: one of the catalogue's members, or one who joined it. */
    public static boolean isMember(State state, JSONObject circle, long agentId) {
        for (Object m : circle.getJSONArray("members")) {
            if (((JSONObject) m).getLongValue("agentId") == agentId) {
                return true;
            }
        }
        State.Agent agent = state.agent(agentId);
        return agent != null && joined(agent, circle);
    }

    /** Whether the agent joined the circle or is an agent of one of its stores. */
    private static boolean joined(State.Agent agent, JSONObject circle) {
        JSONArray stores = circle.getJSONArray("stores");
        return agent.circles.contains(circle.getLong("groupId")) || stores != null && stores.contains(agent.storeId);
    }

    /** The circle's members ({agentId, name, rank, portrait}): the catalogue's, then those who joined or are of its stores; named as the agents are named now. */
    private List<JSONObject> members(JSONObject circle) {
        List<JSONObject> members = new ArrayList<>();
        for (Object m : circle.getJSONArray("members")) {
            members.add(((JSONObject) m).clone());
        }
        for (State.Agent agent : state.agents.values()) {
            if (joined(agent, circle)) {
                members.add(new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("name", "").fluentPut("rank", 0));
            }
        }
        for (JSONObject m : members) {
            State.Agent agent = state.agent(m.getLongValue("agentId"));
            m.put("name", agent == null || agent.trueName == null ? m.getString("name") : agent.trueName);
            m.put("portrait", "http://127.0.0.1/files/agent-" + m.getLongValue("agentId") + ".jpg");
        }
        return members;
    }

    private synchronized void serve(HttpExchange exchange, long agentId) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        // p: "", agents, {agentId}, groups, {groupId}, [announces|members|hismsg|push], [id|status]
        JSONObject circle = circle(p.length > 4 ? p[4] : "");
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        if (circle == null) {
            answer.put("code", 404);
            answer.put("msg", "没有该圈子");
        } else if (p.length == 5 && "PUT".equals(exchange.getRequestMethod())) {
            state.agent(agentId).circles.add(circle.getLong("groupId"));
            answer.put("data", true);
        } else if (p.length == 5) {
            JSONObject info = new JSONObject();
            info.put("jid", circle.getString("groupId"));
            info.put("type", circle.getIntValue("type"));
            info.put("intro", circle.getString("intro"));
            info.put("isPush", push.getOrDefault(agentId + "/" + circle.getString("groupId"), 1));
            List<JSONObject> members = members(circle);
            info.put("memberCnt", members.size());
            info.put("members", members);
            JSONArray announces = circle.getJSONArray("announces");
            info.put("announce", announces.isEmpty() ? "" : announces.getJSONObject(announces.size() - 1).getString("subject"));
            answer.put("data", info);
        } else if (!isMember(state, circle, agentId) && !(circle.getIntValue("type") == 1 && ("announces".equals(p[5]) || "members".equals(p[5])))) {
            answer.put("code", 403);
            answer.put("msg", "您还不是该圈子的成员");
        } else if ("announces".equals(p[5]) && p.length == 7) {
            for (Object a : circle.getJSONArray("announces")) {
                if (p[6].equals(((JSONObject) a).getString("announceId"))) {
                    answer.put("data", a);
                }
            }
        } else if ("announces".equals(p[5])) {
            List<JSONObject> newestFirst = circle.getJSONArray("announces").toJavaList(JSONObject.class);
            java.util.Collections.reverse(newestFirst);
            answer.put("data", page(newestFirst, query(exchange)));
        } else if ("members".equals(p[5])) {
            JSONObject q = query(exchange);
            String key = q.getString("searchKey") == null ? "" : java.net.URLDecoder.decode(q.getString("searchKey"), "UTF-8");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject m : members(circle)) {
                if (m.getString("name").contains(key)) {
                    hits.add(m);
                }
            }
            answer.put("data", page(hits, q.getJSONObject("page") == null ? new JSONObject() : q.getJSONObject("page")));
        } else if ("hismsg".equals(p[5])) {
            answer.put("data", history(circle.getLong("groupId"), state.agent(agentId), query(exchange)));
        } else if ("push".equals(p[5]) && p.length == 7 && "POST".equals(exchange.getRequestMethod())) {
            push.put(agentId + "/" + circle.getString("groupId"), Integer.parseInt(p[6]));
        } else {
            answer.put("code", 404);
            answer.put("msg", "no such call");
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** Page of pageSize of the circle's messages, newest first, sent before lastTime (when not 0); the agent has now read them. */
    private JSONArray history(long groupId, State.Agent agent, JSONObject q) {
        List<JSONObject> messages = state.circleMessages.getOrDefault(groupId, new ArrayList<>());
        long before = q.getLongValue("lastTime");
        int size = q.containsKey("pageSize") ? q.getIntValue("pageSize") : 20;
        JSONArray rows = new JSONArray();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0 && rows.size() < size; i--) {
                if (before <= 0 || messages.get(i).getLongValue("msgStamp") < before) {
                    rows.add(messages.get(i));
                }
            }
            if (!messages.isEmpty()) {
                agent.circlesRead.merge(groupId, messages.get(messages.size() - 1).getLongValue("msgStamp"), Math::max);
            }
        }
        return rows;
    }

    /** GET /agents/{me}/profiles/{agentId}: the agent's name, portrait, rank, store and the circles of its city. */
    private synchronized void profile(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        State.Agent me = state.agent(p[2]);
        State.Agent agent = state.agent(p[p.length - 1]);
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        if (agent == null) {
            answer.put("code", 404);
            answer.put("msg", "没有该经纪人");
        } else {
            JSONObject profile = new JSONObject();
            profile.put("agentId", agent.agentId);
            profile.put("name", agent.trueName);
            profile.put("storeName", agent.storeName);
            profile.put("portrait", "http://127.0.0.1/files/agent-" + agent.agentId + ".jpg");
            profile.put("privileges", new JSONArray());
            JSONArray groups = new JSONArray();
            for (JSONObject circle : state.catalogue("circles", agent.cityId)) {
                List<JSONObject> members = members(circle);
                for (JSONObject m : members) {
                    if (m.getLongValue("agentId") == agent.agentId) {
                        profile.put("rank", m.getIntValue("rank"));
                    }
                }
                JSONObject g = new JSONObject();
                g.put("groupId", circle.getLongValue("groupId"));
                g.put("jid", circle.getString("groupId"));
                g.put("name", circle.getString("name"));
                g.put("type", circle.getIntValue("type"));
                g.put("projectId", circle.getLongValue("projectId"));
                g.put("intro", circle.getString("intro"));
                g.put("icon", circle.getString("icon"));
                g.put("memberCnt", members.size());
                g.put("joined", isMember(state, circle, me.agentId));
                g.put("accessible", circle.getLongValue("cityId") == me.cityId);
                groups.add(g);
            }
            profile.put("groups", groups);
            answer.put("data", profile);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** POST /stand-in/circles/{groupId}/messages?from={agentId}: keeps a member's message; answers the members to deliver it to. */
    private synchronized void message(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        JSONObject circle = p.length > 3 ? circle(p[3]) : null;
        String from = StandInServer.params(exchange.getRequestURI().getRawQuery()).getOrDefault("from", "");
        String stanza = StandInServer.body(exchange);
        if (circle == null || !from.matches("\\d+") || !isMember(state, circle, Long.parseLong(from))) {
            StandInServer.reply(exchange, 403, "text/plain", "not a member of this circle");
            return;
        }
        JSONObject kept = new JSONObject();
        kept.put("msgFrom", from);
        kept.put("msgStanza", stanza);
        kept.put("msgStamp", System.currentTimeMillis());
        state.circleMessages.computeIfAbsent(circle.getLong("groupId"), k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(kept);
        JSONArray to = new JSONArray();
        for (JSONObject m : members(circle)) {
            to.add(m.getString("agentId"));
        }
        StandInServer.json(exchange, new JSONObject().fluentPut("members", to).toJSONString());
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
