// Server stand-in of start and login: the agent back end's address list, login/logout, the
// agent's own info and profile, the main screen's notice and unread count, the splash plan, the shop's new follows and likes and the url patterns;
// the agents and their customers are the server's one state (standin.State), the splashes kept in memory. Two envelopes, as
// the callers read them: the new-house calls ({"code":0,"msg","data"}, 0/200 = success) and the
// second-hand calls ({"code":"00000","msg","data"}).
package standin.base;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import standin.State;
import standin.State.Agent;

public class StartEndpoints implements StandInServer.Part {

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

    private static final List<JSONObject> URL_PATTERNS = new CopyOnWriteArrayList<>();

    private String baseUrl;
    /** The agents and their customers: the server's one state. */
    private State state;

    /** Adds an agent who can log in with username (or mobile) and password, to the current state; returns its id. */
    public static long addAgent(String username, String mobile, String password, String trueName) {
        return State.current().addAgent(username, mobile, password, trueName).agentId;
    }

    /** A fresh state (no agents), which the next server started keeps; no url patterns, no splashes. */
    public static void clear() {
        State.clear();
        URL_PATTERNS.clear();
        SPLASHES.clear();
    }

    /** The agent of that id, as the server keeps it; null when none. */
    public static Agent agent(long agentId) {
        return State.current().agent(agentId);
    }

    /** Gives the agent a customer; the notice counts it and names the newest. */
    public static void addCustomer(long agentId, String name, String phone) {
        State.current().addCustomer(State.current().agent(agentId), name, phone);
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

    Agent byName(String name) {
        return state.byName(name);
    }

    /** The agent of the request's token (new-house header "token", second-hand "Token"), if it is current. */
    Agent byToken(HttpExchange exchange) {
        return state.byToken(exchange.getRequestHeaders().getFirst("token"));
    }

    @Override
    public void register(StandInServer server) {
        baseUrl = server.baseUrl();
        state = server.state;
        server.handle("/stand-in/agents", this::createAgent);
        server.handle("/config/list", this::ipList);
        server.handle("/config/regexp/url", this::urlPatterns);
        server.handle("/agents/", this::agents);
        server.handle("/user/profile/", this::profile);
        server.handle("/xf/agent/notice", this::notice);
        server.handle("/agents/splash/list/", this::splash);
        server.handle("/put_file.php", this::upload);
        server.handle("/agents/mystore/new_count", this::shopNewCount);
        server.handle("/agents/config", this::h5Config);
        server.handle("/files/", this::file);
        server.handle("/token/uploadToken.do", this::uploadToken);
        server.handle("/qiniu", this::storageUpload);
        // the qiniu SDK's uploads (PLShortVideoUploader) go to this storage host
        System.setProperty("qiniu.up.host", "127.0.0.1:" + server.getPort() + "/qiniu");
    }

    /** The storage's keys (qiniu's access key and secret key), which sign the upload tokens it takes. */
    private final String accessKey = UUID.randomUUID().toString(), secretKey = UUID.randomUUID().toString();

    /**
     * POST ?clientId&bucket: an upload token in qiniu's form (accessKey:sign:policy), the policy naming the bucket, an
     * hour's deadline and the body the upload answers (the key and hash, and the file's address here).
     */
    private void uploadToken(HttpExchange exchange) throws IOException {
        Map<String, String> p = StandInServer.params(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject();
        if (p.get("clientId") == null || p.get("bucket") == null) {
            answer.put("result", "fail");
        } else {
            JSONObject policy = new JSONObject();
            policy.put("scope", p.get("bucket"));
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            policy.put("returnBody", "{\"key\":\"$(key)\",\"hash\":\"$(etag)\",\"result\":\"success\",\"url\":\""
                    + baseUrl + "/files/$(key)\"}");
            String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            answer.put("result", "success");
            answer.put("uptoken", accessKey + ":" + base64(sha1(encoded.getBytes(StandardCharsets.UTF_8), true)) + ":" + encoded);
        }
        StandInServer.json(exchange, answer.toJSONString());
    }

    /**
     * qiniu's form upload (multipart: token, key, file): with a token this storage signed and still in force, keeps the
     * file under its key (the hash when none) and answers the policy's returnBody (else key and hash); 401 otherwise.
     */
    private void storageUpload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new java.util.HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                fields.put(name.group(1), part.substring(head + 4, part.length() - 2));
            }
        }
        String[] token = String.valueOf(fields.get("token")).split(":");
        JSONObject policy = token.length == 3 && token[0].equals(accessKey) && base64(sha1(token[2].getBytes(StandardCharsets.UTF_8), true)).equals(token[1])
                ? JSONObject.parseObject(new String(java.util.Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)) : null;
        if (policy == null || policy.getLongValue("deadline") < System.currentTimeMillis() / 1000 || fields.get("file") == null) {
            StandInServer.reply(exchange, 401, "application/json", "{\"error\":\"bad token\"}");
            return;
        }
        byte[] data = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        byte[] etag = new byte[21]; // qiniu's etag of a file of one block: 0x16 and the SHA-1 of its bytes
        etag[0] = 0x16;
        System.arraycopy(sha1(data, false), 0, etag, 1, 20);
        String hash = base64(etag);
        String key = fields.getOrDefault("key", hash);
        FILES.put(key, data);
        String returnBody = policy.getString("returnBody") == null ? "{\"key\":\"$(key)\",\"hash\":\"$(etag)\"}" : policy.getString("returnBody");
        StandInServer.json(exchange, returnBody.replace("$(key)", key).replace("$(etag)", hash));
    }

    /** The SHA-1 of the bytes; signed: their HMAC-SHA1 with the secret key. */
    private byte[] sha1(byte[] bytes, boolean signed) throws IOException {
        try {
            if (!signed) {
                return java.security.MessageDigest.getInstance("SHA-1").digest(bytes);
            }
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(bytes);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().encodeToString(bytes);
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
        String type = java.net.URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, data.length);
        exchange.getResponseBody().write(data);
        exchange.close();
    }

    /** POST username, mobile, password, name[, invitedBy: the inviting agent's id] (form): makes an agent; answers its id. */
    private void createAgent(HttpExchange exchange) throws IOException {
        Map<String, String> p = StandInServer.params(StandInServer.body(exchange));
        p.putAll(StandInServer.params(exchange.getRequestURI().getRawQuery()));
        String password = p.get("password");
        String username = p.get("username");
        if (password == null || password.isEmpty() || username == null || username.isEmpty() || byName(username) != null) {
            StandInServer.reply(exchange, 400, "text/plain", "username taken or missing, or no password");
            return;
        }
        State.Agent agent = state.addAgent(username, p.get("mobile"), password, p.get("name"));
        agent.invitedBy = p.get("invitedBy") == null ? 0 : Long.parseLong(p.get("invitedBy"));
        long id = agent.agentId;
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
        if (HomeEndpoints.serve(exchange, parts, byToken(exchange))) {
            return; // the home tab's calls, the push channel
        }
        if (parts.length > 4 && standin.xf.PasswordCodeEndpoints.serve(exchange, parts, byName(parts[2]))) {
            return; // new-house login codes and the forgotten password
        }
        if (parts.length == 5 && "message".equals(parts[3]) && "unread".equals(parts[4])) {
            unread(exchange, parts[2]);
            return;
        }
        if (standin.shell.AgentInfoEndpoints.serve(exchange, parts, byToken(exchange), state)) {
            return; // the shell's profile, phone and store of the agent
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
                    for (JSONObject manager : state.catalogue("serviceManagers", agent.cityId)) { // the city's (联系经服)
                        data.put("brokerName", manager.getString("name"));
                        data.put("brokerMobile", manager.getString("mobile"));
                    }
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
                answer(exchange, 200, "", myInfo(agent)); // NetJson and the Retrofit listeners take "200", CommonResponse 0 or 200
                return;
            }
            default:
                StandInServer.reply(exchange, 404, "text/plain", "no such call");
        }
    }

    /**
     * The agent's info as the my pages read it (AgentInfoEntity): store, name, phone, the number calls show, points,
     * credit, whether its city's Q&A is open, the real-name verification (idCardDto, status 0 none, 1 under review, 2 passed, 3 refused) and the
     * store change asked for (storeAuditRecord, verifiedResult 0 under review, 1 passed, 2 refused).
     */
    private JSONObject myInfo(Agent agent) {
        JSONObject data = new JSONObject();
        data.put("storeId", agent.storeId);
        data.put("storeName", agent.storeName);
        data.put("virtualType", agent.storeId != 0 ? 1 : 0); // 1: a clerk of the store (the my page shows its store then)
        data.put("agentName", agent.trueName);
        data.put("agentPhone", agent.mobile);
        data.put("callNumber", agent.callNumber);
        data.put("academyUrl", baseUrl + "/h5/college"); // the college's page (HomeEndpoints), as the home icon links it
        data.put("liveUrl", baseUrl + "/h5/live"); // the live channel's page (HomeEndpoints)
        data.put("keDuoDuoStatisUrl", baseUrl + "/h5/kdd?agentId=" + agent.agentId); // the agent's customer figures (HomeEndpoints)
        data.put("totalScore", agent.points);
        data.put("totalCredit", Math.min(State.MAX_CREDIT, agent.credit));
        data.put("creditRatingStr", agent.creditRating());
        data.put("qaOpen", !state.catalogue("qaCities", agent.cityId).isEmpty()); // the city's Q&A (the catalogue's qaCities)
        data.put("idCardDto", idCardDto(agent));
        JSONObject asked = agent.storeRequest;
        if (asked != null) {
            JSONObject record = new JSONObject();
            record.put("storeId", asked.getIntValue("newStoreId"));
            record.put("storeName", asked.getString("newStoreName"));
            record.put("cityId", agent.cityId);
            record.put("cityName", agent.cityName);
            record.put("verifiedResult", !asked.getBooleanValue("status") ? 0 : asked.getString("reason") != null ? 2 : 1);
            record.put("verifiedTime", asked.getString("verifiedTime"));
            record.put("verifiedReason", asked.getString("reason"));
            data.put("storeAuditRecord", record);
        }
        return data;
    }

    /** The agent's real-name verification as IdCardEntity reads it (myinfo's and the profile's idCardDto). */
    public static JSONObject idCardDto(Agent agent) {
        JSONObject id = new JSONObject();
        id.put("idVerifyStatus", 0);
        if (agent.idCard != null) {
            id.put("realName", agent.idCard.getString("readName"));
            id.put("idCard", agent.idCard.getString("idCard"));
            id.put("idVerifyStatus", agent.idCard.getIntValue("idVerifyStatus"));
            id.put("reason", agent.idCard.getString("reason"));
            id.put("cardUrl", agent.idCard.getString("cardUrl"));
        }
        return id;
    }

    /** GET /agents/{agentId}/message/unread with the agent's token: the unread messages and the agent's city and store. */
    private void unread(HttpExchange exchange, String who) throws IOException {
        Agent agent = byToken(exchange);
        if (agent == null || !String.valueOf(agent.agentId).equals(who)) {
            answer(exchange, 12002, "登录已失效，请重新登录", null);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("allUnread", standin.chat.MessageEndpoints.unread());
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
            answer(exchange, 10012, "登录已失效，请重新登录", null); // a lost login, as the new-house server tells it
            return;
        }
        JSONObject data = new JSONObject();
        data.put("cityId", agent.cityId);
        data.put("cityName", agent.cityName);
        if (agent.storeId != 0) {
            data.put("storeId", agent.storeId);
            data.put("storeName", agent.storeName);
            boolean first = true;
            for (Agent other : state.agents.values()) {
                first &= other.storeId != agent.storeId || other.agentId >= agent.agentId;
            }
            data.put("storeFist", first);
        }
        data.put("cntCustomer", agent.customers.size());
        data.put("cntPost", agent.posts);
        // what the agent still has to set: a mobile and a store
        data.put("cntSetting", (agent.mobile == null || agent.mobile.isEmpty() ? 1 : 0) + (agent.storeId == 0 ? 1 : 0));
        JSONObject customer = new JSONObject();
        synchronized (state) {
            for (JSONObject c : agent.customers.values()) { // the newest last
                customer.put("name", c.getString("custName"));
                customer.put("phone", c.getString("custMobile"));
            }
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
