// Server stand-in of the app shell, the my-page calls: the cooperation application (PUT /agents/stores), the
// about data (DataRepository's /xf/ envelope {"code":0,"msg","data"}), and the real-name verification that ApiClient
// reads and sends as plain JSON (/agent/bonus/idcard, kept in the state for the agent of the token),
// the brokers (/agent/broker/info) with the evaluations (flowers, eggs) their clients gave
// (ServiceApi.gradeBroker, /agents/{agentId}/broker/{brokerId}/evaluate), and the ratings of
// sellers (/agent/seller/comment).
// All state is kept in memory.
package standin.shell;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class MyEndpoints implements StandInServer.Part {

    /** The agents (their verification, points, invitations): the server's one state. */
    private standin.State state;
    public final List<JSONObject> applications = new ArrayList<>();
    /** What the about page shows: the service phone and its items. */
    public final JSONObject about = JSON.parseObject("{\"mPhone\":\"400-000-0000\",\"item\":[]}");

    /** Each agent's invitation points and the day of its last rewarded share, by agent id. */
    public final Map<String, Integer> sharePoints = new ConcurrentHashMap<>();
    public final Map<String, String> sharedOn = new ConcurrentHashMap<>();
    /** The banner each agent's share showed last (its url), by agent id. */
    public final Map<String, String> banners = new ConcurrentHashMap<>();
    public static final int SHARE_POINTS = 5;
    /** The houses in each agent's micro shop, by agent id. */
    public final Map<String, List<JSONObject>> microShops = new ConcurrentHashMap<>();
    /** The banks a card can be of, and the cities of their branches. */
    public final List<String> banks = new ArrayList<>(java.util.Arrays.asList("招商银行", "中国银行", "中国建设银行",
            "中国邮政储蓄银行", "中国工商银行", "中国农业银行", "交通银行", "浦发银行", "兴业银行", "中信银行"));
    public final List<String> bankCities = new ArrayList<>(java.util.Arrays.asList("北京市", "上海市", "天津市", "重庆市",
            "苏州市", "南京市", "杭州市", "成都市", "西安市", "沈阳市", "青岛市", "惠州市", "广州市", "深圳市"));
    /** The refunds each agent owes after changed orders (应退款), by agent id. */
    public final Map<String, List<JSONObject>> rebacks = new ConcurrentHashMap<>();
    /** The withdraw password and the bound card, by token. */
    public final Map<String, String> withdrawPasswords = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> withdrawAccounts = new ConcurrentHashMap<>();
    /** The paid-out rewards not yet withdrawn ({id, money, customerName, projectName}), by agent id. */
    public final Map<String, List<JSONObject>> withdrawItems = new ConcurrentHashMap<>();
    /** The withdrawals applied for ({money, bankName, bankAccount, itemIds}), by agent id. */
    public final Map<String, List<JSONObject>> withdrawals = new ConcurrentHashMap<>();

    /** The evaluations of brokers ({brokerId, orderId, type, reason}), one per order. */
    public final List<JSONObject> evaluations = new ArrayList<>();
    /** The ratings of sellers ({sellerId, proId, cusMobile, level 0 good / 1 normal / 2 bad, content}). */
    public final List<JSONObject> sellerComments = new ArrayList<>();
    /** The brokers ({name, mobile, storeName, services}), by id. */
    public final Map<String, JSONObject> brokers = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        state = server.state;
        server.handle("/agent/seller/comment", ex -> {
            if (signedIn(ex) == null) {
                return;
            }
            JSONObject comment = JSON.parseObject(StandInServer.body(ex));
            int level = comment.getIntValue("level");
            if (comment.getIntValue("sellerId") <= 0 || level < 0 || level > 2) {
                StandInServer.reply(ex, 400, "text/plain", "bad comment");
                return;
            }
            synchronized (sellerComments) {
                sellerComments.add(comment);
            }
            StandInServer.json(ex, comment.toJSONString());
        });
        server.handle("/agent/broker/info", ex -> {
            String id = StandInServer.params(ex.getRequestURI().getRawQuery()).get("brokerId");
            JSONObject broker = brokers.get(String.valueOf(id));
            if (signedIn(ex) == null) {
                return;
            } else if (broker == null) {
                StandInServer.reply(ex, 404, "text/plain", "no such broker");
                return;
            }
            broker = broker.clone();
            int flowers = 0, eggs = 0;
            synchronized (evaluations) {
                for (JSONObject e : evaluations) {
                    if (id.equals(e.getString("brokerId"))) {
                        flowers += "FLOWER".equals(e.getString("type")) ? 1 : 0;
                        eggs += "EGG".equals(e.getString("type")) ? 1 : 0;
                    }
                }
            }
            broker.put("flowers", flowers);
            broker.put("eggs", eggs);
            StandInServer.json(ex, broker.toJSONString());
        });
        // ServiceApi.gradeBroker: POST /agents/{agentId}/broker/{brokerId}/evaluate {brokerId, orderId, type, reason}, by the agent of the token
        server.handle("/agents/*/broker/", ex -> envelope(ex, (q, evaluate) -> {
            String[] parts = ex.getRequestURI().getPath().split("/");
            standin.State.Agent agent = signedAgent(token(ex));
            if (parts.length != 6 || !"evaluate".equals(parts[5]) || !String.valueOf(agent.agentId).equals(parts[2])) {
                throw new IllegalArgumentException("no such call");
            }
            String reason = evaluate.getString("reason");
            evaluate.put("brokerId", Long.valueOf(parts[4]));
            synchronized (evaluations) {
                for (JSONObject e : evaluations) {
                    if (e.getString("orderId").equals(evaluate.getString("orderId"))) {
                        throw new IllegalArgumentException("该订单已评价");
                    }
                }
                if (evaluate.getString("orderId") == null || reason == null || reason.trim().isEmpty()
                        || !"FLOWER".equals(evaluate.getString("type")) && !"EGG".equals(evaluate.getString("type"))) {
                    throw new IllegalArgumentException("评价有误");
                }
                evaluations.add(evaluate);
            }
            return "";
        }));
        server.handle("/agents/stores", ex -> envelope(ex, (q, body) -> { // PUT: ServiceApi.applyCooperate
            for (String key : new String[]{"storeKeeperName", "storeKeeperPhone", "storeName", "storeCity"}) {
                if (body.getString(key) == null || body.getString(key).isEmpty()) {
                    throw new IllegalArgumentException("缺少" + key);
                }
            }
            synchronized (applications) {
                applications.add(body);
                return applications.size();
            }
        }));
        server.handle("/xf/agent/about", ex -> envelope(ex, (q, body) -> about));
        server.handle("/xf/agent/withdraw-password", ex -> envelope(ex, (q, body) -> {
            String token = token(ex);
            String old = withdrawPasswords.get(token);
            String password = body.getString("password");
            if (old != null && !old.equals(body.getString("oldPassword"))) {
                throw new IllegalArgumentException("原提现密码错误");
            }
            if (password == null || !password.matches("\\d{6}")) {
                throw new IllegalArgumentException("提现密码为6位数字");
            }
            withdrawPasswords.put(token, password);
            if (body.getJSONObject("account") != null) {
                withdrawAccounts.put(token, body.getJSONObject("account"));
            }
            return "";
        }));
        server.handle("/xf/agent/withdraw-password/verify", ex -> envelope(ex, (q, body) ->
                body.getString("password") != null && body.getString("password").equals(withdrawPasswords.get(token(ex)))));
        server.handle("/xf/agent/withdraw-password/forget", ex -> envelope(ex, (q, body) -> {
            String token = token(ex);
            JSONObject card = signedAgent(token).idCard;
            if (card == null || !card.getString("idCard").equalsIgnoreCase(body.getString("idCard"))) {
                throw new IllegalArgumentException("身份证号与实名认证不一致");
            }
            String password = body.getString("password");
            if (password == null || !password.matches("\\d{6}")) {
                throw new IllegalArgumentException("提现密码为6位数字");
            }
            withdrawPasswords.put(token, password);
            return "";
        }));
        server.handle("/xf/agent/banks", ex -> envelope(ex, (q, body) -> named(banks)));
        server.handle("/xf/agent/bank-cities", ex -> envelope(ex, (q, body) -> named(bankCities)));
        server.handle("/xf/agent/microshop", ex -> envelope(ex, (q, body) -> {
            List<JSONObject> flats = microShops.computeIfAbsent(agent(q), k -> new ArrayList<>());
            if ("POST".equals(ex.getRequestMethod())) {
                if (body.getIntValue("flatId") <= 0) {
                    throw new IllegalArgumentException("缺少flatId");
                }
                flats.removeIf(f -> f.getIntValue("flatId") == body.getIntValue("flatId"));
                flats.add(body);
            }
            JSONObject shop = new JSONObject();
            shop.put("agentId", Long.valueOf(agent(q)));
            shop.put("flatList", flats);
            shop.put("totalCount", flats.size());
            return shop;
        }));
        server.handle("/agent/share/", ex -> {
            Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
            String agent = q.get("agentId");
            if (ex.getRequestHeaders().getFirst("token") == null || agent == null) {
                StandInServer.reply(ex, 401, "text/plain", "no token or agentId");
                return;
            }
            JSONObject answer = new JSONObject();
            String call = ex.getRequestURI().getPath().substring("/agent/share/".length());
            standin.State.Agent sharer = state.agent(agent);
            if (sharer == null) {
                StandInServer.reply(ex, 404, "text/plain", "no such agent");
                return;
            } else if ("submit".equals(call)) {
                // a share earns points once a day (the agent's points, and the share's own count); the banner shown is kept
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                if (!today.equals(sharedOn.put(agent, today))) {
                    sharePoints.merge(agent, SHARE_POINTS, Integer::sum);
                    sharer.addPoints(SHARE_POINTS, "分享", "每日分享");
                }
                String body = StandInServer.body(ex);
                JSONObject banner = body.isEmpty() ? null : JSON.parseObject(body);
                if (banner != null && banner.getString("url") != null) {
                    banners.put(agent, banner.getString("url"));
                }
            } else if ("info".equals(call)) {
                JSONObject info = new JSONObject();
                info.put("shareUrl", "http://agent.example/invite?from=" + agent);
                info.put("shareText", "我在用经纪人app，楼盘多、结佣快，用我的邀请链接注册吧: " + info.getString("shareUrl"));
                answer.put("shareInfo", info);
            } else if ("detail".equals(call)) {
                JSONObject detail = new JSONObject();
                int invited = 0;
                for (standin.State.Agent other : state.agents.values()) {
                    invited += other.invitedBy == sharer.agentId ? 1 : 0;
                }
                detail.put("inviteCount", invited);
                detail.put("points", sharePoints.getOrDefault(agent, 0));
                detail.put("bannerUrl", banners.getOrDefault(agent, ""));
                answer.put("shareDetail", detail);
            } else {
                StandInServer.reply(ex, 404, "text/plain", "no such call");
                return;
            }
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/bonus/account", ex -> {
            String token = signedIn(ex);
            if (token == null) {
                return;
            } else if (state.byToken(token) == null) {
                StandInServer.reply(ex, 401, "text/plain", "not logged in");
                return;
            }
            // What may be withdrawn: the paid-out rewards less what is owed back; frozen: the withdrawals applied for.
            JSONObject info = account(token);
            String agent = String.valueOf(state.byToken(token).agentId);
            double available = -owed(agent), freeze = 0;
            for (JSONObject item : withdrawItems.getOrDefault(agent, new ArrayList<>())) {
                available += item.getDoubleValue("money");
            }
            for (JSONObject w : withdrawals.getOrDefault(agent, new ArrayList<>())) {
                freeze += w.getDoubleValue("money");
            }
            info.put("total", available + freeze);
            info.put("available", available);
            info.put("freeze", freeze);
            info.put("withdrawCount", withdrawals.getOrDefault(agent, new ArrayList<>()).size());
            JSONObject result = new JSONObject();
            result.put("accountInfo", info);
            JSONObject answer = new JSONObject();
            answer.put("result", result);
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/bonus/reback", ex -> {
            Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
            if (ex.getRequestHeaders().getFirst("token") == null || q.get("agentId") == null) {
                StandInServer.reply(ex, 401, "text/plain", "no token or agentId");
                return;
            }
            List<JSONObject> all = rebacks.getOrDefault(q.get("agentId"), new ArrayList<>());
            int from = (int) Math.min(all.size(), Long.parseLong(q.getOrDefault("cursor", "0")));
            JSONObject data = new JSONObject();
            data.put("rebackList", all.subList(from, all.size()));
            JSONObject answer = new JSONObject();
            answer.put("data", data);
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/bonus/withdraw-account", ex -> {
            String token = signedIn(ex);
            String agent = StandInServer.params(ex.getRequestURI().getRawQuery()).get("agentId");
            if (token == null || agent == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            if ("POST".equals(ex.getRequestMethod())) { // binds the card (read back here and with /agent/bonus/account)
                JSONObject body = JSON.parseObject(StandInServer.body(ex));
                String number = body.getString("cardNumber");
                if (!withdrawPasswords.containsKey(token)) {
                    answer.put("error", error("10250002", "请先设置提现密码"));
                } else if (number == null || !number.matches("\\d{15,19}")) {
                    answer.put("error", error("10250003", "银行卡号位数有误"));
                } else {
                    withdrawAccounts.put(token, body);
                }
                StandInServer.json(ex, answer.toJSONString());
                return;
            }
            JSONObject card = withdrawAccounts.get(token);
            JSONObject account = new JSONObject();
            account.put("rebackMoney", -owed(agent));
            account.put("bankName", card == null ? null : card.getString("bankName"));
            account.put("bankAccount", card == null ? null : card.getString("cardNumber"));
            account.put("accountName", card == null ? null : card.getString("cardHolder"));
            account.put("items", withdrawItems.getOrDefault(agent, new ArrayList<>()));
            JSONObject bonus = new JSONObject();
            bonus.put("account", account);
            answer.put("bonusData", bonus);
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/bonus/withdraw", ex -> {
            String token = signedIn(ex);
            String agent = StandInServer.params(ex.getRequestURI().getRawQuery()).get("agentId");
            if (token == null || agent == null) {
                return;
            }
            JSONObject body = JSON.parseObject(StandInServer.body(ex));
            JSONObject answer = new JSONObject();
            String password = withdrawPasswords.get(token);
            List<JSONObject> items = withdrawItems.getOrDefault(agent, new ArrayList<>());
            double money = -owed(agent);
            List<JSONObject> chosen = new ArrayList<>();
            for (JSONObject item : items) {
                if (body.getJSONArray("itemIds").toJavaList(Long.class).contains(item.getLong("id"))) {
                    chosen.add(item);
                    money += item.getDoubleValue("money");
                }
            }
            // The sign is the SHA-1 (hex) of the withdraw password followed by the agent id.
            if (password == null || !sha1(password + agent).equals(body.getString("sign"))) {
                answer.put("error", error("10250001", "提现密码错误"));
            } else if (chosen.isEmpty() || chosen.size() != body.getJSONArray("itemIds").size()
                    || Math.abs(money - body.getDoubleValue("money")) > 0.001 || money <= 0) {
                answer.put("error", error("10250015", "提现金额有误"));
            } else {
                items.removeAll(chosen);
                rebacks.remove(agent);
                body.remove("sign");
                withdrawals.computeIfAbsent(agent, k -> new ArrayList<>()).add(body);
            }
            StandInServer.json(ex, answer.toJSONString());
        });
        server.handle("/agent/bonus/idcard", ex -> {
            String token = signedIn(ex);
            if (token == null) {
                return;
            } else if (state.byToken(token) == null) {
                StandInServer.reply(ex, 401, "text/plain", "not logged in");
                return;
            }
            if ("POST".equals(ex.getRequestMethod())) {
                JSONObject card = JSON.parseObject(StandInServer.body(ex));
                String id = card.getString("idCard");
                if (card.getString("readName") == null || id == null || !id.matches("\\d{15}|\\d{17}[0-9X]")) {
                    StandInServer.reply(ex, 400, "text/plain", "bad idcard");
                    return;
                }
                card.put("idVerifyStatus", 1);
                signedAgent(token).idCard = card;
            }
            JSONObject card = signedAgent(token).idCard;
            StandInServer.json(ex, card == null ? "{\"idVerifyStatus\":0}" : card.toJSONString());
        });
    }

    /** What the agent owes back (the refunds' money), as a positive amount. */
    private double owed(String agent) {
        double owed = 0;
        for (JSONObject r : rebacks.getOrDefault(agent, new ArrayList<>())) {
            owed += Math.abs(r.getDoubleValue("rebackMoney"));
        }
        return owed;
    }

    private static JSONObject error(String code, String message) {
        JSONObject error = new JSONObject();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The names as entries {id, name}, numbered from 1 in list order. */
    private static JSONArray named(List<String> names) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.size(); i++) {
            JSONObject entry = new JSONObject();
            entry.put("id", i + 1);
            entry.put("name", names.get(i));
            list.add(entry);
        }
        return list;
    }

    /** The withdraw account of the token: the bound card (number cut to its last four digits), password set, verification. */
    private JSONObject account(String token) {
        JSONObject account = new JSONObject();
        JSONObject card = withdrawAccounts.get(token);
        if (card != null) {
            account.putAll(card);
            String number = card.getString("cardNumber");
            account.put("cardNumber", number.substring(Math.max(0, number.length() - 4)));
        }
        account.put("isBindBank", card != null);
        account.put("isSetWithdrawPassword", withdrawPasswords.containsKey(token));
        JSONObject id = signedAgent(token).idCard;
        account.put("idVerifyStatus", id == null ? 0 : id.getIntValue("idVerifyStatus"));
        return account;
    }

    /** The caller's token; null (and answered 401) when there is none. */
    private static String signedIn(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) {
            StandInServer.reply(ex, 401, "text/plain", "no token");
        }
        return token;
    }

    private static String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) {
            throw new IllegalArgumentException("登录已失效，请重新登录");
        }
        return token;
    }

    /** The agent whose token that is. */
    private standin.State.Agent signedAgent(String token) {
        standin.State.Agent agent = state.byToken(token);
        if (agent == null) {
            throw new IllegalArgumentException("登录已失效，请重新登录");
        }
        return agent;
    }

    private static String agent(Map<String, String> q) {
        String id = q.get("agentId");
        if (id == null) {
            throw new IllegalArgumentException("缺少agentId");
        }
        return id;
    }

    interface Call {
        Object answer(Map<String, String> query, JSONObject body);
    }

    private static void envelope(HttpExchange ex, Call call) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            String text = StandInServer.body(ex);
            Object data = call.answer(StandInServer.params(ex.getRequestURI().getRawQuery()),
                    text.isEmpty() ? new JSONObject() : JSON.parseObject(text));
            answer.put("code", 0);
            answer.put("msg", "");
            answer.put("data", data);
        } catch (RuntimeException e) {
            answer.put("code", 400);
            answer.put("msg", e.getMessage());
        }
        StandInServer.json(ex, answer.toJSONString());
    }
}
