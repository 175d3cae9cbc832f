// Server stand-in of the app shell: the web page's shares and the customer picker of a house report
// (CustomerBaobeiActivity), as ApiClient (com.quavanor.app.core.api) calls them on HostConfig's address.
// POST /agent/share {title,content,url,logo,type} stores a share and answers {"id"}; GET /agents/settings/share/{shareId}
// (ServiceApi.loadShareContentByShareId) answers it in the new-house envelope (code 10404 when unknown). The agent's
// customers are the state's (added and reported through /agents/{id}/custs...): GET /agent/customer/notice?userId&
// projectId&noticeId lists those whose report to the project made that notice (noticeId 0, none named: all reported
// to the project); GET /agent/customer/search?userId&keyword&page&pageSize answers {"cnt","list"}: the agent's
// customers whose name or mobile holds the keyword. The chat sessions (/agent/im/...): see sessions(). The shares and
// sessions are kept in memory.
package standin.shell;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;
import standin.State;

public class WebEndpoints implements StandInServer.Part {

    public final Map<Integer, JSONObject> shares = new ConcurrentHashMap<>();
    /** The chat sessions the platform opened, by session (order) id. */
    public final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** The agents' customers: the server's one state. */
    private State state;
    private final AtomicInteger nextShareId = new AtomicInteger(1);

    @Override
    public void register(StandInServer server) {
        state = server.state;
        server.handle("/agent/share", this::share);
        server.handle("/agent/customer", this::customer);
        server.handle("/agents/settings/share/", ex -> {
            String id = ex.getRequestURI().getPath().substring("/agents/settings/share/".length());
            JSONObject share = id.matches("\\d+") ? shares.get(Integer.valueOf(id)) : null;
            JSONObject answer = new JSONObject();
            answer.put("code", share == null ? 10404 : 0);
            answer.put("msg", share == null ? "没有该分享" : "");
            answer.put("data", share);
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/im/", this::sessions);
        server.handle("/stand-in/im/sessions", ex -> { // the platform opens a chat session {sessionId, userId (the peer's IM name), displayName, state...}
            JSONObject session = JSON.parseObject(StandInServer.body(ex));
            session.put("timestamp", System.currentTimeMillis());
            sessions.put(session.getString("sessionId"), session);
            StandInServer.json(ex, session.toJSONString());
        });
    }

    private void share(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/agent/share") && "POST".equals(ex.getRequestMethod())) {
            JSONObject share = JSON.parseObject(StandInServer.body(ex));
            int id = nextShareId.getAndIncrement();
            shares.put(id, share);
            StandInServer.json(ex, "{\"id\":" + id + "}");
        } else {
            StandInServer.reply(ex, 404, "text/plain", "not found");
        }
    }

    /**
     * GET /agent/im/sessions?userIds=a,b&orderNos=x,y: {"sessionList":{"items"}} the sessions with those peers (of
     * those orders, when named); POST /agent/im/session/update [orderNo, state acted on]: an invitation (state 0)
     * leaves the session waiting (1); a call (2) keeps it callable; either marks its time.
     */
    private void sessions(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/agent/im/sessions")) {
            Map<String, String> p = StandInServer.params(ex.getRequestURI().getRawQuery());
            List<String> users = java.util.Arrays.asList(p.getOrDefault("userIds", "").split(","));
            List<String> orders = p.getOrDefault("orderNos", "").isEmpty() ? null : java.util.Arrays.asList(p.get("orderNos").split(","));
            JSONArray items = new JSONArray();
            for (JSONObject session : sessions.values()) {
                if (users.contains(session.getString("userId")) && (orders == null || orders.contains(session.getString("sessionId")))) {
                    items.add(session);
                }
            }
            StandInServer.json(ex, new JSONObject().fluentPut("sessionList", new JSONObject().fluentPut("items", items)).toJSONString());
        } else if (path.equals("/agent/im/session/update") && "POST".equals(ex.getRequestMethod())) {
            JSONArray update = JSON.parseArray(StandInServer.body(ex));
            JSONObject session = update == null || update.size() < 2 ? null : sessions.get(update.getString(0));
            if (session == null) {
                StandInServer.reply(ex, 404, "text/plain", "no such session");
                return;
            }
            session.put("state", "0".equals(update.getString(1)) ? 1 : session.getIntValue("state"));
            session.put("timestamp", System.currentTimeMillis());
            StandInServer.json(ex, session.toJSONString());
        } else {
            StandInServer.reply(ex, 404, "text/plain", "not found");
        }
    }

    private void customer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = StandInServer.params(ex.getRequestURI().getRawQuery());
        State.Agent agent = state.agent(p.get("userId"));
        if (agent == null) {
            StandInServer.reply(ex, 404, "text/plain", "no such agent");
        } else if (path.equals("/agent/customer/notice")) {
            // The customers whose report to the project made that notice; where none is named (0), all reported to it.
            JSONArray list = new JSONArray();
            synchronized (state) {
                for (JSONObject c : agent.customers.values()) {
                    for (Object r : c.getJSONArray("records")) {
                        JSONObject record = (JSONObject) r;
                        if (same(record, "projectId", p.get("projectId")) && ("0".equals(p.get("noticeId")) || same(record, "noticeId", p.get("noticeId")))) {
                            list.add(row(c, record));
                        }
                    }
                }
            }
            StandInServer.json(ex, list.toJSONString());
        } else if (path.equals("/agent/customer/search")) {
            String keyword = p.getOrDefault("keyword", "");
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "15"));
            JSONArray matches = new JSONArray();
            synchronized (state) {
                for (JSONObject c : agent.customers.values()) {
                    if (String.valueOf(c.get("custName")).contains(keyword) || String.valueOf(c.get("custMobile")).contains(keyword)) {
                        matches.add(row(c, null));
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("cnt", matches.size());
            answer.put("list", matches.subList(Math.min(page * size, matches.size()), Math.min((page + 1) * size, matches.size())));
            StandInServer.json(ex, answer.toJSONString());
        } else {
            StandInServer.reply(ex, 404, "text/plain", "not found");
        }
    }

    /** The customer as the picker lists it (CustomerVo), with its report's state when one is named. */
    private static JSONObject row(JSONObject c, JSONObject record) {
        JSONObject row = new JSONObject();
        row.put("custName", c.getString("custName"));
        row.put("custMobile", c.getString("custMobile"));
        row.put("tag", c.getString("prefixLetters"));
        if (record != null) {
            row.put("time", record.getString("time"));
            row.put("projectStatus", record.containsKey("dealTime") ? "已成交" : record.containsKey("guideTime") ? "已带看" : "已报备");
        }
        return row;
    }

    private static boolean same(JSONObject c, String key, String value) {
        return value != null && value.equals(String.valueOf(c.get(key)));
    }
}
