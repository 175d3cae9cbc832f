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
 * P3's endpoints of the messages tab. Messages are kept per kind (type), newest last.
 * GET /agents/messages/list/{cityId}: one row per kind that has messages (name, latest message,
 * its time, unread count); GET /agents/messages/list/types/{type}?body={"pageNo":n,"pageSize":m}:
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

    @Override
    public void register(StandInServer server) {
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
            for (Map.Entry<Integer, List<JSONObject>> e : MESSAGES.entrySet()) {
                if (e.getValue().isEmpty()) {
                    continue;
                }
                JSONObject last = e.getValue().get(e.getValue().size() - 1);
                int unread = 0;
                for (JSONObject m : e.getValue()) {
                    unread += m.getBooleanValue("read") ? 0 : 1;
                }
                JSONObject tab = new JSONObject();
                tab.put("type", e.getKey());
                tab.put("name", NAMES.getOrDefault(e.getKey(), "消息"));
                tab.put("lastMessage", last.getString("content"));
                tab.put("unreadMsgCnt", unread);
                tab.put("hasUnread", unread > 0);
                tabs.add(tab);
            }
            answer.put("data", tabs);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    private JSONArray page(int type, String body) {
        JSONObject p = body == null ? new JSONObject() : JSONObject.parseObject(body);
        int pageNo = Math.max(1, p.getIntValue("pageNo"));
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 20;
        List<JSONObject> all = new ArrayList<>(MESSAGES.getOrDefault(type, new ArrayList<>()));
        JSONArray rows = new JSONArray();
        for (int i = all.size() - 1 - (pageNo - 1) * size; i >= 0 && rows.size() < size; i--) {
            JSONObject row = (JSONObject) all.get(i).clone();
            row.put("type", 0);
            rows.add(row);
            all.get(i).put("read", true);
        }
        return rows;
    }
}
