// Server stand-in of the app shell: the city list (/agents/citylist, /agents/city/{cityId}/list) and which cities have the second-hand business, the agent's customers and their reports (/agents/{agentId}/custs...,
// envelope {"code":"200","msg","data"} as NetJson reads it) and the calls of DataRepository (/xf/..., envelope
// {"code":0,"msg","data"}): community posts (the new-house page's headlines, /agents/topics/hot, too) and users, messages, the districts (/agents/district/{cityId}: the catalogue's) and the my-page ledgers (score, coins,
// fund journal, customer notices, the score tree) of the agents of the server's one state (standin.State); the rest is kept in memory.
package standin.shell;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.State;
import standin.State.Agent;

public class AppEndpoints implements StandInServer.Part {

    /** A business failure: answered in the envelope with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int REPORT_COINS = 10;

    /** The agents and their customers, notices, coins and ledgers: the server's one state. */
    private State state;
    /** The cities served: id, name, its pinyin and its centre. */
    public final JSONArray cities = JSON.parseArray("[{\"cityId\":121,\"name\":\"上海\",\"namePinyin\":\"shanghai\",\"mapLat\":\"31.23\",\"mapLng\":\"121.47\"},"
            + "{\"cityId\":1,\"name\":\"北京\",\"namePinyin\":\"beijing\",\"mapLat\":\"39.90\",\"mapLng\":\"116.40\"},"
            + "{\"cityId\":179,\"name\":\"杭州\",\"namePinyin\":\"hangzhou\",\"mapLat\":\"30.27\",\"mapLng\":\"120.15\"},"
            + "{\"cityId\":257,\"name\":\"广州\",\"namePinyin\":\"guangzhou\",\"mapLat\":\"23.13\",\"mapLng\":\"113.26\"},"
            + "{\"cityId\":75,\"name\":\"成都\",\"namePinyin\":\"chengdu\",\"mapLat\":\"30.57\",\"mapLng\":\"104.07\"}]");
    /** The cities where the second-hand business is open. */
    public final java.util.Set<Long> esfCities = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final List<JSONObject> posts = new ArrayList<>();
    /** The pictures of the houses ({houseId, type, url}), in the order they were added. */
    public List<JSONObject> houseImages = new ArrayList<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        this.state = server.state;
        this.houseImages = state.houseImages; // the house page's photos too
        esfCities.addAll(java.util.Arrays.asList(121L, 1L, 179L, 257L));
        server.handle("/xf/", exchange -> serve(exchange, true));
        for (String call : new String[] {"/custs", "/project/", "/achievement/", "/push/"}) {
            server.handle("/agents/*" + call, exchange -> serve(exchange, false));
        }
        server.handle("/agents/*/cust/", exchange -> serve(exchange, false)); // a customer's projects to recommend (custmatchproject)
        server.handle("/agents/district/", exchange -> serve(exchange, false));
        server.handle("/agents/custs/record/", exchange -> serve(exchange, false)); // a report's detail: the agent of the token
        // A topic's posts (/agents/topic/{type}/{id}/all, body {pageNo from 1, pageSize}): for type 2 (a house's
        // dynamics) the community posts about that house, for the other types all of them, each with its content as
        // topicContent too (the xf dynamics read that); NetJson's envelope.
        server.handle("/agents/topic/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            JSONObject body = q.containsKey("body") ? JSON.parseObject(q.get("body")) : new JSONObject();
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 6;
            List<JSONObject> found = new ArrayList<>();
            synchronized (state) {
                for (JSONObject post : posts) {
                    if (path.length == 6 && (!"2".equals(path[3]) || path[4].equals(String.valueOf(post.get("projectId"))))) {
                        JSONObject row = post.clone();
                        row.putIfAbsent("topicContent", post.get("content"));
                        found.add(row);
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("code", path.length == 6 ? "200" : "404");
            answer.put("msg", "");
            answer.put("data", page(found, (Math.max(1, body.getIntValue("pageNo")) - 1) * size, size));
            StandInServer.json(exchange, answer.toJSONString());
        });
        // The new-house page's headlines (/agents/topics/hot): the newest five community posts about a house, as
        // {topicKey, topicTitle, topicContent, projectName} (the catalogue's name of the post's projectId).
        server.handle("/agents/topics/hot", exchange -> {
            JSONArray hot = new JSONArray();
            synchronized (state) {
                for (JSONObject post : posts) {
                    JSONObject project = post.getString("projectId") == null || !post.getString("projectId").matches("\\d+") ? null
                            : state.catalogue("projects", "projectId", post.getLongValue("projectId"));
                    if (project != null && hot.size() < 5) {
                        hot.add(new JSONObject().fluentPut("topicKey", post.getString("topicId")).fluentPut("topicTitle", post.getString("content"))
                                .fluentPut("topicContent", post.getString("content")).fluentPut("projectName", project.getString("projectName")));
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("code", "200");
            answer.put("msg", "");
            answer.put("data", hot);
            StandInServer.json(exchange, answer.toJSONString());
        });
        // A post the agent of the token publishes (ApiClient, plain JSON PostVo): it joins the community's posts
        // (/xf/community/posts) and the agent's count of posts (the notice's cntPost); answered as stored.
        server.handle("/agent/post/publish", exchange -> {
            Agent agent = state.byToken(exchange.getRequestHeaders().getFirst("token"));
            JSONObject post = JSON.parseObject(StandInServer.body(exchange));
            if (agent == null || post == null || !"POST".equals(exchange.getRequestMethod())) {
                StandInServer.reply(exchange, agent == null ? 401 : 400, "text/plain", "log in and POST a post");
                return;
            }
            synchronized (state) {
                post.put("userId", agent.agentId);
                post.putIfAbsent("userName", agent.trueName);
                post.put("storeName", agent.storeName);
                post.put("topicId", posts.size() + 1);
                post.put("postTime", now());
                posts.add(0, post);
                agent.posts++;
            }
            StandInServer.json(exchange, post.toJSONString());
        });
        // The back office: POST /stand-in/stores {storeId, storeName, cityId} opens a store; POST /stand-in/store-audit
        // {agentId, pass, reason} decides the agent's store change, and a passed one binds the agent to the store.
        server.handle("/stand-in/stores", exchange -> {
            JSONObject store = JSON.parseObject(StandInServer.body(exchange));
            StandInServer.json(exchange, state.addStore(store.getIntValue("storeId"), store.getString("storeName"), store.getIntValue("cityId")).toJSONString());
        });
        server.handle("/stand-in/store-audit", exchange -> {
            JSONObject audit = JSON.parseObject(StandInServer.body(exchange));
            Agent agent = state.agent(audit.getString("agentId"));
            synchronized (state) {
                if (agent == null || agent.storeRequest == null || agent.storeRequest.getBooleanValue("status")) {
                    StandInServer.reply(exchange, 404, "text/plain", "no store change under review");
                    return;
                }
                agent.storeRequest.put("status", true);
                agent.storeRequest.put("verifiedTime", now());
                if (audit.getBooleanValue("pass")) {
                    agent.storeId = agent.storeRequest.getIntValue("newStoreId");
                    agent.storeName = agent.storeRequest.getString("newStoreName");
                } else {
                    agent.storeRequest.put("reason", audit.getString("reason") == null ? "" : audit.getString("reason"));
                }
            }
            StandInServer.json(exchange, agent.storeRequest.toJSONString());
        });
        // The back office: POST /stand-in/id-audit {agentId, pass, reason} decides the agent's real-name verification
        // under review (PUT /agents/{agentId}/bindIdCard): passed (2), or refused (3) with the reason.
        server.handle("/stand-in/id-audit", exchange -> {
            JSONObject audit = JSON.parseObject(StandInServer.body(exchange));
            Agent agent = state.agent(audit.getString("agentId"));
            synchronized (state) {
                if (agent == null || agent.idCard == null || agent.idCard.getIntValue("idVerifyStatus") != 1) {
                    StandInServer.reply(exchange, 404, "text/plain", "no verification under review");
                    return;
                }
                agent.idCard.put("idVerifyStatus", audit.getBooleanValue("pass") ? 2 : 3);
                if (!audit.getBooleanValue("pass")) {
                    agent.idCard.put("reason", audit.getString("reason") == null ? "" : audit.getString("reason"));
                }
            }
            StandInServer.json(exchange, agent.idCard.toJSONString());
        });
        // The cities the agents work in (the city picker), envelope {"code":"200","msg","data"} as NetJson reads it.
        server.handle("/agents/citylist", exchange -> {
            JSONObject answer = new JSONObject();
            answer.put("code", "200");
            answer.put("msg", "");
            answer.put("data", cities);
            StandInServer.json(exchange, answer.toJSONString());
        });
        // The city picker's list seen from a city (/agents/city/{cityId}/list, envelope {"code":200,"msg","data"}):
        // every city, and as nearby the others within 300 km of its centre. Served per city: the house tools
        // serve the rest of /agents/city/ (a city's tree).
        com.sun.net.httpserver.HttpHandler cityList = exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            JSONObject from = city(Long.parseLong(path[3]));
            JSONArray nearby = new JSONArray();
            for (Object c : cities) {
                JSONObject other = (JSONObject) c;
                if (from != null && other != from && km(from, other) <= 300) {
                    nearby.add(other.clone()); // a copy: fastjson writes a second reference as {"$ref"}
                }
            }
            JSONObject data = new JSONObject();
            data.put("cities", cities);
            data.put("hotCities", new JSONArray());
            data.put("nearbyCities", nearby);
            StandInServer.json(exchange, new JSONObject().fluentPut("code", 200).fluentPut("msg", "").fluentPut("data", data).toJSONString());
        };
        for (Object c : cities) {
            server.handle("/agents/city/" + ((JSONObject) c).getLongValue("cityId") + "/list", cityList);
        }
        // Whether the city has the second-hand business (/agents/settings/businessdevelop/city/{cityId}): "true" or "false".
        server.handle("/agents/settings/businessdevelop/city/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/agents/settings/businessdevelop/city/".length());
            String open = String.valueOf(esfCities.contains(Long.parseLong(id)));
            StandInServer.json(exchange, new JSONObject().fluentPut("code", 200).fluentPut("msg", "").fluentPut("data", open).toJSONString());
        });
        // One payout of the fund journal (ApiClient's plain JSON, {"data":{"fundDetail"}}): its amount and
        // state as the journal keeps them, with the log of its states (the current one when none was kept).
        server.handle("/agent/bonus/fund", exchange -> {
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            JSONObject detail = null;
            synchronized (state) {
                Agent agent = state.agent(q.get("agentId"));
                for (JSONObject entry : agent == null ? new ArrayList<JSONObject>() : agent.fund) {
                    if (String.valueOf(entry.get("orderId")).equals(q.get("orderId"))) {
                        detail = entry.clone();
                        detail.put("money", entry.getDoubleValue("balance"));
                        detail.put("status", entry.getString("statusRemark"));
                        if (detail.get("recordList") == null) {
                            JSONObject record = new JSONObject();
                            record.put("state", entry.getString("statusRemark"));
                            record.put("time", entry.getString("updateTime"));
                            detail.put("recordList", new JSONArray().fluentAdd(record));
                        }
                    }
                }
            }
            if (detail == null) {
                StandInServer.reply(exchange, 404, "text/plain", "no such order");
                return;
            }
            JSONObject data = new JSONObject();
            data.put("fundDetail", detail);
            JSONObject answer = new JSONObject();
            answer.put("data", data);
            StandInServer.json(exchange, answer.toJSONString());
        });
    }

    /** The agent of that id, made in the state when the server knows none. */
    public Agent addAgent(long agentId) {
        return state.addAgent(agentId);
    }

    private void serve(HttpExchange exchange, boolean xf) throws IOException {
        Object data;
        Object code = xf ? (Object) 0 : "200";
        String msg = "";
        try {
            String text = StandInServer.body(exchange);
            Map<String, String> q = StandInServer.params(exchange.getRequestURI().getRawQuery());
            if (q.containsKey("body")) {
                text = q.get("body");
            }
            JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            String[] path = exchange.getRequestURI().getPath().split("/");
            synchronized (state) {
                data = xf ? xf(exchange.getRequestMethod(), path, q, body, exchange)
                        : agentCall(exchange.getRequestMethod(), path, body, exchange.getRequestHeaders().getFirst("token"));
            }
        } catch (Fail f) {
            data = null;
            code = xf ? (Object) f.code : String.valueOf(f.code);
            msg = f.getMessage();
        } catch (RuntimeException e) {
            data = null;
            code = xf ? (Object) 400 : "400";
            msg = "请求有误: " + e;
        }
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }

    /** The code the customer got for the guide to the project, which the agent types in to confirm it. */
    public String guideCode(long agentId, String mobile, String projectId) {
        return record(state.agent(agentId).customers.get(mobile), projectId).getString("guideCode");
    }

    /**
     * /agents/district/{cityId}; /agents/custs/record/{mobile}/{projectId}/detail (the token's agent);
     * /agents/{agentId}/custs..., /project/{projectId}/intentcusts(record), /achievement/{type}/info/{period},
     * /achievement/{type}/chart, /push/{pushId}.
     */
    private Object agentCall(String method, String[] path, JSONObject body, String token) {
        if ("district".equals(path[2])) { // the city's districts, as the district filters read them (CityEntity: cityId the district's id, name)
            JSONArray list = new JSONArray();
            for (JSONObject d : state.catalogue("districts", Long.parseLong(path[3]))) {
                list.add(new JSONObject().fluentPut("cityId", d.getLongValue("districtId")).fluentPut("name", d.getString("districtName")));
            }
            return list;
        }
        if (path.length == 7 && "custs".equals(path[2]) && "record".equals(path[3]) && "detail".equals(path[6])) {
            Agent agent = state.byToken(token);
            if (agent == null) {
                throw new Fail(12002, "登录已失效，请重新登录");
            }
            JSONObject c = agent.customers.get(path[4]);
            JSONObject record = c == null ? null : record(c, path[5]);
            if (record == null) {
                throw new Fail(10030, "该客户未报备此楼盘");
            }
            return recordDetail(c, record);
        }
        Agent agent = agent(path[2]);
        if ("custs".equals(path[3])) {
            return customers(method, path, body);
        }
        if (path.length == 7 && "cust".equals(path[3]) && "custmatchproject".equals(path[5])) {
            // 推荐客户感兴趣的楼盘 (RecommendPropertyEntity): the customer and the projects of the agent's city it is not reported to
            JSONObject c = agent.customers.get(path[4]);
            if (c == null) {
                throw new Fail(10030, "客户不存在");
            }
            JSONArray houses = new JSONArray();
            for (JSONObject house : unreported(c, agent.cityId)) {
                houses.add(new JSONObject().fluentPut("projectId", house.getIntValue("projectId")).fluentPut("houseName", house.getString("projectName"))
                        .fluentPut("district", state.place(house, "district").getString("districtName")).fluentPut("fullNumberReport", house.getIntValue("fullNumberReport")));
            }
            JSONObject dto = new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("cityId", agent.cityId)
                    .fluentPut("custName", c.getString("custName")).fluentPut("custMobile", c.getString("custMobile")).fluentPut("custGender", c.getIntValue("custGender"));
            return new JSONObject(dto).fluentPut("custInfoDto", dto).fluentPut("houseList", houses).fluentPut("intentFinishRate", intentFinishRate(c));
        }
        if (path.length == 6 && "project".equals(path[3]) && "intentcusts".equals(path[5])) {
            // The customers reported to the project, page by page (pageNo from 0).
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : agent.customers.values()) {
                if (record(c, path[4]) != null) {
                    found.add(c);
                }
            }
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
            return page(found, body.getIntValue("pageNo") * size, size);
        }
        if (path.length == 6 && "project".equals(path[3]) && "intentcustsrecord".equals(path[5])) {
            // The agent's customers to report to the project: those whose name or mobile holds the (URL-encoded) searchKey.
            String key = java.net.URLDecoder.decode(String.valueOf(body.getOrDefault("searchKey", "")), java.nio.charset.StandardCharsets.UTF_8);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : agent.customers.values()) {
                if (String.valueOf(c.get("custName")).contains(key) || String.valueOf(c.get("custMobile")).contains(key)) {
                    found.add(c);
                }
            }
            JSONObject info = body.getJSONObject("PageInfo") == null ? new JSONObject() : body.getJSONObject("PageInfo");
            int size = info.getIntValue("pageSize") > 0 ? info.getIntValue("pageSize") : 10;
            return new JSONObject().fluentPut("intentCustomerList", page(found, info.getIntValue("pageNo") * size, size)).fluentPut("fullNumberReport", 0);
        }
        if (path.length == 5 && "push".equals(path[3]) && ("PUT".equals(method) || "GET".equals(method))) {
            // The agent opened push message {pushId}: the click is counted once.
            agent.pushClicks.add(Long.valueOf(path[4]));
            return Boolean.TRUE;
        }
        if (path.length == 6 && "achievement".equals(path[3]) && "chart".equals(path[5])) {
            // The last 12 months' guides (type 1), deals (2) or reports (3) of the agent, the oldest month first.
            String field = "1".equals(path[4]) ? "guideTime" : "2".equals(path[4]) ? "dealTime" : "time";
            JSONArray months = new JSONArray();
            for (int i = 11; i >= 0; i--) {
                String m = java.time.YearMonth.now().minusMonths(i).toString();
                months.add(new JSONObject().fluentPut("reportDate", m).fluentPut("count", count(agent, field, m)));
            }
            return new JSONObject().fluentPut("type", Integer.parseInt(path[4])).fluentPut("achievementChartList", months);
        }
        String month = java.time.YearMonth.now().toString();
        if (path.length == 7 && "achievement".equals(path[3]) && "info".equals(path[5])) {
            return rank(agent, "1".equals(path[4]) ? "guide" : "deal", "1".equals(path[6]) ? java.time.YearMonth.now().minusMonths(1).toString() : month);
        }
        if (path.length == 5 && "achievement".equals(path[3]) && "index".equals(path[4])) {
            // The statistics page: this month's guides and deals with their ranks, and all of them.
            JSONObject index = new JSONObject();
            for (String kind : new String[] {"Guide", "Deal"}) {
                JSONObject now = rank(agent, kind.toLowerCase(), month);
                index.put("thisMonth" + kind + "Num", now.get(kind.toLowerCase() + "Num"));
                index.put("thisMonth" + kind + "Rank", now.get("agentRank"));
                index.put("total" + kind + "Num", rank(agent, kind.toLowerCase(), "").get(kind.toLowerCase() + "Num"));
            }
            return index;
        }
        throw new Fail(404, "no such call");
    }

    /** The agent's customer records whose field (a time) falls in the month (yyyy-MM; "": all time). */
    private static int count(Agent agent, String field, String month) {
        int n = 0;
        for (JSONObject c : agent.customers.values()) {
            for (Object r : c.getJSONArray("records")) {
                String time = ((JSONObject) r).getString(field);
                n += time != null && time.startsWith(month) ? 1 : 0;
            }
        }
        return n;
    }

    /** The month's (yyyy-MM; "": all time) ranking of the agents by their confirmed guides or deals. */
    private JSONObject rank(Agent me, String kind, String month) {
        List<JSONObject> rows = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Long, Agent> e : state.agents.entrySet()) {
            int n = count(e.getValue(), kind + "Time", month);
            total += n;
            rows.add(new JSONObject().fluentPut("agentId", e.getKey()).fluentPut("agentName", e.getValue().trueName).fluentPut(kind + "Num", n));
        }
        rows.sort((a, b) -> b.getIntValue(kind + "Num") - a.getIntValue(kind + "Num"));
        JSONObject answer = new JSONObject();
        List<JSONObject> top = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("agentRank", i + 1);
            if (state.agent(rows.get(i).getLongValue("agentId")) == me) {
                answer.putAll(rows.get(i));
            }
            if (rows.get(i).getIntValue(kind + "Num") > 0) {
                top.add(rows.get(i));
            }
        }
        answer.put(kind.equals("guide") ? "wholeCityGuideAvgNum" : "wholeCityDealAvgNum", total / rows.size());
        answer.put("monthNum", month.isEmpty() ? 0 : Integer.parseInt(month.substring(5)));
        answer.put("top20AchievementAgentList", page(top, 0, 20));
        return answer;
    }

    /** The projects of the city that the customer is not reported to. */
    private List<JSONObject> unreported(JSONObject c, long cityId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject house : state.catalogue("projects", cityId)) {
            if (record(c, house.getString("projectId")) == null) {
                found.add(house);
            }
        }
        return found;
    }

    static JSONObject record(JSONObject c, String projectId) {
        for (Object r : c.getJSONArray("records")) {
            if (projectId.equals(((JSONObject) r).getString("projectId"))) {
                return (JSONObject) r;
            }
        }
        return null;
    }

    private Agent agent(Object id) {
        Agent agent = state.agent(id == null ? null : id.toString());
        if (agent == null) {
            throw new Fail(12002, "登录已失效，请重新登录");
        }
        return agent;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static <T> List<T> page(List<T> all, int start, int size) {
        start = Math.max(0, Math.min(start, all.size()));
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + Math.max(size, 0))));
    }

    static int num(Map<String, String> q, String key, int otherwise) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    /** /agents/{agentId}/custs/[...]: path[2] is the agent, path[4..] the call. */
    private Object customers(String method, String[] path, JSONObject body) {
        Agent agent = agent(path[2]);
        String mobile = path.length > 4 ? path[4] : "";
        String sub = path.length > 5 ? path[5] : "";
        if (mobile.isEmpty()) {
            // The list: the customers changed after lastTime, at most pageSize of them.
            long lastTime = body.getLongValue("lastTime");
            JSONArray custs = new JSONArray();
            long last = lastTime;
            for (JSONObject c : agent.customers.values()) {
                if (c.getLongValue("updated") > lastTime && custs.size() < body.getIntValue("pageSize")) {
                    custs.add(c);
                    last = Math.max(last, c.getLongValue("updated"));
                }
            }
            JSONObject data = new JSONObject();
            data.put("lastTime", last);
            data.put("custs", custs);
            return data;
        }
        if (path.length == 6 && "list".equals(sub)) {
            // The new-house customer list of list type {mobile} (the full list sends 1, the unlock list 3), its
            // rows whose name or mobile holds the searchKey, page by page (pageNo from 0). The callers give the
            // types no other meaning: every type lists all the agent's customers. The state keeps no saasCustId or
            // platform flag for them, so the rows carry none.
            String key = body.getString("searchKey") == null ? "" : body.getString("searchKey");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : agent.customers.values()) {
                if (String.valueOf(c.get("custName")).contains(key) || String.valueOf(c.get("custMobile")).contains(key)) {
                    JSONObject row = new JSONObject().fluentPut("truename", c.get("custName")).fluentPut("mobile", c.get("custMobile"));
                    row.put("gender", c.get("custGender"));
                    found.add(row);
                }
            }
            int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
            return page(found, body.getIntValue("pageNo") * size, size);
        }
        if (path.length == 5 && "index2".equals(mobile)) {
            return tab(agent);
        }
        if (path.length == 6 && "intention".equals(mobile) && "houseType".equals(sub)) {
            // The room types a customer's intention picks from (HouseRoomType: typeId, typeName): the catalogue's.
            JSONArray types = new JSONArray();
            for (JSONObject t : state.catalogue("houseTypes")) {
                types.add(new JSONObject().fluentPut("typeId", t.getIntValue("typeId")).fluentPut("typeName", t.getString("typeName")));
            }
            return types;
        }
        if (path.length == 6 && "status".equals(mobile)) {
            return statusRows(agent, sub, body);
        }
        if ("prerecord".equals(mobile)) {
            // Before a report (PreRecordEntity): the names of the customers among custMobileList already reported to
            // one of projectIdList (the state holds no percent for them).
            JSONArray mobiles = body.getJSONArray("custMobileList") == null ? new JSONArray() : body.getJSONArray("custMobileList");
            JSONArray projects = body.getJSONArray("projectIdList") == null ? new JSONArray() : body.getJSONArray("projectIdList");
            JSONArray names = new JSONArray();
            for (Object m : mobiles) {
                JSONObject c = agent.customers.get(String.valueOf(m));
                for (Object project : projects) {
                    if (c != null && record(c, project.toString()) != null && !names.contains(c.getString("custName"))) {
                        names.add(c.getString("custName"));
                    }
                }
            }
            return new JSONObject().fluentPut("custNameList", names);
        }
        if ("today".equals(mobile)) {
            JSONArray list = new JSONArray();
            for (JSONObject c : agent.customers.values()) {
                if (today().equals(c.getString("addDate"))) {
                    list.add(c);
                }
            }
            return list;
        }
        JSONObject c = agent.customers.get(mobile);
        boolean reportOfNew = c == null && "record".equals(sub) && !"GET".equals(method) && body.getJSONObject("agentCustInfoDto") != null;
        if ("PUT".equals(method) && sub.isEmpty() || reportOfNew) {
            if (c != null) {
                throw new Fail(10010, "该客户已存在");
            }
            c = new JSONObject();
            c.put("addDate", today());
            c.put("records", new JSONArray());
            c.put("custMobile", mobile);
            agent.customers.put(mobile, c);
        } else if (c == null) {
            throw new Fail(10011, "客户不存在");
        }
        if ("DELETE".equals(method)) {
            agent.customers.remove(mobile);
            return Boolean.TRUE;
        }
        if (path.length == 7 && ("guide".equals(path[6]) || "order".equals(path[6]))) {
            // The customer's guide (with the code the customer got) or deal at a project it was reported to.
            JSONObject record = record(c, sub);
            boolean guide = "guide".equals(path[6]);
            String time = guide ? "guideTime" : "dealTime";
            if (record == null) {
                throw new Fail(10030, "该客户未报备此楼盘");
            } else if (record.containsKey(time)) {
                throw new Fail(10031, guide ? "该客户已确认带看" : "该客户已确认成交");
            } else if (guide && !record.getString("guideCode").equals(body.getString("confirmCode"))) {
                throw new Fail(10032, "验证码错误");
            } else if (!guide && !record.containsKey("guideTime")) {
                throw new Fail(10033, "该客户尚未带看");
            }
            record.put(time, now());
            c.put("updated", ++agent.clock);
            return record;
        }
        if (sub.isEmpty() && !"GET".equals(method)) {
            for (String key : new String[] {"custName", "custGender", "custLevel", "custType", "custRemark", "custAge", // and the 购房意向 page's
                    "custPriceMin", "custPriceMax", "areaMin", "areaMax", "districtIds", "rooms", "types", "cityAreaVos", "houseRoomTypes", "houseTypes"}) {
                if (body.containsKey(key)) {
                    c.put(key, body.get(key));
                }
            }
            c.put("customerBuyIntention", intention(c));
            c.put("custMobile", mobile);
            String name = c.getString("custName");
            c.put("prefixLetters", name == null || name.isEmpty() ? "#" : name.substring(0, 1));
            c.put("updated", ++agent.clock);
            return c;
        }
        if ("record".equals(sub) && !"GET".equals(method)) {
            return report(agent, c, body);
        }
        if ("follow".equals(sub)) {
            // The follow-ups written for the customer, newest first; PUT adds one (type 1 call, 2 visit booked, 3 visit).
            JSONArray follows = c.getJSONArray("follows");
            if (follows == null) {
                c.put("follows", follows = new JSONArray());
            }
            if (!"GET".equals(method)) {
                String[] types = {"", "电话", "约看", "带看"};
                int type = body.getIntValue("type");
                if (type < 1 || type > 3) {
                    throw new Fail(10060, "请选择跟进方式");
                }
                String now = now();
                JSONObject follow = new JSONObject();
                follow.put("date", now.substring(0, 10));
                follow.put("time", now.substring(11, 16));
                follow.put("type", types[type]);
                follow.put("level", body.getString("level"));
                follow.put("remark", body.getString("remark"));
                follows.add(0, follow);
                if (body.getString("level") != null) {
                    c.put("custLevel", body.getString("level"));
                }
                c.put("updated", ++agent.clock);
                return follow;
            }
            return follows;
        }
        if ("base".equals(sub)) {
            // The edit form's copy: the customer with the projects it was reported to as its intent.
            JSONObject base = c.clone();
            JSONArray intent = new JSONArray();
            for (Object r : c.getJSONArray("records")) {
                intent.add(new JSONObject().fluentPut("projectId", ((JSONObject) r).getIntValue("projectId")));
            }
            base.put("intentProjectList", intent);
            return base;
        }
        // The detail (CustomerDetailFragment): the projects reported to, each with its steps, and the latest follow-up.
        JSONObject detail = c.clone();
        JSONArray projects = new JSONArray();
        for (Object r : c.getJSONArray("records")) {
            JSONObject house = state.catalogue("projects", "projectId", ((JSONObject) r).getLongValue("projectId"));
            projects.add(recordDetail(c, (JSONObject) r).fluentPut("fullNumberReport", house == null ? 0 : house.getIntValue("fullNumberReport")));
        }
        detail.put("custProjectInfoList", projects);
        JSONArray follows = c.getJSONArray("follows");
        detail.put("followRemark", follows == null || follows.isEmpty() ? null : follows.getJSONObject(0).getString("remark"));
        return detail;
    }

    /** How much of the customer's 购房意向 is filled in (price, area, districts, rooms, types), as "60%". */
    private static String intentFinishRate(JSONObject c) {
        int filled = 0;
        for (String key : new String[] {"custPriceMax", "areaMax", "cityAreaVos", "houseRoomTypes", "houseTypes"}) {
            Object value = c.get(key);
            if (value != null && !"0".equals(value.toString()) && !"[]".equals(value.toString())) {
                filled++;
            }
        }
        return filled * 20 + "%";
    }

    /** The customer's 购房意向 as its detail shows it: the price and area ranges, districts, rooms and types, worded as ToolUtil.describeCustomerRequirement words them (without its last mark); null for none. */
    private static String intention(JSONObject c) {
        StringBuilder s = new StringBuilder();
        int pMin = c.getIntValue("custPriceMin"), pMax = c.getIntValue("custPriceMax"), aMin = c.getIntValue("areaMin"), aMax = c.getIntValue("areaMax");
        if ((pMin != 0 || pMax != 1000) && (pMin != 0 || pMax != 0)) {
            s.append(pMin).append("万-").append(pMax == 1000 ? "不限," : pMax + "万,");
        }
        if ((aMin != 0 || aMax != 300) && (aMin != 0 || aMax != 0)) {
            s.append(aMin).append("平米-").append(aMax == 300 ? "不限," : aMax + "平米,");
        }
        for (String[] list : new String[][] {{"cityAreaVos", "name", ","}, {"houseRoomTypes", "typeName", ","}, {"houseTypes", "typeName", "/"}}) {
            for (Object o : c.getJSONArray(list[0]) == null ? new JSONArray() : c.getJSONArray(list[0])) {
                s.append(((JSONObject) o).getString(list[1])).append(list[2]);
            }
        }
        return s.length() == 0 ? null : s.substring(0, s.length() - 1);
    }

    /**
     * Reports the customer to projects (RecordCustomerRequest: recordProjectList, agentCustInfoDto, the customer
     * as the form has it; a customer the agent has not yet is added so): one record each, a notice, and the report's
     * coins. Answers the customer as the report result reads it (CustomerInfoEntity: its projects, reportIdList).
     */
    private Object report(Agent agent, JSONObject c, JSONObject body) {
        JSONArray projects = new JSONArray();
        for (Object p : body.getJSONArray("recordProjectList") == null ? new JSONArray() : body.getJSONArray("recordProjectList")) {
            projects.add(((JSONObject) p).getIntValue("projectId"));
        }
        if (projects.isEmpty()) {
            throw new Fail(10020, "请选择报备楼盘");
        }
        JSONArray records = c.getJSONArray("records");
        for (Object project : projects) {
            for (Object r : records) {
                if (project.toString().equals(((JSONObject) r).getString("projectId"))) {
                    throw new Fail(10021, "该客户已报备过此楼盘");
                }
            }
        }
        JSONObject dto = body.getJSONObject("agentCustInfoDto") == null ? new JSONObject() : body.getJSONObject("agentCustInfoDto");
        if (c.getString("custName") == null) { // added by this report
            c.put("custName", dto.getString("custName"));
            c.put("custGender", dto.getIntValue("custGender"));
            c.put("prefixLetters", dto.getString("custName") == null || dto.getString("custName").isEmpty() ? "#" : dto.getString("custName").substring(0, 1));
        }
        JSONObject result = new JSONObject();
        JSONArray reported = new JSONArray();
        JSONArray ids = new JSONArray();
        for (Object project : projects) {
            JSONObject record = new JSONObject();
            record.put("reportId", ++agent.clock);
            record.put("projectId", project.toString());
            record.put("isHideNumber", dto.getIntValue("isHideNumber"));
            record.put("time", now());
            record.put("guideCode", String.format("%04d", new java.util.Random().nextInt(10000)));
            record.put("noticeId", agent.customerMessages.size() + 1);
            records.add(record);
            JSONObject notice = new JSONObject();
            notice.put("messageId", agent.customerMessages.size() + 1);
            notice.put("content", c.getString("custName") + " 报备成功");
            notice.put("time", now());
            notice.put("reward", "+" + REPORT_COINS + "金币");
            notice.put("custMobile", c.getString("custMobile"));
            agent.customerMessages.add(0, notice);
            addCoins(agent, REPORT_COINS, "报备客户");
            JSONObject house = state.catalogue("projects", "projectId", Long.parseLong(project.toString()));
            reported.add(new JSONObject().fluentPut("projectId", project).fluentPut("projectName", house == null ? "" : house.getString("projectName"))
                    .fluentPut("fullNumberReport", house == null ? 0 : house.getIntValue("fullNumberReport"))
                    .fluentPut("develoConfirmStatus", 1)); // no developer review here: the report counts at once
            ids.add(record.getLongValue("reportId"));
        }
        c.put("updated", ++agent.clock);
        result.put("custName", c.getString("custName"));
        result.put("custMobile", c.getString("custMobile"));
        result.put("custGender", c.getIntValue("custGender"));
        result.put("isHideNumber", dto.getIntValue("isHideNumber"));
        result.put("recordProjectList", reported);
        result.put("reportIdList", ids);
        return result;
    }

    /** The record's row stage, as the record lists read custStatus: 11 有效 (reported), 20 已带看, 31 已认购 (the deal). */
    private static int stage(JSONObject record) {
        return record.containsKey("dealTime") ? 31 : record.containsKey("guideTime") ? 20 : 11;
    }

    /** The record list of the type (CustomerReportRecordForPageListFragment's tabs): 6 已报备, 7 已带看, 3 已成交, 5 无效. */
    private static boolean listed(int type, JSONObject record) {
        int stage = stage(record);
        return type == 6 ? stage == 11 : type == 7 ? stage == 20 : type == 3 && stage == 31; // nothing makes a report 无效 here
    }

    /**
     * /agents/{agentId}/custs/status/{type}, body {searchKey (URL-encoded), pageInfo (or pageinfo): {pageNo from 0,
     * pageSize}}: a page of the agent's reports in that list, one row (CustomerInfoEntity) per customer and project,
     * the newest first, whose customer's name or mobile holds the key.
     */
    private List<JSONObject> statusRows(Agent agent, String type, JSONObject body) {
        String key = java.net.URLDecoder.decode(body.getString("searchKey") == null ? "" : body.getString("searchKey"), java.nio.charset.StandardCharsets.UTF_8);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : agent.customers.values()) {
            if (!String.valueOf(c.get("custName")).contains(key) && !String.valueOf(c.get("custMobile")).contains(key)) {
                continue;
            }
            for (Object r : c.getJSONArray("records")) {
                if (listed(Integer.parseInt(type), (JSONObject) r)) {
                    rows.add(row(c, (JSONObject) r).fluentPut("sortValue", unreported(c, agent.cityId).size())); // the projects to recommend
                }
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("reportId"), a.getLongValue("reportId")));
        JSONObject info = body.getJSONObject("pageInfo") != null ? body.getJSONObject("pageInfo") : body.getJSONObject("pageinfo");
        int size = info != null && info.getIntValue("pageSize") > 0 ? info.getIntValue("pageSize") : 10;
        return page(rows, info == null ? 0 : info.getIntValue("pageNo") * size, size);
    }

    /** A report's row: the customer and the project with its stage. */
    private JSONObject row(JSONObject c, JSONObject record) {
        JSONObject house = state.catalogue("projects", "projectId", record.getLongValue("projectId"));
        JSONObject row = new JSONObject();
        row.put("custName", c.getString("custName"));
        row.put("custMobile", c.getString("custMobile"));
        row.put("custGender", c.getIntValue("custGender"));
        row.put("projectId", record.getIntValue("projectId"));
        row.put("projectName", house == null ? "" : house.getString("projectName"));
        row.put("projectIsValid", true);
        row.put("isHideNumber", record.getIntValue("isHideNumber"));
        row.put("custStatus", stage(record));
        row.put("reportId", record.getLongValue("reportId"));
        return row;
    }

    /**
     * A report's detail (CustomerReportRecordDetailFragment): the row, the developer's confirmation, the steps
     * (报备, 带看, 成交) done with their times, and what happened, the newest first; the customer (custIntention).
     */
    private JSONObject recordDetail(JSONObject c, JSONObject record) {
        JSONObject detail = row(c, record);
        detail.put("devlopConfirmStatus", 1);
        String[][] steps = {{"报备", "time", "报备成功"}, {"带看", "guideTime", "带看确认"}, {"成交", "dealTime", "成交确认"}};
        JSONArray bar = new JSONArray();
        JSONArray trace = new JSONArray();
        for (int i = 0; i < steps.length; i++) {
            String time = record.getString(steps[i][1]);
            bar.add(new JSONObject().fluentPut("index", i).fluentPut("item", steps[i][0]).fluentPut("isDone", time != null).fluentPut("desc", time == null ? "" : time.substring(0, 10)));
            if (time != null) {
                trace.add(0, new JSONObject().fluentPut("actionName", steps[i][0]).fluentPut("actionDesc", steps[i][2]).fluentPut("actionTime", time));
            }
        }
        detail.put("barStatusList", bar);
        detail.put("custActionTraceList", trace);
        JSONArray follows = c.getJSONArray("follows");
        if (follows != null && !follows.isEmpty()) {
            detail.put("followRemark", follows.getJSONObject(0).getString("remark"));
        }
        JSONObject intention = c.clone(); // the customer, as 写跟进, 跟进记录 and 购房意向 take it
        intention.remove("records");
        intention.remove("follows");
        detail.put("custIntention", intention);
        return detail;
    }

    /**
     * The customer tab's figures (CustomerTabEntity): reportedNumber the reports in 已报备, guideNumber and dealNumber
     * the guides and deals of this month, totalCustNumber the agent's customers, weekNumber those added this week.
     */
    private JSONObject tab(Agent agent) {
        int reported = 0;
        for (JSONObject c : agent.customers.values()) {
            for (Object r : c.getJSONArray("records")) {
                reported += listed(6, (JSONObject) r) ? 1 : 0;
            }
        }
        String monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).toString();
        int week = 0;
        for (JSONObject c : agent.customers.values()) {
            week += c.getString("addDate") != null && c.getString("addDate").compareTo(monday) >= 0 ? 1 : 0;
        }
        String month = java.time.YearMonth.now().toString();
        JSONObject tab = new JSONObject();
        tab.put("reportedNumber", reported);
        tab.put("guideNumber", count(agent, "guideTime", month));
        tab.put("dealNumber", count(agent, "dealTime", month));
        tab.put("totalCustNumber", agent.customers.size());
        tab.put("weekNumber", week);
        return tab;
    }

    private void addCoins(Agent agent, int amount, String rule) {
        JSONObject coin = new JSONObject();
        int left = agent.coins.isEmpty() ? 0 : agent.coins.get(0).getIntValue("left");
        int in = agent.coins.isEmpty() ? 0 : agent.coins.get(0).getIntValue("inTotal");
        coin.put("left", left + amount);
        coin.put("inTotal", in + amount);
        coin.put("rule", rule);
        coin.put("data", now());
        agent.coins.add(0, coin);
    }

    private Object xf(String method, String[] path, Map<String, String> q, JSONObject body, HttpExchange exchange) {
        String call = String.join("/", java.util.Arrays.copyOfRange(path, 2, path.length));
        int start = q.containsKey("start") ? num(q, "start", 0) : num(q, "page", 0) * num(q, "size", 20);
        int size = num(q, "size", 20);
        switch (call) {
            case "community/posts":
                if ("POST".equals(method)) {
                    body.put("topicId", posts.size() + 1);
                    body.put("postTime", now());
                    posts.add(0, body);
                    Agent poster = state.agent(body.getString("userId"));
                    if (poster != null) {
                        poster.posts++;
                    }
                    return body;
                }
                return page(posts, start, size);
            case "house/images": {
                // The pictures of the house of the kind asked for, in the order they were added.
                List<String> urls = new ArrayList<>();
                for (JSONObject image : houseImages) {
                    if (image.getString("houseId").equals(q.get("houseId")) && image.getString("type").equals(q.get("type"))) {
                        urls.add(image.getString("url"));
                    }
                }
                return urls;
            }
            case "community/post":
                for (JSONObject p : posts) {
                    if (p.getString("topicId").equals(q.get("postId"))) {
                        return p;
                    }
                }
                throw new Fail(10030, "帖子不存在");
            case "community/friends":
            case "community/users": {
                // The people of the community: everyone who has posted, once, in the city asked for.
                Map<String, JSONObject> users = new LinkedHashMap<>();
                for (JSONObject p : posts) {
                    String city = q.get("cityId");
                    if (city == null || city.equals(p.getString("cityId")) || p.getString("cityId") == null) {
                        JSONObject u = new JSONObject();
                        u.put("userId", p.getIntValue("userId"));
                        u.put("userName", p.getString("userName"));
                        u.put("image", p.getString("image"));
                        u.put("userType", p.getIntValue("userType"));
                        users.putIfAbsent(u.getString("userId"), u);
                    }
                }
                users.remove(q.get("userId"));
                return page(new ArrayList<>(users.values()), start, size);
            }
            case "community/role": {
                JSONObject u = new JSONObject();
                u.put("userId", num(q, "roleId", 0));
                u.put("userType", 5);
                // the person as his posts name him
                for (JSONObject p : posts) {
                    if (p.getIntValue("userId") == num(q, "roleId", 0)) {
                        u.put("userName", p.getString("userName"));
                        u.put("image", p.getString("image"));
                        break;
                    }
                }
                return u;
            }
            case "messages":
                if ("POST".equals(method)) {
                    body.put("mDate", now());
                    messages.add(0, body);
                    return body;
                }
                List<JSONObject> older = new ArrayList<>();
                for (JSONObject m : messages) {
                    if (q.get("lastDate") == null || m.getString("mDate").compareTo(q.get("lastDate")) < 0) {
                        older.add(m);
                    }
                }
                return page(older, 0, size);
            case "agent/coin-rules": {
                // The rules by which addCoins pays: a report, and the daily shake of a project's tree.
                JSONObject rules = new JSONObject();
                rules.put("coinRuleList", JSON.parseArray("[{\"actionName\":\"报备客户\",\"score\":\"+" + REPORT_COINS
                        + "\"},{\"actionName\":\"摇一摇\",\"score\":\"+1~10\"}]"));
                rules.put("coinRuleDes", "金币可用于兑换礼品");
                return rules;
            }
            default:
                break;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            throw new Fail(12002, "登录已失效，请重新登录");
        }
        Agent agent = agent(q.containsKey("agentId") ? q.get("agentId") : q.get("userId"));
        switch (call) {
            case "agent/score": {
                if ("POST".equals(method)) {
                    body.put("time", now());
                    agent.comments.add(0, body);
                    return body;
                }
                JSONObject score = new JSONObject();
                int good = 0, soso = 0, bad = 0;
                for (JSONObject c : agent.comments) {
                    int level = c.getIntValue("level");
                    good += level >= 2 ? 1 : 0;
                    soso += level == 1 ? 1 : 0;
                    bad += level == 0 ? 1 : 0;
                }
                int value = Math.max(0, Math.min(100, 60 + 5 * good - 5 * bad));
                score.put("good", good);
                score.put("soso", soso);
                score.put("bad", bad);
                score.put("score", value);
                score.put("level", value >= 90 ? 3 : value >= 75 ? 2 : value >= 60 ? 1 : 0);
                score.put("mList", page(agent.comments, num(q, "cursor", 0), 20));
                return score;
            }
            case "agent/coins": {
                JSONObject data = new JSONObject();
                data.put("count", agent.coins.size());
                data.put("coins", page(agent.coins, start, size));
                return data;
            }
            case "agent/fund":
                if ("POST".equals(method)) {
                    body.put("orderId", agent.fund.size() + 1);
                    body.put("statusRemark", "处理中");
                    body.put("updateTime", now());
                    agent.fund.add(0, body);
                    return body;
                }
                return page(agent.fund, start, size);
            case "agent/customer-messages":
                return page(agent.customerMessages, start, size);
            case "agent/rank": {
                // This month's agents of the city (or of the asker's store) with reports (or guides), most first.
                String field = "guide".equals(q.get("kind")) ? "guideTime" : "time";
                List<JSONObject> rows = new ArrayList<>();
                for (Map.Entry<Long, Agent> e : state.agents.entrySet()) {
                    int n = count(e.getValue(), field, java.time.YearMonth.now().toString());
                    if (n > 0 && (!"company".equals(q.get("scope")) || e.getValue().storeId == agent.storeId)) {
                        rows.add(new JSONObject().fluentPut("agentName", e.getValue().trueName).fluentPut("count", n));
                    }
                }
                rows.sort((a, b) -> b.getIntValue("count") - a.getIntValue("count"));
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).put("rank", i + 1);
                }
                return rows;
            }
            case "agent/beat-tree": {
                String project = q.get("projectId");
                if (today().equals(agent.shaken.get(project))) {
                    throw new Fail(10040, "今天已经摇过了，明天再来");
                }
                agent.shaken.put(project, today());
                int reported = 0;
                for (JSONObject c : agent.customers.values()) {
                    for (Object r : c.getJSONArray("records")) {
                        reported += project.equals(((JSONObject) r).getString("projectId")) ? 1 : 0;
                    }
                }
                // One point, and one more for each customer reported to the project (at most ten).
                int award = 1 + Math.min(reported, 9);
                addCoins(agent, award, "摇一摇");
                JSONObject tree = new JSONObject();
                tree.put("awardScore", award);
                tree.put("leftTreeScore", agent.coins.get(0).getIntValue("left"));
                tree.put("rightTreeScore", reported);
                tree.put("awardTips", "获得" + award + "金币");
                return tree;
            }
            case "agent/customer-count": {
                agent.clientId = q.get("clientId");
                int fresh = 0;
                for (JSONObject m : agent.customerMessages) {
                    fresh += today().equals(m.getString("time").substring(0, 10)) ? 1 : 0;
                }
                return fresh;
            }
            default:
                throw new Fail(404, "no such call: " + call);
        }
    }

    /** The served city of the id, or null. */
    private JSONObject city(long cityId) {
        for (Object c : cities) {
            if (((JSONObject) c).getLongValue("cityId") == cityId) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    /** The distance of two cities' centres in km. */
    private static double km(JSONObject a, JSONObject b) {
        double la = Math.toRadians(a.getDoubleValue("mapLat")), lb = Math.toRadians(b.getDoubleValue("mapLat"));
        double dl = Math.toRadians(b.getDoubleValue("mapLng") - a.getDoubleValue("mapLng"));
        return 6371 * Math.acos(Math.min(1, Math.sin(la) * Math.sin(lb) + Math.cos(la) * Math.cos(lb) * Math.cos(dl)));
    }
}
