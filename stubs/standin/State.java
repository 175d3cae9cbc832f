// Server stand-in: the one state that all its parts read and write. The catalogue (what the server holds and no
// app screen makes: the cities' districts, estates, new-house projects, packages, ...), read from the plain data file
// stubs/standin/catalogue.json when a state is made; the agents (login, name, phone, city, store, the store change
// asked for, call number, real-name verification), each agent's customers with their reports and guides, points,
// coins, notices and ledgers; the rentals each company published. A server keeps the state it was started with: the
// one that StartEndpoints.clear() (or clear() here) made fresh, or a fresh one. Kept in memory.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class State {

    /** An agent account and what the server keeps for it. */
    public static class Agent {
        public final long agentId;
        public String username;
        public String mobile;
        public String password;
        public String trueName;
        public int cityId = CITY_ID;
        public String cityName = "上海";
        public int storeId;
        public String storeName = "";
        public String token;
        /**
         * The store change asked for last ({status false while under review, true once decided; newStoreId,
         * newStoreName, url; reason when refused; verifiedTime}), null when none was asked.
         */
        public JSONObject storeRequest;
        /** The profile saved beside the name (PUT /agents/{id}/info, /info/portrait): gender, personality, careerTime, portrait, ... */
        public final JSONObject profile = new JSONObject();
        /** The number the agent's calls show (PUT /agents/{id}/callNumber, /axb/my_specific_phone). */
        public String callNumber;
        /** The real-name verification submitted ({readName, idCard, idVerifyStatus, ...}), null when none. */
        public JSONObject idCard;
        /**
         * The second-hand houses the agent published (/house/v2/add), by houseId: the publish form's fields (EsfAddHouseVo)
         * and what the house screens read of them (HouseDetailVo: building, room, huxing, louceng, ownerDetail, ...).
         */
        public final Map<Long, JSONObject> houses = new ConcurrentHashMap<>();
        /** The customers by mobile, the newest last: {custName, custMobile, addDate, records: [{projectId, time, guideTime...}]}. */
        public final Map<String, JSONObject> customers = new LinkedHashMap<>();
        /** The customer notices, the newest first. */
        public final List<JSONObject> customerMessages = new ArrayList<>();
        /** The coins' journal ({left, inTotal, rule, data}), the newest first. */
        public final List<JSONObject> coins = new ArrayList<>();
        public final List<JSONObject> fund = new ArrayList<>();
        public final List<JSONObject> comments = new ArrayList<>();
        public final Map<String, String> shaken = new ConcurrentHashMap<>();
        /** The credit (分销资质): START_CREDIT plus its rises and falls (counted at most MAX_CREDIT). */
        public long credit = START_CREDIT;
        /** Points: earned by shares and answers, spent on customers; only addPoints changes them. */
        public int points;
        /** The points' ledger (ScoreDetailEntity: createTime, scoreType, remark, score, tag 1), the newest first. */
        public final List<JSONObject> scores = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The credit's changes ({createTime, operationTypeStr, amount}), the newest first, from the opening credit. */
        public final List<JSONObject> creditChanges = new java.util.concurrent.CopyOnWriteArrayList<>();
        /**
         * The buyers of the agent's shop (ShopCustomBean), by what they did: 1 visited, 2 followed, 3 called it; the
         * latest first. Only the back office records them (/stand-in/xf/visits).
         */
        public final Map<Integer, List<JSONObject>> shopCustomers = new ConcurrentHashMap<>();
        /** The likes the agent's posts received (MyReceiveZanVo), the newest first. */
        public final List<JSONObject> zans = new java.util.concurrent.CopyOnWriteArrayList<>();
        public int posts;
        /** The square's posts the agent published (addInfoStream): the shop's 我的广播. */
        public int infoStreams;
        /** The agent's shop: follows and likes that customers gave it, not yet seen (GET /agents/mystore/new_count). */
        public long shopFocusCount, shopZanCount;
        /** The push messages the agent opened. */
        public final java.util.Set<Long> pushClicks = ConcurrentHashMap.newKeySet();
        /** The agent whose invitation this agent came by (0: none). */
        public long invitedBy;
        /** The day (yyyy-MM-dd) the day's free rob of a customer was taken. */
        public String freeRobOn;
        public String clientId;
        /** Counts the customers' changes (the custs list's lastTime). */
        public long clock;
        /** The chat circles (the catalogue's "circles", by groupId) the agent joined (PUT /agents/{id}/groups/{groupId}). */
        public final java.util.Set<Long> circles = ConcurrentHashMap.newKeySet();
        /** By groupId, the time (ms) up to which the agent read the circle's messages (its last /hismsg). */
        public final Map<Long, Long> circlesRead = new ConcurrentHashMap<>();

        public Agent(long agentId) {
            this.agentId = agentId;
            creditChanges.add(new JSONObject().fluentPut("createTime", System.currentTimeMillis()) // the opening credit, its first entry
                    .fluentPut("operationTypeStr", "初始信用").fluentPut("amount", START_CREDIT));
        }

        /** Changes the points by score (a gain, or a spending below 0) and records it in the ledger for what and why. */
        public synchronized void addPoints(int score, String scoreType, String remark) {
            points += score;
            JSONObject entry = new JSONObject();
            entry.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            entry.put("scoreType", scoreType);
            entry.put("remark", remark);
            entry.put("score", score);
            entry.put("tag", 1);
            scores.add(0, entry);
        }

        /** Raises (or, below 0, lowers) the credit for a reason and records the change. */
        public synchronized void changeCredit(String reason, long amount) {
            credit += amount;
            creditChanges.add(0, new JSONObject().fluentPut("createTime", System.currentTimeMillis())
                    .fluentPut("operationTypeStr", reason).fluentPut("amount", amount));
        }

        /** The credit's rating: 较差 below 500, 中等, 良好 from 700, 优秀 from 900. */
        public String creditRating() {
            String[] ratings = {"较差", "中等", "良好", "优秀"};
            return ratings[(int) Math.max(0, Math.min(3, (credit - 300) / 200))];
        }
    }

    public static final long START_CREDIT = 600, MAX_CREDIT = 1000;
    /** The city a new agent is in (上海), the start command's agent's. */
    public static final int CITY_ID = 121;
    /** The catalogue's file, beside the stand-in (the paths are the project's, where Maven runs). */
    static final java.nio.file.Path CATALOGUE = java.nio.file.Paths.get("stubs", "standin", "catalogue.json");

    /**
     * The catalogue, one list of entries per kind, as the file's sections name them (districts, estates,
     * projects, kddPackages, ownerHouses, ...); an entry with a cityId is that city's.
     */
    private final Map<String, List<JSONObject>> catalogue = new ConcurrentHashMap<>();

    private State() {
        JSONObject file;
        try {
            file = JSON.parseObject(new String(java.nio.file.Files.readAllBytes(CATALOGUE), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("no catalogue at " + CATALOGUE.toAbsolutePath(), e);
        }
        for (String kind : file.keySet()) {
            catalogue(kind).addAll(file.getJSONArray(kind).toJavaList(JSONObject.class));
        }
    }

    /** The catalogue's entries of a kind (an empty list, which takes entries, for a kind the file has none of). */
    public List<JSONObject> catalogue(String kind) {
        return catalogue.computeIfAbsent(kind, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The catalogue's entries of a kind in the city. */
    public List<JSONObject> catalogue(String kind, long cityId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject entry : catalogue(kind)) {
            if (entry.getLongValue("cityId") == cityId) {
                found.add(entry);
            }
        }
        return found;
    }

    /** The catalogue's entry of a kind whose idKey is id; null when none. */
    public JSONObject catalogue(String kind, String idKey, long id) {
        for (JSONObject entry : catalogue(kind)) {
            if (entry.getLongValue(idKey) == id) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The catalogue's district (place "district") or section ("section") that the entry lies in, by its
     * districtId or sectionId, as {districtId, districtName, cityId, cityName} or {sectionId, sectionName,
     * districtId}; one of the entry's own districtName / sectionName when the catalogue has none.
     */
    public JSONObject place(JSONObject entry, String place) {
        long id = entry.getLongValue(place + "Id");
        for (JSONObject district : catalogue("districts")) {
            if (place.equals("district") && district.getLongValue("districtId") == id) {
                return district;
            }
            for (Object section : place.equals("section") && district.getJSONArray("sections") != null ? district.getJSONArray("sections") : new com.alibaba.fastjson.JSONArray()) {
                if (((JSONObject) section).getLongValue("sectionId") == id) {
                    return ((JSONObject) section).clone().fluentPut("districtId", district.getLongValue("districtId"));
                }
            }
        }
        return new JSONObject().fluentPut(place + "Name", entry.getString(place + "Name"));
    }

    private static State current = new State();
    private static boolean taken;

    public final Map<Long, Agent> agents = new ConcurrentHashMap<>();
    private long nextAgentId = 1000;
    /**
     * The guides (EsfGuideAndReportVo) booked for the agents' customers, newest first: second-hand ones
     * (/ap_customer/guide/add) and the rental platform's viewings (/agents/rent/guide/apply, type 3).
     */
    public final List<JSONObject> guides = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The pictures of the new houses ({houseId, type, url}), in the order they were added. */
    public final List<JSONObject> houseImages = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** By groupId, the messages of each chat circle as its room delivered them ({msgFrom, msgStanza, msgStamp}), oldest first. */
    public final Map<Long, List<JSONObject>> circleMessages = new ConcurrentHashMap<>();
    /**
     * The agents' comments on the new houses (楼盘点评: {articleId, houseId, houseName, cityId, agentId, agentName, content,
     * attachs, articleStatus 0 until audited, createTime, updateTime}), newest first.
     */
    public final List<JSONObject> articles = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The stores agents can be bound to ({storeId, storeName, cityId}), by id. */
    public final Map<Integer, JSONObject> stores = new ConcurrentHashMap<>();
    /** The newest app version offered (/stand-in/app/version: {versionCode, versionName, updateLog, needForceUpdate}); null when none. */
    public volatile JSONObject appVersion;
    /**
     * The rentals the agents published (新增租房: ZfHouseVo by rentId), by company: an agent's store stands for its
     * company (as the shop card's companyId), so the agents of one store share them; an agent of no store keeps its own.
     */
    public final Map<Long, Map<Long, JSONObject>> rentals = new ConcurrentHashMap<>();

    /** The rentals of the agent's company, by rentId. */
    public Map<Long, JSONObject> rentals(Agent agent) {
        return rentals.computeIfAbsent(agent.storeId != 0 ? agent.storeId : -agent.agentId, k -> new ConcurrentHashMap<>());
    }

    /** Adds (or renames) a store. */
    public JSONObject addStore(int storeId, String storeName, int cityId) {
        JSONObject store = new JSONObject();
        store.put("storeId", storeId);
        store.put("storeName", storeName);
        store.put("cityId", cityId);
        stores.put(storeId, store);
        return store;
    }

    /** The state that the agents added now go to: the server's started last, or the fresh one the next server takes. */
    public static synchronized State current() {
        return current;
    }

    /** A fresh state, which the next server started takes. */
    public static synchronized void clear() {
        current = new State();
        taken = false;
    }

    /** The state a new server keeps: the fresh one made by clear(), or else a new one. */
    static synchronized State forServer() {
        if (taken) {
            current = new State();
        }
        taken = true;
        return current;
    }

    /** The store of that id ({storeId, storeName, cityId}): an opened one, or the one agents are bound to; null when none. */
    public JSONObject store(int storeId) {
        JSONObject store = stores.get(storeId);
        for (Agent agent : agents.values()) {
            if (store == null && storeId != 0 && agent.storeId == storeId) {
                store = new JSONObject().fluentPut("storeId", storeId).fluentPut("storeName", agent.storeName).fluentPut("cityId", agent.cityId);
            }
        }
        return store;
    }

    /** The agent of that id; null when the server knows none. */
    public Agent agent(long agentId) {
        return agents.get(agentId);
    }

    /** The agent named by a path's or query's id; null when it is not one the server knows. */
    public Agent agent(String agentId) {
        try {
            return agentId == null ? null : agents.get(Long.valueOf(agentId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The agent of that id, made when the server knows none. */
    public synchronized Agent addAgent(long agentId) {
        nextAgentId = Math.max(nextAgentId, agentId);
        return agents.computeIfAbsent(agentId, Agent::new);
    }

    /** A new agent who can log in with username (or mobile) and password. */
    public synchronized Agent addAgent(String username, String mobile, String password, String trueName) {
        Agent agent = addAgent(++nextAgentId);
        agent.username = username;
        agent.mobile = mobile;
        agent.password = password;
        agent.trueName = trueName;
        return agent;
    }

    /** The agent whose username or mobile is that name. */
    public Agent byName(String name) {
        for (Agent agent : agents.values()) {
            if (name.equals(agent.username) || name.equals(agent.mobile)) {
                return agent;
            }
        }
        return null;
    }

    /** The agent whose current token that is. */
    public Agent byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Agent agent : agents.values()) {
            if (token.equals(agent.token)) {
                return agent;
            }
        }
        return null;
    }

    /** The agent of the request's token (header "token"; the second-hand calls send it as "Token"); null when none. */
    public Agent byRequest(com.sun.net.httpserver.HttpExchange exchange) {
        return byToken(exchange.getRequestHeaders().getFirst("token"));
    }

    /** Gives the agent a customer, as the app's add does (PUT /agents/{id}/custs/{mobile}). */
    public synchronized JSONObject addCustomer(Agent agent, String name, String mobile) {
        JSONObject c = new JSONObject();
        c.put("custName", name);
        c.put("custMobile", mobile);
        c.put("addDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        c.put("records", new com.alibaba.fastjson.JSONArray());
        c.put("prefixLetters", name == null || name.isEmpty() ? "#" : name.substring(0, 1));
        c.put("updated", ++agent.clock);
        agent.customers.put(mobile, c);
        return c;
    }
}
