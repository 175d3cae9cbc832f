// Server stand-in: more of the second-hand back end that the esf
// screens call: house edits with their price and on/off logs, agent comments, picture audits, benefit-agent
// changes, the house lists by type; new customers, their contacts, follow records, guides and footprints;
// buyers' appointments (booked by the back office, /stand-in/esf/appointments), their follows, the agent's answers, guide
// reports and relay numbers; the agent's credit level and call number.
// Prefixes taken here: /my_house/benefit_history/, /ap_customer/ (and its other_contact/, guide/), /my_appoint (and
// /my_appoint/, v2/list/), /stand-in/esf/appointments, /house/common/list/, /config/filter/, /agent/level, /axb/my_specific_phone, /axb/can_connect_cust, /agents/custs/private; plus the calls
// that EsfEndpoints' /my_house/ and /my_cust/ hand to myHouse() and myCust(). State is kept in memory;
// replies use the {code, msg, data} envelope, code "00000" for success.
package standin.esf;

import standin.StandInServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class EsfCustomerEndpoints implements StandInServer.Part {

    private final AtomicLong ids = new AtomicLong(8000);
    /** The main second-hand endpoints, whose houses and customers these calls read. */
    private final EsfEndpoints esf;

    /** Each EsfEndpoints' customer endpoints, for the calls that it hands over. */
    private static final Map<EsfEndpoints, EsfCustomerEndpoints> LINKS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public EsfCustomerEndpoints(EsfEndpoints esf) {
        this.esf = esf;
        LINKS.put(esf, this);
    }

    static EsfCustomerEndpoints more(EsfEndpoints esf) {
        return LINKS.get(esf);
    }

    interface Call {
        Object run(HttpExchange ex, String[] path) throws Exception;
    }

    /** Serves one prefix: a bad request (unknown id, missing field) answers code 10001 and its reason. */
    private static void serve(StandInServer server, String prefix, Call call) {
        server.handle(prefix, ex -> {
            JSONObject r = new JSONObject();
            try {
                r.put("data", call.run(ex, ex.getRequestURI().getPath().substring(prefix.length()).split("/")));
                r.put("code", "00000");
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                r.put("code", "10001");
                r.put("msg", e.getMessage());
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            // an object that stands twice (the house of two appointments) written whole each time: fastjson would write {"$ref"}
            StandInServer.json(ex, JSON.toJSONString(r, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect));
        });
    }

    /** The agents that took over each house's benefit (EsfAgentChangeRecordVo), newest first. */
    final Map<Long, List<JSONObject>> benefitChanges = new ConcurrentHashMap<>();

    /** The server, whose state knows the agent of a request. */
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        guides = server.state.guides;
        serve(server, "/my_house/benefit_history/", (ex, p) -> benefitChanges.getOrDefault(Long.parseLong(p[0]), new ArrayList<>()));
        serve(server, "/ap_customer/other_contact/", (ex, p) -> "DELETE".equals(ex.getRequestMethod()) ? deleteContact(Long.parseLong(p[0]))
                : addContact(Long.parseLong(p[0]), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/ap_customer/", this::customerCall);
        // 加入私客 on a new-house report's detail (PUT /agents/custs/private, AddSelfCustRequest: custMobile, fullCustMobile,
        // projectId, saasCustId): the token's agent's customer of that number becomes one of its own (私客), as the customer
        // form adds one; the shell's envelope, code "200".
        server.handle("/agents/custs/private", ex -> {
            JSONObject r = new JSONObject().fluentPut("code", "200");
            try {
                standin.State.Agent agent = EsfEndpoints.agent(server, ex);
                JSONObject c;
                synchronized (server.state) {
                    c = agent.customers.get(JSON.parseObject(StandInServer.body(ex)).getString("fullCustMobile"));
                }
                if (c == null) throw new IllegalArgumentException("客户不存在");
                r.put("data", addCustomer(new JSONObject().fluentPut("name", c.getString("custName")).fluentPut("mobile", c.getString("custMobile")), agent));
            } catch (IllegalArgumentException e) {
                r.put("code", e instanceof EsfEndpoints.Refusal ? ((EsfEndpoints.Refusal) e).code : "10001");
                r.put("msg", e.getMessage());
            }
            StandInServer.json(ex, r.toJSONString());
        });
        serve(server, "/my_appoint/v2/list/", (ex, p) -> appointments(EsfEndpoints.agent(server, ex), Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                StandInServer.params(ex.getRequestURI().getRawQuery()).get("filters")));
        serve(server, "/my_appoint", (ex, p) -> latestStatus(StandInServer.params(ex.getRequestURI().getRawQuery())));
        serve(server, "/stand-in/esf/appointments", (ex, p) -> book(JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/house/common/list/", (ex, p) -> {
            Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
            return commonHouseList(EsfEndpoints.agent(server, ex), Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(q.getOrDefault("type", "1")), q.get("filters"));
        });
        serve(server, "/my_appoint/", (ex, p) -> p[0].equals("add_follow") ? addAppointFollow(JSON.parseObject(StandInServer.body(ex)), EsfEndpoints.agent(server, ex))
                : p[0].equals("report_lead") ? reportLead(JSON.parseObject(StandInServer.body(ex)))
                : p[0].equals("add_appoint") ? addAppoint(JSON.parseObject(StandInServer.body(ex)), EsfEndpoints.agent(server, ex))
                : p[0].equals("v2") ? appointmentDetail(Long.parseLong(p[1]), StandInServer.params(ex.getRequestURI().getRawQuery()))
                : p.length == 1 ? setAppointTime(Long.parseLong(p[0]), Long.parseLong(StandInServer.params(ex.getRequestURI().getRawQuery()).get("time")))
                : p[0].equals("connect_cust") ? relayNumber(Long.parseLong(p[1]), Long.parseLong(StandInServer.params(ex.getRequestURI().getRawQuery()).get("houseId")))
                : p.length == 2 ? setAppointStatus(Long.parseLong(p[0]), Integer.parseInt(p[1]), StandInServer.params(ex.getRequestURI().getRawQuery()))
                : page(appointment(Long.parseLong(p[0])).getJSONArray("followList").toJavaList(JSONObject.class), Integer.parseInt(p[2]), Integer.parseInt(p[3])));
        serve(server, "/agent/level", (ex, p) -> p.length >= 4 && p[1].equals("credit")
                ? page(EsfEndpoints.agent(server, ex).creditChanges, Integer.parseInt(p[2]), Integer.parseInt(p[3])) : level(EsfEndpoints.agent(server, ex)));
        serve(server, "/axb/my_specific_phone", (ex, p) -> bindCallNumber(StandInServer.params(ex.getRequestURI().getRawQuery()).get("phone"), EsfEndpoints.agent(server, ex)));
        serve(server, "/axb/can_connect_cust", (ex, p) -> canConnect(JSON.parseObject(StandInServer.body(ex)).getJSONArray("custIds")));
        serve(server, "/config/filter/", (ex, p) -> appointFilters(Integer.parseInt(p[0])));
        serve(server, "/ap_customer/guide/", (ex, p) -> p[0].equals("add") ? addGuide(JSON.parseObject(StandInServer.body(ex)), EsfEndpoints.agent(server, ex))
                : guides(StandInServer.params(ex.getRequestURI().getRawQuery())));
    }

    /** The credit each level starts at: start-up, bronze, silver, gold, diamond. */
    static final int[] LEVELS = {0, 100, 300, 600, 1000};
    /** The rights of the levels (name, level required, what it gives). */
    static final Object[][] RIGHTS = {{"房源发布", 0, "可在平台发布二手房源"}, {"优先派客", 1, "平台客户优先派给您"}, {"抢客特权", 2, "可抢平台派发的新客户"},
            {"推广房源", 3, "房源可获推广位展示"}, {"专属客服", 4, "专属客服一对一服务"}};

    /**
     * The agent's level (AgentLevelVo): its credit (the one the new-house calls answer, at most MAX_CREDIT), the level it
     * reaches, the levels' bounds, the rights lit at that level and its rank by credit among the agents of its city.
     */
    JSONObject level(standin.State.Agent agent) {
        long credit = Math.min(standin.State.MAX_CREDIT, agent.credit);
        int level = 0;
        while (level + 1 < LEVELS.length && credit >= LEVELS[level + 1]) level++;
        JSONObject meta = new JSONObject();
        String[] names = {"startUp", "bronze", "silver", "gold", "diamond"};
        for (int i = 0; i < names.length; i++) meta.put(names[i], LEVELS[i]);
        JSONArray rights = new JSONArray();
        for (int i = 0; i < RIGHTS.length; i++) {
            JSONObject r = new JSONObject();
            r.put("id", i + 1);
            r.put("name", RIGHTS[i][0]);
            r.put("levelRequired", RIGHTS[i][1]);
            r.put("bright", level >= (Integer) RIGHTS[i][1]);
            r.put("desc", RIGHTS[i][2]);
            rights.add(r);
        }
        JSONObject vo = new JSONObject();
        vo.put("credit", credit);
        vo.put("level", level);
        vo.put("levelMeta", meta);
        vo.put("rightses", rights);
        int rank = 1;
        for (standin.State.Agent other : server.state.agents.values()) {
            if (other.cityId == agent.cityId && Math.min(standin.State.MAX_CREDIT, other.credit) > credit) rank++;
        }
        vo.put("rankInfo", new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("districtId", agent.cityId)
                .fluentPut("districtName", agent.cityName).fluentPut("rank", rank));
        return vo;
    }

    /**
     * Whether the agent may call each buyer (platform customer ids, EsfCustomerCallableVo): only a
     * platform customer of the agent who allows it (connectFlag); a known one comes with the name the agent keeps.
     */
    List<JSONObject> canConnect(JSONArray custIds) {
        List<JSONObject> result = new ArrayList<>();
        for (Object id : custIds == null ? new JSONArray() : custIds) {
            long custId = ((Number) id).longValue();
            JSONObject vo = new JSONObject();
            vo.put("custId", custId);
            JSONObject known = null;
            for (JSONObject c : esf.customers.values()) {
                if (c.getLongValue("fddCustId") == custId) known = c;
            }
            vo.put("connectFlag", known != null && known.getBooleanValue("connectFlag"));
            if (known != null) vo.put("remark", known.getString("name")); // the name the agent keeps for the buyer
            vo.put("login", true); // its callers ask for the buyers of the agent's chats, who write there logged in
            result.add(vo);
        }
        return result;
    }

    /** Binds the mobile the agent calls owners from (the relay's A side), the agent's call number. */
    boolean bindCallNumber(String phone, standin.State.Agent agent) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new IllegalArgumentException("手机号格式不正确");
        agent.callNumber = phone;
        return true;
    }

    /**
     * Buyers' appointments to see houses (EsfAppointDetailVo), newest first. Status (AppointStatus) 0 waiting for the
     * agent, 1 agreed, 2 refused, 3 cancelled; leadStatus 1 guided, 2 not.
     */
    final List<JSONObject> appointments = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Back office: a buyer books to see one of the agent's published houses ({agentId, houseId, custName, appointTime: ms,
     * none for the agent to fill in}): the appointment, waiting for the agent, and the buyer's booking card (type 81,
     * status APPOINT, as EsfImAppointHolder reads it) in their buyer–agent–seller conversation; its id.
     */
    long book(JSONObject form) {
        standin.State.Agent agent = form == null ? null : server.state.agent(form.getLongValue("agentId"));
        String name = form == null ? null : form.getString("custName");
        if (agent == null || !agent.houses.containsKey(form.getLongValue("houseId")) || name == null || name.isEmpty()) {
            throw new IllegalArgumentException("需要经纪人、其发布的房源和买家");
        }
        JSONObject a = addAppointment(agent, agent.houses.get(form.getLongValue("houseId")),
                new JSONObject().fluentPut("name", name).fluentPut("userId", ids.incrementAndGet()), 0, form.getLongValue("appointTime"));
        JSONObject card = new JSONObject().fluentPut("_lctype", 81).fluentPut("_lcattrs",
                new JSONObject().fluentPut("status", "APPOINT").fluentPut("appointment_id", a.getLongValue("appointmentId")));
        com.avos.avoscloud.im.v2.AVIMTypedMessage message = new com.avos.avoscloud.im.v2.AVIMTypedMessage();
        message.setContent(card.toJSONString());
        com.avos.avoscloud.im.v2.AVIMClient.getInstance(imId(a.getJSONObject("custInfo"))).getConversation(a.getString("conversationId")).sendMessage(message, null);
        return a.getLongValue("appointmentId");
    }

    /** The agent books a new appointment for the buyer of its house (houseId, customerId, appointTime), agreed at that time. */
    boolean addAppoint(JSONObject form, standin.State.Agent agent) {
        for (JSONObject a : appointments) {
            if (a.getJSONObject("houseDetail").getLongValue("houseId") == form.getLongValue("houseId")
                    && a.getJSONObject("custInfo").getLongValue("userId") == form.getLongValue("customerId")) {
                JSONObject h = a.getJSONObject("houseDetail");
                addAppointment(agent, h, a.getJSONObject("custInfo"), 1, form.getLongValue("appointTime"));
                return true;
            }
        }
        throw new IllegalArgumentException("no buyer " + form.getLongValue("customerId") + " of house " + form.getLongValue("houseId"));
    }

    private static String imId(JSONObject buyer) {
        return "cust_" + buyer.getLongValue("userId");
    }

    /**
     * An appointment of the buyer to the agent's house, in the conversation of the three (EsfConversationType 4: its
     * buyer, house and owner as EsfConversationData reads them), one per buyer and house.
     */
    private JSONObject addAppointment(standin.State.Agent agent, JSONObject h, JSONObject buyer, int status, long time) {
        JSONObject base = new JSONObject();
        base.put("status", status);
        base.put("createTime", System.currentTimeMillis());
        base.put("appointmentTimeStart", time);
        JSONObject a = new JSONObject();
        a.put("appointmentId", ids.incrementAndGet());
        a.put("appointBaseInfo", base);
        a.put("custInfo", buyer);
        a.put("houseDetail", h);
        a.put("conversationId", "appoint_" + h.getLongValue("houseId") + "_" + buyer.getLongValue("userId"));
        a.put("followList", new JSONArray());
        JSONObject attr = new JSONObject().fluentPut("type", 4)
                .fluentPut("buyer", new JSONObject().fluentPut("id", buyer.getLongValue("userId")).fluentPut("name", buyer.getString("name"))
                        .fluentPut("im_client_id", imId(buyer)).toJSONString())
                .fluentPut("house", new JSONObject().fluentPut("id", h.getLongValue("houseId")).fluentPut("name", h.getString("cellName")).toJSONString())
                .fluentPut("owner", owner(h).toJSONString());
        com.avos.avoscloud.im.v2.AVIMConversation.parseFromJson(com.avos.avoscloud.im.v2.AVIMClient.getInstance(imId(buyer)), new JSONObject()
                .fluentPut("objectId", a.getString("conversationId")).fluentPut("m", java.util.Arrays.asList(imId(buyer), String.valueOf(agent.agentId)))
                .fluentPut("attr", attr));
        appointments.add(0, a);
        return a;
    }

    /** The house's owner (HouseLinkManVo), the first of its linkmen; none known: empty. */
    private static JSONObject owner(JSONObject h) {
        JSONArray owners = h.getJSONArray("houseLinkmans");
        return owners == null || owners.isEmpty() ? new JSONObject() : owners.getJSONObject(0);
    }

    /** Whether the appointment is the buyer's (custId) to the house (houseId) of the query. */
    private static boolean buyersOf(JSONObject a, Map<String, String> q) {
        return a.getJSONObject("custInfo").getString("userId").equals(q.get("custId")) && a.getJSONObject("houseDetail").getString("houseId").equals(q.get("houseId"));
    }

    /** The buyer's latest appointment to the house (custId, houseId: AppointmentStatusVo), as the chat's title shows it; none: null. */
    JSONObject latestStatus(Map<String, String> q) {
        for (JSONObject a : appointments) {
            if (buyersOf(a, q)) {
                return new JSONObject().fluentPut("appointmentId", a.getLongValue("appointmentId"))
                        .fluentPut("appointmentStatusCode", a.getJSONObject("appointBaseInfo").getIntValue("status"));
            }
        }
        return null;
    }

    /**
     * An appointment's detail (/my_appoint/v2/{id, 0 for the latest of the buyer to the house}?custId=&houseId=): the
     * appointment (none: appointmentId 0) with its house, the house's owner and its appointments agreed of all.
     */
    JSONObject appointmentDetail(long appointmentId, Map<String, String> q) {
        JSONObject found = null;
        for (JSONObject a : appointments) {
            if (found == null && (appointmentId > 0 ? a.getLongValue("appointmentId") == appointmentId : buyersOf(a, q))) {
                found = a;
            }
        }
        JSONObject h = found != null ? found.getJSONObject("houseDetail") : house(esf, Long.parseLong(q.get("houseId")));
        int agreed = 0, all = 0;
        for (JSONObject a : appointments) {
            if (a.getJSONObject("houseDetail") != h) continue;
            all++;
            int status = a.getJSONObject("appointBaseInfo").getIntValue("status");
            if (status == 1 || status == 6) agreed++;
        }
        JSONObject house = new JSONObject(new java.util.HashMap<>(h));
        house.put("ownerDetail", owner(h));
        house.put("houseAppointInfoVo", new JSONObject().fluentPut("agreeCount", agreed).fluentPut("appointAll", all));
        JSONObject vo = found == null ? new JSONObject() : new JSONObject(new java.util.HashMap<>(found));
        vo.put("houseDetail", house);
        vo.put("serverTimeStamp", System.currentTimeMillis());
        return vo;
    }

    /** The agent sets the time of the appointment's viewing (ms). */
    boolean setAppointTime(long appointmentId, long time) {
        appointment(appointmentId).getJSONObject("appointBaseInfo").put("appointmentTimeStart", time);
        return true;
    }

    /** The agent answers an appointment (/my_appoint/{id}/{status}[/?reason=&remark=]): its status, and the reason given. */
    boolean setAppointStatus(long appointmentId, int status, Map<String, String> q) {
        JSONObject base = appointment(appointmentId).getJSONObject("appointBaseInfo");
        base.put("status", status);
        base.put("reason", q.containsKey("reason") ? Integer.valueOf(q.get("reason")) : null);
        base.put("remark", q.get("remark"));
        return true;
    }

    /**
     * The agent reports how a guide went (appointmentId, status 1 arrived / 0 not, type, remark, reportLat, reportLng): kept
     * as sent; the appointment's leadStatus 1 guided, 2 not.
     */
    boolean reportLead(JSONObject report) {
        JSONObject a = appointment(report.getLongValue("appointmentId"));
        a.put("leadReport", report);
        a.getJSONObject("appointBaseInfo").put("leadStatus", report.getIntValue("status") == 1 ? 1 : 2);
        return true;
    }

    /** The relay (AXB) numbers from the service's pool: one per buyer and house, that connects the agent to the buyer. */
    final Map<String, String> relays = new ConcurrentHashMap<>();

    String relayNumber(long custId, long houseId) {
        return relays.computeIfAbsent(custId + "/" + houseId, k -> String.format("170%08d", relays.size() + 1));
    }

    /** An appointment as the store keeps it. */
    public JSONObject appointment(long appointmentId) {
        for (JSONObject a : appointments) {
            if (a.getLongValue("appointmentId") == appointmentId) return a;
        }
        throw new IllegalArgumentException("no appointment " + appointmentId);
    }

    /** The agent adds a follow record (appointId, followContent) to an appointment; the newest comes first. */
    boolean addAppointFollow(JSONObject form, standin.State.Agent agent) {
        JSONObject a = appointment(form.getLongValue("appointId"));
        String content = form.getString("followContent");
        if (content == null || content.trim().isEmpty()) throw new IllegalArgumentException("请填写跟进内容");
        JSONObject r = new JSONObject();
        r.put("appointId", a.getLongValue("appointmentId"));
        r.put("followContent", content.trim());
        r.put("createTime", System.currentTimeMillis());
        r.put("operatorType", 4); // an agent (EsfFollowRecordView: 3 buyer's service, 4 agent, 5 owner's service)
        r.put("userId", agent.agentId);
        r.put("userName", agent.trueName);
        a.getJSONArray("followList").add(0, r);
        return true;
    }

    /** The follow records of an appointment, newest first. */
    public JSONArray appointmentFollows(long appointmentId) {
        return appointment(appointmentId).getJSONArray("followList");
    }

    /** A page of the agent's appointments (EsfCustomerAppointsRequestVo: its houses'), filtered by "status.N" keys, with counts of all that match. */
    JSONObject appointments(standin.State.Agent agent, int pageNo, int pageSize, String filters) {
        List<JSONObject> hits = new ArrayList<>();
        java.util.Set<Long> houses = new java.util.HashSet<>(), cells = new java.util.HashSet<>();
        for (JSONObject a : appointments) {
            if (!agent.houses.containsKey(a.getJSONObject("houseDetail").getLongValue("houseId"))) continue;
            if (filters != null && filters.contains("status.") && !java.util.Arrays.asList(filters.split(",")).contains("status." + a.getJSONObject("appointBaseInfo").getIntValue("status"))) continue;
            JSONObject r = new JSONObject(a);
            r.put("serverTimeStamp", System.currentTimeMillis());
            hits.add(r);
            houses.add(a.getJSONObject("houseDetail").getLongValue("houseId"));
            cells.add(a.getJSONObject("houseDetail").getLongValue("cellId"));
        }
        JSONObject stats = new JSONObject();
        stats.put("appointCnt", hits.size());
        stats.put("houseCnt", houses.size());
        stats.put("cellCnt", cells.size());
        JSONObject vo = new JSONObject();
        vo.put("appointCellList", page(hits, pageNo, pageSize));
        vo.put("appointStatistics", stats);
        return vo;
    }

    /** The select bar's groups (EsfSelectFilterVo) of a list: the appointments (1) by status. */
    static JSONArray appointFilters(int filterId) {
        JSONArray groups = new JSONArray();
        if (filterId != 1) return groups;
        JSONObject group = new JSONObject();
        group.put("id", 1);
        group.put("displayText", "状态");
        group.put("filterKey", "status");
        JSONArray items = new JSONArray();
        String[] names = {"待接待", "已接待", "已取消"};
        for (int i = 0; i < names.length; i++) {
            JSONObject item = new JSONObject();
            item.put("id", i + 1);
            item.put("depth", 1);
            item.put("displayText", names[i]);
            item.put("filterKey", String.valueOf(i + 1));
            item.put("fullFilterKey", "status." + (i + 1));
            items.add(item);
        }
        group.put("subItems", items);
        groups.add(group);
        return groups;
    }

    /** Guides (EsfGuideAndReportVo) of the agent's customers, newest first: the state's, which /guide/list reads. */
    List<JSONObject> guides = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The agent books a guide (TakeLookVoNew: apCustId, guideTime, remark, houseIdList) of the customer to the houses; it waits to be taken. */
    public JSONObject addGuide(JSONObject form, standin.State.Agent agent) {
        JSONObject c = customer(form.getLongValue("apCustId"));
        JSONArray houseIds = form.getJSONArray("houseIdList");
        if (houseIds == null || houseIds.isEmpty()) throw new IllegalArgumentException("请选择带看房源");
        JSONArray houses = new JSONArray();
        for (Object id : houseIds) {
            JSONObject h = house(esf, ((Number) id).longValue());
            JSONObject gh = new JSONObject();
            gh.put("houseId", h.getLongValue("houseId"));
            gh.put("houseName", h.getString("houseName"));
            gh.put("cellName", h.getString("cellName"));
            for (String k : new String[] {"shi", "ting", "area", "price"}) gh.put(k, h.get(k));
            houses.add(gh);
        }
        JSONObject g = new JSONObject();
        g.put("guideId", ids.incrementAndGet());
        g.put("agentId", agent.agentId);
        g.put("apCustId", c.getLongValue("apCustId"));
        g.put("customerId", c.getLongValue("fddCustId"));
        g.put("guideTime", form.getLongValue("guideTime"));
        g.put("remark", form.getString("remark"));
        g.put("type", 1); // a second-hand guide
        g.put("status", 1);
        g.put("guideStatus", "待带看");
        g.put("houseCount", houses.size());
        g.put("guideEstate", houses);
        g.put("createTime", System.currentTimeMillis());
        // as the guide list (/guide/list) shows it: the time, the first house, the customer
        g.put("guideTimeString", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(g.getLongValue("guideTime"))));
        g.put("guideTimeStringByStatus", g.getString("guideTimeString"));
        g.put("houseName", houses.getJSONObject(0).getString("houseName"));
        g.put("custDetailDTO", new JSONObject().fluentPut("name", c.getString("name")));
        g.put("userBaseInfoDTO", operator(agent)); // who takes the trip, as the house's 带看记录 names it
        guides.add(0, g);
        JSONObject r = new JSONObject();
        r.put("guideId", g.getLongValue("guideId"));
        return r;
    }

    /** The agent as a house's records name who acted (UserBaseInfoVo): its name and store. */
    static JSONObject operator(standin.State.Agent agent) {
        return new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("name", agent.trueName).fluentPut("orgName", agent.storeName);
    }

    /** The guides of a customer: apCustId (the agent's), or custId (the platform's). */
    JSONObject guides(Map<String, String> q) {
        JSONArray list = new JSONArray();
        for (JSONObject g : guides) {
            if (q.containsKey("apCustId") && g.getLongValue("apCustId") != Long.parseLong(q.get("apCustId"))) continue;
            if (q.containsKey("custId") && g.getLongValue("customerId") != Long.parseLong(q.get("custId"))) continue;
            list.add(g);
        }
        JSONObject r = new JSONObject();
        r.put("results", list);
        return r;
    }

    /** What a platform customer (fddCustId) looked at in the app (EsfUserProfileHistoryVo), newest first. */
    final Map<Long, List<JSONObject>> footprints = new ConcurrentHashMap<>();

    /** Records that a platform customer looked at something (eventType 1 a house, 2 a cell, ...). */
    public void addFootprint(long fddCustId, int eventType, String eventName) {
        JSONObject e = new JSONObject();
        e.put("eventType", eventType);
        e.put("eventName", eventName);
        e.put("createTime", System.currentTimeMillis());
        footprints.computeIfAbsent(fddCustId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, e);
    }

    /** The calls under EsfEndpoints' /my_cust/ that this set answers: {fddCustId}/footprint, {fddCustId}/requirement_or_guide and the guide calls; null for the others. */
    static Object myCust(EsfEndpoints esf, HttpExchange ex, String[] p) throws java.io.IOException {
        // {guideId}/guide: a guide with its houses (TakeLookDetailVo); {customerId}/guide/{guideId}/edit: its houses
        // set anew while it waits (status 1); with none left the guide is deleted
        if (p.length == 2 && p[1].equals("guide") || p.length == 4 && p[1].equals("guide") && p[3].equals("edit")) {
            long guideId = Long.parseLong(p.length == 2 ? p[0] : p[2]);
            for (JSONObject g : more(esf).guides) {
                if (g.getLongValue("guideId") != guideId) continue;
                if (p.length == 2) return g;
                if (g.getIntValue("status") != 1 || g.getLongValue("customerId") != Long.parseLong(p[0])) throw new IllegalArgumentException("带看不可修改");
                JSONArray houses = JSON.parseObject(StandInServer.body(ex)).getJSONArray("guideEstate");
                if (houses == null || houses.isEmpty()) more(esf).guides.remove(g);
                g.put("guideEstate", houses);
                g.put("houseCount", houses == null ? 0 : houses.size());
                return true;
            }
            throw new IllegalArgumentException("no guide " + guideId);
        }
        if (p.length == 2 && p[1].equals("footprint")) {
            long fddCustId = Long.parseLong(p[0]);
            for (JSONObject c : esf.customers.values()) {
                if (c.getLongValue("fddCustId") == fddCustId) {
                    return more(esf) == null ? new ArrayList<>() : more(esf).footprints.getOrDefault(fddCustId, new ArrayList<>());
                }
            }
            throw new IllegalArgumentException("no customer " + fddCustId);
        }
        if (p.length == 2 && p[1].equals("requirement_or_guide")) {
            EsfCustomerEndpoints more = more(esf);
            return requirementOrGuide(esf, Long.parseLong(p[0]), more == null ? null : more.server.state.byRequest(ex));
        }
        return null;
    }

    /**
     * What the chat shows of its buyer, a platform customer (fddCustId; EsfCustomerRequirementAndGuide): the asking
     * agent's customer of that buyer, with its name and id, type 3 when it is the agent's own (with its mobile) and 4
     * when it is the rob list's, or type 2 when the agent has none; the buyer's footprints as the houses browsed; a guide of the
     * buyer waiting to be taken as the guide line, else the buyer's requirement, of which the state keeps no more than
     * whose it is and whether the buyer may be called (so the chat shows 暂无).
     */
    static JSONObject requirementOrGuide(EsfEndpoints esf, long fddCustId, standin.State.Agent agent) {
        JSONObject known = null;
        boolean own = false;
        for (JSONObject c : esf.customers.values()) {
            if (c.getLongValue("fddCustId") != fddCustId) continue;
            if (agent != null && c.getLongValue("agentId") == agent.agentId) {
                known = c;
                own = true;
                break;
            }
            if (c.getIntValue("custType") == EsfEndpoints.ROB_LIST) known = c;
        }
        JSONObject vo = new JSONObject();
        vo.put("type", known == null ? 2 : own ? 3 : 4);
        if (known != null) {
            vo.put("name", known.getString("name"));
            vo.put("apCustId", known.getLongValue("apCustId"));
            if (own) vo.put("phone", known.getString("mobile"));
        }
        EsfCustomerEndpoints more = more(esf);
        vo.put("browseConut", more == null ? 0 : more.footprints.getOrDefault(fddCustId, new ArrayList<>()).size());
        for (JSONObject g : more == null ? new ArrayList<JSONObject>() : more.guides) {
            if (g.getLongValue("customerId") == fddCustId && g.getIntValue("status") == 1) {
                vo.put("guide", g.getString("guideStatus") + " " + g.getString("guideTimeString") + " " + g.getString("houseName"));
                return vo;
            }
        }
        JSONObject requirement = new JSONObject();
        requirement.put("userId", fddCustId);
        requirement.put("canTouch", known != null && known.getBooleanValue("connectFlag"));
        vo.put("mCustomerRequirementVo", requirement);
        return vo;
    }

    /**
     * /ap_customer/{apCustId}/followUp/{pageNo from 1}/{pageSize}: the customer's follow records, newest first;
     * apCust/{apCustId}: the customer's profile (EsfCustomerProfileVo); cust/{fddCustId}: a platform buyer's.
     */
    private Object customerCall(HttpExchange ex, String[] p) throws java.io.IOException {
        if (p[0].equals("add")) return addCustomer(JSON.parseObject(StandInServer.body(ex)), EsfEndpoints.agent(server, ex));
        if (p[0].equals("miss_cust_count")) return esf.missedRobCustomers();
        if (p[0].equals("apCust")) return esf.profile(customer(Long.parseLong(p[1])));
        if (p[0].equals("cust")) return esf.profile(buyer(Long.parseLong(p[1]), EsfEndpoints.agent(server, ex)));
        if (p[0].equals("edit") || p[0].equals("pull")) {
            JSONObject form = JSON.parseObject(StandInServer.body(ex));
            JSONObject c = customer(form.getLongValue("apCustId"));
            if (p[0].equals("edit")) {
                takeForm(c, form);
                return true;
            }
            long agentId = EsfEndpoints.agent(server, ex).agentId;
            if (c.getLongValue("agentId") == agentId) throw new IllegalArgumentException("已是您的私客");
            takeForm(c, form);
            c.put("custType", 3); // pulled from the pool: the agent's own, its 私客
            c.put("agentId", agentId);
            return true;
        }
        long id = Long.parseLong(p[0]);
        customer(id);
        if (p.length == 4 && p[1].equals("followUp")) {
            return page(esf.customerFollows.getOrDefault(id, new ArrayList<>()), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
        }
        throw new IllegalArgumentException("no such call");
    }

    /** Enters a new customer of the agent (EsfNewCustomerInfoVo), its 私客 (custType 3); a mobile the agent has already is refused. */
    synchronized JSONObject addCustomer(JSONObject form, standin.State.Agent agent) {
        String name = form.getString("name"), mobile = form.getString("mobile");
        if (name == null || name.trim().isEmpty()) throw new IllegalArgumentException("请输入姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new IllegalArgumentException("手机号格式不正确");
        for (JSONObject c : esf.customers.values()) {
            if (c.getLongValue("agentId") == agent.agentId && mobile.equals(c.getString("mobile"))) throw new IllegalArgumentException("该客户已存在");
        }
        JSONObject c = esf.addCustomer(agent, name.trim(), mobile, 3);
        takeForm(c, form);
        return c;
    }

    private static void takeForm(JSONObject customer, JSONObject form) {
        for (Map.Entry<String, Object> e : form.entrySet()) {
            if (e.getValue() != null && !e.getKey().equals("apCustId") && !e.getKey().equals("fddCustId") && !e.getKey().equals("custType")) {
                customer.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Adds another contact (id, name, mobile) to a customer; a mobile it has already is refused. */
    synchronized boolean addContact(long apCustId, JSONObject contact) {
        JSONObject c = customer(apCustId);
        String mobile = contact.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new IllegalArgumentException("手机号格式不正确");
        JSONArray others = c.getJSONArray("otherContacts") == null ? new JSONArray() : c.getJSONArray("otherContacts");
        for (Object o : others) {
            if (mobile.equals(((JSONObject) o).getString("mobile"))) throw new IllegalArgumentException("联系方式已存在");
        }
        if (mobile.equals(c.getString("mobile"))) throw new IllegalArgumentException("联系方式已存在");
        JSONObject added = new JSONObject();
        added.put("id", ids.incrementAndGet());
        added.put("name", contact.getString("name"));
        added.put("mobile", mobile);
        others.add(added);
        c.put("otherContacts", others);
        return true;
    }

    /** Takes the contact of that id off its customer. */
    synchronized boolean deleteContact(long id) {
        for (JSONObject c : esf.customers.values()) {
            JSONArray others = c.getJSONArray("otherContacts");
            if (others != null && others.removeIf(o -> ((JSONObject) o).getLongValue("id") == id)) return true;
        }
        throw new IllegalArgumentException("no contact " + id);
    }

    /** An agent's own customer with this mobile, or null. */
    public JSONObject customerByMobile(String mobile) {
        for (JSONObject c : esf.customers.values()) {
            if (c.getLongValue("agentId") != 0 && mobile.equals(c.getString("mobile"))) return c;
        }
        return null;
    }

    /** A customer's contacts besides the main mobile. */
    public JSONArray contacts(long apCustId) {
        JSONArray others = customer(apCustId).getJSONArray("otherContacts");
        return others == null ? new JSONArray() : others;
    }

    /**
     * A platform buyer (fddCustId) as the agent sees it, as the chat names it (requirementOrGuide): the agent's customer of
     * that buyer, else the buyer as the catalogue gives it, waiting on the rob list.
     */
    private JSONObject buyer(long fddCustId, standin.State.Agent agent) {
        JSONObject waiting = null;
        for (JSONObject c : esf.customers.values()) {
            if (c.getLongValue("fddCustId") != fddCustId) continue;
            if (c.getLongValue("agentId") == agent.agentId) return c;
            if (c.getIntValue("custType") == EsfEndpoints.ROB_LIST) waiting = c;
        }
        if (waiting == null) throw new IllegalArgumentException("no platform buyer " + fddCustId);
        return waiting;
    }

    private JSONObject customer(long apCustId) {
        JSONObject c = esf.customers.get(apCustId);
        if (c == null) throw new IllegalArgumentException("no customer " + apCustId);
        return c;
    }

    /** Hands a house's benefit to another agent, with the reason; the change record lists it first. */
    public void changeBenefitAgent(long houseId, String agentName, String reason) {
        if (agentName == null || agentName.isEmpty()) throw new IllegalArgumentException("no agent");
        JSONObject r = new JSONObject();
        r.put("agentName", agentName);
        r.put("reason", reason);
        r.put("changeTime", System.currentTimeMillis());
        benefitChanges.computeIfAbsent(houseId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, r);
    }

    /**
     * The fields each page's edit (its source) carries: 3 the authorisation, 5 the price (ChangePriceClickListener), 6 the
     * description (title), 7 the owner (EsfModifyOwnerInfoActivity), 8 the selling point (header, 卖点); another source
     * is the full edit form.
     */
    static final Map<String, List<String>> EDIT_FIELDS = Map.of("3", List.of("entrustVerifyPic"), "5", List.of("price"),
            "6", List.of("title"), "7", List.of("houseLinkmans", "entrustTime", "housePurchaseDTO", "houseVisitGuideDTO"),
            "8", List.of("header"));

    /**
     * The calls under EsfEndpoints' /my_house/ that this set answers; null for the others. edit (a
     * page's EsfAddHouseVo with houseId) takes the fields of its source (EDIT_FIELDS; the full form's all, price and area
     * required), and a new price goes on the house's price log; {id}/raw2 is the house as the edit form reads it; {id}/online and
     * {id}/offline/{reason code}?remark= change the sale status and log it (with the reason); {id}/priceChangeLog and {id}/onOffLog
     * list the logs, newest first.
     */
    static Object myHouse(EsfEndpoints esf, HttpExchange ex, String[] p) throws java.io.IOException {
        if (p[0].equals("edit") && "2".equals(StandInServer.params(ex.getRequestURI().getRawQuery()).get("source"))) {
            // source 2: the indoor pictures are sent for audit; at least 6 room pictures (imageType other than 1)
            JSONObject h = house(esf, JSON.parseObject(StandInServer.body(ex)).getLongValue("houseId"));
            int rooms = 0;
            for (Object o : pictures(h)) {
                if (((JSONObject) o).getIntValue("imageType") != 1) rooms++;
            }
            if (rooms < 6) throw new IllegalArgumentException("室内图至少6张");
            if (h.getIntValue("indoorPicAuditStatus") == 0 && h.containsKey("indoorPicAuditStatus")) throw new IllegalArgumentException("室内图正在审核中");
            h.put("indoorPicAuditStatus", 0); // waiting for the audit
            return true;
        }
        if (p[0].equals("edit")) {
            JSONObject form = JSON.parseObject(StandInServer.body(ex));
            JSONObject h = house(esf, form.getLongValue("houseId"));
            double old = h.getDoubleValue("price");
            List<String> own = EDIT_FIELDS.get(StandInServer.params(ex.getRequestURI().getRawQuery()).get("source"));
            if (own == null && (form.getDoubleValue("price") <= 0 || form.getDoubleValue("area") <= 0)) throw new IllegalArgumentException("price and area are required");
            for (Map.Entry<String, Object> e : form.entrySet()) {
                if (e.getValue() != null && !e.getKey().equals("houseId") && (own == null || own.contains(e.getKey()))) h.put(e.getKey(), e.getValue());
            }
            EsfEndpoints.describe(h);
            if (old != h.getDoubleValue("price")) {
                JSONObject r = new JSONObject();
                r.put("houseId", h.getLongValue("houseId"));
                r.put("oldPrice", old);
                r.put("newPrice", h.getDoubleValue("price"));
                r.put("priceChangeDes", "售价由" + old + "万调整为" + h.getDoubleValue("price") + "万");
                r.put("operatingTime", System.currentTimeMillis());
                r.put("userBaseInfoDTO", operator(esf.state.byRequest(ex)));
                log(h, "priceChangeLog").add(0, r);
            }
            return true;
        }
        if (p.length == 3 && p[0].equals("list") && p[1].equals("config")) return houseGroups(esf.state.byRequest(ex));
        if (p.length < 2 || !p[0].matches("\\d+")) return null;
        long houseId = Long.parseLong(p[0]);
        JSONObject h = house(esf, houseId);
        switch (p[1]) {
            case "raw2":
                JSONObject raw = new JSONObject(h);
                raw.put("propertyYear", h.get("propertyYear") != null ? h.get("propertyYear") : h.get("propertyRightYear"));
                for (String k : new String[] {"direction", "shi", "onFloor", "allFloor", "propertyYears", "ting", "wei"}) {
                    if (raw.get(k) == null) raw.put(k, k.equals("ting") || k.equals("wei") ? 0 : -1); // the form's "not chosen yet"
                }
                return raw;
            case "agent_comment": // agent_comment/update_or_create: {id (to update), content}
                JSONObject form = JSON.parseObject(StandInServer.body(ex));
                String content = form.getString("content");
                if (content == null || content.trim().length() < 20) throw new IllegalArgumentException("房源点评内容至少20字");
                JSONArray comments = log(h, "agentComments");
                for (Object o : comments) {
                    if (form.getLongValue("id") != 0 && ((JSONObject) o).getLongValue("id") == form.getLongValue("id")) {
                        ((JSONObject) o).put("content", content.trim());
                        return true;
                    }
                }
                JSONObject comment = new JSONObject();
                comment.put("id", houseId * 1000 + comments.size() + 1); // unique within the house
                comment.put("content", content.trim());
                comment.put("createTime", System.currentTimeMillis());
                comment.put("owner", true); // written by this agent: the list offers 编辑, not 举报
                comments.add(0, comment);
                return true;
            case "agent_comments": // the house's comments (AgentCommentVo), newest first; the query's type (the house's kind) picks no other list here
                return log(h, "agentComments");
            case "guide": // guide/{page from 1}/{pageSize}
                return houseGuides(esf, houseId, Integer.parseInt(p[2]), Integer.parseInt(p[3]));
            case "raw": // the house with its pictures, as the picture audit page reads it (EsfSellHouseVo)
                JSONObject sell = new JSONObject(h);
                sell.put("housePic", pictures(h));
                return sell;
            case "checkRealScoreMsgInfo": // the picture audit (EsfHouseCheckRealInfoVo): 3 not sent, 0 waiting
                JSONObject audit = new JSONObject();
                audit.put("houseId", houseId);
                audit.put("indoorPicAuditStatus", h.containsKey("indoorPicAuditStatus") ? h.getIntValue("indoorPicAuditStatus") : 3);
                return audit;
            case "priceChangeLog":
            case "onOffLog":
                return log(h, p[1]);
            case "online":
            case "offline":
                boolean done = esf.setSaleStatus(houseId, p[1].equals("online") ? EsfEndpoints.ON_SALE : EsfEndpoints.OFF_SALE);
                JSONObject r = new JSONObject();
                r.put("houseId", houseId);
                r.put("onOfflineDes", p[1].equals("online") ? "房源上架" : "房源下架");
                r.put("operatingTime", System.currentTimeMillis());
                if (p.length > 2) { // {id}/offline/{reason code}?remark=...: the reason given
                    r.put("reason", Integer.valueOf(p[2]));
                    r.put("remark", StandInServer.params(ex.getRequestURI().getRawQuery()).get("remark"));
                }
                log(h, "onOffLog").add(0, r);
                return done;
            default:
                return null;
        }
    }

    /** A page of the guides booked to the house (HouseLookRecordsVo), newest first, with their count. */
    static JSONObject houseGuides(EsfEndpoints esf, long houseId, int pageNo, int pageSize) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : more(esf).guides) {
            for (Object gh : g.getJSONArray("guideEstate") == null ? new JSONArray() : g.getJSONArray("guideEstate")) {
                if (((JSONObject) gh).getLongValue("houseId") == houseId) {
                    hits.add(g);
                    break;
                }
            }
        }
        JSONObject vo = new JSONObject();
        vo.put("totalRecord", hits.size());
        vo.put("results", page(hits, pageNo, pageSize));
        return vo;
    }

    /** The house groups of the entrance pages (EsfHouseConfigVo): on sale and off sale, with their counts and list types. */
    static JSONArray houseGroups(standin.State.Agent agent) {
        if (agent == null) throw new EsfEndpoints.Refusal("12002", "登录已失效，请重新登录");
        int on = 0, off = 0;
        for (JSONObject h : agent.houses.values()) {
            if (h.getIntValue("apSaleStatus") == EsfEndpoints.ON_SALE) on++; else off++;
        }
        JSONArray groups = new JSONArray();
        String[] names = {"在售房源", "仓库房源"};
        int[] counts = {on, off}, types = {8, 9};
        for (int i = 0; i < names.length; i++) {
            JSONObject g = new JSONObject();
            g.put("name", names[i]);
            g.put("count", String.valueOf(counts[i]));
            g.put("houseSearchType", types[i]);
            groups.add(g);
        }
        return groups;
    }

    /**
     * A page of a house list (EsfCommonHouseListVo) by its type (EsfHouseListPageType): 8 on sale,
     * 9 off sale (the store), 2 and 7 the claimable ones, 4 the claimed ones, others all the
     * agent's houses; filters "status.N" keep the houses of sale status N, "cell_name.X" those of cells named with X (the page's own "lng."
     * and "lat." entries, the agent's place, narrow nothing here). Newest first.
     */
    List<JSONObject> commonHouseList(standin.State.Agent agent, int pageNo, int pageSize, int type, String filters) {
        List<JSONObject> hits = new ArrayList<>();
        List<JSONObject> all = new ArrayList<>(agent.houses.values());
        all.sort((a, b) -> Long.compare(b.getLongValue("houseId"), a.getLongValue("houseId")));
        for (JSONObject h : all) {
            int status = h.getIntValue("apSaleStatus");
            if (type == 8 && status != EsfEndpoints.ON_SALE || type == 9 && status != EsfEndpoints.OFF_SALE) continue;
            if ((type == 2 || type == 7) && !h.getBooleanValue("claimable") || type == 4 && !h.getBooleanValue("claimed")) continue;
            if (filters != null && filters.contains("status.") && !java.util.Arrays.asList(filters.split(",")).contains("status." + status)) continue;
            if (!cellNameMatches(h, filters)) continue;
            JSONObject item = new JSONObject();
            item.put("houseDetail", h);
            hits.add(item);
        }
        return page(hits, pageNo, pageSize);
    }

    /** A "cell_name.X" filter (the cell search) keeps the houses whose cell's name holds X. */
    private static boolean cellNameMatches(JSONObject house, String filters) {
        if (filters == null) return true;
        for (String f : filters.split(",")) {
            if (f.startsWith("cell_name.") && (house.getString("cellName") == null || !house.getString("cellName").contains(f.substring(10)))) return false;
        }
        return true;
    }

    private static JSONObject house(EsfEndpoints esf, long houseId) {
        return esf.house(houseId);
    }

    /** The house's pictures (ImageVo: uri, imageType 1 a floor plan, others the rooms), from the publish form's images. */
    private static JSONArray pictures(JSONObject house) {
        JSONArray images = house.getJSONArray("images");
        return images == null ? new JSONArray() : images;
    }

    private static JSONArray log(JSONObject house, String name) {
        if (house.getJSONArray(name) == null) house.put(name, new JSONArray());
        return house.getJSONArray(name);
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
