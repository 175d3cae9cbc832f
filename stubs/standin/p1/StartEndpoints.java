// Server stand-in, part P1 (start and login): the agent back end's address list, login/logout, the
// agent's own info and profile, the main screen's notice and unread count, the splash plan (also as start activities),
// the shop's new follows and likes, the H5 settings and the url patterns, with the
// agents, their customers and the splashes kept in memory. Two envelopes, as
// the callers read them: the new-house calls ({"code":0,"msg","data"}, 0/200 = success) and the
// second-hand calls ({"code":"00000","msg","data"}).
package standin.p1;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

public class StartEndpoints implements StandInServer.Part {

    /** An agent account. */
    public static class Agent {
        public long agentId;
        public String username;
        public String mobile;
        public String password;
        public String trueName;
        public int cityId = 121;
        public String cityName = "上海";
        public int storeId;
        public String storeName = "";
        public String token;
        /** The store change asked for ({newStoreId, newStoreName, url}), null when none is pending. */
        public JSONObject storeRequest;
        /** The profile saved beside the name (PUT /agents/{id}/info, /info/portrait): gender, personality, careerTime, portrait. */
        public final JSONObject profile = new JSONObject();
        /** The agent's customers as {name, phone}, the newest last. */
        public final List<String[]> customers = new CopyOnWriteArrayList<>();
        /** The agent's shop: follows and likes that customers gave it, not yet seen (GET /agents/mystore/new_count). */
        public long shopFocusCount, shopZanCount;
        public int posts;
    }

    /** A planned splash picture: shown from startDate to endDate (yyyy-MM-dd) in its city (0: all cities). */
    public static class Splash {
        public int id;
        public int cityId;
        public String url;
        public String startDate;
        public String endDate;
        public int duration;
        public int projectId;
        public String jumpUrl;
    }

    private static final List<Splash> SPLASHES = new CopyOnWriteArrayList<>();

    private static final Map<Long, Agent> AGENTS = new ConcurrentHashMap<>();
    private static final List<JSONObject> URL_PATTERNS = new CopyOnWriteArrayList<>();
    private static long nextAgentId = 1000;

    private String baseUrl;

    /** Adds an agent who can log in with username (or mobile) and password; returns its id. */
    public static synchronized long addAgent(String username, String mobile, String password, String trueName) {
        Agent agent = new Agent();
        agent.agentId = ++nextAgentId;
        agent.username = username;
        agent.mobile = mobile;
        agent.password = password;
        agent.trueName = trueName;
        AGENTS.put(agent.agentId, agent);
        return agent.agentId;
    }

    public static void clear() {
        AGENTS.clear();
        URL_PATTERNS.clear();
        SPLASHES.clear();
    }

    /** The agent of that id, as the server keeps it; null when none. */
    public static Agent agent(long agentId) {
        return AGENTS.get(agentId);
    }

    /** Gives the agent a customer; the notice counts it and names the newest. */
    public static void addCustomer(long agentId, String name, String phone) {
        AGENTS.get(agentId).customers.add(new String[]{name, phone});
    }

    /** Plans a splash picture; returns its id. */
    public static synchronized int addSplash(int cityId, String url, String startDate, String endDate, int duration,
                                             int projectId, String jumpUrl) {
        Splash splash = new Splash();
        splash.id = SPLASHES.size() + 1;
        splash.cityId = cityId;
        splash.url = url;
        splash.startDate = startDate;
        splash.endDate = endDate;
        splash.duration = duration;
        splash.projectId = projectId;
        splash.jumpUrl = jumpUrl;
        SPLASHES.add(splash);
        return splash.id;
    }

    static Agent byName(String name) {
        for (Agent agent : AGENTS.values()) {
            if (name.equals(agent.username) || name.equals(agent.mobile)) {
                return agent;
            }
        }
        return null;
    }

    /** The agent of the request's token (new-house header "token", second-hand "Token"), if it is current. */
    static Agent byToken(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Agent agent : AGENTS.values()) {
            if (token.equals(agent.token)) {
                return agent;
            }
        }
        return null;
    }

    @Override
    public void register(StandInServer server) {
        baseUrl = server.baseUrl();
        server.handle("/stand-in/agents", this::createAgent);
        server.handle("/config/list", this::ipList);
        server.handle("/config/regexp/url", this::urlPatterns);
        server.handle("/agents/", this::agents);
        server.handle("/user/profile/", this::profile);
        server.handle("/xf/agent/notice", this::notice);
        server.handle("/agents/splash/list/", this::splash);
        server.handle("/put_file.php", this::upload);
        server.handle("/agents/appoperate/activity/bomb", this::splashActivities);
        server.handle("/agents/mystore/new_count", this::shopNewCount);
        server.handle("/agents/config", this::h5Config);
        server.handle("/files/", this::file);
    }

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    /** POST a picture as the body: keeps it and answers {"url": its address}. */
    private void upload(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        if (!"POST".equals(exchange.getRequestMethod()) || data.length == 0) {
            StandInServer.reply(exchange, 400, "text/plain", "POST a file");
            return;
        }
        String name = FILES.size() + 1 + ".jpg";
        FILES.put(name, data);
        JSONObject answer = new JSONObject();
        answer.put("url", baseUrl + "/files/" + name);
        StandInServer.json(exchange, answer.toJSONString());
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] data = FILES.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (data == null) {
            StandInServer.reply(exchange, 404, "text/plain", "no such file");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, data.length);
        exchange.getResponseBody().write(data);
        exchange.close();
    }

    /** POST username, mobile, password, name (form): makes an agent; answers its id. */
    private void createAgent(HttpExchange exchange) throws IOException {
        Map<String, String> p = StandInServer.params(StandInServer.body(exchange));
        p.putAll(StandInServer.params(exchange.getRequestURI().getRawQuery()));
        String password = p.get("password");
        String username = p.get("username");
        if (password == null || password.isEmpty() || username == null || username.isEmpty() || byName(username) != null) {
            StandInServer.reply(exchange, 400, "text/plain", "username taken or missing, or no password");
            return;
        }
        long id = addAgent(username, p.get("mobile"), password, p.get("name"));
        StandInServer.reply(exchange, 200, "text/plain", String.valueOf(id));
    }

    /** The address list of each environment: every type points at this server. */
    private void ipList(HttpExchange exchange) throws IOException {
        JSONArray list = new JSONArray();
        for (int type = 0; type <= 3; type++) {
            JSONObject ip = new JSONObject();
            ip.put("ipType", type);
            ip.put("jsonIp", baseUrl.substring(0, baseUrl.lastIndexOf(':')));
            ip.put("jsonPort", exchange.getLocalAddress().getPort());
            ip.put("imageUpload", baseUrl.substring(0, baseUrl.lastIndexOf(':')));
            ip.put("uploadImagePort", exchange.getLocalAddress().getPort());
            list.add(ip);
        }
        StandInServer.json(exchange, list.toJSONString());
    }

    private void urlPatterns(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            URL_PATTERNS.add(JSONObject.parseObject(StandInServer.body(exchange)));
        }
        answer(exchange, "00000", "", new JSONArray(new java.util.ArrayList<Object>(URL_PATTERNS)));
    }

    /** /agents/{username}/login (PUT), /agents/{agentId}/logout (PUT), /agents/{agentId}/myinfo (GET), /agents/{agentId}/message/unread (GET). */
    private void agents(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length > 4 && standin.p4.PasswordCodeEndpoints.serve(exchange, parts, byName(parts[2]))) {
            return; // P4: login codes and the forgotten password
        }
        if (parts.length == 5 && "message".equals(parts[3]) && "unread".equals(parts[4])) {
            unread(exchange, parts[2]);
            return;
        }
        if (standin.p2.AgentInfoEndpoints.serve(exchange, parts, byToken(exchange), AGENTS.values())) {
            return; // P2: profile, phone and store of the agent
        }
        if (parts.length != 4) {
            StandInServer.reply(exchange, 404, "text/plain", "no such call");
            return;
        }
        String who = parts[2];
        switch (parts[3]) {
            case "login": {
                JSONObject request = JSONObject.parseObject(StandInServer.body(exchange));
                Agent agent = byName(who);
                String password = request == null ? null : request.getString("password");
                if (agent == null) {
                    answer(exchange, 10001, "该用户不存在", null);
                } else if (password == null || !password.equals(agent.password)) {
                    answer(exchange, 10002, "用户名或密码错误", null);
                } else {
                    agent.token = UUID.randomUUID().toString().replace("-", "");
                    JSONObject data = new JSONObject();
                    data.put("agentId", agent.agentId);
                    data.put("sessionKey", agent.token);
                    data.put("mobile", agent.mobile);
                    data.put("trueName", agent.trueName);
                    data.put("cityId", agent.cityId);
                    data.put("cityName", agent.cityName);
                    data.put("storeId", agent.storeId);
                    data.put("storeName", agent.storeName);
                    answer(exchange, 0, "登录成功", data);
                }
                return;
            }
            case "logout":
            case "myinfo": {
                Agent agent = byToken(exchange);
                if (agent == null || !String.valueOf(agent.agentId).equals(who)) {
                    answer(exchange, 12002, "登录已失效，请重新登录", null);
                    return;
                }
                if ("logout".equals(parts[3])) {
                    agent.token = null;
                    answer(exchange, 0, "", Boolean.TRUE);
                    return;
                }
                JSONObject data = new JSONObject();
                data.put("storeId", agent.storeId);
                data.put("storeName", agent.storeName);
                data.put("agentName", agent.trueName);
                data.put("agentPhone", agent.mobile);
                answer(exchange, 0, "", data);
                return;
            }
            default:
                StandInServer.reply(exchange, 404, "text/plain", "no such call");
        }
    }

    /** GET /agents/{agentId}/message/unread with the agent's token: the unread messages (P3's) and the agent's city and store. */
    private void unread(HttpExchange exchange, String who) throws IOException {
        Agent agent = byToken(exchange);
        if (agent == null || !String.valueOf(agent.agentId).equals(who)) {
            answer(exchange, 12002, "登录已失效，请重新登录", null);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("allUnread", standin.p3.MessageEndpoints.unread());
        data.put("cityId", agent.cityId);
        data.put("cityName", agent.cityName);
        data.put("storeId", agent.storeId);
        data.put("storeName", agent.storeName);
        data.put("storeStatus", agent.storeId != 0);
        answer(exchange, 0, "", data);
    }

    /** /user/profile/{agentId}: the second-hand profile of the logged-in agent. */
    private void profile(HttpExchange exchange) throws IOException {
        Agent agent = byToken(exchange);
        String id = exchange.getRequestURI().getPath().substring("/user/profile/".length());
        if (agent == null || !String.valueOf(agent.agentId).equals(id)) {
            answer(exchange, "12002", "登录已失效，请重新登录", null);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", agent.agentId);
        data.put("name", agent.trueName);
        data.put("cellphone", agent.mobile);
        data.put("cityId", agent.cityId);
        data.put("orgName", agent.storeName);
        answer(exchange, "00000", "", data);
    }

    /**
     * GET ?agentId=N with the agent's token: the main screen's notice (counts, city, store and the newest
     * customer). Another token than the agent's answers HTTP 401, which the app takes as a lost login.
     */
    private void notice(HttpExchange exchange) throws IOException {
        Agent agent = byToken(exchange);
        String id = StandInServer.params(exchange.getRequestURI().getRawQuery()).get("agentId");
        if (agent == null || !String.valueOf(agent.agentId).equals(id)) {
            StandInServer.reply(exchange, 401, "text/plain", "not logged in");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("cityId", agent.cityId);
        data.put("cityName", agent.cityName);
        if (agent.storeId != 0) {
            data.put("storeId", agent.storeId);
            data.put("storeName", agent.storeName);
            boolean first = true;
            for (Agent other : AGENTS.values()) {
                first &= other.storeId != agent.storeId || other.agentId >= agent.agentId;
            }
            data.put("storeFist", first);
        }
        data.put("cntCustomer", agent.customers.size());
        data.put("cntPost", agent.posts);
        // what the agent still has to set: a mobile and a store
        data.put("cntSetting", (agent.mobile == null || agent.mobile.isEmpty() ? 1 : 0) + (agent.storeId == 0 ? 1 : 0));
        JSONObject customer = new JSONObject();
        if (!agent.customers.isEmpty()) {
            String[] newest = agent.customers.get(agent.customers.size() - 1);
            customer.put("name", newest[0]);
            customer.put("phone", newest[1]);
        }
        data.put("customer", customer);
        answer(exchange, 0, "", data);
    }

    /** GET /agents/splash/list/{type} (header cityId): the splash pictures planned for today (all cities' and the city's), oldest first. */
    private void splash(HttpExchange exchange) throws IOException {
        String city = exchange.getRequestHeaders().getFirst("cityId");
        String today = java.time.LocalDate.now().toString();
        JSONArray list = new JSONArray();
        for (Splash s : SPLASHES) {
            boolean inCity = city == null || s.cityId == 0 || city.equals(String.valueOf(s.cityId));
            if (inCity && s.startDate.compareTo(today) <= 0 && s.endDate.compareTo(today) >= 0) {
                JSONObject item = (JSONObject) JSONObject.toJSON(s);
                item.put("realUrl", s.id + s.url.substring(Math.max(s.url.lastIndexOf('.'), s.url.lastIndexOf('/') + 1)));
                item.put("isSupportJumpToH5Page", s.jumpUrl != null);
                item.put("isSupportJump", s.projectId != 0 || s.jumpUrl != null ? 1 : 0);
                list.add(item);
            }
        }
        answer(exchange, 0, "", list);
    }

    /** GET /agents/appoperate/activity/bomb?body={agentId,page}: the agent's city's splash pictures of today as start activities. */
    private void splashActivities(HttpExchange exchange) throws IOException {
        Agent agent = byToken(exchange);
        String today = java.time.LocalDate.now().toString();
        JSONArray list = new JSONArray();
        for (Splash s : SPLASHES) {
            boolean inCity = agent == null || s.cityId == 0 || s.cityId == agent.cityId;
            if (inCity && s.startDate.compareTo(today) <= 0 && s.endDate.compareTo(today) >= 0) {
                JSONObject item = new JSONObject();
                item.put("activityId", s.id);
                item.put("houseId", s.projectId);
                item.put("image", s.url);
                item.put("url", s.jumpUrl);
                item.put("startTime", s.startDate);
                item.put("endTime", s.endDate);
                list.add(item);
            }
        }
        answer(exchange, 0, "", list);
    }

    /** GET /agents/mystore/new_count (token): the new follows and likes of the agent's shop. */
    private void shopNewCount(HttpExchange exchange) throws IOException {
        Agent agent = byToken(exchange);
        if (agent == null) {
            answer(exchange, 10001, "请重新登录", null);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("focusCount", agent.shopFocusCount);
        data.put("zanCount", agent.shopZanCount);
        answer(exchange, 0, "", data);
    }

    /** GET /agents/config: the H5 settings the server holds: no guides, this server's pages trusted. */
    private void h5Config(HttpExchange exchange) throws IOException {
        JSONObject data = new JSONObject();
        data.put("guideDtoList", new JSONArray());
        JSONArray white = new JSONArray();
        white.add(baseUrl);
        data.put("urlWhiteList", white);
        answer(exchange, 0, "", data);
    }

    /** code: an int for the new-house calls, a string for the second-hand ones. */
    private static void answer(HttpExchange exchange, Object code, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        StandInServer.json(exchange, answer.toJSONString());
    }
}
