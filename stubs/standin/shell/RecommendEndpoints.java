// Server stand-in of the app shell: pushing customers online (线上推客), /agents/{agentId}/recommendcusts...,
// envelope {"code":"200","msg","data"} as NetJson reads it (a GET's JSON body comes as the query parameter
// "body"). The list of the agent's pushed customers (searched by name or number, paged), whether a number may
// be pushed, the push itself (a few a day), a pushed customer's detail, and the coupon messages to send.
// All state is kept in memory.
package standin.shell;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class RecommendEndpoints implements StandInServer.Part {

    /** How many customers an agent may push a day, and the cities the push serves. */
    public static final int DAILY_PUSHES = 5;
    public static final String[] CITIES = {"北京市", "上海市", "苏州市", "杭州市"};
    public static final String TICKET = "50";
    /** The days a pushed customer stays the agent's. */
    public static final int PROTECT_DAYS = 30;

    /** The customers each agent pushed (by agent id, then plain mobile), newest first. */
    public final Map<Long, Map<String, JSONObject>> pushed = new ConcurrentHashMap<>();
    private final Map<Long, String> pushedOn = new ConcurrentHashMap<>();
    private final Map<Long, Integer> pushedToday = new ConcurrentHashMap<>();
    private standin.State state;

    @Override
    public void register(StandInServer server) {
        state = server.state;
        server.handle("/agents/*/recommendcusts", ex -> serve(ex, Long.parseLong(ex.getRequestURI().getPath().split("/")[2])));
    }

    /** The agent of that id, made in the state when the server knows none. */
    public synchronized void addAgent(long agentId) {
        state.addAgent(agentId);
        pushed.putIfAbsent(agentId, new LinkedHashMap<>());
    }

    /** Pushes a customer for the agent, as the push form does: {custName, custMobile, custGender, ...}. */
    public synchronized JSONObject push(long agentId, JSONObject request) {
        String mobile = request.getString("custMobile");
        Map<String, JSONObject> mine = pushed.computeIfAbsent(agentId, k -> new LinkedHashMap<>());
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new AppEndpoints.Fail(10050, "手机号不正确");
        }
        if (mine.containsKey(mobile)) {
            throw new AppEndpoints.Fail(10051, "该客户已推荐过");
        }
        if (left(agentId) <= 0) {
            throw new AppEndpoints.Fail(10052, "今日推客次数已用完");
        }
        pushedToday.put(agentId, DAILY_PUSHES - left(agentId) + 1);
        pushedOn.put(agentId, AppEndpoints.today());
        JSONObject c = new JSONObject();
        c.put("custName", request.getString("custName"));
        c.put("mobile", mobile);
        c.put("custGender", request.getIntValue("custGender"));
        c.put("intentProjects", request.get("intentProjects"));
        c.put("status", 0);
        c.put("pushedOn", AppEndpoints.now());
        c.put("ticketReceived", false);
        Map<String, JSONObject> newestFirst = new LinkedHashMap<>();
        newestFirst.put(mobile, c);
        newestFirst.putAll(mine);
        mine.clear();
        mine.putAll(newestFirst);
        return detail(c);
    }

    private int left(long agentId) {
        return AppEndpoints.today().equals(pushedOn.get(agentId)) ? DAILY_PUSHES - pushedToday.getOrDefault(agentId, 0) : DAILY_PUSHES;
    }

    /** The days of the customer's protection left: PROTECT_DAYS from the day it was pushed. */
    static long dayLeft(JSONObject c) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(c.getString("pushedOn").substring(0, 10)), java.time.LocalDate.now());
        return Math.max(0, PROTECT_DAYS - days);
    }

    /** Whether the agent has guided the customer of that number to a project (a guide time on one of its reports). */
    private boolean guided(long agentId, String mobile) {
        synchronized (state) {
            JSONObject c = state.agent(agentId).customers.get(mobile);
            for (Object r : c == null ? new JSONArray() : c.getJSONArray("records")) {
                if (((JSONObject) r).containsKey("guideTime")) {
                    return true;
                }
            }
        }
        return false;
    }

    static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The pushed customer named by a plain or masked number. */
    private JSONObject find(long agentId, String mobile) {
        for (JSONObject c : pushed.get(agentId).values()) {
            if (c.getString("mobile").equals(mobile) || mask(c.getString("mobile")).equals(mobile)) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject detail(JSONObject c) {
        JSONObject d = new JSONObject();
        d.put("custName", c.getString("custName"));
        d.put("custMobile", mask(c.getString("mobile")));
        d.put("custGender", c.getIntValue("custGender"));
        d.put("protectDay", PROTECT_DAYS);
        d.put("ticketBalance", TICKET);
        d.put("ticketReceived", c.getBooleanValue("ticketReceived"));
        JSONArray progress = new JSONArray();
        String[] steps = {"填单", "安排到访", "带看", "成交"};
        for (int i = 0; i < steps.length; i++) {
            JSONObject step = new JSONObject();
            step.put("index", i);
            step.put("describe", steps[i]);
            step.put("done", i <= c.getIntValue("status"));
            progress.add(step);
        }
        d.put("progress", progress);
        JSONObject log = new JSONObject();
        log.put("content", "推荐成功");
        log.put("time", c.getString("pushedOn").substring(5, 16));
        d.put("logs", new JSONArray().fluentAdd(log));
        return d;
    }

    private void serve(HttpExchange exchange, long agentId) throws IOException {
        Object data;
        String code = "200";
        String msg = "";
        try {
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            String text = q.containsKey("body") ? q.get("body") : StandInServer.body(exchange);
            JSONObject body = text == null || text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            String[] path = exchange.getRequestURI().getPath().split("/");
            synchronized (this) {
                pushed.putIfAbsent(agentId, new LinkedHashMap<>());
                data = call(agentId, exchange.getRequestMethod(), path, body);
            }
        } catch (AppEndpoints.Fail f) {
            data = null;
            code = String.valueOf(f.code);
            msg = f.getMessage();
        } catch (RuntimeException e) {
            data = null;
            code = "400";
            msg = "请求有误: " + e;
        }
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** path: "", "agents", {agentId}, "recommendcusts", [...]. */
    private Object call(long agentId, String method, String[] path, JSONObject body) throws IOException {
        if (path.length == 4) {
            // The list, searched by name or number, a page at a time.
            String key = java.net.URLDecoder.decode(body.getString("key") == null ? "" : body.getString("key"), "UTF-8");
            JSONObject page = body.getJSONObject("page") == null ? new JSONObject() : body.getJSONObject("page");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : pushed.get(agentId).values()) {
                if (key.isEmpty() || c.getString("mobile").contains(key) || String.valueOf(c.getString("custName")).contains(key)) {
                    JSONObject row = new JSONObject();
                    row.put("custName", c.getString("custName"));
                    row.put("custMobile", mask(c.getString("mobile")));
                    row.put("custGender", c.getIntValue("custGender"));
                    row.put("status", c.getIntValue("status"));
                    row.put("dayLeft", dayLeft(c));
                    found.add(row);
                }
            }
            int size = page.getIntValue("pageSize") > 0 ? page.getIntValue("pageSize") : 20;
            int start = page.getIntValue("pageNo") * size;
            JSONObject data = new JSONObject();
            data.put("custs", AppEndpoints.page(found, start, size));
            data.put("lastPage", start + size >= found.size());
            data.put("leftRecommendCount", left(agentId));
            data.put("supportCityNames", CITIES);
            return data;
        }
        if ("ticket".equals(path[4]) && path.length == 7 && "send".equals(path[6])) {
            JSONObject c = find(agentId, path[5]);
            if (c == null) {
                throw new AppEndpoints.Fail(10053, "客户不存在");
            }
            c.put("ticketReceived", true);
            JSONArray shares = new JSONArray();
            String url = "http://agent.example/ticket?m=" + mask(c.getString("mobile"));
            for (int type = 0; type < 2; type++) {
                JSONObject share = new JSONObject();
                share.put("sendType", type);
                share.put("content", c.getString("custName") + "，送您" + TICKET + "元看房现金券，领取: " + url);
                share.put("packetUrl", url);
                shares.add(share);
            }
            return shares;
        }
        String mobile = path[4];
        if (path.length == 6 && "issupport".equals(path[5])) {
            JSONObject answer = new JSONObject();
            boolean known = find(agentId, mobile) != null;
            answer.put("isEnable", !known && left(agentId) > 0);
            answer.put("isGuided", guided(agentId, mobile));
            answer.put("unableReason", known ? "该客户已推荐过" : left(agentId) > 0 ? "" : "今日推客次数已用完");
            return answer;
        }
        if ("PUT".equals(method) || "POST".equals(method)) {
            body.put("custMobile", mobile);
            return push(agentId, body);
        }
        JSONObject c = find(agentId, mobile);
        if (c == null) {
            throw new AppEndpoints.Fail(10053, "客户不存在");
        }
        return detail(c);
    }
}
