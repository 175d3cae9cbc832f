// Server stand-in: more of the second-hand back end that the esf screens call
// (guide trips and their ranking, the cell dictionary with buildings, units and rooms: the catalogue's estates in the
// server's one state, the agent's call options and fields, whether it has set the estates it works, the radar house, the
// rentals each company publishes (kept by company in the state; their tags the catalogue's rentTags) with their logs, the
// estates they are in and the duplicate check before a publish, the buyers' questions of the agent's city (the
// catalogue's) and the agents' answers, buyers the platform sends (the catalogue's platform buyers of the agent's city)). State is kept in memory; replies use the {code, msg, data} envelope, code
// "00000" for success.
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

public class EsfRentAndCellEndpoints implements StandInServer.Part {

    private final AtomicLong ids = new AtomicLong(5000);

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
            StandInServer.json(ex, r.toJSONString());
        });
    }

    /** The server's one state, whose catalogue holds the cell dictionary. */
    private standin.State state;

    @Override
    public void register(StandInServer server) {
        state = server.state;
        guides = server.state.guides;
        serve(server, "/guide/list", (ex, p) -> guideList(StandInServer.params(ex.getRequestURI().getRawQuery()), EsfEndpoints.agent(server, ex)));
        serve(server, "/guide/countListAggr", (ex, p) -> guideCounts(EsfEndpoints.agent(server, ex)));
        serve(server, "/guide/ranking/", (ex, p) -> ranking(Integer.parseInt(p[0])));
        serve(server, "/cell/search", (ex, p) -> searchCells(JSON.parseObject(StandInServer.body(ex)), ex.getRequestHeaders().getFirst("cityId")));
        serve(server, "/house/buildings/", (ex, p) -> buildings(Long.parseLong(p[0])));
        serve(server, "/dictionary/v2/buildings", (ex, p) -> buildings(Long.parseLong(StandInServer.params(ex.getRequestURI().getRawQuery()).get("cellId"))));
        serve(server, "/house/rooms/", (ex, p) -> floors(Long.parseLong(p[0]), null));
        serve(server, "/agent_option/get", (ex, p) -> agentOption(EsfEndpoints.agent(server, ex)));
        serve(server, "/agent_option/update", (ex, p) -> updateAgentOption(JSON.parseObject(StandInServer.body(ex)), EsfEndpoints.agent(server, ex)));
        serve(server, "/house/res_field", (ex, p) -> fields(StandInServer.params(ex.getRequestURI().getRawQuery()).get("cellName")));
        serve(server, "/house/v2/can_add", (ex, p) -> !fields.isEmpty());
        serve(server, "/house/radar/houseDetail/", (ex, p) -> radarDetail(server, Long.parseLong(p[0])));
        serve(server, "/house/radar/houseServiceAgents/", (ex, p) -> radarAgents(Long.parseLong(p[0]), false));
        serve(server, "/house/radar/clueHouseServiceAgents/", (ex, p) -> radarAgents(Long.parseLong(p[0]), true));
        serve(server, "/rent/create_house", (ex, p) -> addRent(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/rent/detail", (ex, p) -> rentDetail(EsfEndpoints.agent(server, ex),
                Long.parseLong(StandInServer.params(ex.getRequestURI().getRawQuery()).get("rentId"))));
        serve(server, "/rent/update_house", (ex, p) -> updateRent(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/rent/search_cells", (ex, p) -> rentCells(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/rent/search", (ex, p) -> searchRents(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/rent/recorded", (ex, p) -> recordedCells(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex))));
        serve(server, "/rent/v2/check_exist", (ex, p) -> existingRents(EsfEndpoints.agent(server, ex), StandInServer.params(ex.getRequestURI().getRawQuery())));
        serve(server, "/rent/all_tags", (ex, p) -> rentTags());
        serve(server, "/rent/followup", (ex, p) -> {
            JSONObject b = JSON.parseObject(StandInServer.body(ex));
            standin.State.Agent agent = EsfEndpoints.agent(server, ex);
            return addRentLog(rentFollows, agent, rent(agent, b.getLongValue("rentId")), b.getString("description"));
        });
        serve(server, "/rent/follow_logs", (ex, p) -> rentLogs(rentFollows, EsfEndpoints.agent(server, ex), ex));
        serve(server, "/rent/edit_logs", (ex, p) -> rentLogs(rentEdits, EsfEndpoints.agent(server, ex), ex));
        serve(server, "/rent/update_sale_status", (ex, p) -> setRentStatus(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex)), "saleStatus"));
        serve(server, "/rent/update_status", (ex, p) -> setRentStatus(EsfEndpoints.agent(server, ex), JSON.parseObject(StandInServer.body(ex)), "rentStatus"));
        serve(server, "/user/focus_cell", (ex, p) -> { // whether the agent has set the estates it works (精耕小区, its profile's villageList)
            com.alibaba.fastjson.JSONArray cells = EsfEndpoints.agent(server, ex).profile.getJSONArray("villageList");
            return cells != null && !cells.isEmpty();
        });
        serve(server, "/qa/index", (ex, p) -> JSON.parseObject("{\"bannerDTOs\":[],\"expertDTOs\":[],\"expertOrNot\":1,\"ruleUrl\":\"\"}"));
        serve(server, "/qa/wholeQuestionList/", (ex, p) -> questionPage(null, p, EsfEndpoints.agent(server, ex)));
        serve(server, "/qa/listQuestionByAgentId/", (ex, p) -> questionPage(false, p, EsfEndpoints.agent(server, ex)));
        serve(server, "/qa/listAnsweredQuestionByAgentId/", (ex, p) -> questionPage(true, p, EsfEndpoints.agent(server, ex)));
        serve(server, "/qa/questionDetailQuestion/", (ex, p) -> asked(question(Long.parseLong(p[0])), EsfEndpoints.agent(server, ex)));
        serve(server, "/qa/questionDetailAnswerList/", (ex, p) -> {
            List<JSONObject> all = answers.getOrDefault(question(Long.parseLong(p[0])).getLongValue("questionId"), new ArrayList<>());
            JSONObject vo = new JSONObject();
            vo.put("results", page(all, Integer.parseInt(p[1]), Integer.parseInt(p[2])));
            vo.put("totalRecord", all.size());
            return vo;
        });
        serve(server, "/qa/answer", (ex, p) -> {
            JSONObject b = JSON.parseObject(StandInServer.body(ex));
            return answer(b.getLongValue("questionId"), b.getString("answer"), EsfEndpoints.agent(server, ex));
        });
        server.handle("/agents/messages/question", ex -> { // the messages tab's Q&A row, in the new-house envelope; POST: the row opened
            standin.State.Agent agent = server.state.byRequest(ex);
            JSONObject r = new JSONObject().fluentPut("code", agent == null ? 12002 : 200).fluentPut("msg", agent == null ? "登录已失效，请重新登录" : "");
            boolean opened = agent != null && "POST".equals(ex.getRequestMethod());
            if (opened) questionsSeen.put(agent.agentId, state.catalogue("questions", agent.cityId).size());
            r.put("data", agent == null || opened ? "" : questionRow(agent));
            StandInServer.json(ex, r.toJSONString());
        });
        serve(server, "/my_cust/list/", (ex, p) -> potentials(EsfEndpoints.agent(server, ex), Integer.parseInt(p[0]), Integer.parseInt(p[1])));
        serve(server, "/dictionary/v2/rooms", (ex, p) -> {
            Map<String, String> q = StandInServer.params(ex.getRequestURI().getRawQuery());
            return floors(Long.parseLong(q.get("buildingId")), q.get("unitId") == null ? null : Long.valueOf(q.get("unitId")));
        });
    }

    /**
     * The follow and edit records of the rentals (ZfHouseVo, kept by company in the state: rentStatus 1 for rent, 2
     * rented, 3 held; saleStatus 1 promoted, 2 promotion cancelled, 0 never), by rentId.
     */
    final Map<Long, List<JSONObject>> rentFollows = new ConcurrentHashMap<>(), rentEdits = new ConcurrentHashMap<>();

    /**
     * Publishes the publish form's rental (ZfHouseVo) for the agent's company: the house with its rentId, its tags
     * named, its recorder the agent. A house is let whole once, and shared in no more rooms than it has (shi).
     */
    public JSONObject addRent(standin.State.Agent agent, JSONObject form) {
        JSONObject base = form.getJSONObject("baseInfo");
        if (base == null || base.getString("cellName") == null || form.getInteger("price") == null || form.getInteger("rentType") == null) {
            throw new IllegalArgumentException("cellName, price and rentType are required");
        }
        if (!existingRents(agent, form.getIntValue("rentType"), base).isEmpty()) {
            throw new IllegalArgumentException(form.getIntValue("rentType") == 1 ? "您公司已存在相同房源，无需发布" : "该房源房间总数已等于室数，不可再发合租房");
        }
        JSONObject r = new JSONObject(form);
        base.put("buildingNo", EsfEndpoints.bare(base.getString("buildingNo"))); // the screens add 号 / 栋 and 单元
        base.put("unitNo", EsfEndpoints.bare(base.getString("unitNo")));
        r.put("rentId", ids.incrementAndGet());
        r.put("rentStatus", 1);
        r.put("saleStatus", 0);
        r.put("deleteStatus", 0);
        r.put("createTime", System.currentTimeMillis());
        for (String kind : new String[] {"allocation", "require", "spot"}) { // the form sends the tags' ids
            JSONArray named = new JSONArray();
            for (Object t : form.getJSONArray(kind + "Tags") == null ? new JSONArray() : form.getJSONArray(kind + "Tags")) {
                JSONObject tag = state.catalogue("rentTags", "tagId", ((JSONObject) t).getLongValue("tagId"));
                if (tag != null && kind.equals(tag.getString("kind"))) named.add(new JSONObject().fluentPut("tagId", tag.getIntValue("tagId")).fluentPut("name", tag.getString("name")));
            }
            r.put(kind + "Tags", named);
        }
        hostIds(r);
        r.put("recorder", new JSONObject().fluentPut("agentName", agent.trueName).fluentPut("storeName", agent.storeName).fluentPut("callPhone", agent.mobile));
        state.rentals(agent).put(r.getLongValue("rentId"), r);
        addRentLog(rentEdits, agent, r, "发布房源");
        return r;
    }

    /** Gives each landlord of the rental (hosts) that has none an id, hostId, which 联系房东's call names. */
    private void hostIds(JSONObject r) {
        for (Object host : r.getJSONArray("hosts") == null ? new JSONArray() : r.getJSONArray("hosts")) {
            if (((JSONObject) host).getLongValue("hostId") == 0) ((JSONObject) host).put("hostId", ids.incrementAndGet());
        }
    }

    /** A rental of the agent's company, as the state keeps it. */
    public JSONObject rent(standin.State.Agent agent, long rentId) {
        JSONObject r = state.rentals(agent).get(rentId);
        if (r == null) throw new IllegalArgumentException("no rent house " + rentId);
        return r;
    }

    /** The detail (ZfHouseVo): the rental with its records and, shared, the company's other rooms of the house. */
    JSONObject rentDetail(standin.State.Agent agent, long rentId) {
        JSONObject r = rent(agent, rentId);
        JSONObject vo = new JSONObject(new java.util.LinkedHashMap<>(r));
        vo.put("followLogs", rentFollows.getOrDefault(rentId, new ArrayList<>()));
        vo.put("followLogsCount", vo.getJSONArray("followLogs").size());
        vo.put("editLogs", rentEdits.getOrDefault(rentId, new ArrayList<>()));
        vo.put("editLogsCount", vo.getJSONArray("editLogs").size());
        if (r.getIntValue("rentType") == 2) {
            List<JSONObject> others = existingRents(agent, 2, new JSONObject(new java.util.HashMap<>(r.getJSONObject("baseInfo"))).fluentPut("shi", 0));
            others.removeIf(o -> o.getLongValue("rentId") == rentId);
            vo.put("otherRents", others);
        }
        return vo;
    }

    /** The house the rental's (or a check's) base info names: its room's id, else its estate, address, building, unit and room. */
    private static boolean sameHouse(JSONObject a, JSONObject b) {
        if (a.getLongValue("roomId") != 0 || b.getLongValue("roomId") != 0) return a.getLongValue("roomId") == b.getLongValue("roomId");
        return a.getLongValue("cellId") == b.getLongValue("cellId") && a.getLongValue("addressId") == b.getLongValue("addressId")
                && java.util.Objects.equals(EsfEndpoints.bare(a.getString("buildingNo")), EsfEndpoints.bare(b.getString("buildingNo")))
                && java.util.Objects.equals(a.getString("roomNo"), b.getString("roomNo"))
                && java.util.Objects.equals(a.getString("unitNo") == null ? "" : EsfEndpoints.bare(a.getString("unitNo")), b.getString("unitNo") == null ? "" : EsfEndpoints.bare(b.getString("unitNo")));
    }

    /**
     * The company's rentals that keep a new one of the type (1 whole, 2 shared) off the house: its whole rental; its
     * shared rooms once they number the house's rooms (shi). None: it may be published.
     */
    List<JSONObject> existingRents(standin.State.Agent agent, int rentType, JSONObject house) {
        List<JSONObject> same = new ArrayList<>();
        for (JSONObject r : state.rentals(agent).values()) {
            if (r.getIntValue("rentType") == rentType && sameHouse(r.getJSONObject("baseInfo"), house)) same.add(r);
        }
        same.sort((a, b) -> Long.compare(a.getLongValue("rentId"), b.getLongValue("rentId")));
        return rentType == 2 && same.size() < house.getIntValue("shi") ? new ArrayList<>() : same;
    }

    /** /rent/v2/check_exist: type 1 (整租) or 2 (合租, with the house's shi), the house by roomId or by its address; the rentIds. */
    List<Long> existingRents(standin.State.Agent agent, Map<String, String> q) {
        List<Long> ids = new ArrayList<>();
        existingRents(agent, Integer.parseInt(q.get("type")), new JSONObject(new java.util.HashMap<>(q))).forEach(r -> ids.add(r.getLongValue("rentId")));
        return ids;
    }

    /** The tags a rental may carry (ZfHouseVo's allocationTags, requireTags, spotTags): the catalogue's rentTags. */
    JSONObject rentTags() {
        JSONObject vo = new JSONObject();
        for (String kind : new String[] {"allocation", "require", "spot"}) {
            JSONArray tags = new JSONArray();
            for (JSONObject t : state.catalogue("rentTags")) {
                if (kind.equals(t.getString("kind"))) tags.add(new JSONObject().fluentPut("tagId", t.getIntValue("tagId")).fluentPut("name", t.getString("name")));
            }
            vo.put(kind + "Tags", tags);
        }
        return vo;
    }

    /** Sets the fields the form sent (baseInfo merged); logs the edit. */
    boolean updateRent(standin.State.Agent agent, JSONObject b) {
        JSONObject r = rent(agent, b.getLongValue("rentId"));
        for (Object image : b.getJSONArray("images") == null ? new JSONArray() : b.getJSONArray("images")) {
            ((JSONObject) image).putIfAbsent("imageType", 0); // a picture sent with no kind is kept as 未分类 (ZfHouseImageVo.TYPE_UNKNOWN)
        }
        for (String k : b.keySet()) {
            if (k.equals("baseInfo") && r.getJSONObject("baseInfo") != null) r.getJSONObject("baseInfo").putAll(b.getJSONObject("baseInfo"));
            else if (!k.equals("rentId")) r.put(k, b.get(k));
        }
        hostIds(r);
        addRentLog(rentEdits, agent, r, "修改房源");
        return true;
    }

    boolean setRentStatus(standin.State.Agent agent, JSONObject b, String key) {
        JSONObject r = rent(agent, b.getLongValue("rentId"));
        if (b.getInteger(key) == null) throw new IllegalArgumentException(key + " is required");
        if (r.getIntValue(key) == b.getIntValue(key)) throw new IllegalArgumentException("状态未改变");
        r.put(key, b.getIntValue(key));
        addRentLog(rentEdits, agent, r, key + "=" + b.getIntValue(key));
        return true;
    }

    /** A follow record of a rental of the agent's company, as the follow form adds it. */
    public boolean addRentFollow(standin.State.Agent agent, long rentId, String description) {
        return addRentLog(rentFollows, agent, rent(agent, rentId), description);
    }

    /** A record (ZfHouseFollowLogVo / ZfHouseEditLogVo) of what the agent did to the rental, the newest first. */
    boolean addRentLog(Map<Long, List<JSONObject>> logs, standin.State.Agent agent, JSONObject rent, String description) {
        if (description == null || description.trim().isEmpty()) throw new IllegalArgumentException("内容不能为空");
        JSONObject l = new JSONObject();
        l.put("createTime", System.currentTimeMillis());
        l.put("operatorName", agent.trueName);
        l.put("storeName", agent.storeName);
        l.put("description", description);
        logs.computeIfAbsent(rent.getLongValue("rentId"), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, l);
        return true;
    }

    List<JSONObject> rentLogs(Map<Long, List<JSONObject>> logs, standin.State.Agent agent, HttpExchange ex) throws java.io.IOException {
        long rentId = Long.parseLong(StandInServer.params(ex.getRequestURI().getRawQuery()).get("rentId"));
        rent(agent, rentId);
        return logs.getOrDefault(rentId, new ArrayList<>());
    }

    /**
     * The agent's company's rentals (ZfHouseSearchRequest: rentStatus, saleStatus, onlyCancelPop, cellName (part),
     * cellIds, rentIds, pageNo from 1, pageSize, countOnly); newest first.
     */
    JSONObject searchRents(standin.State.Agent agent, JSONObject q) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject r : state.rentals(agent).values()) {
            JSONObject b = r.getJSONObject("baseInfo");
            if (q.getInteger("rentStatus") != null && q.getIntValue("rentStatus") != r.getIntValue("rentStatus")) continue;
            if (q.getInteger("saleStatus") != null && q.getIntValue("saleStatus") != r.getIntValue("saleStatus")) continue;
            if (q.getIntValue("onlyCancelPop") == 1 && r.getIntValue("saleStatus") != 2) continue; // promotion cancelled
            if (q.getString("cellName") != null && !b.getString("cellName").contains(q.getString("cellName"))) continue;
            if (q.getJSONArray("cellIds") != null && !q.getJSONArray("cellIds").isEmpty() && !q.getJSONArray("cellIds").toJavaList(Long.class).contains(b.getLong("cellId"))) continue;
            if (q.getJSONArray("rentIds") != null && !q.getJSONArray("rentIds").isEmpty() && !q.getJSONArray("rentIds").toJavaList(Long.class).contains(r.getLong("rentId"))) continue;
            hits.add(r);
        }
        hits.sort((a, b) -> Long.compare(b.getLongValue("rentId"), a.getLongValue("rentId")));
        JSONObject vo = new JSONObject();
        vo.put("totalRecord", hits.size());
        vo.put("results", q.getIntValue("countOnly") == 1 ? new ArrayList<>()
                : page(hits, Math.max(1, q.getIntValue("pageNo")), q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20));
        return vo;
    }

    /** ZfCellListVo: the cells (CellVo) of the company's rentals whose cell name contains the request's cellName, with their counts. */
    JSONObject rentCells(standin.State.Agent agent, JSONObject q) {
        Map<String, JSONObject> byName = new java.util.TreeMap<>();
        for (JSONObject r : state.rentals(agent).values()) {
            JSONObject b = r.getJSONObject("baseInfo");
            if (q.getString("cellName") != null && !b.getString("cellName").contains(q.getString("cellName"))) continue;
            JSONObject c = byName.computeIfAbsent(b.getString("cellName"), n -> {
                JSONObject cell = new JSONObject();
                cell.put("cellId", b.getLongValue("cellId"));
                cell.put("cellName", n);
                return cell;
            });
            c.put("houseCount", c.getIntValue("houseCount") + 1);
        }
        JSONObject vo = new JSONObject();
        vo.put("results", new ArrayList<>(byName.values()));
        return vo;
    }

    /**
     * ZfCellListVo of /rent/recorded (已录楼盘): the estates (CellVo, as the estate search gives them) the company has
     * rentals in, the one of its newest rental first, each with its count of them; a page (pageNo from 1, pageSize).
     */
    JSONObject recordedCells(standin.State.Agent agent, JSONObject q) {
        List<JSONObject> rentals = new ArrayList<>(state.rentals(agent).values());
        rentals.sort((a, b) -> Long.compare(b.getLongValue("rentId"), a.getLongValue("rentId")));
        Map<Long, JSONObject> cells = new java.util.LinkedHashMap<>();
        for (JSONObject r : rentals) {
            JSONObject b = r.getJSONObject("baseInfo");
            JSONObject c = cells.computeIfAbsent(b.getLongValue("cellId"), id -> {
                JSONObject estate = state.catalogue("estates", "cellId", id);
                return estate != null ? cellVo(estate) : new JSONObject().fluentPut("cellId", id).fluentPut("cellName", b.getString("cellName"));
            });
            c.put("houseCount", c.getIntValue("houseCount") + 1);
        }
        JSONObject vo = new JSONObject();
        vo.put("results", page(new ArrayList<>(cells.values()), Math.max(1, q.getIntValue("pageNo")), q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20));
        return vo;
    }

    /**
     * The answers (EsfAnswerVo) to the buyers' questions (the catalogue's "questions", EsfQuestionVo, each of its city), by
     * question, the newest first; an agent answers a question once, for ANSWER_POINTS points.
     */
    final Map<Long, List<JSONObject>> answers = new ConcurrentHashMap<>();

    JSONObject question(long id) {
        JSONObject q = state.catalogue("questions", "questionId", id);
        if (q == null) throw new IllegalArgumentException("no question " + id);
        return q;
    }

    /** Whether the agent has answered the question. */
    boolean answered(JSONObject q, standin.State.Agent agent) {
        return answerOf(q, agent) != null;
    }

    /** The agent's answer to the question; null when none. */
    JSONObject answerOf(JSONObject q, standin.State.Agent agent) {
        for (JSONObject a : answers.getOrDefault(q.getLongValue("questionId"), new ArrayList<>())) {
            if (a.getLongValue("agentId") == agent.agentId) return a;
        }
        return null;
    }

    /** The question as the agent sees it: its answers counted, whether the agent has answered it and so may no more. */
    JSONObject asked(JSONObject q, standin.State.Agent agent) {
        JSONObject vo = q.clone();
        boolean replied = answered(q, agent);
        vo.put("answerCount", answers.getOrDefault(q.getLongValue("questionId"), new ArrayList<>()).size());
        vo.put("agentHasReplied", replied ? 1 : 0);
        vo.put("answerable", replied ? 0 : 1);
        return vo;
    }

    /** By agent, how many questions its city had when it last opened the messages tab's Q&A row. */
    final Map<Long, Integer> questionsSeen = new ConcurrentHashMap<>();

    /** The messages tab's Q&A row (AgentQAEntity): the city's questions come since the agent opened it, those it has not answered, the newest. */
    JSONObject questionRow(standin.State.Agent agent) {
        List<JSONObject> asked = state.catalogue("questions", agent.cityId);
        JSONObject vo = new JSONObject().fluentPut("agentId", agent.agentId).fluentPut("cityId", agent.cityId);
        vo.put("unRead", asked.size() - questionsSeen.getOrDefault(agent.agentId, 0));
        vo.put("unReply", asked.stream().filter(q -> !answered(q, agent)).count());
        vo.put("latestQuestion", asked.stream().max((a, b) -> Long.compare(a.getLongValue("questionId"), b.getLongValue("questionId"))).orElse(null));
        return vo;
    }

    /**
     * A page ({results, totalRecord}) of the questions of the agent's city, newest first: all, or those the agent has (not)
     * answered; of the answered, the list type (p[2]) 0 takes all, another those whose answer has that answerStatus
     * (1 被采纳, 2 优质, 3 被删除).
     */
    JSONObject questionPage(Boolean answered, String[] p, standin.State.Agent agent) {
        List<JSONObject> hits = new ArrayList<>();
        int type = answered == Boolean.TRUE ? Integer.parseInt(p[2]) : 0;
        for (JSONObject q : state.catalogue("questions", agent.cityId)) {
            JSONObject mine = answerOf(q, agent);
            if (answered == null || answered == (mine != null) && (type == 0 || mine.getIntValue("answerStatus") == type)) hits.add(asked(q, agent));
        }
        hits.sort((a, b) -> Long.compare(b.getLongValue("questionId"), a.getLongValue("questionId")));
        JSONObject vo = new JSONObject();
        vo.put("results", page(hits, Integer.parseInt(p[0]), Integer.parseInt(p[1])));
        vo.put("totalRecord", hits.size());
        return vo;
    }

    /** The points an answer earns the agent. */
    static final int ANSWER_POINTS = 5;

    synchronized JSONObject answer(long questionId, String text, standin.State.Agent agent) {
        JSONObject q = question(questionId);
        if (text == null || text.trim().isEmpty()) throw new IllegalArgumentException("回答不能为空");
        if (answered(q, agent)) throw new IllegalArgumentException("您已回答过该问题");
        JSONObject a = new JSONObject();
        a.put("name", agent.trueName);
        a.put("content", text);
        a.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        a.put("agentId", agent.agentId);
        a.put("answerStatus", 0); // rated by no one yet
        agent.addPoints(ANSWER_POINTS, "回答问题", q.getString("question"));
        answers.computeIfAbsent(questionId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, a);
        JSONObject r = new JSONObject();
        r.put("score", String.valueOf(ANSWER_POINTS));
        return r;
    }

    /**
     * The buyers the platform sends the agent (平台派客, EsfPotentialVo, by their platform id): the catalogue's platform
     * buyers of the agent's city, in the catalogue's order (the latest action first).
     */
    List<JSONObject> potentials(standin.State.Agent agent, int pageNo, int pageSize) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject b : state.catalogue(EsfEndpoints.BUYERS, agent.cityId)) {
            all.add(new JSONObject().fluentPut("userId", b.getLongValue("fddCustId")).fluentPut("name", b.getString("name"))
                    .fluentPut("lastActionTile", b.getString("lastActionTile")).fluentPut("targetTags", b.get("targetTags")).fluentPut("photo", b.getString("photo")));
        }
        return page(all, pageNo, pageSize);
    }

    /** The agents serving a whole-network house (HouseServiceAgents), or those with a clue of it (EsfHouseClueAgents). */
    final Map<Long, List<JSONObject>> serviceAgents = new ConcurrentHashMap<>(), clueAgents = new ConcurrentHashMap<>();

    public void addRadarAgent(long houseId, boolean clue, String name, String company, double price) {
        JSONObject a = new JSONObject();
        a.put(clue ? "name" : "agentName", name);
        a.put("companyName", company);
        a.put("price", price);
        a.put("phone", "1380000" + String.format("%04d", ids.incrementAndGet() % 10000));
        (clue ? clueAgents : serviceAgents).computeIfAbsent(houseId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(a);
    }

    /** The radar's house (EsfFinalHouseDetailVo): the house detail with its agents and those with a clue of it (HouseDetailVo's lists). */
    JSONObject radarDetail(StandInServer server, long houseId) throws java.io.IOException {
        JSONObject vo = (JSONObject) fetch(server, "/my_house/common/" + houseId);
        JSONObject agents = radarAgents(houseId, false), clues = radarAgents(houseId, true);
        vo.getJSONObject("houseDetail").fluentPut("agents", new JSONObject().fluentPut("agents", agents.get("results")).fluentPut("totalRecord", agents.get("totalRecord")))
                .fluentPut("clueAgents", new JSONObject().fluentPut("clueAgents", clues.get("results")).fluentPut("totalRecord", clues.get("totalRecord")));
        return vo;
    }

    /** {totalRecord, results}: the house's agents (serving it: the agent who published it too), lowest price first. */
    JSONObject radarAgents(long houseId, boolean clue) {
        List<JSONObject> all = new ArrayList<>((clue ? clueAgents : serviceAgents).getOrDefault(houseId, new ArrayList<>()));
        for (standin.State.Agent a : clue ? new ArrayList<standin.State.Agent>() : state.agents.values()) {
            JSONObject h = a.houses.get(houseId);
            if (h != null) all.add(new JSONObject().fluentPut("agentName", a.trueName).fluentPut("companyName", a.storeName)
                    .fluentPut("price", h.getDoubleValue("price")).fluentPut("phone", a.mobile));
        }
        all.sort((a, b) -> Double.compare(a.getDoubleValue("price"), b.getDoubleValue("price")));
        JSONObject vo = new JSONObject();
        vo.put("totalRecord", all.size());
        vo.put("results", all);
        return vo;
    }

    /** Each agent's isPass: 1 calls go out from its number, 0 from a virtual number. */
    final Map<Long, Integer> isPass = new ConcurrentHashMap<>();

    /** The agent's call options (EsfAxbResponseVo): the number calls go out from (the bound one, else its mobile), isPass. */
    JSONObject agentOption(standin.State.Agent agent) {
        JSONObject option = new JSONObject();
        option.put("callPhone", agent.callNumber != null ? agent.callNumber : agent.mobile);
        option.put("isPass", isPass.getOrDefault(agent.agentId, 1));
        return option;
    }

    JSONObject updateAgentOption(JSONObject b, standin.State.Agent agent) {
        String phone = b.getString("callPhone");
        if (phone != null && !phone.matches("1\\d{10}")) throw new IllegalArgumentException("手机号格式不正确");
        if (phone != null) agent.callNumber = phone;
        if (b.getInteger("isPass") != null) isPass.put(agent.agentId, b.getIntValue("isPass"));
        return agentOption(agent);
    }

    /** The agent's fields (EsfMyFeildVo): the cells he may publish houses in. */
    final List<JSONObject> fields = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addField(long cellId, String cellName, String district) {
        JSONObject f = new JSONObject();
        f.put("cellId", cellId);
        f.put("cellName", cellName);
        f.put("districtName", district);
        f.put("canAdd", 1);
        fields.add(f);
    }

    List<JSONObject> fields(String cellName) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : fields) if (cellName == null || f.getString("cellName").contains(cellName)) out.add(f);
        return out;
    }

    /** Another endpoint of this server (a house of EsfEndpoints' store): its data, or its refusal. */
    static Object fetch(StandInServer server, String path) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + path).openStream()) {
            JSONObject r = JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            if (!"00000".equals(r.getString("code"))) throw new IllegalArgumentException(r.getString("msg"));
            return r.get("data");
        }
    }

    /**
     * Adds a cell (an estate of the catalogue, in the agents' city, as the server's back office would) of a
     * district named so, at the address; its id.
     */
    public long addCell(String name, String district, String address) {
        JSONObject c = new JSONObject();
        c.put("cellId", ids.incrementAndGet());
        c.put("cellName", name);
        c.put("cityId", standin.State.CITY_ID);
        c.put("districtName", district);
        c.put("address", address);
        state.catalogue("estates").add(c);
        return c.getLongValue("cellId");
    }

    /** Adds a building of floors floors with roomsPerFloor rooms each ("301", "302", ...) and no units to the cell; its id. */
    public long addBuilding(long cellId, String name, int floors, int roomsPerFloor) {
        JSONObject b = new JSONObject();
        b.put("buildingId", ids.incrementAndGet());
        b.put("buildingName", name);
        b.put("allFloor", floors);
        JSONArray doors = new JSONArray();
        for (int r = 1; r <= roomsPerFloor; r++) {
            doors.add(String.format("%02d", r));
        }
        b.put("doors", doors);
        JSONObject cell = cell(cellId);
        if (cell.getJSONArray("buildings") == null) cell.put("buildings", new JSONArray());
        cell.getJSONArray("buildings").add(b);
        return b.getLongValue("buildingId");
    }

    private JSONObject cell(long cellId) {
        JSONObject c = state.catalogue("estates", "cellId", cellId);
        if (c == null) throw new IllegalArgumentException("no cell " + cellId);
        return c;
    }

    /**
     * The cells (CellVo: its district and section, address, whether it is locked to its buildings and rooms, its one
     * address) of the city named (all cities without one) whose name contains the request's keyWord (all without
     * one), by id.
     */
    List<JSONObject> searchCells(JSONObject q, String cityId) {
        String key = q == null ? null : q.getString("keyWord");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : state.catalogue("estates")) {
            if ((cityId == null || cityId.equals(c.getString("cityId"))) && (key == null || key.isEmpty() || c.getString("cellName").contains(key))) {
                hits.add(cellVo(c));
            }
        }
        hits.sort((a, b) -> Long.compare(a.getLongValue("cellId"), b.getLongValue("cellId")));
        return hits;
    }

    /** The estate as a CellVo: its district and section, address, whether it is locked to its buildings and rooms, its one address. */
    JSONObject cellVo(JSONObject c) {
        JSONObject vo = new JSONObject();
        vo.put("cellId", c.getLongValue("cellId"));
        vo.put("cellName", c.getString("cellName"));
        vo.put("districtName", state.place(c, "district").getString("districtName"));
        vo.put("sectionName", state.place(c, "section").getString("sectionName"));
        vo.put("cellAddress", c.getString("address"));
        vo.put("cellLockStatus", c.getIntValue("cellLockStatus"));
        vo.put("cellPrice", 0); // the catalogue gives estates no average price (售价待定)
        JSONArray addresses = new JSONArray(); // one address, of the cell's id
        addresses.add(new JSONObject().fluentPut("addressId", c.getLongValue("cellId")).fluentPut("addressName", c.getString("address")));
        vo.put("addressList", addresses);
        return vo;
    }

    /** The cell's buildings (HouseBuildingVo: id, name, floors and units). */
    List<JSONObject> buildings(long cellId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : cell(cellId).getJSONArray("buildings") == null ? new JSONArray() : cell(cellId).getJSONArray("buildings")) {
            JSONObject b = (JSONObject) o;
            JSONArray units = new JSONArray();
            for (Object u : b.getJSONArray("units") == null ? new JSONArray() : b.getJSONArray("units")) {
                units.add(new JSONObject().fluentPut("unitId", ((JSONObject) u).getLongValue("unitId")).fluentPut("unitName", ((JSONObject) u).getString("unitName")));
            }
            out.add(new JSONObject().fluentPut("buildingId", b.getLongValue("buildingId")).fluentPut("buildingName", b.getString("buildingName"))
                    .fluentPut("allFloor", b.getIntValue("allFloor")).fluentPut("unitList", units));
        }
        return out;
    }

    /**
     * HouseFloorAndDoorInfoVo of each floor of the building (of the unit given, else of all its units), lowest
     * first: a room per door of each floor, named by floor and door ("302"), its id the unit's (or the
     * building's) times 1000 plus floor times 10 plus the door's place.
     */
    List<JSONObject> floors(long buildingId, Long unitId) {
        JSONObject b = null;
        for (JSONObject c : state.catalogue("estates")) {
            for (Object o : c.getJSONArray("buildings") == null ? new JSONArray() : c.getJSONArray("buildings")) {
                if (((JSONObject) o).getLongValue("buildingId") == buildingId) b = (JSONObject) o;
            }
        }
        if (b == null) throw new IllegalArgumentException("no building " + buildingId);
        List<JSONObject> doorSets = new ArrayList<>(); // {id, doors}: the units' (the one asked for), else the building's own
        for (Object u : b.getJSONArray("units") == null ? new JSONArray() : b.getJSONArray("units")) {
            JSONObject unit = (JSONObject) u;
            if (unitId == null || unitId == unit.getLongValue("unitId")) {
                doorSets.add(new JSONObject().fluentPut("id", unit.getLongValue("unitId")).fluentPut("doors", unit.getJSONArray("doors")));
            }
        }
        if (b.getJSONArray("units") == null || b.getJSONArray("units").isEmpty()) {
            doorSets.add(new JSONObject().fluentPut("id", buildingId).fluentPut("doors", b.getJSONArray("doors")));
        }
        List<JSONObject> out = new ArrayList<>();
        for (int f = 1; f <= b.getIntValue("allFloor"); f++) {
            JSONArray rooms = new JSONArray();
            for (JSONObject set : doorSets) {
                JSONArray doors = set.getJSONArray("doors") == null ? new JSONArray() : set.getJSONArray("doors");
                for (int d = 0; d < doors.size(); d++) {
                    JSONObject room = new JSONObject();
                    room.put("roomId", set.getLongValue("id") * 1000 + f * 10 + d + 1);
                    room.put("roomName", f + doors.getString(d));
                    rooms.add(room);
                }
            }
            JSONObject floor = new JSONObject();
            floor.put("floor", f);
            floor.put("roomList", rooms);
            out.add(floor);
        }
        return out;
    }

    /** Guides (EsfGuideAndReportVo): status 1 waiting, 2 done (带看成功), 3 cancelled; the state's, which bookings fill. */
    List<JSONObject> guides = new java.util.concurrent.CopyOnWriteArrayList<>();
    static final int GUIDE_WAITING = 1, GUIDE_DONE = 2;
    static final long DAY = 24 * 3600 * 1000L;

    /** Books a guide of the agent's customer to a house at a time (ms); its id. */
    public long addGuide(standin.State.Agent agent, String customerName, String cellName, long guideTime, int status) {
        JSONObject g = new JSONObject();
        g.put("guideId", ids.incrementAndGet());
        g.put("agentId", agent.agentId);
        g.put("type", 1);
        g.put("status", status);
        g.put("guideTime", guideTime);
        g.put("guideTimeString", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(guideTime)));
        g.put("guideTimeStringByStatus", g.getString("guideTimeString"));
        JSONObject house = new JSONObject();
        house.put("houseId", ids.incrementAndGet());
        house.put("cellName", cellName);
        house.put("houseName", cellName);
        house.put("shi", 2);
        house.put("ting", 1);
        house.put("price", 300);
        house.put("area", 88.0);
        JSONArray houses = new JSONArray();
        houses.add(house);
        g.put("guideEstate", houses);
        g.put("houseName", cellName);
        g.put("houseCount", houses.size());
        JSONObject cust = new JSONObject();
        cust.put("name", customerName);
        g.put("custDetailDTO", cust);
        guides.add(g);
        return g.getLongValue("guideId");
    }

    private static long day(String date) throws java.text.ParseException {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    /** The agent's guides: page from 1, pageSize; startDate/endDate (yyyy-MM-dd, both days included); needSucc=1: done ones only. Earliest first. */
    List<JSONObject> guideList(Map<String, String> q, standin.State.Agent agent) throws Exception {
        long from = q.containsKey("startDate") ? day(q.get("startDate")) : Long.MIN_VALUE;
        long to = q.containsKey("endDate") ? day(q.get("endDate")) + DAY : Long.MAX_VALUE;
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : guides) {
            if (g.getLongValue("agentId") != agent.agentId) continue;
            long t = g.getLongValue("guideTime");
            if (t < from || t >= to) continue;
            if ("1".equals(q.get("needSucc")) && g.getIntValue("status") != GUIDE_DONE) continue;
            hits.add(g);
        }
        hits.sort((a, b) -> Long.compare(a.getLongValue("guideTime"), b.getLongValue("guideTime")));
        return page(hits, Integer.parseInt(q.getOrDefault("page", "1")), Integer.parseInt(q.getOrDefault("pageSize", "20")));
    }

    /** EsfTakeATripSummaryVo: the agent's guides before yesterday, yesterday, today, tomorrow and later. */
    JSONObject guideCounts(standin.State.Agent agent) throws Exception {
        long today = day(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        int[] n = new int[5];
        for (JSONObject g : guides) {
            if (g.getLongValue("agentId") != agent.agentId) continue;
            long d = Math.floorDiv(g.getLongValue("guideTime") - today, DAY);
            n[d < -1 ? 0 : d > 1 ? 4 : (int) d + 2]++;
        }
        JSONObject vo = new JSONObject();
        String[] keys = {"former", "yesterday", "today", "tomorrow", "future"};
        for (int i = 0; i < 5; i++) vo.put(keys[i], String.valueOf(n[i]));
        return vo;
    }

    /** Agents ranked by their done guides (EsfGuideRankingVo); type 1 this week, 2 this month. */
    final Map<String, int[]> agentGuides = new ConcurrentHashMap<>();

    public void setAgentGuides(String agentName, int thisWeek, int thisMonth) {
        agentGuides.put(agentName, new int[] {thisWeek, thisMonth});
    }

    List<JSONObject> ranking(int type) {
        if (type != 1 && type != 2) throw new IllegalArgumentException("no ranking type " + type);
        List<JSONObject> list = new ArrayList<>();
        agentGuides.entrySet().stream().sorted((a, b) -> b.getValue()[type - 1] - a.getValue()[type - 1]).forEach(e -> {
            JSONObject r = new JSONObject();
            r.put("rank", list.size() + 1);
            r.put("name", e.getKey());
            r.put("guideSuccessCount", e.getValue()[type - 1]);
            list.add(r);
        });
        return list;
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
