package standin.chat;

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
 * The endpoints of the messages tab. Messages are kept per kind (type), newest last.
 * GET /agents/messages/list/{cityId}: one row per kind that the tab's header rows show, at the position the
 * tab reads it (楼盘动态 1, 新房客户进度 5, 通知提醒 3, 圈子 2; TotalMessageAdapter's *_INDEX): its name, latest
 * message and unread count; the circles' row has the latest message of the asking agent's circles (its stanza)
 * and the messages of the others it has not read yet; GET /agents/messages/list/types/{type}?body={"pageNo":n,"pageSize":m}:
 * that kind's messages, newest first, page n (from 1), which are then read; /agents/reddot/count/push and
 * /chat: the unread messages of each kind as the main screen's red dots.
 */
public class MessageEndpoints implements StandInServer.Part {
    private static final Map<Integer, String> NAMES = new LinkedHashMap<>();
    private static final Map<Integer, List<JSONObject>> MESSAGES = new LinkedHashMap<>();
    private static int nextId = 1;

    static {
        NAMES.put(1, "楼盘动态");
        NAMES.put(3, "通知提醒");
        NAMES.put(2, "圈子");
        NAMES.put(5, "新房客户进度");
        NAMES.put(6, "预约业主");
        NAMES.put(10, "资讯");
    }

    /** Adds an unread message of kind type, sent at time (e.g. "2026-12-15 09:30"). */
    public static synchronized void addMessage(int type, String title, String content, String time) {
        JSONObject m = new JSONObject();
        m.put("pushId", nextId);
        m.put("messageId", String.valueOf(nextId++));
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", time);
        m.put("read", false);
        MESSAGES.computeIfAbsent(type, k -> new ArrayList<>()).add(m);
    }

    public static synchronized void clear() {
        MESSAGES.clear();
    }

    /** The messages of every kind not read yet (the main screen's unread count). */
    public static synchronized int unread() {
        int unread = 0;
        for (List<JSONObject> kind : MESSAGES.values()) {
            for (JSONObject m : kind) {
                unread += m.getBooleanValue("read") ? 0 : 1;
            }
        }
        return unread;
    }

    /** The kinds of the tab's header rows, in the order of its rows. */
    private static final int[] HEADER_KINDS = {1, 5, 3, 2};

    /** The server's one state: the agents' circles and their messages. */
    private standin.State state;

    @Override
    public void register(StandInServer server) {
        state = server.state;
        server.handle("/agents/messages/list/", this::list);
        server.handle("/agents/reddot/count/push", this::redDots);
        server.handle("/agents/reddot/count/chat", this::redDots);
    }

    /** GET /agents/reddot/count/push, POST /agents/reddot/count/chat: the unread messages of each kind (no chat groups here). */
    private synchronized void redDots(HttpExchange exchange) throws IOException {
        String[] fields = {"redHouseDynamic", null, "redPushSystem", null, "redCustProgress", "redReservationOwner",
                null, null, null, "redInformation"};
        JSONObject data = new JSONObject();
        for (Map.Entry<Integer, List<JSONObject>> e : MESSAGES.entrySet()) {
            String field = e.getKey() <= fields.length ? fields[e.getKey() - 1] : null;
            for (JSONObject m : e.getValue()) {
                if (field != null && !m.getBooleanValue("read")) {
                    data.put(field, data.getIntValue(field) + 1);
                }
            }
        }
        data.put("redGroupChat", new JSONArray());
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }

    private synchronized void list(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getPath().substring("/agents/messages/list/".length());
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("msg", "");
        if (rest.startsWith("types/")) {
            answer.put("data", page(Integer.parseInt(rest.substring("types/".length())),
                    StandInServer.params(exchange.getRequestURI().getRawQuery()).get("body")));
        } else {
            JSONArray tabs = new JSONArray();
            for (int kind : HEADER_KINDS) {
                List<JSONObject> messages = MESSAGES.getOrDefault(kind, new ArrayList<>());
                JSONObject tab = new JSONObject();
                tab.put("type", kind);
                tab.put("name", NAMES.get(kind));
                tab.put("lastMessage", messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString("content"));
                int unread = 0;
                for (JSONObject m : messages) {
                    unread += m.getBooleanValue("read") ? 0 : 1;
                }
                if (kind == 2) {
                    unread = circles(tab, state.byRequest(exchange));
                }
                tab.put("unreadMsgCnt", unread);
                tab.put("hasUnread", unread > 0);
                tabs.add(tab);
            }
            answer.put("data", tabs);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    /**
     * Puts the latest message of the agent's circles (its stanza, and its time) in the circles' row; answers the
     * messages of the others in them that the agent has not read.
     */
    private int circles(JSONObject tab, standin.State.Agent agent) {
        int unread = 0;
        JSONObject latest = null;
        for (JSONObject circle : agent == null ? new ArrayList<JSONObject>() : state.catalogue("circles")) {
            if (!CircleEndpoints.isMember(state, circle, agent.agentId)) {
                continue;
            }
            long read = agent.circlesRead.getOrDefault(circle.getLong("groupId"), 0L);
            List<JSONObject> messages = state.circleMessages.getOrDefault(circle.getLong("groupId"), new ArrayList<>());
            synchronized (messages) {
                for (JSONObject m : messages) {
                    unread += m.getLongValue("msgStamp") > read && m.getLongValue("msgFrom") != agent.agentId ? 1 : 0;
                    latest = latest == null || m.getLongValue("msgStamp") >= latest.getLongValue("msgStamp") ? m : latest;
                }
            }
        }
        if (latest != null) {
            tab.put("lastMessage", latest.getString("msgStanza"));
            tab.put("lastTime", latest.getLongValue("msgStamp"));
        }
        return unread;
    }

    private JSONArray page(int type, String body) {
        JSONObject p = body == null ? new JSONObject() : JSONObject.parseObject(body);
        int pageNo = Math.max(1, p.getIntValue("pageNo"));
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 20;
        List<JSONObject> all = new ArrayList<>(MESSAGES.getOrDefault(type, new ArrayList<>()));
        JSONArray rows = new JSONArray();
        for (int i = all.size() - 1 - (pageNo - 1) * size; i >= 0 && rows.size() < size; i--) {
            JSONObject row = all.get(i).clone();
            row.put("type", 0);
            rows.add(row);
            all.get(i).put("read", true);
        }
        return rows;
    }
}
